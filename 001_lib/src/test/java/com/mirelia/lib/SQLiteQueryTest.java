package com.mirelia.lib;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.mirelia.lib.sql.SqlStatus;
import com.mirelia.lib.sql.SqlTableResult;
import com.mirelia.lib.sqlite.SQLiteManager;
import com.mirelia.lib.sqlite.SQLiteQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SQLiteQueryTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void writesAndReadsBackRows() {
		SQLiteManager.setDbName("local.db");
		assertEquals(SqlStatus.OK, new SQLiteQuery(context, "CREATE TABLE {0} (id INTEGER, name TEXT)", "barang").write().getStatus());
		SQLiteQuery insert = new SQLiteQuery(context, "INSERT INTO barang VALUES ({0}, :name)", "1");
		insert.addParam("name", "Jum'at");
		assertEquals(SqlStatus.OK, insert.write().getStatus());
		new SQLiteQuery(context, "INSERT INTO barang VALUES (2, 'Sabtu')").write();

		SqlTableResult table = new SQLiteQuery(context, "SELECT id, name FROM barang ORDER BY id").read();
		assertEquals(2, table.rowCount());
		assertEquals("Jum'at", table.row(0).getString("name"));
		assertEquals(2, table.row(1).getInt(0));
		assertEquals("Sabtu", new SQLiteQuery(context, "SELECT name FROM barang WHERE id = 2").readRow().col(0).get());
		assertEquals(2, new SQLiteQuery(context, "SELECT COUNT(*) FROM barang").readScalar().getInt());
	}

	@Test
	public void reportsMissingDatabaseNameAndBadSql() {
		SQLiteManager.setDbName(null);
		SqlTableResult noName = new SQLiteQuery(context, "SELECT 1").read();
		assertEquals(SqlStatus.INITIALIZATION_ERROR, noName.getStatus());
		assertEquals("Database belum diset", noName.getMessage());
		assertEquals(SqlStatus.INITIALIZATION_ERROR, new SQLiteQuery(context, "SELECT 1").write().getStatus());

		SQLiteManager.setDbName("local.db");
		assertEquals(SqlStatus.QUERY_ERROR, new SQLiteQuery(context, "SELEC nothing").read().getStatus());
		assertEquals(SqlStatus.QUERY_ERROR, new SQLiteQuery(context, "INSERT INTO missing VALUES (1)").write().getStatus());
	}
}
