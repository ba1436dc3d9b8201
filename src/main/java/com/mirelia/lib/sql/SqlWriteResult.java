/*
 * Puts a status and message around a SqlId tree. getId returns the top-level id, and addSub, sub
 * and getSubs act directly on the wrapped SqlId, so addSub changes it in place.
 */
package com.mirelia.lib.sql;

import java.util.List;

public class SqlWriteResult extends SqlResultStatus {

    private SqlId id;

    public SqlWriteResult(SqlStatus status, String message, SqlId id) {
        super(status, message);
        this.id = id;
    }

    public String getId() {
        return this.id.getId();
    }

    public void addSub(SqlId sub) {
        this.id.addSub(sub);
    }

    public SqlId sub(int i) {
        return this.id.sub(i);
    }

    public List<SqlId> getSubs() {
        return this.id.getSubs();
    }

}
