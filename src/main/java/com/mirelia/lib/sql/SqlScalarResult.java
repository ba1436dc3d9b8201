/*
 * Puts a status and message around one SqlColumn and passes each typed read to that column's own
 * conversion.
 */
package com.mirelia.lib.sql;

public class SqlScalarResult extends SqlResultStatus {
    SqlColumn col;

    public SqlScalarResult(SqlStatus status, String message, SqlColumn col) {
        super(status, message);
        this.col = col;
    }

    public int getInt() {
        return this.col.getInt();
    }

    public float getFloat() {
        return this.col.getFloat();
    }

    public double getDouble() {
        return this.col.getDouble();
    }

    public String get() {
        return this.col.get();
    }
}
