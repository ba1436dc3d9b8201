/*
 * Activity that lets the user browse storage and pick one file, starting at /mnt. Each listing
 * puts directories first, then files, in lFile. Tapping a directory or the "..." entry reloads the
 * list at that path. Tapping a file asks for confirmation and then returns the file's path and
 * name as the activity result. Two parallel intent extras map extensions to drawable ids, and
 * AdpFile uses that map to choose row icons.
 */
package com.mirelia.lib.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mirelia.lib.R;
import com.mirelia.lib.interfaces.IDialogClick;
import com.mirelia.lib.utility.Dialogs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * put 2 extras first, resid(int[]), extension(String[])
 *
 */
public class ActFilePicker extends Activity implements AdapterView.OnItemClickListener {

	public static final String KEY_EXTENSION = "extension";
	public static final String KEY_RES_ID = "resid";
	public static final String KEY_PATH = "path";
	public static final String KEY_NAME = "name";
	
	ListView lsvFile;
	List<ItemFile> lFile;
	AdpFile adpFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_file_picker);
		
		String[] exts = getIntent().getStringArrayExtra(KEY_EXTENSION);
		int[] resids = getIntent().getIntArrayExtra(KEY_RES_ID);
		
		// The map stays null unless both extras are present with equal lengths; with a null map,
		// AdpFile shows the generic file icon for every file.
		HashMap<String, Integer> pair = null;
		if(exts != null && resids != null) {
			if(exts.length == resids.length)
			{
				pair = new HashMap<>();
				for(int i = 0; i < exts.length; i++)
				{
					// If an extension appears twice, the later resid overwrites the earlier one.
					pair.put(exts[i], resids[i]);
				}
			}
			else
			{
				Log.d(getPackageName(), "Jumlah extensi dan resid tidak sama");
			}
		}
		else
		{
			Log.d(getPackageName(), "Extensi atau resid null");
		}
		
		lsvFile = (ListView) findViewById(R.id.lsvFile);
		
		lFile = new ArrayList<>();
		// The adapter is backed by this same list instance, so refreshList must change lFile in
		// place rather than reassign it.
		adpFile = new AdpFile(this, 0, lFile,pair);
		
		lsvFile.setAdapter(adpFile);
		lsvFile.setOnItemClickListener(this);
		
		refreshList("/mnt");
	}

	private void refreshList(String path)
	{
		File dir = new File(path);
		// listFiles returns null for a path that is not a readable directory; the list then holds
		// at most the "..." entry.
		File[] listFiles = dir.listFiles();
		lFile.clear();
		
		// The root /mnt gets no "..." entry; every deeper path gets one that points at the parent
		// directory.
		if(!path.equals("/mnt"))
			lFile.add(new ItemFile("...", dir.getParent(), false, true));
		
		if(listFiles != null)
		{
			// File sorts by pathname, so each of the two passes below keeps name order. Entries
			// that are neither file nor directory are dropped.
			Arrays.sort(listFiles);
			
			for(File f : listFiles)
			{
				if(f.isDirectory())
				{
					ItemFile it = new ItemFile(f.getName(), f.getAbsolutePath(), f.isDirectory(), false);
					lFile.add(it);
				}
			}
			
			for(File f : listFiles)
			{
				if(f.isFile())
				{
					ItemFile it = new ItemFile(f.getName(), f.getAbsolutePath(), f.isDirectory(), false);
					lFile.add(it);
				}
			}
		}
		
		adpFile.notifyDataSetChanged();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// The position indexes lFile directly because the adapter shows exactly this list.
		final ItemFile it = lFile.get(position);
		
		// The "..." entry and directories both reload the stored path; the "..." entry's path is
		// the parent.
		if(it.isUp())
		{
			refreshList(it.getPath());
		}
		else if(it.isDir())
		{
			refreshList(it.getPath());
		}
		else
		{
			// The IDialogClick given here calls ok with this item, so the picker returns only
			// through this callback.
			Dialogs.customDialog(this, "Kirim file", "Kirim file "+ it.getName() + "?", "Ya", "Tidak", new IDialogClick() {
				
				@Override
				public void onClick() {
					ok(it.getName(), it.getPath());
				}
			});
		}
	}
	
	private void ok(String name, String path)
	{
		// The caller reads the absolute path under KEY_PATH and the file name under KEY_NAME;
		// finish hands the result back.
		Intent i = new Intent();
		i.putExtra(KEY_PATH, path);
		i.putExtra(KEY_NAME, name);
		
		setResult(Activity.RESULT_OK, i);
		finish();
	}

}
