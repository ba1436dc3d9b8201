/*
 * Implements IExecutor on top of MySQLSync and MySQLAsync, where reads go through read and writes
 * go through write. Each sync method converts the returned MySQLResponse into the requested shape
 * with one of toMulti, toTable, toRow, toScalar, toWrite or toMultWrite. Each async method does
 * the same conversion inside an IMySQLResponseHandler callback and then routes the outcome to the
 * caller's handler. getInstance hands out one shared instance.
 */
package com.mirelia.lib.mysql;

import com.mirelia.lib.sql.IExecutor;
import com.mirelia.lib.sql.ISqlMultiHandler;
import com.mirelia.lib.sql.ISqlMultiWriteHandler;
import com.mirelia.lib.sql.ISqlRowHandler;
import com.mirelia.lib.sql.ISqlScalarHandler;
import com.mirelia.lib.sql.ISqlTableHandler;
import com.mirelia.lib.sql.ISqlWriteHandler;
import com.mirelia.lib.sql.SqlMultiResult;
import com.mirelia.lib.sql.SqlMultiWriteResult;
import com.mirelia.lib.sql.SqlRowResult;
import com.mirelia.lib.sql.SqlScalarResult;
import com.mirelia.lib.sql.SqlStatus;
import com.mirelia.lib.sql.SqlTableResult;
import com.mirelia.lib.sql.SqlWriteResult;

public class MySQLExecutor implements IExecutor {

	private static MySQLExecutor instance;
	
	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static IExecutor getInstance() {
		if (instance == null) {
			instance = new MySQLExecutor();
		}
		
		return instance;
	}
	
	@Override
	public SqlMultiResult readMultiSync(String q) {
		// The result keeps the status and message from MySQLResponse even on failure, and the
		// payload is still passed to the parser, so callers check the status before using the
		// content.
		return MySQLSync.read(q).toMulti();
	}

	@Override
	public SqlTableResult readTableSync(String q) {
		return MySQLSync.read(q).toTable();
	}

	@Override
	public SqlRowResult readRowSync(String q) {
		return MySQLSync.read(q).toRow();
	}

	@Override
	public SqlScalarResult readScalarSync(String q) {
		return MySQLSync.read(q).toScalar();
	}

	@Override
	public SqlWriteResult writeSync(String q) {
		return MySQLSync.write(q).toWrite();
	}

	@Override
	public SqlMultiWriteResult writeMultiSync(String q) {
		return MySQLSync.write(q).toMultWrite();
	}

	@Override
	public void readMulti(String q, final ISqlMultiHandler handler) {
		// The callback splits on status. Only OK reaches onSuccess with the converted result; any
		// other status, including unknown codes, goes to onError with the response's
		// SqlResultStatus. With a null handler the reply is ignored, but the query is still passed
		// to MySQLAsync.
		MySQLAsync.read(q, new IMySQLResponseHandler() {
			
			@Override
			public void onResponse(MySQLResponse response) {
				if (handler != null) {
					if (response.getResultStatus().getStatus() == SqlStatus.OK) {
						handler.onSuccess(response.toMulti());
					} else {
						handler.onError(response.getResultStatus());
					}
				}
			}
		});
	}

	@Override
	public void readTable(String q, final ISqlTableHandler handler) {
		// Same OK/error routing as readMulti, converting with toTable.
		MySQLAsync.read(q, new IMySQLResponseHandler() {

			@Override
			public void onResponse(MySQLResponse response) {
				if (handler != null) {
					if (response.getResultStatus().getStatus() == SqlStatus.OK) {
						handler.onSuccess(response.toTable());
					} else {
						handler.onError(response.getResultStatus());
					}
				}
			}
		});
	}

	@Override
	public void readRow(String q, final ISqlRowHandler handler) {
		// Same routing, converting a success with toRow.
		MySQLAsync.read(q, new IMySQLResponseHandler() {

			@Override
			public void onResponse(MySQLResponse response) {
				if (handler != null) {
					if (response.getResultStatus().getStatus() == SqlStatus.OK) {
						handler.onSuccess(response.toRow());
					} else {
						handler.onError(response.getResultStatus());
					}
				}
			}
		});
	}

	@Override
	public void readScalar(String q, final ISqlScalarHandler handler) {
		// Same routing, converting a success with toScalar.
		MySQLAsync.read(q, new IMySQLResponseHandler() {

			@Override
			public void onResponse(MySQLResponse response) {
				if (handler != null) {
					if (response.getResultStatus().getStatus() == SqlStatus.OK) {
						handler.onSuccess(response.toScalar());
					} else {
						handler.onError(response.getResultStatus());
					}
				}
			}
		});
	}

	@Override
	public void write(String q, final ISqlWriteHandler handler) {
		// Writes go to MySQLAsync.write rather than read; a success is converted with toWrite.
		MySQLAsync.write(q, new IMySQLResponseHandler() {

			@Override
			public void onResponse(MySQLResponse response) {
				if (handler != null) {
					if (response.getResultStatus().getStatus() == SqlStatus.OK) {
						handler.onSuccess(response.toWrite());
					} else {
						handler.onError(response.getResultStatus());
					}
				}
			}
		});
	}

	@Override
	public void writeMulti(String q, final ISqlMultiWriteHandler handler) {
		// Also a write, but a success is converted with toMultWrite into a list of ids.
		MySQLAsync.write(q, new IMySQLResponseHandler() {

			@Override
			public void onResponse(MySQLResponse response) {
				if (handler != null) {
					if (response.getResultStatus().getStatus() == SqlStatus.OK) {
						handler.onSuccess(response.toMultWrite());
					} else {
						handler.onError(response.getResultStatus());
					}
				}
			}
		});
	}

}
