/*
 * Checks over the network that the text in an EditText is not already taken, failing when the
 * query returns any row. It either builds a lookup on one table and column that skips the row
 * whose id column equals idValue, or runs the caller's query with the text as its argument. The
 * query runs synchronously and the check is flagged as not sync-capable, so validateSync refuses
 * it.
 */
package com.mirelia.lib.validation;

import android.annotation.SuppressLint;
import android.widget.EditText;

import com.mirelia.lib.data.ResponseConst;
import com.mirelia.lib.sql.SqlQuery;
import com.mirelia.lib.sql.SqlStatus;
import com.mirelia.lib.sql.SqlTableResult;

public class ExistValidation extends BaseWebValidation {
	private String mTable,mColumn,mIdColumn;
	private String mIdValue,mQuery;
	private EditText mTxt;
	private boolean isQuery=false;
	
	public ExistValidation(String table,String column,String idColumn, String idValue,EditText txt, String name) {
		super(formatMessage(name), false);
		
		mTable=table;
		mColumn=column;
		mIdColumn=idColumn;
		
		// A null id becomes an empty string, so the NOT clause compares the id column against ''.
		if(idValue==null)
			mIdValue = "";
		else
			mIdValue=idValue;
		
		mTxt=txt;
	}
	
	public ExistValidation(String query, EditText txt, String name) {
		super(formatMessage(name), false);
		
		mQuery=query;
		mTxt=txt;
		isQuery=true;
	}

	@Override
	public int webValidate() {
		SqlQuery q;
		
		if(isQuery)
			q = new SqlQuery(mQuery, mTxt.getText());
		else
			q = new SqlQuery("SELECT * FROM {0} WHERE {1} = '{2}' AND NOT {3} = '{4}'",
					mTable,mColumn,mTxt.getText().toString(),mIdColumn,mIdValue);			
		
		SqlTableResult r = q.readTableSync();

		if(r.getStatus() == SqlStatus.OK)
		{			
			if(r.rowCount()>0)
			{
				return ResponseConst.VALIDATION_FAILED;
			}
			else
			{
				return ResponseConst.VALIDATION_SUCCESS;
			}				
		}
		else if(r.getStatus() == SqlStatus.NETWORK_ERROR)
		{
			return ResponseConst.RESPONSE_CONNECTION_FAILED;
		}
		else if(r.getStatus() == SqlStatus.QUERY_ERROR)
		{
			return ResponseConst.RESPONSE_QUERY_FAILED;
		}
		
		// Any status other than OK, network error or query error counts as a connection failure.
		return ResponseConst.RESPONSE_CONNECTION_FAILED;
	}

	@SuppressLint("DefaultLocale")
	protected static String formatMessage(String name)
	{
		name=name.toLowerCase();
		return "Sudah ada "+name+" yang sama!";
	}

}
