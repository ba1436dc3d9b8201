package com.mirelia.lib.tabs;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Empty tab content; the pages themselves are shown by a ViewPager.
 */
public class FakeContent implements TabHost.TabContentFactory {
	Context context;

	public FakeContent(Context context) {		
		this.context = context;
	}
	
	@Override
	public View createTabContent(String tag) {
		View v = new View(context);		
		// Zero minimum size keeps the TabHost content area from reserving any space.
		v.setMinimumWidth(0);
		v.setMinimumHeight(0);
		
		return v;
	}	
}
