/*
 * Robolectric tests of two-player mode: each snake is steered from its half of the screen, eats
 * the mouse, and loses points on hitting the other snake; the tests also cover the winner and draw
 * texts, retry, leaving, and Back pausing before it returns "title".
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
public class MultiPlayerTest {

	@Test
	public void twoSnakesSteerEatCollideAndTheWinnerIsShown() {
		Flow app = new Flow();
		ActivityTitle title = app.title();
		// (60, 760) on the title opens multiplayer.
		Flow.touch(title.screen, MotionEvent.ACTION_UP, 60, 760);
		ActivityMultiPlayer game = app.back(title);
		ViewMultiPlayer view = game.screen;
		Flow.size(view);
		assertTrue(view.pause);
		Flow.touch(view, MotionEvent.ACTION_DOWN, 240, 400);
		assertFalse(view.pause);

		Tail first = view.firstSnake.start;
		Tail second = view.secondSnake.start;
		int firstY = first.y;
		int secondY = second.y;
		view.mouse.x = 300;
		view.mouse.y = 300;
		// A low touch turns the first snake up and a high touch turns the second down, so the
		// frame moves each head one 20-pixel cell.
		Flow.touch(view, MotionEvent.ACTION_DOWN, 160, 750);
		Flow.touch(view, MotionEvent.ACTION_DOWN, 300, 50);
		Flow.frame(view);
		assertEquals(firstY - 20, first.y);
		assertEquals(secondY + 20, second.y);

		// A mouse one cell above the first head gives 10 points to that snake only.
		view.mouse.x = first.x;
		view.mouse.y = first.y - 20;
		Flow.frame(view);
		assertEquals(10, view.firstSnake.count);
		assertEquals(0, view.secondSnake.count);

		Tail body = view.secondSnake.getTails().get(0);
		// The head sits just below the second snake's first cell, so its upward move hits it, ends
		// the round and drops the first score from 10 to -10.
		first.x = body.x;
		first.y = body.y + 20;
		Flow.frame(view);
		assertEquals("highScore", view.screen);
		assertEquals(-10, view.firstSnake.count);
		assertTrue(Flow.frame(view).texts.contains("Player2 Wins "));

		// (240, 600) retries, and the first score restarts at 0.
		Flow.touch(view, MotionEvent.ACTION_DOWN, 240, 600);
		assertEquals("running", view.screen);
		assertEquals(0, view.firstSnake.count);
		view.firstSnake.count = 20;
		// With a score of 20 and the head at y=100, this frame ends the round and the result reads
		// "Draw".
		view.firstSnake.start.y = 100;
		Flow.frame(view);
		assertTrue(Flow.frame(view).texts.contains("Draw"));
		// (140, 600) leaves, and MainActivity routes back to the title.
		Flow.touch(view, MotionEvent.ACTION_DOWN, 140, 600);
		assertTrue(app.back(game) instanceof ActivityTitle);
	}

	@Test
	public void backPausesThenLeavesForTheTitle() {
		ActivityMultiPlayer game = new Flow().route(new android.content.Intent().putExtra("screen", "multiplayer"));
		Flow.size(game.screen);
		Flow.touch(game.screen, MotionEvent.ACTION_DOWN, 240, 400);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first Back only pauses, and the activity keeps running until the second.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(game.screen.pause);
		assertFalse(game.isFinishing());
		game.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("title", Flow.returned(game));
	}
}
