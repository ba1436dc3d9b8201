package com.mirelia.lib.activities;

import android.app.ListActivity;

/**
 * List screen that the library's list activities build on.
 */
public abstract class BaseActivityList extends ListActivity {
}
