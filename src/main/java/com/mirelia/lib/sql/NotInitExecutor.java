/*
 * Executor that does nothing: every sync method returns null, and every callback method returns
 * without calling its handler, so a caller gets neither a result nor an error.
 */
package com.mirelia.lib.sql;

public class NotInitExecutor implements IExecutor {

	private static NotInitExecutor instance;
	
	/**
	 * Creates one instance on the first call and reuses it afterwards.
	 */
	public static NotInitExecutor getInstance() {
		if (instance == null) {
			instance = new NotInitExecutor();
		}
		
		return instance;
	}
	
	/**
	 * Callers must handle these null returns, unlike SqlExecutor's fallbacks, which build results
	 * carrying an initialization error.
	 */
	@Override
	public SqlMultiResult readMultiSync(String q) {
		return null;
	}

	@Override
	public SqlTableResult readTableSync(String q) {
		return null;
	}

	@Override
	public SqlRowResult readRowSync(String q) {
		return null;
	}

	@Override
	public SqlScalarResult readScalarSync(String q) {
		return null;
	}

	@Override
	public SqlWriteResult writeSync(String q) {
		return null;
	}

	@Override
	public SqlMultiWriteResult writeMultiSync(String q) {
		return null;
	}

	@Override
	public void readMulti(String q, ISqlMultiHandler handler) {
		
	}

	@Override
	public void readTable(String q, ISqlTableHandler handler) {
		
	}

	@Override
	public void readRow(String q, ISqlRowHandler handler) {
		
	}

	@Override
	public void readScalar(String q, ISqlScalarHandler handler) {
		
	}

	@Override
	public void write(String q, ISqlWriteHandler handler) {
		
	}

	@Override
	public void writeMulti(String q, ISqlMultiWriteHandler handler) {
		
	}
}
