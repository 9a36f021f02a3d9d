/*
 * Runs one snake play session by hosting the CarzySnakeView from the layout. onCreate gives the
 * view this activity, the snake image, the background, the stored scores and the on/off settings,
 * then the level and stage from the launching intent. The resume flag and the view's pause state
 * follow the lifecycle and drive Back-key handling. Every exit goes through the overridden
 * finish(), which returns the data intent to the caller, with a "screen" extra when a return
 * screen was chosen.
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

public class Game extends Activity {
	public static final String PREFERENCES_NAME = "MyPreferences";

	/**
	 * Set true in onResume and false in onPause; onKeyDown reads it to choose between pausing and
	 * leaving.
	 */
	public boolean resume = true;
	/**
	 * Result intent returned by finish(); selectStage puts "screen" = "level" in it, which the
	 * caller maps to its levels screen.
	 */
	public Intent data = new Intent();
	public SQLDatabase db;
	CarzySnakeView carzySnakeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		db = new SQLDatabase(this);

		carzySnakeView = findViewById(R.id.welcome);
		carzySnakeView.game = this;
		carzySnakeView.greenImage = new SnakeImages(this,
				db.getSetting("snakeimage"));

		carzySnakeView.backgroundImg1 = BitmapFactory.decodeResource(
				getResources(), getBgId());

		carzySnakeView.setKeepScreenOn(true);
		carzySnakeView.pause = true;
		// Fills the view's levelScores from the database.
		db.storeDataInArray(carzySnakeView.levelScores);

		// Settings are stored as ints, and any value above 0 counts as on: the defaults vibration
		// 1 and arrow 0 become true and false.
		if (db.getSetting("vibration") > 0) {
			carzySnakeView.vibration = true;
		} else {
			carzySnakeView.vibration = false;
		}

		if (db.getSetting("sound") > 0) {
			carzySnakeView.soundOn = true;
		} else {
			carzySnakeView.soundOn = false;
		}

		if (db.getSetting("arrow") > 0) {
			carzySnakeView.arrow = true;
		} else {
			carzySnakeView.arrow = false;
		}

		if (db.getSetting("swipe") > 0) {
			carzySnakeView.swipe = true;
		} else {
			carzySnakeView.swipe = false;
		}

		// getExtras() is null when the intent carries no extras, so this activity must be started
		// with level and stage as playScreen does; a missing key reads as 0.
		Bundle extras = getIntent().getExtras();
		carzySnakeView.level = extras.getInt("level");
		carzySnakeView.stage.stage = extras.getInt("stage");

		
	}

	/**
	 * Maps the stored "bg" setting to a drawable: 1 to 7 give bg3 to bg9 (for example 4 gives
	 * bg6), and any other value, including the default 0, gives bg2.
	 */
	private int getBgId() {
		int bg;
		int num = db.getSetting("bg");
		if (num == 1) {
			bg = R.drawable.bg3;
		} else if (num == 2) {
			bg = R.drawable.bg4;
		} else if (num == 3) {
			bg = R.drawable.bg5;
		} else if (num == 4) {
			bg = R.drawable.bg6;
		} else if (num == 5) {
			bg = R.drawable.bg7;
		} else if (num == 6) {
			bg = R.drawable.bg8;
		} else if (num == 7) {
			bg = R.drawable.bg9;
		} else {
			bg = R.drawable.bg2;
		}
		return bg;
	}

	/**
	 * True only when there is an active network and it reports connected; with no active network
	 * the info is null and the result is false.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	

	protected void clickLink(String link) {
		Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
		startActivity(in);
	}

	/**
	 * The interstitial screen opens only while connected; otherwise the call does nothing.
	 */
	public void displayBigAd() {
		if(isNetworkAvailable()){
		Intent intent = new Intent(getApplicationContext(),
				InterstitialActivity.class);
		startActivity(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		resume = true;
		carzySnakeView.resume();

	}

	@Override
	protected void onPause() {
		super.onPause();
		resume = false;
		carzySnakeView.pause();
		// The view's pause flag is set only when the screen is "running", so other screens keep
		// their state.
		if (carzySnakeView.screen.equalsIgnoreCase("running")) {
			carzySnakeView.pause = true;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	/**
	 * onPause runs first so the view is stopped and resume is false before the result is set; the
	 * caller always receives RESULT_OK.
	 */
	public void finish() {
		onPause();
		setResult(RESULT_OK, data);
		super.finish();
	}

	public void selectStage() {
		data.putExtra("screen", "level");
		finish();
	}

	/**
	 * On "running", Back first pauses in place (resume becomes false) and a second press returns
	 * to stage selection; on "highScore" it returns at once; elsewhere default handling ends the
	 * activity through the overridden finish().
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (carzySnakeView.screen.equalsIgnoreCase("running")) {
				if (resume) {
					onPause();
				} else {
					selectStage();
				}
			} else {
				if (carzySnakeView.screen.equalsIgnoreCase("highScore")) {
					selectStage();
				} else {
					result = super.onKeyDown(keyCode, event);
				}
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * Offers the image file at mPath together with a text body through a chooser, granting read
	 * access on the file URI.
	 */
	public void shareScreen(String mPath) {
		Uri uri = Uri.fromFile(new File(mPath));
		String shareBody = "Hi check out new Snake game http://market.android.com/details?id=com.lanmerel.sonofsnake";
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Son Of Snake Game");
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		shareIntent.setType("image/jpeg");
		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

		startActivity(Intent.createChooser(shareIntent, "send"));
	}

	/**
	 * Ensures the sonofsnake folder exists on external storage, then writes the bitmap as JPEG at
	 * quality 90.
	 */
	public void saveImage(Bitmap bitmap) {
		Random myRandom = new Random();
		String mPath = Environment.getExternalStorageDirectory().toString()
				+ "/sonofsnake/" + myRandom + ".JPEG";
		String dirPath = Environment.getExternalStorageDirectory().toString()
				+ "/sonofsnake";
		File d = new File(dirPath);
		d.mkdir();
		File imageFile = new File(mPath);
		try (FileOutputStream fout = new FileOutputStream(imageFile)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fout);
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
		// The toast, the share chooser and the ActivityShare screen follow only a written file,
		// in that order.
		Toast.makeText(this, "Image Saved", Toast.LENGTH_SHORT).show();
		shareScreen(mPath);
		Intent intent = new Intent(getApplicationContext(),
				ActivityShare.class);
		startActivityForResult(intent, 0);
	}
}
