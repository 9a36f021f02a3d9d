/*
 * Runs the two-player game in ViewMultiPlayer, giving the view a reference back to this activity
 * and the stored vibration and sound settings; unlike the single-player activity, it reads no
 * level or stage extras. Leaving sets "screen" to "title" on the shared data intent, and finish
 * returns it with RESULT_OK. The view's screen string drives Back: in "running" the first press
 * pauses and the second leaves, and in "highScore" one press leaves.
 */
package com.lanmerel.sonofsnake;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.google.analytics.tracking.android.EasyTracker;

public class ActivityMultiPlayer extends Activity {
	
	// view
	ViewMultiPlayer screen;
	/**
	 * True from onResume until onPause; onKeyDown reads it to decide between pausing and leaving.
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

		setContentView(R.layout.activity_multiplayer);
		setVolumeControlStream(AudioManager.STREAM_MUSIC); 
		screen = findViewById(R.id.ViewMultiPlayer);
		screen.game = this;
		screen.setKeepScreenOn(true);
		screen.pause = true;
		// The database is opened after the view is wired up but before the settings are copied
		// into it; a setting greater than zero means on.
		db = new SQLDatabase(this);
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
	
	}

	public boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	
	protected void clickLink( String link)
	{
		Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
	    startActivity(in);
	}
	
	public void displayBigAd(){
		if(isNetworkAvailable()){
			Intent intent = new Intent(getApplicationContext(), InterstitialActivity.class);
			startActivity(intent);
			
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		resume = true;
		screen.resume();
	}

	/**
	 * When the view's state is "running", its pause flag is set after screen.pause so play does
	 * not restart on its own after a resume.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		resume = false;
		screen.pause();
		if(screen.screen.equalsIgnoreCase("running")){
			screen.pause = true;
		}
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
	 * Pauses the view itself before setting RESULT_OK with the data intent.
	 */
	@Override
	public void finish() { 
		onPause();
		setResult(RESULT_OK, data);
        super.finish();
	}
	
	
	public void selectTitle(){
		data.putExtra("screen", "title");
		finish();
	}
	
	/**
	 * A first Back press while "running" only pauses, because onPause clears resume; the next
	 * press returns to the title screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if( keyCode == KeyEvent.KEYCODE_BACK)
		{
			if(screen.screen.equalsIgnoreCase("running")){
				if(resume){
					onPause();
				}
				else{
					selectTitle();
				}
		        return true;
		    }else if(screen.screen.equalsIgnoreCase("highScore")){
		        selectTitle();
		        return true;
		    }
			
		    return super.onKeyDown(keyCode, event);
		
		} else {
		    return super.onKeyDown(keyCode, event);
		}
	}
	
};
