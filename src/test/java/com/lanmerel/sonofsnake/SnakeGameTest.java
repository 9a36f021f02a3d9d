/*
 * Robolectric tests of the snake game. They cover eating, swipe steering, and runs ended by the
 * border, a wall, the snake's own body or the computer snake. They also cover result screens and
 * stored bests, the 250-point rule for the next stage, a mouse stopped by a wall, and pausing.
 */
package com.lanmerel.sonofsnake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnakeGameTest {

	private Game game;
	private CarzySnakeView view;

	/**
	 * Opens and unpauses the game, then parks the mouse at (300, 600), off the paths the tests
	 * step through.
	 */
	private void start(int level, int stage) {
		game = new Flow().play(level, stage);
		view = game.carzySnakeView;
		Flow.size(view);
		Flow.touch(view, MotionEvent.ACTION_DOWN, 240, 400);
		view.mouse.x = 300;
		view.mouse.y = 600;
	}

	/** Runs one frame with the head placed just before (x, y), going right. */
	private Flow.Frame stepInto(int x, int y) {
		// One cell left of the target, so the frame's rightward move puts the head on (x, y).
		view.start.x = x - 20;
		view.start.y = y;
		return Flow.frame(view);
	}

	/**
	 * Sets the final score, then leaves through the right edge at x=480.
	 */
	private void endWith(int count) {
		view.count = count;
		stepInto(480, 300);
		assertEquals("highScore", view.screen);
	}

	@Test
	public void playEatSteerEndAndRetry() {
		game = new Flow().play(1, 1);
		view = game.carzySnakeView;
		Flow.size(view);
		assertTrue(view.pause);
		// A paused game draws the play image.
		assertTrue(Flow.frame(view).bitmaps.contains(view.playImage));
		Flow.touch(view, MotionEvent.ACTION_DOWN, 240, 400);
		assertFalse(view.pause);

		// A mouse one cell right of the head is eaten next frame, giving 10 points, 8 cells, the
		// eat sound and a 300 ms vibration.
		view.mouse.x = view.start.x + 20;
		view.mouse.y = view.start.y;
		Flow.frame(view);
		assertEquals(10, view.count);
		assertEquals(8, view.snake.getTails().size());
		assertTrue(Flow.ateSound(view));
		assertEquals(300, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

		view.mouse.x = 300;
		view.mouse.y = 600;
		int y = view.start.y;
		// A swipe from y=300 down to y=500 turns the snake down, and the frame moves the head one
		// 20-pixel cell.
		Flow.touch(view, MotionEvent.ACTION_DOWN, 240, 300);
		Flow.touch(view, MotionEvent.ACTION_UP, 240, 500);
		Flow.frame(view);
		assertEquals(y + 20, view.start.y);

		// A head at y=680 moving down ends the run on this frame.
		view.start.y = 680;
		Flow.frame(view);
		assertEquals("highScore", view.screen);
		Flow.Frame result = Flow.frame(view);
		assertTrue(result.texts.contains("Scores: 10"));
		assertTrue(result.texts.contains("High Scores: 10"));
		// A score of 10 draws the stage-failed image, while the 300 below draws stage cleared.
		assertTrue(result.bitmaps.contains(view.stageFailedImage));
		assertEquals(10, game.db.getScore(1, 1));

		Flow.touch(view, MotionEvent.ACTION_DOWN, 240, 600);
		assertEquals("running", view.screen);
		// Retry at (240, 600) restarts the run with the score at 0.
		assertEquals(0, view.count);
	}

	@Test
	public void wallBorderAndOwnBodyEndTheRunAndOnlyANewBestIsSaved() {
		start(1, 2);
		view.count = 300;
		// (220, 340) is a wall cell of level 1, stage 2.
		stepInto(220, 340);
		assertEquals("highScore", view.screen);
		Flow.Frame result = Flow.frame(view);
		assertTrue(result.bitmaps.contains(view.stageClearedImage));
		assertEquals(1, result.bitmaps.stream().filter(b -> b == view.starBlackImage).count());

		Flow.touch(view, MotionEvent.ACTION_DOWN, 240, 600);
		endWith(100);
		// The later run of 100 leaves both the database and the view's score table at 300.
		assertEquals(300, game.db.getScore(1, 2));
		assertEquals(300, (int) view.levelScores.getLevelScore().get(1).getScore().get(2));

		Flow.touch(view, MotionEvent.ACTION_DOWN, 240, 600);
		// The fourth body cell moved to (300, 200) is exactly where the head steps, so the snake
		// hits itself.
		view.snake.getTails().get(3).x = 300;
		view.snake.getTails().get(3).y = 200;
		stepInto(300, 200);
		assertEquals("highScore", view.screen);
	}

	@Test
	public void nextStageNeedsAStoredBestOf250AndStage15LeadsToTheNextLevel() {
		start(2, 14);
		// With a best of 249, the next-stage button is hidden and its spot (340, 600) does
		// nothing.
		endWith(249);
		assertFalse(Flow.frame(view).bitmaps.contains(view.buttonNextStage));
		Flow.touch(view, MotionEvent.ACTION_DOWN, 340, 600);
		assertEquals("highScore", view.screen);

		Flow.touch(view, MotionEvent.ACTION_DOWN, 240, 600);
		// A stored 250 shows the button, which opens stage 15.
		endWith(250);
		assertTrue(Flow.frame(view).bitmaps.contains(view.buttonNextStage));
		Flow.touch(view, MotionEvent.ACTION_DOWN, 340, 600);
		assertEquals("running", view.screen);
		assertEquals(15, view.stage.stage);

		// From stage 15 the button goes to level 3, stage 1, where eating still scores 10.
		endWith(250);
		Flow.touch(view, MotionEvent.ACTION_DOWN, 340, 600);
		assertEquals(3, view.level);
		assertEquals(1, view.stage.stage);
		view.mouse.x = 300;
		view.mouse.y = 200;
		stepInto(300, 200);
		assertEquals(10, view.count);
	}

	@Test
	public void aMovingMouseIsStoppedByAWallBelowIt() {
		start(2, 2);
		view.mouse.x = 220;
		view.mouse.y = 320;
		// With direction 4 set, a frame leaves the mouse at (220, 320), beside a wall of level 2,
		// stage 2.
		view.mouse.direction = 4;
		Flow.frame(view);
		assertEquals(220, view.mouse.x);
		assertEquals(320, view.mouse.y);
	}

	@Test
	public void theComputerSnakeRunsAndRunningIntoItEndsTheRun() {
		start(4, 1);
		int x = view.snakeCom.start.x;
		int y = view.snakeCom.start.y;
		// Two frames must move the computer snake's head.
		Flow.frame(view);
		Flow.frame(view);
		assertNotEquals(x + "," + y, view.snakeCom.start.x + "," + view.snakeCom.start.y);

		Tail body = view.snakeCom.getTails().get(0);
		// Stepping onto the computer snake's first cell ends the run.
		stepInto(body.x, body.y);
		assertEquals("highScore", view.screen);
	}

	@Test
	public void pauseButtonAndBackPauseAndASecondBackLeaves() {
		start(1, 1);
		// The pause button leaves game.resume false, and the centre touch that plays on sets it.
		Flow.touch(view, MotionEvent.ACTION_DOWN, 460, 20);
		assertTrue(view.pause);
		assertFalse(game.resume);
		Flow.touch(view, MotionEvent.ACTION_DOWN, 240, 400);
		assertTrue(game.resume);

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first Back pauses without finishing, and the second returns "level".
		game.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(view.pause);
		assertFalse(game.isFinishing());
		game.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("level", Flow.returned(game));

		game = new Flow().play(1, 1);
		// On a 720x1200 surface, the pause button is hit at (700, 55).
		Flow.size(game.carzySnakeView, 720, 1200);
		Flow.touch(game.carzySnakeView, MotionEvent.ACTION_DOWN, 360, 600);
		Flow.touch(game.carzySnakeView, MotionEvent.ACTION_DOWN, 700, 55);
		assertTrue(game.carzySnakeView.pause);
	}
}
