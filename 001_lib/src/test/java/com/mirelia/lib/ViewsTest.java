package com.mirelia.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirelia.lib.views.Views;
import com.mirelia.lib.views.justifytext.GJTextView;
import com.mirelia.lib.views.justifytext.Justify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void justifyFillsEveryLineButTheLast() {
		GJTextView view = new GJTextView(context);
		view.setText("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.");
		view.setLayoutParams(new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
		view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, 300, view.getMeasuredHeight());
		int lines = view.getLayout().getLineCount();
		assertTrue(lines > 2);

		view.justify();

		Layout layout = view.getLayout();
		Spanned text = (Spanned) view.getText();
		assertEquals(lines, layout.getLineCount());
		for (int line = 0; line < lines; line++) {
			int spans = text.getSpans(layout.getLineStart(line), layout.getLineEnd(line) - 1, Justify.ScaleSpan.class).length;
			if (line < lines - 1) {
				assertTrue(spans > 0);
				assertEquals(300, layout.getLineMax(line), 1f);
			} else {
				assertEquals(0, spans);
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
}
