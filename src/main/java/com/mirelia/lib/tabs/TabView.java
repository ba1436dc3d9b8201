/*
 * Base for pager pages that builds its view lazily on the first getView call, through createView,
 * then reuses it.
 */
package com.mirelia.lib.tabs;

import android.content.Context;
import android.view.View;

public abstract class TabView {
	protected Context context;
	private View view;
	
	public TabView(Context context) {
		this.context = context;
	}
	
	public View getView() {
		if (view == null) {
			view = createView(context);
		}
		
		return view;
	}
	
	protected abstract View createView(Context context);
}
