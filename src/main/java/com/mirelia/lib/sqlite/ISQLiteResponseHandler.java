/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.mirelia.lib.sqlite;

public interface ISQLiteResponseHandler {
}
