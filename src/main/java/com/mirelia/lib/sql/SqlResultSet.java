/*
 * Holds the ordered rows of one result. getRows returns the live list, so changes made through it
 * change this set.
 */
package com.mirelia.lib.sql;

import java.util.ArrayList;
import java.util.List;

public class SqlResultSet {
    private List<SqlRow> rows = new ArrayList<>();

    public void addRow(SqlRow row) {
        this.rows.add(row);
    }

    public void removeRow(SqlRow row) {
        this.rows.remove(row);
    }

    public List<SqlRow> getRows() {
        return this.rows;
    }

    /**
     * There is no own bounds check here; an index out of range throws IndexOutOfBoundsException
     * from the list.
     */
    public SqlRow row(int i) {
        return this.rows.get(i);
    }

    public boolean hasRow() {
        if (this.rows.size() > 0) {
            return true;
        }
        return false;
    }

    public int rowCount() {
        return this.rows.size();
    }
}
