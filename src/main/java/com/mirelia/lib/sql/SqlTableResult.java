/*
 * Puts a status and message around a SqlResultSet and forwards row access to it. getRows returns
 * the set's own live list.
 */
package com.mirelia.lib.sql;

import java.util.List;

public class SqlTableResult extends SqlResultStatus {
    private SqlResultSet resultSet;

    public SqlTableResult(SqlStatus status, String message, SqlResultSet resultSet) {
        super(status, message);
        this.resultSet = resultSet;
    }

    public List<SqlRow> getRows() {
        return this.resultSet.getRows();
    }

    public SqlRow row(int i) {
        return this.resultSet.row(i);
    }

    public boolean hasRow() {
        return this.resultSet.hasRow();
    }

    public int rowCount() {
        return this.resultSet.rowCount();
    }
}
