package com.mirelia.lib.views.justifytext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

/**
 * Justifies the text of a TextView by widening the spaces of its lines with ScaleSpans.
 */
public class Justify {

	public interface Justified {
		@NotNull
		TextView getTextView();

		/**
		 * How many times its own width a space may grow; a line that needs more is left as is.
		 */
		float getMaxProportion();
	}

	/**
	 * Gives the space it covers a set width; a space draws nothing, so neither does the span.
	 */
	public static class ScaleSpan extends ReplacementSpan {
		/**
		 * The width in pixels that the covered space takes up.
		 */
		private int width;

		public ScaleSpan(int width) {
			this.width = width;
		}

		@Override
		public int getSize(@NotNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
			if (fm != null) {
				// Copies the paint's metrics so the span leaves the line's height unchanged.
				paint.getFontMetricsInt(fm);
			}
			return width;
		}

		@Override
		public void draw(@NotNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NotNull Paint paint) {
		}
	}

	/**
	 * Removes the spans that an earlier call set, then widens the spaces of every line but each
	 * paragraph's last so that the line fills the layout's width. At most spans.length spans are
	 * set; each one's start, end and object are kept in the arrays.
	 */
	public static void setupScaleSpans(Justified justified, int[] spanStarts, int[] spanEnds, ScaleSpan[] spans) {
		TextView textView = justified.getTextView();
		CharSequence text = textView.getText();
		// A plain String is copied into a SpannableString and set back at the end.
		Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);

		// Stops at the first null, so earlier spans must sit from index 0 with no gaps, as this
		// method leaves them.
		for (int i = 0; i < spans.length && spans[i] != null; i++) {
			spannable.removeSpan(spans[i]);
			spans[i] = null;
		}

		// The layout is null until the view is laid out, so this must be called after layout.
		Layout layout = textView.getLayout();
		TextPaint paint = textView.getPaint();
		// Indexed by character offset. Only the spaces of the line being handled are filled.
		float[] widths = new float[spannable.length()];
		int count = 0;

		// The text's last line is never widened.
		for (int line = 0; line < layout.getLineCount() - 1 && count < spans.length; line++) {
			int start = layout.getLineStart(line);
			int end = layout.getLineEnd(line);
			// A line ending in a newline is a paragraph's last line.
			if (spannable.charAt(end - 1) == '\n') {
				continue;
			}
			// Trailing whitespace is dropped so the space at a soft break is not widened.
			while (end > start && Character.isWhitespace(spannable.charAt(end - 1))) {
				end--;
			}

			float spaceWidth = 0;
			for (int i = start; i < end; i++) {
				if (spannable.charAt(i) == ' ') {
					widths[i] = Layout.getDesiredWidth(spannable, i, i + 1, paint);
					spaceWidth += widths[i];
				}
			}
			// getLineMax leaves out trailing whitespace, matching the trimmed end.
			float extra = layout.getWidth() - layout.getLineMax(line);
			if (spaceWidth == 0 || extra <= 0) {
				continue;
			}
			// With 20 px of spaces and 30 px to spare, the proportion is 2.5, so each space grows
			// to 2.5 times its width.
			float proportion = (spaceWidth + extra) / spaceWidth;
			if (proportion > justified.getMaxProportion()) {
				continue;
			}

			// Each space's width is rounded down from the running total, so the line never
			// grows past the layout's width and a new line break is never made.
			float total = 0;
			int given = 0;
			// If the arrays fill up mid-line, only that line's first spaces are widened.
			for (int i = start; i < end && count < spans.length; i++) {
				if (spannable.charAt(i) == ' ') {
					total += widths[i] * proportion;
					spanStarts[count] = i;
					spanEnds[count] = i + 1;
					// Spaces of 5 px at 1.3 give totals of 6.5, 13 and 19.5, so the widths are 6,
					// 7 and 6, 19 in all.
					spans[count] = new ScaleSpan((int) total - given);
					given = (int) total;
					count++;
				}
			}
		}

		// Spans are set only after every line is measured, so all widths come from the unjustified
		// layout.
		for (int i = 0; i < count; i++) {
			spannable.setSpan(spans[i], spanStarts[i], spanEnds[i], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// Otherwise the spans were set directly on the view's own text.
		if (spannable != text) {
			textView.setText(spannable);
		}
	}
}
