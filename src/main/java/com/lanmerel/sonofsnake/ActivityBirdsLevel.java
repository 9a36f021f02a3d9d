/*
 * Runs one single-player level: onCreate opens a SQLDatabase and loads the ViewBirdsLevel with the
 * chosen snake image set, the background bitmap, the stored level scores, the on/off settings, and
 * the "level" and "stage" values from the launching intent. The view gets a reference back to this
 * activity through screen.game, and this activity offers network checks, link opening, ads and
 * screenshot sharing. Every exit goes through finish, which pauses the view and returns the shared
 * data intent with RESULT_OK, so the caller picks the next screen from its "screen" extra. While
 * the game state is "running", the first Back press pauses and a second one returns to stage
 * selection.
 */
package com.lanmerel.sonofsnake;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.lanmerel.sonofsnake.images.SnakeImages;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class ActivityBirdsLevel extends Activity {
	
	// view
	ViewBirdsLevel screen;
	/**
	 * True from onResume until onPause; onKeyDown uses it to tell a first Back press from a second
	 * one.
	 */
	public boolean resume = true;
	
	// pref
	public static final String PREFERENCES_NAME = "MyPreferences";
	/**
	 * Result intent shared by the navigation methods; extras put on it before finish reach the
	 * caller together with RESULT_OK.
	 */
	public Intent data = new Intent();
	public SQLDatabase db;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// The database must exist before getBgId and the setting reads below, which all query it.
		db = new SQLDatabase(this);
		setContentView(R.layout.activity_birds_level);
		setVolumeControlStream(AudioManager.STREAM_MUSIC); 
		screen = findViewById(R.id.BirdsLevelView);
		
		screen.greenImage = new SnakeImages(this,db.getSetting("snakeimage"));
		screen.backgroundImg1 =  BitmapFactory.decodeResource(getResources(),getBgId());
		screen.game = this;
		screen.setKeepScreenOn(true);
		screen.pause = true;
		// Fills the view's levelScores array in place from the database, rather than handing over
		// a new array.
		db.storeDataInArray(screen.levelScores);
		
		// A stored setting counts as on only when it is greater than zero, so 0 or a negative
		// value turns it off.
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
		
		if(db.getSetting("arrow") > 0){
			screen.arrow = true;
		}
		else{
			screen.arrow = false;
		}
		
		if(db.getSetting("swipe") > 0){
			screen.swipe = true;
		}
		else{
			screen.swipe = false;
		}
		
		
		// The launching intent has to carry extras, because getExtras returns null when there are
		// none; a missing "level" or "stage" key reads as 0.
		Bundle extras = this.getIntent().getExtras();
		screen.level = extras.getInt("level");
		
		screen.stage.stage = extras.getInt("stage");
		
	
	}
	
	/**
	 * Maps the stored "bg" value to a drawable: 1 to 7 give bg3 to bg9 (for example 4 gives bg6),
	 * and 0 or any other value falls back to bg2, matching the gallery order in the settings
	 * screen.
	 */
	private int getBgId() {
		
		int n = db.getSetting("bg");
		if( n == 1)
			return R.drawable.bg3;
		else if( n == 2)
			return R.drawable.bg4;
		else if( n == 3)
			return R.drawable.bg5;
		else if( n == 4)
			return R.drawable.bg6;
		else if( n == 5)
			return R.drawable.bg7;
		else if( n == 6)
			return R.drawable.bg8;
		else if( n == 7)
			return R.drawable.bg9;
		else 
			return R.drawable.bg2;
	}

	/**
	 * Returns false both when there is no active network (null info) and when the active network
	 * is not connected.
	 */
	public boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	
	protected void clickLink( String link)
	{
		Intent in1 = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
	    startActivity(in1);
	}
	
	/**
	 * Starts InterstitialActivity only when a network is connected; otherwise it does nothing.
	 */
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

	@Override
	protected void onPause() {
		super.onPause();
		// resume is cleared before the view is paused; if the game state is "running", the view's
		// pause flag is also set so play stays frozen after a later resume.
		resume = false;
		screen.pause();
		if(screen.c.screen.equalsIgnoreCase("running")){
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
	 * Calls onPause directly so the view is paused and flagged before the result is set, even
	 * though the system will also run onPause during the finish.
	 */
	@Override
	public void finish() { 
		onPause();
		setResult(RESULT_OK, data);
        super.finish();
	}
	
	
	public void selectStage(){
		data.putExtra("screen", "level");
		finish();
	}
	
	/**
	 * Back in "running": the first press runs onPause, which sets resume to false and keeps the
	 * activity, and the next press calls selectStage. In "highScore", Back goes straight to stage
	 * selection, and any other state falls through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if( keyCode == KeyEvent.KEYCODE_BACK)
		{
			if(screen.c.screen.equalsIgnoreCase("running")){
				if(resume){
					onPause();
				}
				else{
					selectStage();
				}
		        return true;
		    }else if(screen.c.screen.equalsIgnoreCase("highScore")){
		        selectStage();
		        return true;
		    }
			
		    return super.onKeyDown(keyCode, event);
		
		} else {
		    return super.onKeyDown(keyCode, event);
		}
	}
	/**
	 * Sends the saved JPEG with a subject and text through a chooser, granting read permission on
	 * the file URI to the receiving app.
	 */
	public void shareScreen(String mPath){
		
		Uri imageUri = Uri.fromFile(new File(mPath));
		Intent share = new Intent();
		String text = "Hi check out new Snake game http://market.android.com/details?id=com.lanmerel.sonofsnake";
		share.setAction(Intent.ACTION_SEND);
		share.putExtra(Intent.EXTRA_SUBJECT, "Son Of Snake Game");
		share.putExtra(android.content.Intent.EXTRA_TEXT, text);
		share.putExtra(Intent.EXTRA_STREAM, imageUri);
		share.setType("image/jpeg");
		share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(Intent.createChooser(share, "send"));
	
	}
	
	/**
	 * The file name is the Random object's string form, its class name and hash code, not a
	 * generated number.
	 */
	public void saveImage(Bitmap b){
		Random myRandom = new Random();
		
		String mPath = Environment.getExternalStorageDirectory().toString() + "/" + "sonofsnake" + "/" + myRandom +".JPEG";

		String datadir = Environment.getExternalStorageDirectory().toString() + "/" + "sonofsnake";
		
		File filesdir=new File(datadir);
		   
		// The returned boolean is ignored; if the folder already exists, mkdir returns false and
		// the write goes ahead.
		filesdir.mkdir();
		   
		File imageFile = new File(mPath);
		   
		// Try-with-resources closes the stream on every path; either exception shows a toast and
		// returns before anything is shared.
		try (FileOutputStream fout = new FileOutputStream(imageFile)) {
	        b.compress(Bitmap.CompressFormat.JPEG, 90, fout);
	        fout.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
			return;
		}
	        // Only a successful write gets here: a toast, the share chooser, then ActivityShare
	        // started for a result with request code 0.
	        Toast.makeText(this, "Image Saved", Toast.LENGTH_SHORT).show();
	        shareScreen(mPath);
	        Intent intent = new Intent(getApplicationContext(),ActivityShare.class);
			startActivityForResult(intent, 0); 
	}
	
};
