/*
 * Exercises the library's views and UI helpers under Robolectric: text justification, the no-data
 * view, the HTML web view, font attributes, tabs bound to a ViewPager, list paging and the
 * confirmation dialogs. Each test builds its own views or activity, drives them by calls or
 * clicks, and idles the main looper wherever posted work must run before the checks. The dialog
 * test uses record to log which callback ran and press to click a button of the newest dialog and
 * read back its title.
 */
package com.mirelia.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Layout;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.mirelia.lib.interfaces.IDialogClick;
import com.mirelia.lib.manager.FontManager;
import com.mirelia.lib.tabs.TabAdapter;
import com.mirelia.lib.tabs.TabView;
import com.mirelia.lib.utility.Dialogs;
import com.mirelia.lib.utility.ListViewPaging;
import com.mirelia.lib.views.MyWebView;
import com.mirelia.lib.views.Views;
import com.mirelia.lib.views.justifytext.GJTextView;
import com.mirelia.lib.views.justifytext.Justify;
import com.mirelia.lib.views.text.GButton;
import com.mirelia.lib.views.text.GTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void justifyFillsEveryLineButTheLast() {
		GJTextView view = new GJTextView(context);
		view.setText("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.");
		// Measuring at exactly 300 pixels and laying out gives the view a Layout to inspect;
		// without layout getLayout would have nothing to report.
		view.setLayoutParams(new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
		view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, 300, view.getMeasuredHeight());
		int lines = view.getLayout().getLineCount();
		// More than two lines ensures at least two lines that must be stretched besides the last
		// one.
		assertTrue(lines > 2);

		view.justify();

		Layout layout = view.getLayout();
		Spanned text = (Spanned) view.getText();
		assertEquals(lines, layout.getLineCount());
		for (int line = 0; line < lines; line++) {
			// Ending the range one character early keeps a span that starts exactly at the next
			// line's start from being counted for this line.
			int spans = text.getSpans(layout.getLineStart(line), layout.getLineEnd(line) - 1, Justify.ScaleSpan.class).length;
			if (line < lines - 1) {
				assertTrue(spans > 0);
				// Every line but the last must carry scale spans and reach the full 300 pixel
				// width, within one pixel.
				assertEquals(300, layout.getLineMax(line), 1f);
			} else {
				assertEquals(0, spans);
				// The last line stays ragged: no spans, and clearly shorter than the width.
				assertTrue(layout.getLineMax(line) < 290);
			}
		}
	}

	@Test
	public void noDataViewIsTheNoDataLayout() {
		View view = Views.getNoDataView(context);
		assertEquals(R.id.lytNoData, view.getId());
		assertEquals("Tidak ada data", ((TextView) view.findViewById(R.id.txtNoData)).getText().toString());
	}

	@Test
	public void myWebViewLoadsJustifiedHtmlWithLineBreaks() {
		WebView web = new WebView(context);
		new MyWebView(web, context).setText("Baris satu\nBaris dua");
		// The expected string must match exactly: the text sits in a body styled
		// text-align:justify, and each newline becomes a br tag.
		assertEquals("<html><body style=\"text-align:justify\">Baris satu<br>Baris dua</body></Html>",
				shadowOf(web).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void fontPathGivesOneTypefaceForButtonAndText() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String path = "fonts/DejaVuSansMono.ttf";
		GButton button = new GButton(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.fontPath, path).build());
		GTextView text = new GTextView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.fontPath, path).build());
		// assertSame requires FontManager to hand back the same Typeface object for the same path,
		// and both widgets to apply it from the fontPath attribute.
		assertSame(FontManager.getFont(activity, path), button.getTypeface());
		assertSame(button.getTypeface(), text.getTypeface());
	}

	/**
	 * Counts createView calls so the test can prove each tab's view is built only once.
	 */
	static class CountingTab extends TabView {
		int made;

		CountingTab(Context context) {
			super(context);
		}

		@Override
		protected View createView(Context context) {
			made++;
			return new TextView(context);
		}
	}

	@Test
	public void tabsAndPagerMoveTogether() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TabHost host = new TabHost(activity);
		LinearLayout tabs = new LinearLayout(activity);
		TabWidget widget = new TabWidget(activity);
		// TabHost finds its tab strip and content area by these framework ids, so both must sit
		// inside the host.
		widget.setId(android.R.id.tabs);
		FrameLayout content = new FrameLayout(activity);
		content.setId(android.R.id.tabcontent);
		tabs.addView(widget);
		tabs.addView(content);
		host.addView(tabs);
		ViewPager pager = new ViewPager(activity);
		LinearLayout root = new LinearLayout(activity);
		root.addView(host);
		root.addView(pager);
		activity.setContentView(root);

		TabAdapter adapter = new TabAdapter(activity, host);
		CountingTab one = new CountingTab(activity);
		CountingTab two = new CountingTab(activity);
		adapter.addTab(one, "Satu");
		adapter.addTab(two, "Dua");
		adapter.setViewPager(pager);
		// The adapter serves as both the pager's adapter and its page listener, which is what
		// keeps tab and page in step.
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(adapter);
		shadowOf(Looper.getMainLooper()).idle();

		// Moving the pager must select the matching tab, and selecting a tab must move the pager
		// back.
		pager.setCurrentItem(1);
		assertEquals(1, host.getCurrentTab());
		host.setCurrentTab(0);
		assertEquals(0, pager.getCurrentItem());
		shadowOf(Looper.getMainLooper()).idle();
		// After switching back and forth, getView still returns one view and createView ran once
		// per tab.
		assertSame(one.getView(), one.getView());
		assertEquals(1, one.made);
		assertEquals(1, two.made);
	}

	@Test
	public void pagingShowsPageButtonsAndTheChosenPage() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ListView list = new ListView(activity);
		activity.setContentView(list);
		// Seven items at three per page give three pages: 1-3, 4-6 and 7.
		List<String> items = Arrays.asList("1", "2", "3", "4", "5", "6", "7");
		ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
		ListViewPaging<String, ArrayAdapter<String>> paging = new ListViewPaging<>(activity, list, items, adapter, 3);
		// Idling first lets the activity lay out the list before the paging data is applied.
		shadowOf(Looper.getMainLooper()).idle();
		paging.notifyDataChanged();

		LinearLayout pages = activity.findViewById(R.id.lytPage);
		assertEquals(3, pages.getChildCount());
		assertEquals(3, adapter.getCount());
		Button third = (Button) pages.getChildAt(2);
		assertEquals("3", third.getText().toString());
		// Clicking the third page button leaves only the seventh item in the adapter.
		third.performClick();
		assertEquals(1, adapter.getCount());
		assertEquals("7", adapter.getItem(0));
	}

	@Test
	public void dialogsRunThePressedButtonsCallback() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<String> pressed = new ArrayList<>();
		// Hapus shows a dialog titled "Konfirmasi Hapus" whose positive button "Ya" runs the
		// callback.
		Dialogs.Hapus(activity, record(pressed, "hapus"));
		assertEquals("Konfirmasi Hapus", press(AlertDialog.BUTTON_POSITIVE, "Ya"));
		Dialogs.customDialog(activity, "Judul", "Pesan", "Oke", "Tidak", record(pressed, "oke"));
		assertEquals("Judul", press(AlertDialog.BUTTON_POSITIVE, "Oke"));
		// With two callbacks, the negative button runs the second one; the three-button variant
		// below runs its second callback from the neutral button.
		Dialogs.customDialog(activity, "Judul", "Pesan", "Oke", "Tidak", record(pressed, "ya"), record(pressed, "tidak"));
		press(AlertDialog.BUTTON_NEGATIVE, "Tidak");
		Dialogs.customDialogThree(activity, "Tiga", "Pesan", "Oke", "Ulang", "Tutup", record(pressed, "ya"), record(pressed, "ulang"));
		press(AlertDialog.BUTTON_NEUTRAL, "Ulang");
		// Only the pressed buttons' callbacks are logged, in the order pressed.
		assertEquals(Arrays.asList("hapus", "oke", "tidak", "ulang"), pressed);
	}

	private static IDialogClick record(final List<String> pressed, final String name) {
		return new IDialogClick() {
			@Override
			public void onClick() {
				pressed.add(name);
			}
		};
	}

	/** Presses the latest dialog's button, which must bear that text, and gives the dialog's title. */
	private static String press(int which, String text) {
		// Robolectric keeps track of the most recently shown AlertDialog, so each call acts on the
		// dialog just opened.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(text, dialog.getButton(which).getText().toString());
		dialog.getButton(which).performClick();
		// Idling lets any work the click posted run before the title is read and the next dialog
		// opens.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(dialog).getTitle().toString();
	}
}
