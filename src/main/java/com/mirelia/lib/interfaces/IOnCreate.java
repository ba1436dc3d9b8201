/*
 * Callback that receives a View; FragmentFloatingImage passes it its ImageView once the attacher
 * is set.
 */
package com.mirelia.lib.interfaces;

import android.view.View;

public interface IOnCreate {
    public void onCreate(View v);
}
