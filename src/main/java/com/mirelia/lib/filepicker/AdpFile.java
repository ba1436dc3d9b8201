/*
 * ArrayAdapter that renders each ItemFile as a row with an icon and a name. The icon is chosen in
 * this order: the up icon for the "..." entry, then the directory icon, then the drawable mapped
 * to the file's extension, and finally the generic file icon. The extension map may be null, and
 * it can also lack an extension.
 */
package com.mirelia.lib.filepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirelia.lib.R;

import java.util.HashMap;
import java.util.List;

public class AdpFile extends ArrayAdapter<ItemFile> {

	HashMap<String, Integer> fileTypePair;
	
	public AdpFile(Context context, int resource, List<ItemFile> objects, HashMap<String, Integer> fileTypePair) {
		super(context, resource, objects);
		this.fileTypePair = fileTypePair;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = LayoutInflater.from(getContext()).inflate(R.layout.list_file, null);

		ItemFile it = getItem(position);

		ImageView imgGambar = (ImageView) v.findViewById(R.id.imgGambar);
		TextView txtNama = (TextView) v.findViewById(R.id.txtNama);

		txtNama.setText(it.getName());

		// isUp is tested before isDir, so the "..." entry never gets the directory icon.
		if (it.isUp()) {
			imgGambar.setImageResource(R.drawable.up);
		} else if (it.isDir()) {
			imgGambar.setImageResource(R.drawable.dir);
		} else {
			if(fileTypePair != null)
			{
				// The lookup key is whatever ItemFile.getExtension returns, so the extension
				// strings passed to the picker must have the same form, or the generic icon is
				// used.
				if(fileTypePair.get(it.getExtension()) != null)
				{
					imgGambar.setImageResource(fileTypePair.get(it.getExtension()));
				}
				else
				{
					imgGambar.setImageResource(R.drawable.file);
				}
			}
			else
			{
				imgGambar.setImageResource(R.drawable.file);
			}
		}

		return v;
	}

}
