/*
 * Process-wide cache of Typefaces loaded from app assets, keyed by asset path. Each path is loaded
 * from assets once, and later calls get the same instance.
 */
package com.mirelia.lib.manager;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontManager {

	private static HashMap<String, Typeface> fonts; 
	
	public static Typeface getFont(Context context, String path)
	{
		// The map is created on first use, so the class needs no setup call.
		if(fonts == null)
		{
			fonts = new HashMap<String, Typeface>();
		}
		
		Typeface tf = fonts.get(path);
		
		if(tf == null)
		{
			tf = Typeface.createFromAsset(context.getAssets(), path);
			fonts.put(path, tf);
		}
		
		return tf;
	}
	
}
