/*
 * Fragment that inflates an image layout, attaches PhotoViewAttacher to its ImageView for zooming
 * and panning, and then passes that ImageView to an IOnCreate callback so the caller can fill it.
 * A touch listener calls the attacher's update on each touch.
 */
package com.mirelia.lib.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.mirelia.lib.R;
import com.mirelia.lib.interfaces.IOnCreate;

import uk.co.senab.photoview.PhotoViewAttacher;

public class FragmentFloatingImage extends Fragment {

    ImageView imgView;
    PhotoViewAttacher attacher;
    IOnCreate onCreate;

    public FragmentFloatingImage(IOnCreate onCreate) {
        this.onCreate = onCreate;
    }

    /** Used by the framework when it restores the fragment; the callback does not survive that. */
    public FragmentFloatingImage() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_floating_image, container, false);
        imgView = (ImageView) v.findViewById(R.id.imgBig);
        // If the layout has no imgBig, a toast is shown and the view is returned without an
        // attacher or a callback call.
        if(imgView == null)
        {
            Toast.makeText(getActivity(), "ImageVIew null", Toast.LENGTH_SHORT).show();
            return v;
        }
        // The listener reads the attacher field when a touch happens; that field is assigned
        // below, before the view is returned.
        imgView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                attacher.update();
                // Returning true consumes every touch on the image view.
                return true;
            }
        });
        attacher = new PhotoViewAttacher(imgView);
        // The callback runs after the attacher is set up, so it receives an ImageView that is
        // already zoom-enabled.
        if (onCreate != null)
            onCreate.onCreate(imgView);
        return v;
    }

}
