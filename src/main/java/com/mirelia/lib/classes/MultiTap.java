package com.mirelia.lib.classes;

import android.view.MotionEvent;

import com.mirelia.lib.interfaces.IMultiTap;

/**
 * Class untuk mendeteksi cepatnya tap pada layar
 */
public class MultiTap {
	IMultiTap callback;
	
	private int tapCount;
	private long lastTime;
	
	/**
	 * Batas durasi antar tap, dalam milisecond.
	 * Default 500 m/s.
	 */
	private int TAP_DURATION = 500;
	
	public MultiTap(IMultiTap multiTapHandler) {
		tapCount = 0;
		callback = multiTapHandler;
		lastTime = System.currentTimeMillis();
	}
	
	/**
	 * Gunakan pada onTouchEvent activity/fragment.
	 * @param ev
	 */
	public void touch(MotionEvent ev) {
		if (ev.getAction() != MotionEvent.ACTION_DOWN) return;
		
		// A gap of at most TAP_DURATION extends the streak. A longer gap starts a new streak with
		// this tap counted as 1.
		if (System.currentTimeMillis() - lastTime <= TAP_DURATION) {
			tapCount++;
		}
		else {
			tapCount = 1;
		}
		
		lastTime = System.currentTimeMillis();
		
		// Fires only on exactly the seventh tap. Further quick taps go past 7 and do not fire
		// again until the streak resets.
		if (tapCount == 7) {
			callback.onMultiTap();
		}
	}
}
