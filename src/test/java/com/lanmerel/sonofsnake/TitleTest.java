/*
 * Drives the title screen with synthetic touch-up events and the back key, then checks the stored
 * tutorial flag, the result string returned to the main activity and the intents started from the
 * corners.
 */
package com.lanmerel.sonofsnake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleTest {

	@Test
	public void firstTapEndsTheTutorialAndThePlayAreaOpensTheLevelChooser() {
		Flow app = new Flow();
		ActivityTitle title = app.title();
		// The tutorial hint is drawn until the first tap.
		assertTrue(Flow.frame(title.screen).texts.contains("Click Setting"));

		// The first tap is taken by the tutorial: it stores settingtutorial as 1 and removes the
		// hint, but the title stays open.
		Flow.touch(title.screen, MotionEvent.ACTION_UP, 100, 200);
		assertEquals(1, app.main.db.getSetting("settingtutorial"));
		assertFalse(Flow.frame(title.screen).texts.contains("Click Setting"));
		assertFalse(title.isFinishing());

		// Only after the tutorial is gone does a tap in the play area open the level chooser.
		Flow.touch(title.screen, MotionEvent.ACTION_UP, 240, 400);
		assertTrue(app.back(title) instanceof ActivityLevels);
		// A newly built title reads the stored flag and starts with settingtutorial set.
		assertTrue(Robolectric.buildActivity(ActivityTitle.class).setup().get().screen.settingtutorial);
	}

	@Test
	public void cornersAndBack() {
		Flow app = new Flow();
		ActivityTitle title = app.title();
		// The bottom-left corner finishes the title with the result "multiplayer".
		Flow.touch(title.screen, MotionEvent.ACTION_UP, 60, 760);
		assertEquals("multiplayer", Flow.returned(title));

		// A fresh title is used because the previous one has already finished.
		title = Robolectric.buildActivity(ActivityTitle.class).setup().get();
		Flow.size(title.screen);
		Flow.touch(title.screen, MotionEvent.ACTION_UP, 430, 750);
		Intent setting = shadowOf(title).getNextStartedActivity();
		assertEquals(ActivitySetting.class.getName(), setting.getComponent().getClassName());
		assertEquals(1.0, setting.getDoubleExtra("wratio", 0), 0);

		// The tap left of the settings corner wraps a plain-text share in a chooser and keeps the
		// title open.
		Flow.touch(title.screen, MotionEvent.ACTION_UP, 330, 750);
		Intent chooser = shadowOf(title).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertFalse(title.isFinishing());

		title.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("exit", Flow.returned(title));
		// Passing the "exit" result back to the main activity makes it finish as well.
		shadowOf(app.main).receiveResult(title.getIntent(), shadowOf(title).getResultCode(), shadowOf(title).getResultIntent());
		assertTrue(app.main.isFinishing());
	}
}
