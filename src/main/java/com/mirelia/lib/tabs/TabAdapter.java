/*
 * Feeds TabView pages to a ViewPager and keeps the pager position in step with the TabHost's
 * selected tab. Each addTab appends a TabView and a matching tab spec whose content is an empty
 * FakeContent view, so list index and tab index line up. Selecting a page calls setCurrentTab.
 * Changing the tab moves the pager to the current tab index, but only after setViewPager has
 * supplied the pager. The adapter must also be registered as the pager's page change listener for
 * page selections to reach the tabs.
 */
package com.mirelia.lib.tabs;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a TabHost and a ViewPager in sync.
 */
public class TabAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener {
	private Context context;
	private TabHost tabHost;
	private ViewPager viewPager;
	private List<TabView> tabs;
	
	public TabAdapter(Context context, TabHost tabHost) {
		this.context = context;
		this.tabHost = tabHost;
		// setup is required before addTab when the TabHost was not created by a TabActivity.
		this.tabHost.setup();
		this.tabHost.setOnTabChangedListener(this);					
				
		tabs = new ArrayList<TabView>();
	}
	
	public void addTab(TabView tab, String title) {
		this.tabs.add(tab);
		addTabSpec(title);		
	}
	
	public void addTab(TabView tab, String title, View v) {
		this.tabs.add(tab);
		addTabSpec(title, v);		
	}
	
	private void addTabSpec(String title) {			
		TabHost.TabSpec ts = tabHost.newTabSpec(title);
		ts.setIndicator(title);
		ts.setContent(new FakeContent(context));
		tabHost.addTab(ts);
	}
	
	private void addTabSpec(String title, View v) {			
		TabHost.TabSpec ts = tabHost.newTabSpec(title);
		ts.setIndicator(v);
		ts.setContent(new FakeContent(context));
		tabHost.addTab(ts);
	}
	
	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// getView builds each page once, so the same View is added again whenever the pager
		// instantiates that position.
		View v = tabs.get(position).getView();
		container.addView(v);
		return v;
	}	

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return tabs.size();
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		if (view == object) {
			return true; 
		}
		
		return false;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {		
		
	}

	@Override
	public void onPageSelected(int position) {
		tabHost.setCurrentTab(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onTabChanged(String tabId) {
		if (viewPager != null) {
			viewPager.setCurrentItem(tabHost.getCurrentTab());
		}
	}
}
