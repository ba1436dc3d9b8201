/*
 * Base for full-screen pagers. Subclasses fill the fragment list in onAddFragment and choose the
 * starting page with getPosition; onCreate calls each of them once. Touches that the pages do not
 * consume close the activity.
 */
package com.mirelia.lib.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.mirelia.lib.R;
import com.mirelia.lib.fragments.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivityFloatingImageFragment extends FragmentActivity {
	ViewPager viewPager;
	List<Fragment> fmList;
	PagerAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_floating_image_container);
		
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		fmList = new ArrayList<>();
		
		// Must run before the adapter is built, because the adapter receives this list.
		onAddFragment(fmList);
		
		adapter = new PagerAdapter(getSupportFragmentManager(), fmList);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(getPosition());
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
	
	protected abstract int getPosition();
	protected abstract void onAddFragment(List<Fragment> fmList);
	
	/**
	 * Only valid after onCreate has set viewPager.
	 */
	protected void setPosition(int position) {
		viewPager.setCurrentItem(position);
	}
}
