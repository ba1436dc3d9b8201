package com.mirelia.lib.views.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mirelia.lib.R;

/**
 * A TextView that takes its typeface from the asset named by its fontPath attribute, as GButton does.
 */
public class GTextView extends TextView {

	/**
	 * Created in code, it keeps the default typeface.
	 */
	public GTextView(Context context) {
		super(context);
	}

	public GTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Skipped in the layout editor, which cannot load custom fonts from assets.
		if (!isInEditMode()) {
			// R.styleable.GTextView must list the font path first, since setFont reads index 0.
			GButton.setFont(this, context, attrs, R.styleable.GTextView);
		}
	}

	public GTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (!isInEditMode()) {
			GButton.setFont(this, context, attrs, R.styleable.GTextView);
		}
	}
}
