/*
 * Base for query objects: a subclass only provides getQuery. Each read or write looks up the
 * current IExecutor from ServerManager at call time and forwards the query to it. When no executor
 * is registered, sync calls return a result carrying INITIALIZATION_ERROR with empty content, and
 * async calls pass that status to onError instead.
 */
package com.mirelia.lib.sql;

import com.mirelia.lib.manager.ServerManager;

public abstract class SqlExecutor implements ISqlExecutor {

	/**
	 * This one shared status object is passed to every onError in the uninitialized case, and its
	 * status and message are copied into the sync fallback results.
	 */
	private static SqlResultStatus notInitStatus = new SqlResultStatus(SqlStatus.INITIALIZATION_ERROR, "Initialization error. Call SqlManager to initialize.");
	
	@Override
	public SqlMultiResult readMultiSync() {
		// Looked up on every call rather than cached, so an executor registered later is picked up
		// by query objects that already exist.
		IExecutor executor = ServerManager.getExecutor();
		
		if (executor == null) {
			// The fallback multi result has no result sets, so hasResult returns false.
			return new SqlMultiResult(notInitStatus.getStatus(), notInitStatus.getMessage());
		}
		
		// getQuery runs only after an executor is found, so the query text is not built in the
		// uninitialized case; for SqlMultiQuery this means no XML is compiled.
		return executor.readMultiSync(getQuery());
	}

	@Override
	public SqlTableResult readTableSync() {
		IExecutor executor = ServerManager.getExecutor();
		
		if (executor == null) {
			// The fallbacks use empty content (a SqlResultSet, a SqlRow, a SqlColumn holding "",
			// or a SqlId) so the content is never null.
			return new SqlTableResult(notInitStatus.getStatus(), notInitStatus.getMessage(), new SqlResultSet());
		}
		
		return executor.readTableSync(getQuery());
	}

	@Override
	public SqlRowResult readRowSync() {
		IExecutor executor = ServerManager.getExecutor();
		
		if (executor == null) {
			return new SqlRowResult(notInitStatus.getStatus(), notInitStatus.getMessage(), new SqlRow());
		}
		
		return executor.readRowSync(getQuery());
	}

	@Override
	public SqlScalarResult readScalarSync() {
		IExecutor executor = ServerManager.getExecutor();
		
		if (executor == null) {
			return new SqlScalarResult(notInitStatus.getStatus(), notInitStatus.getMessage(), new SqlColumn(""));
		}
		
		return executor.readScalarSync(getQuery());
	}

	@Override
	public SqlWriteResult writeSync() {
		IExecutor executor = ServerManager.getExecutor();
		
		if (executor == null) {
			return new SqlWriteResult(notInitStatus.getStatus(), notInitStatus.getMessage(), new SqlId());
		}
		
		return executor.writeSync(getQuery());
	}

	@Override
	public SqlMultiWriteResult writeMultiSync() {
		IExecutor executor = ServerManager.getExecutor();
		
		if (executor == null) {
			return new SqlMultiWriteResult(notInitStatus.getStatus(), notInitStatus.getMessage());
		}
		
		return executor.writeMultiSync(getQuery());
	}

	@Override
	public void readMulti(ISqlMultiHandler handler) {
		IExecutor executor = ServerManager.getExecutor();
		
		if (executor == null) {
			// A null handler drops the initialization error. In the other branch the handler is
			// passed on unchanged to the executor.
			if (handler != null) {
				handler.onError(notInitStatus);
			}
		} else {
			executor.readMulti(getQuery(), handler);
		}
	}

	@Override
	public void readTable(ISqlTableHandler handler) {
		IExecutor executor = ServerManager.getExecutor();
		
		if (executor == null) {
			if (handler != null) {
				handler.onError(notInitStatus);
			}
		} else {
			executor.readTable(getQuery(), handler);
		}
	}

	@Override
	public void readRow(ISqlRowHandler handler) {
		IExecutor executor = ServerManager.getExecutor();
		
		if (executor == null) {
			if (handler != null) {
				handler.onError(notInitStatus);
			}
		} else {
			executor.readRow(getQuery(), handler);
		}
	}

	@Override
	public void readScalar(ISqlScalarHandler handler) {
		IExecutor executor = ServerManager.getExecutor();
		
		if (executor == null) {
			if (handler != null) {
				handler.onError(notInitStatus);
			}
		} else {
			executor.readScalar(getQuery(), handler);
		}
	}

	@Override
	public void write(ISqlWriteHandler handler) {
		IExecutor executor = ServerManager.getExecutor();
		
		if (executor == null) {
			if (handler != null) {
				handler.onError(notInitStatus);
			}
		} else {
			executor.write(getQuery(), handler);
		}
	}

	@Override
	public void writeMulti(ISqlMultiWriteHandler handler) {
		IExecutor executor = ServerManager.getExecutor();
		
		if (executor == null) {
			if (handler != null) {
				handler.onError(notInitStatus);
			}
		} else {
			executor.writeMulti(getQuery(), handler);
		}
	}
	
	/**
	 * Called once per operation, so an implementation that builds the text on the fly rebuilds it
	 * each time.
	 */
	public abstract String getQuery();

}
