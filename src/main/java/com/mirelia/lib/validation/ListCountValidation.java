/*
 * Passes when the list has at least one element; the list is read at validate time, so items added
 * after construction count.
 */
package com.mirelia.lib.validation;

import android.annotation.SuppressLint;

import java.util.List;

public class ListCountValidation<E> extends BaseValidation {
	private List<E> list;
	
	public ListCountValidation(List<E> list, String message) {
		super(formatMessage(message), true);
		this.list=list;
	}

	@Override
	public boolean validate() {
		if(list.size()>0)
			return true;
		return false;
	}

	@SuppressLint("DefaultLocale")
	protected static String formatMessage(String name)
	{
		name=name.toLowerCase();
		return "Minimal harus ada satu "+name+"!";
	}
}
