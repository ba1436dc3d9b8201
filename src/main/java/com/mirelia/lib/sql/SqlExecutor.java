package com.mirelia.lib.sql;

import com.mirelia.lib.manager.ServerManager;

public abstract class SqlExecutor implements ISqlExecutor {

	private static SqlResultStatus notInitStatus = new SqlResultStatus(SqlStatus.INITIALIZATION_ERROR, "Initialization error. Call SqlManager to initialize.");
	
	@Override
	public SqlMultiResult readMultiSync() {
		IExecutor ext = ServerManager.getExecutor();
		
		if (ext == null) {
			return new SqlMultiResult(notInitStatus.getStatus(), notInitStatus.getMessage());
		}
		
		return ext.readMultiSync(getQuery());
	}

	@Override
	public SqlTableResult readTableSync() {
		IExecutor ext = ServerManager.getExecutor();
		
		if (ext == null) {
			return new SqlTableResult(notInitStatus.getStatus(), notInitStatus.getMessage(), new SqlResultSet());
		}
		
		return ext.readTableSync(getQuery());
	}

	@Override
	public SqlRowResult readRowSync() {
		IExecutor ext = ServerManager.getExecutor();
		
		if (ext == null) {
			return new SqlRowResult(notInitStatus.getStatus(), notInitStatus.getMessage(), new SqlRow());
		}
		
		return ext.readRowSync(getQuery());
	}

	@Override
	public SqlScalarResult readScalarSync() {
		IExecutor ext = ServerManager.getExecutor();
		
		if (ext == null) {
			return new SqlScalarResult(notInitStatus.getStatus(), notInitStatus.getMessage(), new SqlColumn(""));
		}
		
		return ext.readScalarSync(getQuery());
	}

	@Override
	public SqlWriteResult writeSync() {
		IExecutor ext = ServerManager.getExecutor();
		
		if (ext == null) {
			return new SqlWriteResult(notInitStatus.getStatus(), notInitStatus.getMessage(), new SqlId());
		}
		
		return ext.writeSync(getQuery());
	}

	@Override
	public SqlMultiWriteResult writeMultiSync() {
		IExecutor ext = ServerManager.getExecutor();
		
		if (ext == null) {
			return new SqlMultiWriteResult(notInitStatus.getStatus(), notInitStatus.getMessage());
		}
		
		return ext.writeMultiSync(getQuery());
	}

	@Override
	public void readMulti(ISqlMultiHandler handler) {
		IExecutor ext = ServerManager.getExecutor();
		
		if (ext == null) {
			if (handler != null) {
				handler.onError(notInitStatus);
			}
		} else {
			ext.readMulti(getQuery(), handler);
		}
	}

	@Override
	public void readTable(ISqlTableHandler handler) {
		IExecutor ext = ServerManager.getExecutor();
		
		if (ext == null) {
			if (handler != null) {
				handler.onError(notInitStatus);
			}
		} else {
			ext.readTable(getQuery(), handler);
		}
	}

	@Override
	public void readRow(ISqlRowHandler handler) {
		IExecutor ext = ServerManager.getExecutor();
		
		if (ext == null) {
			if (handler != null) {
				handler.onError(notInitStatus);
			}
		} else {
			ext.readRow(getQuery(), handler);
		}
	}

	@Override
	public void readScalar(ISqlScalarHandler handler) {
		IExecutor ext = ServerManager.getExecutor();
		
		if (ext == null) {
			if (handler != null) {
				handler.onError(notInitStatus);
			}
		} else {
			ext.readScalar(getQuery(), handler);
		}
	}

	@Override
	public void write(ISqlWriteHandler handler) {
		IExecutor ext = ServerManager.getExecutor();
		
		if (ext == null) {
			if (handler != null) {
				handler.onError(notInitStatus);
			}
		} else {
			ext.write(getQuery(), handler);
		}
	}

	@Override
	public void writeMulti(ISqlMultiWriteHandler handler) {
		IExecutor ext = ServerManager.getExecutor();
		
		if (ext == null) {
			if (handler != null) {
				handler.onError(notInitStatus);
			}
		} else {
			ext.writeMulti(getQuery(), handler);
		}
	}
	
	public abstract String getQuery();

}
