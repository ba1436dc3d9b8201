/*
 * Builds and immediately shows Android alert dialogs whose buttons forward to IDialogClick
 * callbacks: a fixed delete confirmation, a two-button dialog with caller-supplied text, and a
 * three-button variant. Each call creates a fresh builder and keeps no state, and a button given a
 * null listener just closes the dialog.
 */
package com.mirelia.lib.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.mirelia.lib.interfaces.IDialogClick;

public class Dialogs {

	/**
	 * Only the Ya button calls back, and it calls ya without a null check, so ya must be non-null;
	 * Tidak only closes.
	 */
	public static void Hapus(Context context, final IDialogClick ya) {
		new AlertDialog.Builder(context)
	    .setTitle("Konfirmasi Hapus")
	    .setMessage("Yakin hapus?")	    
	    .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) { 
	              ya.onClick();
	        }
	     })
	    .setNegativeButton("Tidak", null).show();
	}
	
	public static void customDialog(Context context, String title, String message, String ok, String cancel, final IDialogClick ya) {
		new AlertDialog.Builder(context)
	    .setTitle(title)
	    .setMessage(message)	    
	    .setPositiveButton(ok, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) { 
	              ya.onClick();
	        }
	     })
	    .setNegativeButton(cancel, null).show();
	}
	
	/**
	 * Unlike the overload above, both buttons call back, and either callback may be null, in which
	 * case that button only closes the dialog.
	 */
	public static void customDialog(Context context, String title, String message, String ok, String cancel, final IDialogClick ya, final IDialogClick tidak) {
		new AlertDialog.Builder(context)
	    .setTitle(title)
	    .setMessage(message)	    
	    .setPositiveButton(ok, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) { 
	              if(ya != null)
	            	  ya.onClick();
	        }
	     })
	    .setNegativeButton(cancel, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				if(tidak != null)
					tidak.onClick();
			}
		}).show();
	}
	
	
	/**
	 * The cancel text labels the neutral button, which runs canc, and the neutral text labels the
	 * negative button, which only closes; ya and canc are called without null checks.
	 */
	public static void customDialogThree(Context context, String title, String message,String ok,String cancel, String neutral, final IDialogClick ya,final IDialogClick canc) {
		new AlertDialog.Builder(context)
		    .setTitle(title)
		    .setMessage(message)	    
		    .setPositiveButton(ok, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) { 
		              ya.onClick();
		        }
		     })
		     .setNeutralButton(cancel, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) { 
		              canc.onClick();
		        }
		     })
		    .setNegativeButton(neutral, null).show();
		}
}
