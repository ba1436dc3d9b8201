/*
 * Adds to BaseActivityList two buttons wired to abstract handlers and a long-press delete menu on
 * the list. Choosing OK hands the pressed row's item to onListHapus.
 */
package com.mirelia.lib.activities;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

public abstract class BaseActivityListWithEdit extends BaseActivityList {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Runs after super.onCreate, so the subclass's button getters must return views that exist
		// by then.
		getBtnTambah().setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				onTambahClick();
			}
		});
		
		getBtnBatal().setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				onBatalClick();
			}
		});
		
		registerForContextMenu(getListView());
	}
	
	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		if (v == getListView()) {
			menu.setHeaderTitle("Hapus Data?");
			// Item id 0 is the confirm choice checked in onContextItemSelected; id 1 only closes
			// the menu.
			menu.add(0, 0, 0, "OK");
			menu.add(0, 1, 1, "Batal");
		}
		else {
			super.onCreateContextMenu(menu, v, menuInfo);
		}
	}
	
	@Override
	public final boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == 0) {
			// The menu info gives the long-pressed row; for example, position 3 yields the list's
			// fourth item.
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
			Object it = getListView().getItemAtPosition(info.position);
			
			onListHapus(it);
		}
		// Returns true for every item, so no selection is ever passed on to the superclass.
		return true;
	}
	
	protected abstract Button getBtnTambah();
	protected abstract Button getBtnBatal();
	protected abstract void onTambahClick();
	protected abstract void onBatalClick();
	protected abstract void onListHapus(Object item);
}
