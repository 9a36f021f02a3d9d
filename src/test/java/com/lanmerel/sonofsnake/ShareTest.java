package com.lanmerel.sonofsnake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	@Test
	public void theResultScreenSavesAndSharesAPictureFromBothGames() {
		Flow app = new Flow();
		app.open();
		Game game = app.play(1, 1);
		CarzySnakeView view = game.carzySnakeView;
		Flow.size(view);
		Flow.touch(view, MotionEvent.ACTION_DOWN, 240, 400);
		view.snake.getTails().get(3).x = view.start.x + 20;
		view.snake.getTails().get(3).y = view.start.y;
		Flow.frame(view);
		assertShared(game, view, view.screen);

		ActivityBirdsLevel birds = app.play(5, 2);
		Flow.size(birds.screen);
		Flow.touch(birds.screen, MotionEvent.ACTION_DOWN, 240, 400);
		Tail wall = birds.screen.stage.getTails().get(0);
		birds.screen.snake.start.x = wall.x - 20;
		birds.screen.snake.start.y = wall.y;
		Flow.frame(birds.screen);
		assertShared(birds, birds.screen, birds.screen.c.screen);
	}

	private static void assertShared(Activity game, View view, String screen) {
		assertEquals("highScore", screen);
		File folder = new File(Environment.getExternalStorageDirectory(), "sonofsnake");
		int saved = folder.exists() ? folder.list().length : 0;
		Flow.touch(view, MotionEvent.ACTION_DOWN, 240, 750);
		File[] pictures = folder.listFiles();
		assertEquals(saved + 1, pictures.length);
		assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());

		Intent next = shadowOf(game).getNextStartedActivity();
		Intent chooser = shadowOf(game).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(new File(picture.getPath()).length() > 0);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Snake"));

		assertEquals(ActivityShare.class.getName(), next.getComponent().getClassName());
		ActivityShare share = Robolectric.buildActivity(ActivityShare.class, next).setup().get();
		ArrayList<View> button = new ArrayList<>();
		share.getWindow().getDecorView().findViewsWithText(button, "Back to the game", View.FIND_VIEWS_WITH_TEXT);
		button.get(0).performClick();
		assertTrue(share.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
	}
}
