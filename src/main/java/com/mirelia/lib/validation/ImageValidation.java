/*
 * Fails when an ImageView shows no drawable or still shows the library's default_img, detected by
 * comparing constant states.
 */
package com.mirelia.lib.validation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.mirelia.lib.R;

public class ImageValidation extends BaseValidation {
	ImageView img;
	Context mContext;

	@SuppressLint("DefaultLocale")
	public ImageValidation(Context context, ImageView img, String name) {
		super(formatMessage(name), true);
		this.mContext=context;
		this.img=img;
	}

	@Override
	public boolean validate() {
		// Drawables loaded from the same resource share one ConstantState, so equality here means
		// the placeholder is still set.
		if(img.getDrawable()==null || img.getDrawable().getConstantState() == mContext.getResources().getDrawable(R.drawable.default_img).getConstantState())
			return false;
		return true;
	}
	
	@SuppressLint("DefaultLocale")
	protected static String formatMessage(String name)
	{
		name=name.toLowerCase();
		return "Pilih "+name+" terlebih dahulu!";
	}
}
