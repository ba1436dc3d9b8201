/*
 * Declares a class with no fields or methods beyond its default constructor.
 */
package com.mirelia.lib.sqlite;

public class SQLiteAsync {
}
