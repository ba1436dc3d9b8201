/*
 * Puts a status and message around one SqlRow and forwards each column accessor to it, so every
 * accessor throws NullPointerException if the row is null.
 */
package com.mirelia.lib.sql;

import java.util.List;

public class SqlRowResult extends SqlResultStatus {

    private SqlRow row;

    public SqlRowResult(SqlStatus status, String message, SqlRow row) {
        super(status, message);
        this.row = row;
    }

    public List<SqlColumn> getColumns() {
        return this.row.getColumns();
    }

    /**
     * Follows SqlRow.col, so an index at or past colCount() throws ColumnOutOfBoundException.
     */
    public SqlColumn col(int i) {
        return this.row.col(i);
    }

    public boolean hasCol() {
        return this.row.hasCol();
    }

    public int colCount() {
        return this.row.colCount();
    }

    public List<SqlExtCol> getExtColumns() {
        return this.row.getExtColumns();
    }

    public SqlExtCol extCol(int i) {
        return this.row.extCol(i);
    }

    public boolean hasExtCol() {
        return this.row.hasExtCol();
    }

    public String[] toStringArray() {
        // Gives one string per ordered column, built by the wrapped row.
        return this.row.toStringArray();
    }

}
