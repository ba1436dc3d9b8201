/*
 * Holds one row's columns twice, as an ordered list and as a map by name, plus a list of extended
 * columns that each hold nested rows. addCol writes to both collections. Index accessors check
 * only the upper bound and throw ColumnOutOfBoundException. Name accessors throw
 * ColumnNotFoundException when nothing is mapped to the name. The typed getters leave the
 * conversion to SqlColumn.
 */
package com.mirelia.lib.sql;

import com.mirelia.lib.exceptions.ColumnNotFoundException;
import com.mirelia.lib.exceptions.ColumnOutOfBoundException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SqlRow {

    private List<SqlColumn> cols = new ArrayList<>();
    /**
     * If a name is added twice, the map keeps only the later column, while cols keeps both. For
     * example, adding "x"=1 and then "x"=2 makes col("x") return 2 and colCount() return 2.
     */
    private HashMap<String, SqlColumn> colMaps = new HashMap<>();
    private List<SqlExtCol> extCols = new ArrayList<>();

    public void addCol(SqlColumn col, String name) {
        this.cols.add(col);
        this.colMaps.put(name, col);
    }

    public void removeCol(SqlColumn col) {
        this.cols.remove(col);
        // Removing through values() deletes one map entry whose value equals col, so the name
        // lookup stays in step with the list.
        this.colMaps.values().remove(col);
    }

    public void addExtCol(SqlExtCol col) {
        this.extCols.add(col);
    }

    public void removeExtCol(SqlExtCol col) {
        this.extCols.remove(col);
    }

    public List<SqlColumn> getColumns() {
        return this.cols;
    }

    public List<SqlExtCol> getExtColumns() {
        return this.extCols;
    }

    public SqlColumn col(int i) {
        // A negative index passes this check, and the list then throws IndexOutOfBoundsException
        // instead of ColumnOutOfBoundException.
        if (i >= this.cols.size()) {
            throw new ColumnOutOfBoundException(this.cols.size(), i);
        }
        return this.cols.get(i);
    }

    public SqlColumn col(String name) {
        if (this.colMaps.get(name) == null) {
            throw new ColumnNotFoundException(name);
        }
        return this.colMaps.get(name);
    }

    public String getString(int i) {
        if (i >= this.cols.size()) {
            throw new ColumnOutOfBoundException(this.cols.size(), i);
        }
        return this.cols.get(i).get();
    }

    public String getString(String name) {
        if (this.colMaps.get(name) == null) {
            throw new ColumnNotFoundException(name);
        }
        return this.colMaps.get(name).get();
    }

    public int getInt(int i) {
        if (i >= this.cols.size()) {
            throw new ColumnOutOfBoundException(this.cols.size(), i);
        }
        return this.cols.get(i).getInt();
    }

    public int getInt(String name) {
        if (this.colMaps.get(name) == null) {
            throw new ColumnNotFoundException(name);
        }
        return this.colMaps.get(name).getInt();
    }

    public double getDouble(int i) {
        if (i >= this.cols.size()) {
            throw new ColumnOutOfBoundException(this.cols.size(), i);
        }
        return this.cols.get(i).getDouble();
    }

    public double getDouble(String name) {
        if (this.colMaps.get(name) == null) {
            throw new ColumnNotFoundException(name);
        }
        return this.colMaps.get(name).getDouble();
    }

    public float getFloat(int i) {
        if (i >= this.cols.size()) {
            throw new ColumnOutOfBoundException(this.cols.size(), i);
        }
        return this.cols.get(i).getFloat();
    }

    public float getFloat(String name) {
        if (this.colMaps.get(name) == null) {
            throw new ColumnNotFoundException(name);
        }
        return this.colMaps.get(name).getFloat();
    }

    public boolean getBoolean(int i) {
        if (i >= this.cols.size()) {
            throw new ColumnOutOfBoundException(this.cols.size(), i);
        }
        return this.cols.get(i).getBoolean();
    }

    public boolean getBoolean(String name) {
        if (this.colMaps.get(name) == null) {
            throw new ColumnNotFoundException(name);
        }
        return this.colMaps.get(name).getBoolean();
    }

    public boolean hasCol() {
        if (this.cols.size() > 0) {
            return true;
        }
        return false;
    }

    public int colCount() {
        return this.cols.size();
    }

    /**
     * There is no bounds check, unlike col(int); a bad index throws from the list.
     */
    public SqlExtCol extCol(int i) {
        return this.extCols.get(i);
    }

    public boolean hasExtCol() {
        if (this.extCols.size() > 0) {
            return true;
        }
        return false;
    }

    public String[] toStringArray() {
        String[] res = new String[this.cols.size()];

        for (int i = 0; i < this.cols.size(); i++) {
            // The text values come out in column order, so cols "a" and "b" give {"a", "b"}.
            res[i] = col(i).get();
        }

        return res;
    }

}
