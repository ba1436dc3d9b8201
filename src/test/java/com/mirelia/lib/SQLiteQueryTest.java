/*
 * Runs SQLiteQuery against a local database on Robolectric. It covers writes, the table, row and
 * scalar reads, and both ways of filling values: {n} is pasted into the SQL, and :col is bound
 * through addParam. SQLiteManager keeps the database name as static state, so each test sets the
 * name it needs before querying.
 */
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
		// Set here because the other test leaves it null or changes it.
		SQLiteManager.setDbName("local.db");
		// {0} can fill a table name, since it is pasted into the SQL unquoted.
		assertEquals(SqlStatus.OK, new SQLiteQuery(context, "CREATE TABLE {0} (id INTEGER, name TEXT)", "barang").write().getStatus());
		SQLiteQuery insert = new SQLiteQuery(context, "INSERT INTO barang VALUES ({0}, :name)", "1");
		// A bound :name value keeps its quote without escaping.
		insert.addParam("name", "Jum'at");
		assertEquals(SqlStatus.OK, insert.write().getStatus());
		new SQLiteQuery(context, "INSERT INTO barang VALUES (2, 'Sabtu')").write();

		SqlTableResult table = new SQLiteQuery(context, "SELECT id, name FROM barang ORDER BY id").read();
		assertEquals(2, table.rowCount());
		assertEquals("Jum'at", table.row(0).getString("name"));
		assertEquals(2, table.row(1).getInt(0));
		assertEquals("Sabtu", new SQLiteQuery(context, "SELECT name FROM barang WHERE id = 2").readRow().col(0).get());
		assertEquals(2, new SQLiteQuery(context, "SELECT COUNT(*) FROM barang").readScalar().getInt());

		// A {n} value keeps its quote, a null :col value is NULL, and no row gives an empty scalar.
		assertEquals(SqlStatus.OK, new SQLiteQuery(context, "INSERT INTO barang VALUES (3, '{0}')", "Ma'ruf").write().getStatus());
		SQLiteQuery noName = new SQLiteQuery(context, "INSERT INTO barang VALUES (4, :name)");
		noName.addParam("name", null);
		noName.write();
		assertEquals("Ma'ruf", new SQLiteQuery(context, "SELECT name FROM barang WHERE id = 3").readScalar().get());
		assertEquals(1, new SQLiteQuery(context, "SELECT COUNT(*) FROM barang WHERE name IS NULL").readScalar().getInt());
		assertEquals("", new SQLiteQuery(context, "SELECT name FROM barang WHERE id = 9").readScalar().get());

		// 3 MB of rows fill more than one cursor window: the later ones are read from the open database.
		new SQLiteQuery(context, "WITH RECURSIVE n(i) AS (SELECT 5 UNION ALL SELECT i + 1 FROM n WHERE i < 3004) "
				+ "INSERT INTO barang SELECT i, printf('%.1000c', 'x') FROM n").write();
		// Rows 1 to 4 plus the 3000 rows with ids 5 to 3004 make 3004.
		assertEquals(3004, new SQLiteQuery(context, "SELECT id, name FROM barang").read().rowCount());
	}

	@Test
	public void reportsMissingDatabaseNameAndBadSql() {
		// isDbNameSet treats both null and "" as not set, so reads and writes stop with
		// INITIALIZATION_ERROR before opening anything.
		SQLiteManager.setDbName(null);
		SqlTableResult noName = new SQLiteQuery(context, "SELECT 1").read();
		assertEquals(SqlStatus.INITIALIZATION_ERROR, noName.getStatus());
		assertEquals("Database belum diset", noName.getMessage());
		assertEquals(SqlStatus.INITIALIZATION_ERROR, new SQLiteQuery(context, "SELECT 1").write().getStatus());

		SQLiteManager.setDbName("local.db");
		// Bad SQL gives QUERY_ERROR for reads and for writes alike.
		assertEquals(SqlStatus.QUERY_ERROR, new SQLiteQuery(context, "SELEC nothing").read().getStatus());
		assertEquals(SqlStatus.QUERY_ERROR, new SQLiteQuery(context, "INSERT INTO missing VALUES (1)").write().getStatus());
	}
}
