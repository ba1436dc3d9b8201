/*
 * Opens the library's screens under Robolectric and drives them as a user would: the file picker,
 * the floating image, a gallery of image pages and a list with add, cancel and delete. Native
 * graphics mode keeps real pixels in bitmaps, so a PNG saved and loaded back can be checked pixel
 * by pixel. Work posted to the main looper is run with idle before any result that depends on it
 * is checked.
 */
package com.mirelia.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mirelia.lib.activities.ActivityFloatingImage;
import com.mirelia.lib.activities.BaseActivityFloatingImageFragment;
import com.mirelia.lib.activities.BaseActivityListWithEdit;
import com.mirelia.lib.filepicker.ActFilePicker;
import com.mirelia.lib.fragments.FragmentFloatingImage;
import com.mirelia.lib.interfaces.IOnCreate;
import com.mirelia.lib.utility.FileOperation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

	@Test
	public void filePickerListsFoldersThenFilesAndReturnsTheChosenFile() throws Exception {
		// nanoTime keeps the folder name unique across runs, and the finally block removes it.
		File root = new File("/mnt/pemilih-" + System.nanoTime());
		try {
			assertTrue(new File(root, "sub").mkdirs());
			new FileOutputStream(new File(root, "b.txt")).close();
			new FileOutputStream(new File(root, "a.pdf")).close();
			// The extension and icon arrays are paired by index, so pdf files get default_img
			// while other files get the plain file icon.
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActFilePicker.class)
					.putExtra("extension", new String[]{"pdf"})
					.putExtra("resid", new int[]{R.drawable.default_img});
			ActFilePicker picker = Robolectric.buildActivity(ActFilePicker.class, intent).setup().get();
			ListView list = picker.findViewById(R.id.lsvFile);

			// The test folder appears in the first listing, and clicking it enters the folder.
			shadowOf(list).performItemClick(names(list).indexOf(root.getName()));
			// The up entry comes first, then folders, then files by name.
			assertEquals(Arrays.asList("...", "sub", "a.pdf", "b.txt"), names(list));
			int[] icons = {R.drawable.up, R.drawable.dir, R.drawable.default_img, R.drawable.file};
			for (int i = 0; i < icons.length; i++) {
				ImageView icon = list.getAdapter().getView(i, null, list).findViewById(R.id.imgGambar);
				assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
			}

			// Index 2 is a.pdf. Picking a file asks for confirmation first, and the result is only
			// set after the positive button and an idle looper.
			shadowOf(list).performItemClick(2);
			AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Kirim file a.pdf?", shadowOf(ask).getMessage().toString());
			ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
			assertEquals(new File(root, "a.pdf").getPath(), shadowOf(picker).getResultIntent().getStringExtra("path"));
			assertEquals("a.pdf", shadowOf(picker).getResultIntent().getStringExtra("name"));

			// The up entry returns to the parent, where the test folder is listed again.
			shadowOf(list).performItemClick(0);
			assertTrue(names(list).contains(root.getName()));
		} finally {
			FileOperation.DeleteRecursive(root);
		}
	}

	/**
	 * Builds a fresh row view for every position and reads its name text, so the result follows
	 * the adapter even for rows that are not on screen.
	 */
	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txtNama)).getText().toString());
		}
		return names;
	}

	@Test
	public void floatingImageShowsTheSavedImageAndATouchClosesIt() throws Exception {
		// A 4 by 3 red bitmap is saved as PNG in the app's files folder, and the activity is given
		// only its file name.
		Bitmap saved = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		saved.eraseColor(Color.RED);
		FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("foto.png", 0);
		saved.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityFloatingImage.class).putExtra("image", "foto.png");
		ActivityFloatingImage activity = Robolectric.buildActivity(ActivityFloatingImage.class, intent).setup().get();
		Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imgBig)).getDrawable()).getBitmap();
		assertEquals(4, shown.getWidth());
		assertEquals(Color.RED, shown.getPixel(2, 1));

		// A single down touch finishes the activity.
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(activity.isFinishing());
	}

	/**
	 * Makes three image pages that start on page 1, and records the view each page's callback
	 * receives.
	 */
	public static class Gallery extends BaseActivityFloatingImageFragment {
		final List<Fragment> pages = new ArrayList<>();
		final View[] created = new View[3];

		@Override
		protected int getPosition() {
			return 1;
		}

		@Override
		protected void onAddFragment(List<Fragment> fmList) {
			for (int i = 0; i < 3; i++) {
				final int page = i;
				pages.add(new FragmentFloatingImage(new IOnCreate() {
					@Override
					public void onCreate(View v) {
						created[page] = v;
					}
				}));
			}
			fmList.addAll(pages);
		}
	}

	@Test
	public void galleryShowsItsPagesFromItsPosition() {
		ActivityController<Gallery> controller = Robolectric.buildActivity(Gallery.class).setup();
		Gallery gallery = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager pager = gallery.findViewById(R.id.viewPager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		for (int i = 0; i < 3; i++) {
			// Each callback must receive its own page's imgBig view.
			assertSame(gallery.pages.get(i).getView().findViewById(R.id.imgBig), gallery.created[i]);
		}

		// Recreated, as after a rotation, it comes back on the page that was shown.
		pager.setCurrentItem(2);
		// After recreate, the saved page 2 wins over getPosition's 1.
		pager = controller.recreate().get().findViewById(R.id.viewPager);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, pager.getCurrentItem());
	}

	public static class EditList extends BaseActivityListWithEdit {
		/**
		 * The base activity gets its buttons through the getters below, so they are made here,
		 * before onCreate.
		 */
		final Button tambah = new Button(RuntimeEnvironment.getApplication());
		final Button batal = new Button(RuntimeEnvironment.getApplication());
		final List<Object> calls = new ArrayList<>();

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Set after super.onCreate, so the base setup runs first.
			setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{"Apel", "Jeruk"}));
		}

		@Override protected Button getBtnTambah() { return tambah; }
		@Override protected Button getBtnBatal() { return batal; }
		@Override protected void onTambahClick() { calls.add("tambah"); }
		@Override protected void onBatalClick() { calls.add("batal"); }
		@Override protected void onListHapus(Object item) { calls.add(item); }
	}

	@Test
	public void listWithEditHandsItsButtonsAndTheDeletedItemOn() {
		EditList activity = Robolectric.buildActivity(EditList.class).setup().get();
		activity.tambah.performClick();
		activity.batal.performClick();

		ListView list = activity.getListView();
		// Long-pressing the second row opens the delete dialog, and item 0 hands that row's item,
		// Jeruk, to onListHapus after the clicks of the two buttons.
		list.showContextMenuForChild(list.getChildAt(1));
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Hapus Data?", shadowOf(menu).getTitle().toString());
		shadowOf(menu).clickOnItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.<Object>asList("tambah", "batal", "Jeruk"), activity.calls);
	}
}
