/*
 * Drives SqlQuery, SqlMultiQuery, the file transfers and the rules that check the back end through
 * the library, against a BackEnd from the stubs package. Each test gets a fresh BackEnd with its
 * own temporary folder, seeded with two tables, so ids always start from the same values.
 * Synchronous calls are checked at once. Asynchronous ones put their result in an AtomicReference
 * that TestSupport.await waits for. ServerManager holds the address as static state shared by
 * every query, which is why setup points it at the new BackEnd each time.
 */
package com.mirelia.lib;

import static com.mirelia.lib.TestSupport.await;
import static com.mirelia.lib.TestSupport.validate;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.mirelia.lib.manager.ServerManager;
import com.mirelia.lib.sql.ISqlMultiHandler;
import com.mirelia.lib.sql.ISqlRowHandler;
import com.mirelia.lib.sql.ISqlScalarHandler;
import com.mirelia.lib.sql.ISqlTableHandler;
import com.mirelia.lib.sql.ISqlWriteHandler;
import com.mirelia.lib.sql.SqlMultiQuery;
import com.mirelia.lib.sql.SqlMultiResult;
import com.mirelia.lib.sql.SqlMultiWriteResult;
import com.mirelia.lib.sql.SqlQuery;
import com.mirelia.lib.sql.SqlResultStatus;
import com.mirelia.lib.sql.SqlRowResult;
import com.mirelia.lib.sql.SqlScalarResult;
import com.mirelia.lib.sql.SqlStatus;
import com.mirelia.lib.sql.SqlTableResult;
import com.mirelia.lib.sql.SqlWriteResult;
import com.mirelia.lib.uploads.DocumentFile;
import com.mirelia.lib.uploads.FileDownload;
import com.mirelia.lib.uploads.FileUploade;
import com.mirelia.lib.validation.ExistValidation;
import com.mirelia.lib.validation.LoginValidation;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import stubs.BackEnd;

