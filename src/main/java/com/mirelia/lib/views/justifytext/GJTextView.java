/*
 * Justifies text through Justify's scale spans, deferring the work until a layout exists.
 * justify() raises a pending flag and runs at once if a layout is already present; otherwise the
 * next onMeasure runs it and clears the flag. Three 512-entry arrays per instance are reused as
 * scratch storage on each run. Links are made clickable through LinkMovementMethod,
 * unconditionally in the code-only constructor and otherwise only when no movement method was set.
 */
package com.mirelia.lib.views.justifytext;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mirelia.lib.views.text.GTextView;

import org.jetbrains.annotations.NotNull;

public class GJTextView extends GTextView implements Justify.Justified {

	public GJTextView(@NotNull Context context) {
		super(context);
		super.setMovementMethod(new LinkMovementMethod());
	}

	public GJTextView(@NotNull Context context, AttributeSet attrs) {
		super(context, attrs);
		if (this.getMovementMethod() == null) {
			super.setMovementMethod(new LinkMovementMethod());
		}
	}

	public GJTextView(@NotNull Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (this.getMovementMethod() == null) {
			super.setMovementMethod(new LinkMovementMethod());
		}
	}

	/**
	 * Cleared right after spans are set up, so one justify() request triggers at most one setup,
	 * whether immediate or on a later measure.
	 */
	boolean justifyReady = false;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// getLayout() is null until the first measure, so a request made earlier waits here.
		if (this.getLayout() != null && justifyReady) {
			Justify.setupScaleSpans(this, mSpanStarts, mSpanEnds, mSpans);
			justifyReady = false;
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int lstart, int lbefore,
								 int lafter) {
		super.onTextChanged(text, lstart, lbefore, lafter);
	}

	private static final int MAX_SPANS = 512;

	@NotNull
	@Override
	public TextView getTextView() {
		return this;
	}

	@Override
	public float getMaxProportion() {
		return 10.0f;
	}

	public void justify() {
		justifyReady = true;
		if (this.getLayout() != null && justifyReady) {
			Justify.setupScaleSpans(this, mSpanStarts, mSpanEnds, mSpans);
			justifyReady = false;
		}
	}

	/**
	 * The arrays are allocated once per view and handed to Justify on every run rather than
	 * created per layout.
	 */
	private int[] mSpanStarts = new int[MAX_SPANS];
	private int[] mSpanEnds = new int[MAX_SPANS];
	private Justify.ScaleSpan[] mSpans = new Justify.ScaleSpan[MAX_SPANS];
}
