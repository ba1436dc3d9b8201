package com.mirelia.lib.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.mirelia.lib.R;

public class Views {

    /**
     * Inflated with no root, so the layout's own root layout params are dropped.
     */
    public static View getNoDataView(Context c) {
        return LayoutInflater.from(c).inflate(R.layout.lyt_no_data, null);
    }
}
