/*
 * Checks MainActivity: a fresh start writes default settings and a later start keeps stored ones,
 * the title opens, and each returned "screen" extra routes to its activity with level and stage
 * passed on. Unknown values go to the title, play at level 6 starts nothing, "exit" finishes, and
 * start and stop are logged to analytics.
 */
package com.lanmerel.sonofsnake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startWritesDefaultsKeepsStoredValuesAndOpensTitle() {
		Flow app = new Flow();
		String[] keys = { "vibration", "sound", "settingtutorial", "arrow", "swipe", "rateit", "bg", "snakeimage" };
		// Expected defaults, paired by index with the keys.
		int[] defaults = { 1, 1, 0, 0, 0, 1, 0, 0 };
		for (int i = 0; i < keys.length; i++) {
			// The key is the failure message, naming the setting that differs.
			assertEquals(keys[i], defaults[i], app.main.db.getSetting(keys[i]));
		}
		ActivityTitle title = app.title();
		Flow.touch(title.screen, MotionEvent.ACTION_UP, 240, 400);
		assertEquals("level", Flow.returned(title));

		app.main.db.updateSetting("sound", 0);
		Flow again = new Flow();
		// A second MainActivity sees the stored 0, so its startup does not reset sound to its
		// default of 1.
		assertEquals(0, again.main.db.getSetting("sound"));
	}

	@Test
	public void mainActivityRoutesEveryReturnedScreen() {
		Flow app = new Flow();
		app.open();
		// Level 4 plays in Game and level 5 in ActivityBirdsLevel, each with its extras passed on.
		Intent game = assertRoute(app, new Intent().putExtra("screen", "play").putExtra("level", 4).putExtra("stage", 7),
				Game.class);
		assertEquals(4, game.getIntExtra("level", 0));
		assertEquals(7, game.getIntExtra("stage", 0));
		assertEquals(5, assertRoute(app, new Intent().putExtra("screen", "play").putExtra("level", 5).putExtra("stage", 2),
				ActivityBirdsLevel.class).getIntExtra("level", 0));
		assertEquals(3, assertRoute(app, new Intent().putExtra("screen", "stage").putExtra("level", 3),
				ActivityStage.class).getIntExtra("level", 0));
		assertRoute(app, new Intent().putExtra("screen", "level"), ActivityLevels.class);
		assertRoute(app, new Intent().putExtra("screen", "multiplayer"), ActivityMultiPlayer.class);
		assertRoute(app, new Intent().putExtra("screen", "title"), ActivityTitle.class);
		// An unknown value falls back to the title.
		assertRoute(app, new Intent().putExtra("screen", "nowhere"), ActivityTitle.class);

		// Play at level 6 starts no activity.
		app.receive(new Intent().putExtra("screen", "play").putExtra("level", 6).putExtra("stage", 1));
		assertNull(shadowOf(app.main).getNextStartedActivity());
		app.receive(new Intent().putExtra("screen", "exit"));
		assertTrue(app.main.isFinishing());
	}

	@Test
	public void screensReportStartAndStopToAnalytics() {
		// setup() runs up to resume and stop() then calls onStop, which produces both EasyTracker
		// log lines.
		Robolectric.buildActivity(MainActivity.class).setup().stop();
		String logs = ShadowLog.getLogsForTag("EasyTracker").toString();
		assertTrue(logs, logs.contains("screen start: MainActivity"));
		assertTrue(logs, logs.contains("screen stop: MainActivity"));
	}

	/**
	 * Feeds the result to MainActivity and checks the class of the activity it starts, returning
	 * that intent.
	 */
	private static Intent assertRoute(Flow app, Intent data, Class<?> opened) {
		app.receive(data);
		Intent next = shadowOf(app.main).getNextStartedActivity();
		assertEquals(opened.getName(), next.getComponent().getClassName());
		return next;
	}
}
