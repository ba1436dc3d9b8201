/*
 * Runs a SQL string supplied by a subclass against the database from SQLiteManager and wraps the
 * outcome in results that carry a status. read checks that a database name is set, opens the
 * database, copies every cursor row into an SqlResultSet keyed by column name, then closes the
 * cursor and the database. readRow and readScalar call read and narrow its table to the first row
 * or the first cell, while write runs a statement that has no result set. Each call opens and
 * closes its own database handle.
 */
package com.mirelia.lib.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.mirelia.lib.sql.SqlColumn;
import com.mirelia.lib.sql.SqlResultSet;
import com.mirelia.lib.sql.SqlResultStatus;
import com.mirelia.lib.sql.SqlRow;
import com.mirelia.lib.sql.SqlRowResult;
import com.mirelia.lib.sql.SqlScalarResult;
import com.mirelia.lib.sql.SqlStatus;
import com.mirelia.lib.sql.SqlTableResult;

public abstract class SQLiteExecutor {
	protected abstract String getQuery();
	protected abstract Context getContext();
	
	public SqlTableResult read() {
		if (!SQLiteManager.isDbNameSet()) {
			return new SqlTableResult(SqlStatus.INITIALIZATION_ERROR, "Database belum diset", null);
		}
		
		String q = getQuery();
		
		SQLiteDatabase db = SQLiteManager.getDatabase(getContext());		
		Cursor cursor;		
		
		try {
			cursor = db.rawQuery(q, null);
			// Row 0 must be current before the loop, which then advances with moveToNext; an empty
			// cursor skips the loop.
			cursor.moveToFirst();
		} catch (SQLiteException e) {
			db.close();
			return new SqlTableResult(SqlStatus.QUERY_ERROR, e.getMessage(), null);
		}
		
		SqlResultSet set = new SqlResultSet();
		for (int rowIndex = 0; rowIndex < cursor.getCount(); rowIndex++) {
			SqlRow row = new SqlRow();
			for (int colIndex = 0; colIndex < cursor.getColumnCount(); colIndex++) {
				// Every value is read with getString, so numbers arrive as text.
				SqlColumn col = new SqlColumn(cursor.getString(colIndex));						
				row.addCol(col, cursor.getColumnName(colIndex));
			}
			set.addRow(row);
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		
		return new SqlTableResult(SqlStatus.OK, "OK", set);
	}
	
	public SqlRowResult readRow() {
		SqlTableResult res = read();
		if (res.getStatus() != SqlStatus.OK) {
			return new SqlRowResult(res.getStatus(), res.getMessage(), null);			
		}
		
		if (res.rowCount() > 0) {			
			return new SqlRowResult(res.getStatus(), res.getMessage(), res.row(0));
		} else {
			// Zero rows still report OK, with an empty row instead of null.
			return new SqlRowResult(res.getStatus(), res.getMessage(), new SqlRow());
		}
	}
	
	public SqlScalarResult readScalar() {
		SqlTableResult res = read();
		if (res.getStatus() != SqlStatus.OK) {
			return new SqlScalarResult(res.getStatus(), res.getMessage(), null);			
		}
		
		if (res.rowCount() > 0 && res.row(0).colCount() > 0) {			
			return new SqlScalarResult(res.getStatus(), res.getMessage(), res.row(0).col(0));
		} else {
			// No rows or no columns still report OK, with an empty-string column.
			return new SqlScalarResult(res.getStatus(), res.getMessage(), new SqlColumn(""));
		}
	}
	
	public SqlResultStatus write() {
		if (!SQLiteManager.isDbNameSet()) {
			return new SqlResultStatus(SqlStatus.INITIALIZATION_ERROR, "Database belum diset");			
		}
		
		String q = getQuery();
		SQLiteDatabase db = SQLiteManager.getDatabase(getContext());
		
		try {
			db.execSQL(q);
		} catch (SQLiteException e) {
			return new SqlResultStatus(SqlStatus.QUERY_ERROR, e.getMessage());
		} finally {			
			db.close();
		}
		
		return new SqlResultStatus(SqlStatus.OK, "OK");
	}
}
