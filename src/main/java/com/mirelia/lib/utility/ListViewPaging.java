/*
 * Shows a list one page at a time in a ListView, with a numbered button per page placed in the
 * lytPage container. The constructor only attaches a footer and the adapter; notifyDataChanged
 * must be called to count pages, rebuild the buttons and load page 0, and each button reloads the
 * adapter with its slice. The adapter is cast to ArrayAdapter, and lItems is read again on each
 * call, so later edits to it appear on the next notifyDataChanged.
 */
package com.mirelia.lib.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mirelia.lib.R;

import java.util.ArrayList;
import java.util.List;

public class ListViewPaging<LI,ADP> {
	List<LI> lItems;
	List<LI> pageItems = new ArrayList<LI>();
	ListView lsv;
	Activity activity;
	ADP adapter;
	int pageCount;
	int itemsPerPage=0;
	
	@SuppressLint("NewApi")
	public ListViewPaging(Activity activity, ListView lsv, List<LI> lItems, ADP adapter, int maxItemsPerPage)
	{
		this.lItems=lItems;
		this.adapter=adapter;
		this.lsv=lsv;
		this.activity=activity;
		this.itemsPerPage=maxItemsPerPage;
		View v = activity.getLayoutInflater().inflate(R.layout.util_paging_empty,null);
		lsv.addFooterView(v);
		lsv.setAdapter((ListAdapter) adapter);
	}
	
	public void notifyDataChanged()
	{
		setup();
	}
	
	@SuppressLint("InflateParams")
	private void setup()
	{				
		// Ceiling division: 25 items at 10 per page gives 3 pages; with one page or none, no
		// buttons are added.
		if(lItems.size()%itemsPerPage == 0)
			pageCount = lItems.size()/itemsPerPage;
		else
			pageCount = lItems.size()/itemsPerPage+1;
		
		LinearLayout ll = (LinearLayout)activity.findViewById(R.id.lytPage);
		ll.removeAllViews();
		
		if(pageCount>1)
		{        
			Button[] b = new Button[pageCount];
			
			for (int a=0; a<pageCount; a++)
			{						
				b[a] = new Button(activity);    
				b[a].setText(String.valueOf(a+1));    
				LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);    
				ll.addView(b[a],p);    
				
				final int i =a;
				b[a].setOnClickListener(new View.OnClickListener() {						
					@Override
					public void onClick(View arg0) {
						setupPage(i);
					}
				});    
			}
		}
				
		setupPage(0);    
	}
	
	@SuppressLint("NewApi")
	private void setupPage(int curPage)
	{				
		int right=0;
		// Only the last page can be short: with 25 items at 10 per page, page 2 ends at 25 and
		// covers indexes 20 to 24.
		if (curPage==pageCount-1 && lItems.size()%itemsPerPage!=0)
		{
			right = curPage*itemsPerPage + (lItems.size()%itemsPerPage);
		}
		else if(lItems.size()==0)
		{
			right=0;
		}
		else
		{
			right = (curPage+1)*itemsPerPage;
		}
		
		pageItems.clear();
		for(int a=curPage*itemsPerPage;a<right;a++)
		{				
			pageItems.add(lItems.get(a));
		}
				
		((ArrayAdapter)adapter).clear();
		((ArrayAdapter)adapter).addAll(pageItems);				
		((BaseAdapter) adapter).notifyDataSetChanged();		
	}	
}
