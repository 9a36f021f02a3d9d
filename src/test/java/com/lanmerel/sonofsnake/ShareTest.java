/*
 * Checks the share button on the result screens of the snake and bird games. It saves a picture
 * into the sonofsnake folder on external storage, toasts, and starts ActivityShare and a send
 * chooser carrying the picture and a text. When a plain file holds the folder's path, it only
 * toasts "Image not saved".
 */
package com.lanmerel.sonofsnake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
		// Takes the title start request off MainActivity's queue, so play() opens the game and not
		// the title.
		app.open();
		Game game = endedGame(app);
		assertShared(game, game.carzySnakeView, game.carzySnakeView.screen);
		ActivityBirdsLevel birds = endedBirds(app);
		assertShared(birds, birds.screen, birds.screen.c.screen);
	}

	@Test
	public void aPictureThatCannotBeWrittenIsNeitherReportedSavedNorShared() throws Exception {
		Flow app = new Flow();
		app.open();
		File folder = new File(Environment.getExternalStorageDirectory(), "sonofsnake");
		// A plain file named sonofsnake blocks the folder, so the picture write fails.
		folder.getParentFile().mkdirs();
		assertTrue(folder.createNewFile());
		Game game = endedGame(app);
		// (240, 750) is the share button on the result screen.
		Flow.touch(game.carzySnakeView, MotionEvent.ACTION_DOWN, 240, 750);
		assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(game).getNextStartedActivity());
		ShadowToast.reset();
		ActivityBirdsLevel birds = endedBirds(app);
		Flow.touch(birds.screen, MotionEvent.ACTION_DOWN, 240, 750);
		assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(birds).getNextStartedActivity());
	}

	private static Game endedGame(Flow app) {
		Game game = app.play(1, 1);
		CarzySnakeView view = game.carzySnakeView;
		Flow.size(view);
		Flow.touch(view, MotionEvent.ACTION_DOWN, 240, 400);
		// The fourth body cell, moved one cell right of the head, is hit by the next frame's move,
		// which ends the run.
		view.snake.getTails().get(3).x = view.start.x + 20;
		view.snake.getTails().get(3).y = view.start.y;
		Flow.frame(view);
		return game;
	}

	private static ActivityBirdsLevel endedBirds(Flow app) {
		ActivityBirdsLevel birds = app.play(5, 2);
		Flow.size(birds.screen);
		Flow.touch(birds.screen, MotionEvent.ACTION_DOWN, 240, 400);
		Tail wall = birds.screen.stage.getTails().get(0);
		// The head is one cell left of the first wall cell, so the frame drives it into the wall.
		birds.screen.snake.start.x = wall.x - 20;
		birds.screen.snake.start.y = wall.y;
		Flow.frame(birds.screen);
		return birds;
	}

	private static void assertShared(Activity game, View view, String screen) {
		assertEquals("highScore", screen);
		File folder = new File(Environment.getExternalStorageDirectory(), "sonofsnake");
		// Counts the files already there, since the snake game's picture is still present when the
		// bird game shares.
		int saved = folder.exists() ? folder.list().length : 0;
		Flow.touch(view, MotionEvent.ACTION_DOWN, 240, 750);
		File[] pictures = folder.listFiles();
		assertEquals(saved + 1, pictures.length);
		assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());

		// The share screen is started before the chooser, so the reads take them in that order.
		Intent next = shadowOf(game).getNextStartedActivity();
		Intent chooser = shadowOf(game).getNextStartedActivity();
		// The chooser wraps the send intent, whose stream points at the saved, non-empty picture.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(new File(picture.getPath()).length() > 0);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Snake"));

		assertEquals(ActivityShare.class.getName(), next.getComponent().getClassName());
		ActivityShare share = Robolectric.buildActivity(ActivityShare.class, next).setup().get();
		ArrayList<View> button = new ArrayList<>();
		// The button is found by its label, and clicking it finishes with RESULT_OK.
		share.getWindow().getDecorView().findViewsWithText(button, "Back to the game", View.FIND_VIEWS_WITH_TEXT);
		button.get(0).performClick();
		assertTrue(share.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
	}
}
