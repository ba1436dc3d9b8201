/*
 * Checks how ServerManager picks its server address and how the address screen edits it. The first
 * test saves an address in the app file "base" and expects setBaseAddress to prefer it over the
 * default it is given, deriving the read, write and upload URLs from it. The other tests drive
 * ActivitySetBaseAddress through Robolectric and check the file, the result code and the URLs it
 * leaves behind.
 */
package com.mirelia.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.mirelia.lib.activities.ActivitySetBaseAddress;
import com.mirelia.lib.data.AssetReader;
import com.mirelia.lib.manager.ServerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerManagerTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void savedAddressWinsOverTheDefaultAndOnlyTheFirstCallCounts() {
		AssetReader.WriteFiles(context, "base", "http://tersimpan.example");
		ServerManager.setBaseAddress(context, "http://bawaan.example");
		assertEquals("http://tersimpan.example/read.php", ServerManager.READ_URL);
		assertEquals("http://tersimpan.example/write.php", ServerManager.WRITE_URL);
		assertEquals("http://tersimpan.example/upload.php", ServerManager.UPLOAD_URL);

		// With the saved file gone, a second call with another default is still expected to leave
		// BASE_URL as the first call set it.
		context.deleteFile("base");
		ServerManager.setBaseAddress(context, "http://lain.example");
		assertEquals("http://tersimpan.example", ServerManager.BASE_URL);
	}

	@Test
	public void screenShowsSavesAndReturnsTheAddress() {
		AssetReader.WriteFiles(context, "base", "http://lama.example");
		ActivitySetBaseAddress activity = Robolectric.buildActivity(ActivitySetBaseAddress.class).setup().get();
		EditText txt = activity.findViewById(R.id.txtBaseAddress);
		assertEquals("http://lama.example", txt.getText().toString());

		txt.setText("http://baru.example");
		// Pressing OK is expected to finish with RESULT_OK, store the edited text in "base" and
		// rebuild READ_URL at once, although setBaseAddress itself ignores later calls.
		activity.findViewById(R.id.btnOK).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("http://baru.example", AssetReader.ReadFiles(context, "base"));
		assertEquals("http://baru.example/read.php", ServerManager.READ_URL);
	}

	@Test
	public void screenWithAnEmptyFieldCancels() {
		ActivitySetBaseAddress activity = Robolectric.buildActivity(ActivitySetBaseAddress.class).setup().get();
		// Nothing is written to "base" here, so the field is expected to start empty and pressing
		// OK to cancel.
		activity.findViewById(R.id.btnOK).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
	}
}
