/*
 * Checks that the settings screen stores each choice as soon as it is made and that Back returns
 * "title"; the bird and snake games then load the chosen background and snake image, and arrow
 * steering works with sound and vibration off.
 */
package com.lanmerel.sonofsnake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void choicesAreSavedAtOnceAndUsedByTheGames() {
		Flow app = new Flow();
		ActivityTitle title = app.title();
		// (430, 750) on the title opens settings.
		Flow.touch(title.screen, MotionEvent.ACTION_UP, 430, 750);
		ActivitySetting setting = app.open();
		// Each click flips a default: sound and vibration go from 1 to 0, and arrow goes from 0 to
		// 1.
		setting.findViewById(R.id.soundcheckbox).performClick();
		setting.findViewById(R.id.vibrationcheckbox).performClick();
		setting.findViewById(R.id.arrowcheckbox).performClick();
		assertEquals(0, app.main.db.getSetting("sound"));
		assertEquals(0, app.main.db.getSetting("vibration"));
		assertEquals(1, app.main.db.getSetting("arrow"));

		Gallery backgrounds = setting.findViewById(R.id.gallery);
		// Position 3 stores 3 under "bg" and switches the scroll view background to bg5 at once.
		backgrounds.performItemClick(null, 3, 3);
		assertEquals(3, app.main.db.getSetting("bg"));
		assertEquals(R.drawable.bg5,
				shadowOf(setting.findViewById(R.id.scrollView1).getBackground()).getCreatedFromResId());
		Gallery snakes = setting.findViewById(R.id.gallery1);
		// Position 3 stores 3, which both games below load as snakegreen.
		snakes.performItemClick(null, 3, 3);
		assertEquals(3, app.main.db.getSetting("snakeimage"));
		setting.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("title", Flow.returned(setting));

		ActivityBirdsLevel birds = app.play(5, 1);
		assertEquals(R.drawable.bg5, shadowOf(birds.screen.backgroundImg1).getCreatedFromResId());
		assertEquals(R.drawable.snakegreen, shadowOf(birds.screen.greenImage.snakeImage).getCreatedFromResId());
		Game game = app.play(1, 1);
		CarzySnakeView view = game.carzySnakeView;
		assertEquals(R.drawable.bg5, shadowOf(view.backgroundImg1).getCreatedFromResId());
		assertEquals(R.drawable.snakegreen, shadowOf(view.greenImage.snakeImage).getCreatedFromResId());

		Flow.size(view);
		Flow.touch(view, MotionEvent.ACTION_DOWN, 240, 400);
		int y = view.start.y;
		// With arrows on, a touch at (300, 750) turns the head down.
		Flow.touch(view, MotionEvent.ACTION_DOWN, 300, 750);
		view.mouse.x = view.start.x;
		// The mouse is two cells below the head: the first frame moves one cell and the second
		// eats it for 10.
		view.mouse.y = y + 40;
		Flow.frame(view);
		assertEquals(y + 20, view.start.y);
		Flow.frame(view);
		assertEquals(10, view.count);
		// With sound and vibration off, eating plays nothing and does not vibrate.
		assertFalse(Flow.ateSound(view));
		assertFalse(shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
	}
}