/** The remote jobs, through the library's own chain to the back end's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackEndTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	private BackEnd backEnd;
	private File files;

	@Before
	public void startBackEnd() throws Exception {
		files = temp.newFolder("server");
		// The address is read back from the instance rather than built here, so ServerManager is
		// pointed at wherever this BackEnd listens.
		backEnd = new BackEnd(0, files);
		// Runs before every test, which also undoes reportsQueryAndNetworkErrors pointing the
		// address at a closed port.
		ServerManager.initMySQL(backEnd.getAddress());
		write("CREATE TABLE kelas (id INT AUTO_INCREMENT PRIMARY KEY, nama VARCHAR(20), rata DOUBLE)");
		write("CREATE TABLE siswa (id INT AUTO_INCREMENT PRIMARY KEY, kelas_id INT, nama VARCHAR(20))");
		// The doubled quote stores X'A, and the rows get ids 1 and 2, which later tests rely on.
		write("INSERT INTO kelas (nama, rata) VALUES ('X''A', 7.5), ('XI', 8)");
		// Both students belong to class 1, so class 2 has no students and its sub-query result is
		// empty.
		write("INSERT INTO siswa (kelas_id, nama) VALUES (1, 'Ani'), (1, 'Budi')");
	}

	@After
	public void stopBackEnd() throws Exception {
		backEnd.stop();
	}

	/**
	 * Passes the back end's message as the assertion text, so a failing setup statement shows its
	 * reason.
	 */
	private static SqlWriteResult write(String sql) {
		SqlWriteResult result = new SqlQuery(sql).writeSync();
		assertEquals(result.getMessage(), SqlStatus.OK, result.getStatus());
		return result;
	}

	@Test
	public void readsTableRowAndScalarWithSubQueries() {
		// The filled value carries a quote into a quoted literal; getting both rows back shows the
		// filled value does not break the SQL.
		SqlQuery query = new SqlQuery("SELECT id, nama, rata FROM kelas WHERE nama <> '{0}' ORDER BY id", "X'B");
		// @id@ is filled per row from that row's id column, and each row's result is reached
		// through extCol(0).
		query.addSub("SELECT nama FROM siswa WHERE kelas_id = @id@ ORDER BY id");
		SqlTableResult table = query.readTableSync();
		assertEquals(SqlStatus.OK, table.getStatus());
		assertEquals(2, table.rowCount());
		// Columns can be read by index or by name.
		assertEquals(1, table.row(0).getInt(0));
		assertEquals("X'A", table.row(0).getString("nama"));
		assertEquals(8.0, table.row(1).getDouble("rata"), 0);
		assertEquals(2, table.row(0).extCol(0).rowCount());
		assertEquals("Budi", table.row(0).extCol(0).row(1).getString("nama"));
		assertFalse(table.row(1).extCol(0).hasRow());

		assertEquals("XI", new SqlQuery("SELECT nama FROM kelas WHERE id = {0}", "2").readRowSync().col(0).get());
		assertEquals(2, new SqlQuery("SELECT COUNT(*) FROM siswa").readScalarSync().getInt());
	}

	@Test
	public void readsAsynchronously() throws Exception {
		final AtomicReference<SqlTableResult> table = new AtomicReference<>();
		final AtomicReference<SqlRowResult> row = new AtomicReference<>();
		final AtomicReference<SqlScalarResult> scalar = new AtomicReference<>();
		// All three reads are started before any await, so they run at the same time and their
		// results can be awaited in any order.
		new SqlQuery("SELECT nama FROM kelas ORDER BY id").readTable(new ISqlTableHandler() {
			@Override public void onSuccess(SqlTableResult result) { table.set(result); }
			@Override public void onError(SqlResultStatus status) { }
		});
		new SqlQuery("SELECT nama, rata FROM kelas WHERE id = 1").readRow(new ISqlRowHandler() {
			@Override public void onSuccess(SqlRowResult result) { row.set(result); }
			@Override public void onError(SqlResultStatus status) { }
		});
		new SqlQuery("SELECT MAX(rata) FROM kelas").readScalar(new ISqlScalarHandler() {
			@Override public void onSuccess(SqlScalarResult result) { scalar.set(result); }
			@Override public void onError(SqlResultStatus status) { }
		});
		assertEquals("XI", await(table).row(1).getString("nama"));
		// 7.5 is exact as a float, so a zero delta holds.
		assertEquals(7.5f, await(row).col(1).getFloat(), 0);
		assertEquals(8.0, await(scalar).getDouble(), 0);
	}

	@Test
	public void reportsQueryAndNetworkErrors() throws Exception {
		// Querying a table that does not exist must give QUERY_ERROR with the back end's message
		// naming the table.
		SqlTableResult bad = new SqlQuery("SELECT * FROM tidak_ada").readTableSync();
		assertEquals(SqlStatus.QUERY_ERROR, bad.getStatus());
		assertTrue(bad.getMessage(), bad.getMessage().contains("tidak_ada"));

		final AtomicReference<SqlResultStatus> error = new AtomicReference<>();
		// The misspelled keyword reaches onError rather than onSuccess.
		new SqlQuery("SELEC 1").readTable(new ISqlTableHandler() {
			@Override public void onSuccess(SqlTableResult result) { }
			@Override public void onError(SqlResultStatus status) { error.set(status); }
		});
		assertEquals(SqlStatus.QUERY_ERROR, await(error).getStatus());

		// Binding to port 0 takes a free port, and closing it at once leaves nothing listening
		// there, so the next query cannot connect.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		ServerManager.initMySQL("http://127.0.0.1:" + closed.getLocalPort());
		SqlScalarResult offline = new SqlQuery("SELECT 1").readScalarSync();
		assertEquals(SqlStatus.NETWORK_ERROR, offline.getStatus());
		assertEquals("Terjadi kesalahan pada koneksi!", offline.getMessage());
	}

	@Test
	public void writesGiveTheNewIdsAndTheSubsIds() throws Exception {
		// Class ids 1 and 2 exist, so the insert gets 3, returned as a string.
		assertEquals("3", new SqlQuery("INSERT INTO kelas (nama) VALUES ('{0}')", "XII").writeSync().getId());

		SqlQuery withSub = new SqlQuery("INSERT INTO kelas (nama) VALUES ('{0}')", "XIII");
		// @id@ takes the parent insert's new id, 4. The sub insert's own id is 3, because siswa
		// already holds rows 1 and 2.
		withSub.addSub("INSERT INTO siswa (kelas_id, nama) VALUES (@id@, '{0}')", "Citra");
		final AtomicReference<SqlWriteResult> written = new AtomicReference<>();
		withSub.write(new ISqlWriteHandler() {
			@Override public void onSuccess(SqlWriteResult result) { written.set(result); }
			@Override public void onError(SqlResultStatus status) { }
		});
		assertEquals("4", await(written).getId());
		assertEquals("3", written.get().sub(0).getId());
		// Confirms that the student row was stored with the parent's new id.
		assertEquals(4, new SqlQuery("SELECT kelas_id FROM siswa WHERE nama = 'Citra'").readScalarSync().getInt());
	}

	@Test
	public void multiQueryGivesOneAnswerPerQueryInOrder() throws Exception {
		SqlMultiQuery reads = new SqlMultiQuery();
		reads.add("SELECT nama FROM kelas ORDER BY id");
		reads.add("SELECT COUNT(*) FROM siswa WHERE kelas_id = {0}", "1");
		final AtomicReference<SqlMultiResult> sets = new AtomicReference<>();
		reads.readMulti(new ISqlMultiHandler() {
			@Override public void onSuccess(SqlMultiResult result) { sets.set(result); }
			@Override public void onError(SqlResultStatus status) { }
		});
		// One result per added query, in the order added; the second counts the two students of
		// class 1.
		assertEquals(2, await(sets).resultCount());
		assertEquals("XI", sets.get().get(0).row(1).getString("nama"));
		assertEquals(2, sets.get().get(1).row(0).getInt(0));

		SqlMultiQuery inserts = new SqlMultiQuery();
		inserts.add("INSERT INTO siswa (kelas_id, nama) VALUES (2, '{0}')", "Dedi");
		inserts.add("INSERT INTO siswa (kelas_id, nama) VALUES (2, '{0}')", "Eka");
		// The two inserts give consecutive ids after Ani and Budi, 3 then 4, in the order they
		// were added.
		SqlMultiWriteResult ids = inserts.writeMultiSync();
		assertEquals(2, ids.idCount());
		assertEquals("3", ids.get(0).getId());
		assertEquals("4", ids.get(1).getId());
	}

	@Test
	public void uploadStoresTheFileAndDownloadBringsItBack() throws Exception {
		File local = temp.newFile("surat.txt");
		Files.write(local.toPath(), "Isi surat".getBytes("UTF-8"));
		final AtomicReference<String> uploaded = new AtomicReference<>();
		// The folder name given here becomes the folder on the back end, so the file lands at
		// dokumen/surat.txt under the server folder.
		new FileUploade(new DocumentFile("surat.txt", local.getPath()), "dokumen").upload(new FileUploade.UploadCompleted() {
			@Override public void onSuccess() { uploaded.set("OK"); }
			@Override public void onError(String reason) { uploaded.set(reason); }
		});
		assertEquals("OK", await(uploaded));
		assertArrayEquals("Isi surat".getBytes("UTF-8"), Files.readAllBytes(new File(files, "dokumen/surat.txt").toPath()));

		File dest = temp.newFolder("unduhan");
		final AtomicInteger progress = new AtomicInteger();
		final AtomicReference<String> downloaded = new AtomicReference<>();
		// The destination folder is passed with a trailing slash, and the file is saved there
		// under the new name. The last progress reported must be 100.
		new FileDownload("dokumen/surat.txt", dest.getPath() + "/", "salinan.txt").download(new FileDownload.DownloadCompleted() {
			@Override public void onSuccess() { downloaded.set("OK"); }
			@Override public void onProgress(int percent) { progress.set(percent); }
			@Override public void onError(String reason) { downloaded.set(reason); }
		});
		assertEquals("OK", await(downloaded));
		assertEquals(100, progress.get());
		assertArrayEquals("Isi surat".getBytes("UTF-8"), Files.readAllBytes(new File(dest, "salinan.txt").toPath()));
	}

	@Test
	public void transfersReportAMissingFile() throws Exception {
		final AtomicReference<String> uploaded = new AtomicReference<>();
		// A local path that does not exist gives an error naming that path.
		new FileUploade(new DocumentFile("hilang.txt", "/tidak/ada/hilang.txt"), "dokumen").upload(new FileUploade.UploadCompleted() {
			@Override public void onSuccess() { uploaded.set("OK"); }
			@Override public void onError(String reason) { uploaded.set(reason); }
		});
		assertEquals("File '/tidak/ada/hilang.txt' tidak dapat ditemukan", await(uploaded));

		final AtomicReference<String> downloaded = new AtomicReference<>();
		// Asking for a file the server lacks reports an error whose text starts with "Server
		// error".
		new FileDownload("dokumen/hilang.txt", temp.getRoot().getPath() + "/", "hilang.txt").download(new FileDownload.DownloadCompleted() {
			@Override public void onSuccess() { downloaded.set("OK"); }
			@Override public void onProgress(int percent) { }
			@Override public void onError(String reason) { downloaded.set(reason); }
		});
		assertTrue(await(downloaded).startsWith("Server error"));
	}

	@Test
	public void existAndLoginRulesAskTheBackEnd() throws Exception {
		write("CREATE TABLE pengguna (id INT AUTO_INCREMENT PRIMARY KEY, username VARCHAR(20), password VARCHAR(20))");
		// The Java literal puts two backslashes into the SQL. The row must then match the
		// one-backslash name typed below, so the back end reads them as one.
		write("INSERT INTO pengguna (username, password) VALUES ('budi', 'rahasia'), ('o''neil', 'kunci'), ('KANTOR\\\\dewi', 'kunci')");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		EditText user = new EditText(activity);
		EditText pass = new EditText(activity);
		// Fails with the taken-name message while the typed name is already in the column, and
		// passes with "OK" otherwise.
		ExistValidation exist = new ExistValidation("pengguna", "username", "id", null, user, "Username");
		// Passes only when the pair matches a row, and otherwise gives the message passed here.
		LoginValidation login = new LoginValidation(user, pass, "username", "password", "pengguna", "Login gagal!");

		user.setText("budi");
		pass.setText("rahasia");
		assertEquals("Sudah ada username yang sama!", validate(activity, exist));
		assertEquals("OK", validate(activity, login));
		pass.setText("salah");
		assertEquals("Login gagal!", validate(activity, login));

		// Names with a quote or a backslash must still match their stored rows, so the rules have
		// to carry typed text into the query intact.
		user.setText("o'neil");
		pass.setText("kunci");
		assertEquals("Sudah ada username yang sama!", validate(activity, exist));
		assertEquals("OK", validate(activity, login));
		user.setText("KANTOR\\dewi");
		assertEquals("Sudah ada username yang sama!", validate(activity, exist));
		assertEquals("OK", validate(activity, login));
		user.setText("andi");
		assertEquals("OK", validate(activity, exist));
	}
}
