/*
 * Acts as the hub that every screen returns to. onCreate writes a default value for each setting
 * key and opens the title screen. Each child screen is started for a result and sends back a
 * "screen" extra naming the next screen. onActivityResult reads that extra and opens the matching
 * activity, passing level and stage where they are needed. The launch helpers all use request code
 * 0, and routing goes only by the returned extras.
 */
package com.lanmerel.sonofsnake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.analytics.tracking.android.EasyTracker;

public class MainActivity extends Activity {
	public static final String PREFERENCES_NAME = "MyPreferences";
	public SQLDatabase db;
	public boolean resume = true;
	CarzySnakeView carzySnakeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		db = new SQLDatabase(this);

		// Defaults for keys that Game reads as on/off flags (vibration, sound, arrow, swipe) or as
		// indexes (bg, snakeimage).
		db.addSetting("vibration", 1);
		db.addSetting("sound", 1);
		db.addSetting("settingtutorial", 0);
		db.addSetting("arrow", 0);
		db.addSetting("swipe", 0);
		db.addSetting("rateit", 1);
		db.addSetting("bg", 0);
		db.addSetting("snakeimage", 0);

		
		 titleScreen();
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only RESULT_OK results carrying "screen" are routed; anything else leaves this activity
		// as it is.
		if (resultCode == Activity.RESULT_OK) {
			if (data.hasExtra("screen")) {
				if (data.getExtras().getString("screen")
						.equalsIgnoreCase("play")) {
					// Both level and stage are required: levels below 5 start Game, exactly 5
					// starts the bird level, and higher levels are ignored; for example level 2,
					// stage 3 calls playScreen(2, 3).
					if (data.hasExtra("level") && data.hasExtra("stage")) {
						if (data.getExtras().getInt("level") < 5) {
							playScreen(data.getExtras().getInt("level"), data
									.getExtras().getInt("stage"));
						} else {
							if (data.getExtras().getInt("level") == 5) {
								
								birdLevelScreen(data.getExtras().getInt(
										"stage"));
								
							}
						}
					}
				} else {
					// "exit" ends the hub itself; an unrecognised screen name falls back to the
					// title screen.
					if (data.getExtras().getString("screen")
							.equalsIgnoreCase("exit"))
						finish();
					else {

						if (data.getExtras().getString("screen")
								.equalsIgnoreCase("title")) {
							titleScreen();
						} else {

							// "stage" opens ActivityStage through levelScreen and needs a level;
							// "level" opens ActivityLevels through levelsScreen.
							if (data.getExtras().getString("screen")
									.equalsIgnoreCase("stage")) {

								if (data.hasExtra("level")) {
									levelScreen(data.getExtras().getInt(
											"level"));
								}

							} else {
								if (data.getExtras().getString("screen")
										.equalsIgnoreCase("level")) {
									levelsScreen();
								} else {

									if (data.getExtras().getString("screen")
											.equalsIgnoreCase("multiplayer")) {

										multiPlayerScreen();
									} else {
										titleScreen();
									}
								}
							}
						}
					}
				}
			}
		}
	}

	protected void titleScreen() {
		Intent intent = new Intent(getApplicationContext(), ActivityTitle.class);
		startActivityForResult(intent, 0);
	}

	protected void multiPlayerScreen() {
		Intent intent = new Intent(getApplicationContext(),
				ActivityMultiPlayer.class);
		startActivityForResult(intent, 0);
	}

	protected void playScreen(int level, int stage) {
		Intent intent = new Intent(getApplicationContext(), Game.class);
		intent.putExtra("level", level);
		intent.putExtra("stage", stage);
		startActivityForResult(intent, 0);
	}

	protected void levelScreen(int level) {
		Intent intent = new Intent(getApplicationContext(), ActivityStage.class);
		intent.putExtra("level", level);
		startActivityForResult(intent, 0);
	}

	protected void levelsScreen() {
		Intent intent = new Intent(getApplicationContext(), ActivityLevels.class);
		startActivityForResult(intent, 0);
	}

	protected void birdLevelScreen(int stage) {
		Intent intent = new Intent(getApplicationContext(),
				ActivityBirdsLevel.class);
		// The bird level is always reported as level 5, matching the routing check above.
		intent.putExtra("level", 5);
		intent.putExtra("stage", stage);
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();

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

}
