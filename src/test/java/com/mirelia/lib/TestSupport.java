package com.mirelia.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.mirelia.lib.interfaces.IValidationHandler;
import com.mirelia.lib.validation.BaseValidation;
import com.mirelia.lib.validation.Validation;

import java.util.concurrent.atomic.AtomicReference;

public class TestSupport {
	/**
	 * Waits for an AsyncTask's answer: its background work runs on a real thread, its callback on
	 * Robolectric's main looper.
	 */
	public static <T> T await(AtomicReference<T> answer) throws InterruptedException {
		// Gives up after 1000 rounds of 10 ms, about 10 seconds, and then returns null, so a null
		// answer means nothing arrived in time.
		for (int i = 0; i < 1000 && answer.get() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return answer.get();
	}

	/** Validation.validate from the activity: the first failing message, or "OK". */
	public static String validate(Activity activity, BaseValidation... rules) throws InterruptedException {
		// The rules are added in the given order.
		Validation validation = new Validation(activity);
		for (BaseValidation rule : rules) {
			validation.add(rule);
		}
		final AtomicReference<String> answer = new AtomicReference<>();
		validation.validate(new IValidationHandler() {
			@Override
			public void onValidationSuccess() {
				answer.set("OK");
			}

			@Override
			public void onValidationFailed(String message) {
				answer.set(message);
			}
		});
		return await(answer);
	}
}
