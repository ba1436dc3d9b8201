/*
 * Same operations as IExecutor but with no query parameter. The implementer supplies its own
 * query, as SqlExecutor does through getQuery before forwarding.
 */
package com.mirelia.lib.sql;

public interface ISqlExecutor {

	public SqlMultiResult readMultiSync();
	public SqlTableResult readTableSync();
	public SqlRowResult readRowSync();
	public SqlScalarResult readScalarSync();
	public SqlWriteResult writeSync();
	public SqlMultiWriteResult writeMultiSync();
	
	public void readMulti(ISqlMultiHandler handler);
	public void readTable(ISqlTableHandler handler);
	public void readRow(ISqlRowHandler handler);
	public void readScalar(ISqlScalarHandler handler);
	public void write(ISqlWriteHandler handler);
	public void writeMulti(ISqlMultiWriteHandler handler);
}
