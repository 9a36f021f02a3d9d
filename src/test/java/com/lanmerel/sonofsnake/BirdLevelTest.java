/*
 * Robolectric tests of the bird level (level 5): a sitting bird is caught and a flying one is not,
 * walls and the edge end a run, only a higher score replaces a stored best, and retry, next stage,
 * pause and Back behave as expected.
 */
package com.lanmerel.sonofsnake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BirdLevelTest {

	private ActivityBirdsLevel game;
	private ViewBirdsLevel view;

	/**
	 * Opens and unpauses the stage, then parks every bird at (400, 600) with matching old
	 * positions and nextmove 0, away from the rows the tests step through.
	 */
	private void start(int stage) {
		game = new Flow().play(5, stage);
		view = game.screen;
		Flow.size(view);
		assertTrue(view.pause);
		Flow.touch(view, MotionEvent.ACTION_DOWN, 240, 400);
		assertFalse(view.pause);
		for (Bird bird : view.birds) {
			bird.x = bird.oldX = 400;
			bird.y = bird.oldY = 600;
			bird.nextmove = 0;
		}
	}

	/** Runs one frame with the head placed just before (x, y), going right. */
	private void stepInto(int x, int y) {
		// Cells are 20 pixels, so the frame's rightward move puts the head on (x, y).
		view.snake.start.x = x - 20;
		view.snake.start.y = y;
		Flow.frame(view);
	}

	@Test
	public void aSittingBirdIsCaughtAFlyingOneIsNotAndTheRunEnds() {
		start(1);
		Bird bird = view.birds.get(0);
		// Equal x and oldX make the bird a sitting one.
		bird.x = bird.oldX = 200;
		bird.y = bird.oldY = 300;
		stepInto(200, 300);
		// One catch scores 10 and grows the snake to 8 cells.
		assertEquals(10, view.count);
		assertEquals(8, view.snake.getTails().size());
		assertTrue(Flow.ateSound(view));

		// An oldX of 240 against an x of 260 marks the bird as flying, so the head passes through
		// without scoring.
		bird.x = 260;
		bird.oldX = 240;
		bird.y = bird.oldY = 300;
		stepInto(260, 300);
		assertEquals(10, view.count);

		// x=480 is the right edge of the 480-wide surface, so this step ends the run.
		stepInto(480, 300);
		assertEquals("highScore", view.c.screen);
		Flow.Frame result = Flow.frame(view);
		assertTrue(result.texts.contains("Scores: 10"));
		assertEquals(10, game.db.getScore(5, 1));
		// (140, 600) on the result screen returns "level".
		Flow.touch(view, MotionEvent.ACTION_DOWN, 140, 600);
		assertEquals("level", Flow.returned(game));
	}

	@Test
	public void wallsBestsRetryNextStagePauseAndBack() {
		start(15);
		// The preset 300 becomes the stored best when the wall hit ends the run.
		view.count = 300;
		Tail wall = view.stage.getTails().get(0);
		stepInto(wall.x, wall.y);
		assertEquals("highScore", view.c.screen);
		Flow.frame(view);
		assertEquals(300, game.db.getScore(5, 15));

		Flow.touch(view, MotionEvent.ACTION_DOWN, 240, 600);
		assertEquals("running", view.c.screen);
		// A lower score of 100 leaves the stored best at 300.
		view.count = 100;
		stepInto(480, 300);
		Flow.frame(view);
		assertEquals(300, game.db.getScore(5, 15));

		// (340, 600) is the next-stage button, and after stage 15 it leads to level 6, stage 1.
		Flow.touch(view, MotionEvent.ACTION_DOWN, 340, 600);
		assertEquals(6, view.level);
		assertEquals(1, view.stage.stage);
		stepInto(480, 300);
		Flow.frame(view);
		// This run has no best high enough, so the touch leaves the result screen up.
		Flow.touch(view, MotionEvent.ACTION_DOWN, 340, 600);
		assertEquals("highScore", view.c.screen);

		Flow.touch(view, MotionEvent.ACTION_DOWN, 240, 600);
		Flow.touch(view, MotionEvent.ACTION_DOWN, 460, 20);
		assertTrue(view.pause);
		Flow.touch(view, MotionEvent.ACTION_DOWN, 240, 400);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first Back pauses the game, and the second leaves with "level".
		game.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(view.pause);
		game.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("level", Flow.returned(game));

		game = new Flow().play(5, 1);
		Flow.size(game.screen, 720, 1200);
		Flow.touch(game.screen, MotionEvent.ACTION_DOWN, 360, 600);
		// On a 720x1200 surface, the pause button is hit at (700, 55).
		Flow.touch(game.screen, MotionEvent.ACTION_DOWN, 700, 55);
		assertTrue(game.screen.pause);
	}
}
