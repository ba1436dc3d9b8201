/*
 * Checks credentials by querying a table for a row whose user and password columns equal the two
 * EditTexts' text, passing when any row comes back.
 */
package com.mirelia.lib.validation;

import android.widget.EditText;

import com.mirelia.lib.data.ResponseConst;
import com.mirelia.lib.sql.SqlQuery;
import com.mirelia.lib.sql.SqlStatus;
import com.mirelia.lib.sql.SqlTableResult;

public class LoginValidation extends BaseWebValidation{
	private EditText txtUsername,txtPassword;
	private String clmUser,clmPass,table;
	
	public LoginValidation(EditText txtUsername, EditText txtPassword, String clmUser, String clmPass, String table, String message) {
		super(message, false);
		this.txtUsername=txtUsername;
		this.txtPassword=txtPassword;
		this.clmUser=clmUser;
		this.clmPass=clmPass;
		this.table=table;
	}

	@Override
	public int webValidate() {
		// The arguments follow the template's numbered placeholders in order, so clmUser and
		// clmPass each appear twice, once selected and once compared.
		SqlQuery q = new SqlQuery("SELECT {0}, {1} FROM {2} WHERE {3} = '{4}' AND {5} = '{6}'",
						clmUser,clmPass,table,clmUser,txtUsername.getText(),clmPass,txtPassword.getText());
		SqlTableResult r = q.readTableSync();
		
		if(r.getStatus() == SqlStatus.OK)
		{			
			if(r.rowCount()>0)
			{
				return ResponseConst.VALIDATION_SUCCESS;
			}
			else
			{
				return ResponseConst.VALIDATION_FAILED;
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
		
		// Statuses other than OK, network error and query error count as connection failures, so
		// getMessage returns the ResponseConst text.
		return ResponseConst.RESPONSE_CONNECTION_FAILED;
	}
}
