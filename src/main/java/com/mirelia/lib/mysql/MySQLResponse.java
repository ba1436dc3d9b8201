/*
 * Wraps the raw reply text from the server. The constructor reads the first character as a numeric
 * status code, keeps the rest as payload, and maps the code once to a SqlResultStatus. The to*
 * methods then pass the payload to SqlResultParser in the requested shape and stamp each result
 * with that status and message.
 */
package com.mirelia.lib.mysql;

import com.mirelia.lib.data.ResponseConst;
import com.mirelia.lib.sql.SqlId;
import com.mirelia.lib.sql.SqlMultiResult;
import com.mirelia.lib.sql.SqlMultiWriteResult;
import com.mirelia.lib.sql.SqlResultParser;
import com.mirelia.lib.sql.SqlResultSet;
import com.mirelia.lib.sql.SqlResultStatus;
import com.mirelia.lib.sql.SqlRowResult;
import com.mirelia.lib.sql.SqlScalarResult;
import com.mirelia.lib.sql.SqlStatus;
import com.mirelia.lib.sql.SqlTableResult;
import com.mirelia.lib.sql.SqlWriteResult;
import com.mirelia.lib.utility.Convert;

import java.util.List;

public class MySQLResponse {
	private int status;
	private String response;
	private SqlResultStatus resultStatus;
	
	/**
	 * An empty reply makes substring throw StringIndexOutOfBoundsException. Example: "3Table
	 * missing" gives status Convert.getInt("3") and payload "Table missing".
	 */
	public MySQLResponse(String response) {
		// The first character is the status code, the rest is the payload
		status = Convert.getInt(response.substring(0, 1));
		this.response = response.substring(1);
		// This must run after the payload is stored, because error statuses use the payload as
		// their message.
		resultStatus = initResultStatus();
	}
	
	public int getStatus() {
		return status;
	}
	
	public String getResponse() {
		return response;
	}
	
	public SqlMultiResult toMulti() {
		SqlMultiResult res = new SqlMultiResult(resultStatus.getStatus(), resultStatus.getMessage());
		List<SqlResultSet> sets = SqlResultParser.getMulti(response);
		for (SqlResultSet set : sets) {
			res.addResultSet(set);
		}
		return res;
	}
	
	public SqlTableResult toTable() {
		return new SqlTableResult(resultStatus.getStatus(), resultStatus.getMessage(), SqlResultParser.getTable(response));
	}
	
	public SqlRowResult toRow() {
		return new SqlRowResult(resultStatus.getStatus(), resultStatus.getMessage(), SqlResultParser.getRow(response));
	}
	
	public SqlScalarResult toScalar() {
		return new SqlScalarResult(resultStatus.getStatus(), resultStatus.getMessage(), SqlResultParser.getScalar(response));
	}
	
	public SqlWriteResult toWrite() {
		return new SqlWriteResult(resultStatus.getStatus(), resultStatus.getMessage(), SqlResultParser.getWrite(response));
	}
	
	public SqlMultiWriteResult toMultWrite() {
		SqlMultiWriteResult res = new SqlMultiWriteResult(resultStatus.getStatus(), resultStatus.getMessage());
		List<SqlId> ids = SqlResultParser.getMultiWrite(response);
		for (SqlId id : ids) {
			res.addId(id);
		}
		return res;
	}
	
	public SqlResultStatus getResultStatus() {
		return resultStatus;
	}
	
	/**
	 * Codes other than the three known ones fall to UNKNOWN_ERROR. Only success gets the fixed
	 * message "OK"; every error reuses the payload text.
	 */
	private SqlResultStatus initResultStatus() {
		if (status == ResponseConst.RESPONSE_SUCCESS) {
			return new SqlResultStatus(SqlStatus.OK, "OK");
		} else if (status == ResponseConst.RESPONSE_QUERY_FAILED) {
			return new SqlResultStatus(SqlStatus.QUERY_ERROR, response);
		} else if (status == ResponseConst.RESPONSE_CONNECTION_FAILED) {
			return new SqlResultStatus(SqlStatus.NETWORK_ERROR, response);
		} else {
			return new SqlResultStatus(SqlStatus.UNKNOWN_ERROR, response);
		}
	}
}
