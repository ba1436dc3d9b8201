package com.mirelia.lib.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mirelia.lib.R;

public class Views {

    /**
     * Inflated with no root, so the layout's own root layout params are dropped. Its root must be
     * a LinearLayout or the cast fails.
     */
    public static View getNoDataView(Context c) {
        LinearLayout l = (LinearLayout) LayoutInflater.from(c).
                inflate(R.layout.lyt_no_data, null);
        return l;
    }
}
