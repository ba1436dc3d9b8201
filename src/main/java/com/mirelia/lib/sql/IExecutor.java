/*
 * Contract for a backend that runs a query string. Each result shape has a form that returns the
 * result directly and a form that reports through a matching handler.
 */
package com.mirelia.lib.sql;

public interface IExecutor {
	
	public SqlMultiResult readMultiSync(String q);
	public SqlTableResult readTableSync(String q);
	public SqlRowResult readRowSync(String q);
	public SqlScalarResult readScalarSync(String q);
	public SqlWriteResult writeSync(String q);
	public SqlMultiWriteResult writeMultiSync(String q);
	
	/**
	 * Callback forms return nothing; outcomes arrive only through the handler.
	 */
	public void readMulti(String q, ISqlMultiHandler handler);
	public void readTable(String q, ISqlTableHandler handler);
	public void readRow(String q, ISqlRowHandler handler);
	public void readScalar(String q, ISqlScalarHandler handler);
	public void write(String q, ISqlWriteHandler handler);
	public void writeMulti(String q, ISqlMultiWriteHandler handler);
}
