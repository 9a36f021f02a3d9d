/*
 * Level chooser: a level button click or Back writes a "screen" extra (and for a button the parsed
 * level) into the shared data intent, and every finish() returns that intent as RESULT_OK; onStart
 * and onStop report the screen to EasyTracker.
 */
package com.lanmerel.sonofsnake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Level selection; it returns "stage" together with the chosen level, or "title" when going back.
 */
public class ActivityLevels extends Activity {
	
	/**
	 * Filled by levelClicked or titleScreen before finish(), which returns it as it stands.
	 */
	public Intent data = new Intent();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_levels);
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	@Override
	public void finish() {
		setResult(RESULT_OK, data);
        super.finish();
	}
	
	// Each level button carries its level number as its tag.
	public void levelClicked(View v){
		data.putExtra("screen", "stage");
		// The tag must be a String holding an integer, e.g. "3" gives level 3; other text throws
		// NumberFormatException.
		data.putExtra("level", Integer.parseInt((String) v.getTag()));
		finish();
	}
	
	public void titleScreen(){
		data.putExtra("screen", "title");
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true stops the default Back handling, so the result carries "title".
		if( keyCode == KeyEvent.KEYCODE_BACK)
		{
			titleScreen();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

};
