/*
 * Base class for the typed result wrappers. It pairs a SqlStatus with a message, and each subclass
 * adds a payload that its accessors forward to.
 */
package com.mirelia.lib.sql;

public class SqlResultStatus {

    protected SqlStatus status;
    protected String message;

    public SqlResultStatus(SqlStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    public SqlStatus getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

}
