/*
 * Wraps a supplied WebView and applies default settings when constructed: a font size chosen from
 * the screen size class and a transparent background. setText then renders plain text as justified
 * HTML, with each newline turned into a line break.
 */
package com.mirelia.lib.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Class untuk menyederhanakan penggunaan WebView
 * Untuk sekarang hanya berupa penyetingan baku
 * & fungsi untuk mengganti teks
 */

public class MyWebView {

	WebView webView;
	Context context; 
	
	public MyWebView(WebView wv, Context c) {
		webView = wv;
		context = c;
		setDefaultSetting();
	}

	private void setDefaultSetting() {
		WebSettings webSetting = webView.getSettings();
		// The screen size class is masked out of screenLayout and mapped as follows: large gives
		// 24, normal 14, small 8, and any other value, such as xlarge or undefined, gives 28.
		if ((context.getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK) ==
				Configuration.SCREENLAYOUT_SIZE_LARGE) {
			webSetting.setDefaultFontSize(24);
		} else if ((context.getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK) ==
				Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			webSetting.setDefaultFontSize(14);
		} else if ((context.getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK) ==
				Configuration.SCREENLAYOUT_SIZE_SMALL) {
			webSetting.setDefaultFontSize(8);
		} else {
			webSetting.setDefaultFontSize(28);
		}
		webView.setBackgroundColor(Color.TRANSPARENT);
	}
	
	/**
	 * The %s slot receives the caller's text without HTML escaping, so any markup in that text is
	 * rendered as HTML.
	 */
	private static String htmlText = "<html><body style=\"text-align:justify\">%s</body></Html>";
	
	public void setText(String text) {
		// For example, "a\nb" loads as a<br>b inside the justified body, with a null base URL and
		// null history URL. A null text throws at replace.
		webView.loadDataWithBaseURL(null, String.format(htmlText, text.replace("\n", "<br>")), "text/html",
                "UTF-8", null);
	}
	
	public WebView getWebView() {
		return this.webView;
	}
}
