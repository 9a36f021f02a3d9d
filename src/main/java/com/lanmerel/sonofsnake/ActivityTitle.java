/*
 * Runs the title screen in ViewTitleScreen, loading the vibration, sound, settingtutorial and
 * arrow settings and letting the view write settings through update. levelScreen and multiScreen
 * return their choice in the data intent through finish, and Back from "title" returns "exit". The
 * settings screen is not returned to the caller but started from here for a result, carrying the
 * view's width ratio.
 */
package com.lanmerel.sonofsnake;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.google.analytics.tracking.android.EasyTracker;

public class ActivityTitle extends Activity {
	
	// view
	ViewTitleScreen screen;
	public boolean resume = true;
	
	// pref
	public static final String PREFERENCES_NAME = "MyPreferences";
	public Intent data = new Intent();
	
	public SQLDatabase db;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_title);
		setVolumeControlStream(AudioManager.STREAM_MUSIC); 
		db = new SQLDatabase(this);
		screen = findViewById(R.id.ViewTilte);
		screen.activityTitle = this;
		screen.setKeepScreenOn(true);
		
		if(db.getSetting("vibration") > 0){
			screen.vibration = true;
		}
		else{
			screen.vibration = false;
		}
		
		if(db.getSetting("sound") > 0){
			screen.soundOn = true;
		}
		else{
			screen.soundOn = false;
		}
		
		// Like the other settings, the tutorial flag is on only when the stored value is greater
		// than zero.
		if(db.getSetting("settingtutorial") > 0){
			screen.settingtutorial = true;
		}
		else{
			screen.settingtutorial = false;
		}
		
		if(db.getSetting("arrow") > 0){
			screen.arrow = true;
		}
		else{
			screen.arrow = false;
		}
		
		
	
	}
	
	/**
	 * Writes a setting through the database; the view can call this because onCreate hands it this
	 * activity.
	 */
	public void update(String key,int value){
		db.updateSetting(key, value);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		resume = true;
		screen.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		resume = false;
		screen.pause();
	}

	@Override
	public void onDestroy() {
	    super.onDestroy();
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
	
	/**
	 * Pauses the view through onPause, then returns the data intent with RESULT_OK.
	 */
	@Override
	public void finish() {
		onPause();
		setResult(RESULT_OK, data);
        super.finish();
	}
	
	public void levelScreen(){
		data.putExtra("screen", "level");
		finish();
	}
	public void multiScreen(){
		data.putExtra("screen", "multiplayer");
		finish();

	}
	/**
	 * ActivitySetting reads "wratio" with getDouble, so screen.Wratio has to arrive as a double
	 * extra or the gallery items get zero size.
	 */
	protected void settingScreen() {
		Intent intent = new Intent(getApplicationContext(),ActivitySetting.class);
		intent.putExtra("wratio",screen.Wratio );
		startActivityForResult(intent, 0);  
	}
	
	/**
	 * Back in "setting" only switches the view back to "title" and is consumed; Back in "title"
	 * returns "exit"; in any other state it falls through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode != KeyEvent.KEYCODE_BACK){
		    return super.onKeyDown(keyCode, event);
		}
		if(screen.screen.equalsIgnoreCase("setting")){
			screen.screen = "title";
	    }else if(screen.screen.equalsIgnoreCase("title")){
			data.putExtra("screen", "exit");
			finish();
	    }else{
		    return super.onKeyDown(keyCode, event);
		}
		
		return true;
	}

};
