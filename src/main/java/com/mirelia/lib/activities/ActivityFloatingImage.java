/*
 * Shows a bitmap from an app-private file, named by the "image" intent extra, full screen with
 * zooming handled by PhotoViewAttacher. Any touch that the image view does not consume reaches the
 * activity's onTouchEvent, which closes the activity.
 */
package com.mirelia.lib.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mirelia.lib.R;

import java.io.IOException;
import java.io.InputStream;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ActivityFloatingImage extends Activity {
	ImageView imgView;
	PhotoViewAttacher attacher;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_floating_image);
		
		imgView = (ImageView) findViewById(R.id.imgBig);
		// The listener returns true, so touches on the image are consumed here and do not close
		// the activity. attacher is assigned below, before any touch can arrive.
		imgView.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				attacher.update();
				return true;
			}
		});
		attacher = new PhotoViewAttacher(imgView);
		
		String img = getIntent().getStringExtra("image");
		
		try {
			// If the file is missing or unreadable, the IOException is printed and the view stays
			// empty.
			InputStream is = openFileInput(img);
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			imgView.setImageBitmap(bitmap);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
}
