/*
 * A Button that, when inflated from XML outside the layout editor, loads the typeface named by a
 * styleable attribute through FontManager. The static helper below does this work for both this
 * class and GTextView.
 */
package com.mirelia.lib.views.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import com.mirelia.lib.R;
import com.mirelia.lib.manager.FontManager;

public class GButton extends Button {

	/**
	 * The code-only constructor has no attributes, so no font lookup happens.
	 */
	public GButton(Context context) {
		super(context);
	}

	public GButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// In the layout editor preview the FontManager lookup is skipped.
		if (!isInEditMode()) {
			setFont(this, context, attrs, R.styleable.GButton);
		}
	}

	public GButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (!isInEditMode()) {
			setFont(this, context, attrs, R.styleable.GButton);
		}
	}

	/**
	 * Also serves GTextView, with its own styleable.
	 */
	static void setFont(TextView view, Context context, AttributeSet attrs, int[] styleable) {
		// Only index 0 is read, so the font path must be the first attribute in every styleable
		// passed here. The array is recycled before the font lookup.
		TypedArray ta = context.obtainStyledAttributes(attrs, styleable, 0, 0);
		String path = ta.getString(0);
		ta.recycle();
		// A missing or empty path leaves the current typeface unchanged.
		if (path == null || path.equals("")) {
			return;
		} 
		// Any failure while loading is printed and swallowed, and the view keeps its existing
		// typeface.
		try {
			Typeface tf = FontManager.getFont(context, path);
			view.setTypeface(tf);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
