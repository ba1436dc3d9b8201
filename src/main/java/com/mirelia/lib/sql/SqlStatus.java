/*
 * Outcome codes that SqlResultStatus carries: OK and four kinds of error.
 */
package com.mirelia.lib.sql;

public enum SqlStatus {
    OK, NETWORK_ERROR, QUERY_ERROR, INITIALIZATION_ERROR, UNKNOWN_ERROR
}
