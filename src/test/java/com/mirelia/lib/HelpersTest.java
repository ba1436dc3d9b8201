/*
 * Exercises the helpers that need no server: the validation rules, DoAsync, Packet, AssetReader,
 * the query builders, Convert, JSONParser, MultiTap and FileOperation. Robolectric supplies the
 * application context and activities. Each test stands alone, except that Packet keeps its entries
 * in static state shared by the whole run.
 */
package com.mirelia.lib;

import static com.mirelia.lib.TestSupport.await;
import static com.mirelia.lib.TestSupport.validate;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;

import com.mirelia.lib.classes.MultiQueryBuilder;
import com.mirelia.lib.classes.MultiTap;
import com.mirelia.lib.classes.QueryBuilder;
import com.mirelia.lib.data.AssetReader;
import com.mirelia.lib.data.DoAsync;
import com.mirelia.lib.data.Packet;
import com.mirelia.lib.interfaces.IDoAsync;
import com.mirelia.lib.interfaces.IMultiTap;
import com.mirelia.lib.utility.Convert;
import com.mirelia.lib.utility.FileOperation;
import com.mirelia.lib.utility.JSONParser;
import com.mirelia.lib.validation.BaseValidation;
import com.mirelia.lib.validation.EmptyValidation;
import com.mirelia.lib.validation.EqualValidation;
import com.mirelia.lib.validation.ExistValidation;
import com.mirelia.lib.validation.ImageValidation;
import com.mirelia.lib.validation.ListCountValidation;
import com.mirelia.lib.validation.Validation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void localRulesGiveTheFirstFailingMessage() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		EditText nama = new EditText(activity);
		EditText sandi = new EditText(activity);
		EditText ulang = new EditText(activity);
		ImageView foto = new ImageView(activity);
		foto.setImageResource(R.drawable.default_img);
		List<String> barang = new ArrayList<>();
		// Rules are checked in array order and the first failing one gives the message, so each
		// step below fixes one field to bring out the next rule's message.
		BaseValidation[] rules = {
				new EmptyValidation(nama, "NAMA"),
				new EqualValidation(sandi, ulang, "password", "Ulangi Password"),
				new ListCountValidation<>(barang, "Barang"),
				new ImageValidation(activity, foto, "Foto")};

		// The label "NAMA" comes out as "Nama" in the message.
		assertEquals("Nama tidak boleh kosong!", validate(activity, rules));
		nama.setText("Budi");
		sandi.setText("a");
		// Both labels appear in the message: "password" becomes "Password" and "Ulangi Password"
		// becomes "ulangi password".
		assertEquals("Password dan ulangi password harus sama!", validate(activity, rules));
		ulang.setText("a");
		assertEquals("Minimal harus ada satu barang!", validate(activity, rules));
		barang.add("Buku");
		assertEquals("Pilih foto terlebih dahulu!", validate(activity, rules));
		// The image rule fails while the view still shows default_img and passes once another
		// drawable is set.
		foto.setImageResource(R.drawable.file);
		assertEquals("OK", validate(activity, rules));

		Validation sync = new Validation(activity);
		for (BaseValidation rule : rules) {
			sync.add(rule);
		}
		// validateSync gives null when every rule passes, and otherwise the first failing message.
		assertNull(sync.validateSync());
		nama.setText("");
		assertEquals("Nama tidak boleh kosong!", sync.validateSync());
		sync = new Validation(activity);
		sync.add(new ExistValidation("pengguna", "username", "kode", null, nama, "Username"));
		// A rule that needs the back end makes validateSync return this fixed message instead of
		// checking anything.
		assertEquals("Some of validations require async operation!", sync.validateSync());
	}

	@Test
	public void doAsyncProcessesOffTheMainThreadThenIsDone() throws Exception {
		final AtomicReference<Thread> worker = new AtomicReference<>();
		final AtomicReference<Thread> done = new AtomicReference<>();
		IDoAsync work = new IDoAsync() {
			@Override public void onProcess() { worker.set(Thread.currentThread()); }
			@Override public void onDone() { done.set(Thread.currentThread()); }
		};
		DoAsync.doAsync(work);
		// onDone must run on the main looper thread and onProcess on another one. onProcess runs
		// before onDone, so worker is already set once done is.
		assertSame(Looper.getMainLooper().getThread(), await(done));
		assertNotSame(Looper.getMainLooper().getThread(), worker.get());
	}

	@Test
	public void packetGivesAnObjectOnce() {
		Packet.put("barang", "Buku");
		assertEquals("Buku", Packet.get("barang"));
		// get removes the entry, so a second get of the same key gives null, also for the typed
		// form.
		assertNull(Packet.get("barang"));
		Packet.put("jumlah", 5);
		assertEquals(Integer.valueOf(5), Packet.get("jumlah", Integer.class));
		assertNull(Packet.get("jumlah", Integer.class));
	}

	@Test
	public void assetsAndFilesAreRead() {
		assertEquals("Halo dunia\nbaris kedua", AssetReader.Read(context, "teks.txt"));
		// The asset's placeholders are filled with the given values in order.
		assertEquals("Halo Budi, saldo 5", AssetReader.ReadParam(context, "param.txt", "Budi", "5"));
		AssetReader.WriteFiles(context, "catatan", "baris tersimpan");
		assertEquals("baris tersimpan", AssetReader.ReadFiles(context, "catatan"));
	}

	@Test
	public void queryBuildersFillTheirParams() {
		// The output ends with a space. {0} is filled with barang and {1} with 5.
		assertEquals("SELECT * FROM barang WHERE id = 5 ", new QueryBuilder("SELECT * FROM {0} WHERE id = {1}", "barang", "5").toString());
		MultiQueryBuilder multi = new MultiQueryBuilder();
		multi.add("DELETE FROM {0}", "barang");
		multi.add(new QueryBuilder("SELECT {1}, {0}", "a", null));
		assertEquals(2, multi.size());
		assertEquals("DELETE FROM barang ", multi.get(0).toString());
		// A null param fills as nothing: "SELECT {1}, {0}" with ("a", null) gives "SELECT , a ".
		assertEquals("SELECT , a ", multi.get(1).toString());
	}

	@Test
	public void convertParsesAndFormats() {
		// Groups of three digits are split by dots after "Rp ", and 123 needs no separator.
		assertEquals("Rp 1.234.567", Convert.toDuit(1234567));
		assertEquals("Rp 123", Convert.toDuit(123));
		assertEquals(12, Convert.getInt("12"));
		// Text that does not parse gives 0, and only "true" counts as true.
		assertEquals(0, Convert.getInt("dua"));
		assertEquals(0, Convert.getDouble("x"), 0);
		assertEquals(2.5f, Convert.getFloat("2.5"), 0);
		assertFalse(Convert.getBoolean("ya"));
		assertTrue(Convert.getBoolean("true"));
		assertEquals("3.14", Convert.toStringTwoDecimal(3.14159));
	}

	@Test
	public void jsonParserMakesTables() {
		String json = "[{\"id\":\"1\",\"nama\":\"Ani\"},{\"id\":\"2\",\"nama\":\"Budi\"}]";
		// The keyed form gives each object's values in the order of the keys asked for.
		assertArrayEquals(new String[][]{{"Ani", "1"}, {"Budi", "2"}}, JSONParser.getStringArray(json, "nama", "id"));
		assertArrayEquals(new String[]{"Budi", "2"}, JSONParser.getStringArray(json)[1]);
		assertEquals(2, JSONParser.getLength(json));

		// Text that is not JSON gives null from the keyed form, and an empty array and a length of
		// 0 from the others.
		assertNull(JSONParser.getStringArray("bukan json", "id"));
		assertEquals(0, JSONParser.getStringArray("bukan json").length);
		assertEquals(0, JSONParser.getLength("bukan json"));
	}

	@Test
	public void sevenQuickTapsAreAMultiTap() throws Exception {
		final AtomicInteger calls = new AtomicInteger();
		MultiTap multiTap = new MultiTap(new IMultiTap() {
			@Override public void onMultiTap() { calls.incrementAndGet(); }
		});
		// Every event carries time 0, so the reset after the sleep comes from the time MultiTap
		// reads itself, not from the events.
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
		MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);
		for (int i = 0; i < 6; i++) {
			multiTap.touch(down);
			multiTap.touch(up);
		}
		// After the pause, the earlier six taps no longer count, so six more downs still give no
		// call and the seventh down gives exactly one.
		Thread.sleep(600);
		for (int i = 0; i < 6; i++) {
			multiTap.touch(down);
		}
		assertEquals(0, calls.get());
		multiTap.touch(down);
		assertEquals(1, calls.get());
	}

	@Test
	public void fileOperationClearsFolderTrees() throws Exception {
		File tree = new File(context.getFilesDir(), "pohon/cabang");
		assertTrue(tree.mkdirs());
		assertTrue(new File(tree, "daun.txt").createNewFile());
		FileOperation.DeleteRecursive(tree.getParentFile());
		assertFalse(tree.getParentFile().exists());

		// clearPicasso removes the whole picasso-cache folder in the cache directory, including
		// what is inside it.
		File picasso = new File(context.getCacheDir(), "picasso-cache/gambar");
		assertTrue(picasso.mkdirs());
		FileOperation.clearPicasso(context);
		assertFalse(picasso.getParentFile().exists());
	}
}
