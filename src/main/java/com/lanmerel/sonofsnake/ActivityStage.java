/*
 * Runs the stage-selection screen in ViewTitleLevel: onCreate loads the stored scores, the
 * vibration and sound settings and the "level" extra, then puts the view into its "selectstage"
 * state. update lets the view write a setting through the database. clickPLay returns "play" with
 * the level and the chosen stage, while levelsScreen and every Back press return "level"; all
 * exits go through finish with RESULT_OK.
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

public class ActivityStage extends Activity {	
	// view
	ViewTitleLevel screen;
	/**
	 * Set by onResume and cleared by onPause; nothing else here reads it.
	 */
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

		setContentView(R.layout.activity_level);
		setVolumeControlStream(AudioManager.STREAM_MUSIC); 
		db = new SQLDatabase(this);
		screen = findViewById(R.id.ViewTilte);
		screen.activityStage = this;
		// Fills levelScores in place; the stage grid reads it to unlock stages and draw stars.
		db.storeDataInArray(screen.levelScores);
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
		
		// The intent must carry extras with "level"; a missing key reads as 0.
		Bundle extras = this.getIntent().getExtras();
		screen.level = extras.getInt("level");
		screen.screen = "selectstage";
		
	
	}
	
	/**
	 * Passes a key and value straight to the database's updateSetting.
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
	 * Pauses the view through onPause before returning the data intent with RESULT_OK.
	 */
	@Override
	public void finish() {
		onPause();
		setResult(RESULT_OK, data);
        super.finish();
	}
	
	/**
	 * Sends back the view's current level and stage, so both must be set before this is called.
	 */
	public void clickPLay(){
		data.putExtra("screen", "play");
		data.putExtra("level", screen.level);
		// screen.stage is an int, so "stage" goes out as an int extra.
		data.putExtra("stage", screen.stage);
		finish();

	}
	public void levelsScreen(){
		data.putExtra("screen", "level");
		finish();

	}

	/**
	 * Back is always consumed and returns to level selection; every other key goes to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if( keyCode == KeyEvent.KEYCODE_BACK)
		{
			levelsScreen();
			return true;
		}
		{
		    return super.onKeyDown(keyCode, event);
		}
	}

};
