/*
 * Robolectric test that the interstitial ad activity starts on every second pause or retry in the
 * snake, bird and multiplayer games, and never once the active network is removed.
 */
package com.lanmerel.sonofsnake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

	/** Pauses with the pause button, then plays on again. */
	private static void pauseAndPlay(View view) {
		// (460, 20) is the pause button on the 480x800 surface, and (240, 400) is the touch that
		// plays on.
		Flow.touch(view, MotionEvent.ACTION_DOWN, 460, 20);
		Flow.touch(view, MotionEvent.ACTION_DOWN, 240, 400);
	}

	private static void assertAdShown(Activity game) {
		// A null here, meaning no ad was started, fails with a NullPointerException on the next
		// line.
		Intent ad = shadowOf(game).getNextStartedActivity();
		assertEquals(InterstitialActivity.class.getName(), ad.getComponent().getClassName());
		// Clears toasts so that only the ad activity's listener toasts are checked.
		ShadowToast.reset();
		// The activity shows the ad and finishes inside onCreate, so it is already finishing when
		// setup returns.
		assertTrue(Robolectric.buildActivity(InterstitialActivity.class, ad).setup().get().isFinishing());
		assertTrue(ShadowToast.showedToast("Ad opened"));
		assertEquals("Ad closed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void everySecondPauseOrRetryShowsTheBigAdWhenConnected() {
		Flow app = new Flow();
		// Takes MainActivity's title start request off the queue, so that play() opens the game.
		app.open();
		Game game = app.play(1, 1);
		Flow.size(game.carzySnakeView);
		Flow.touch(game.carzySnakeView, MotionEvent.ACTION_DOWN, 240, 400);
		pauseAndPlay(game.carzySnakeView);
		// One cycle is not yet enough for an ad.
		assertNull(shadowOf(game).getNextStartedActivity());
		pauseAndPlay(game.carzySnakeView);
		assertAdShown(game);

		ActivityBirdsLevel birds = app.play(5, 1);
		Flow.size(birds.screen);
		Flow.touch(birds.screen, MotionEvent.ACTION_DOWN, 240, 400);
		pauseAndPlay(birds.screen);
		pauseAndPlay(birds.screen);
		assertAdShown(birds);

		ActivityMultiPlayer multi = app.route(new Intent().putExtra("screen", "multiplayer"));
		Flow.size(multi.screen);
		Flow.touch(multi.screen, MotionEvent.ACTION_DOWN, 240, 400);
		// A head at y=100 ends the round on the next frame, and the result screen then takes the
		// retry touch at (240, 600).
		multi.screen.firstSnake.start.y = 100;
		Flow.frame(multi.screen);
		Flow.touch(multi.screen, MotionEvent.ACTION_DOWN, 240, 600);
		assertNull(shadowOf(multi).getNextStartedActivity());
		multi.screen.firstSnake.start.y = 100;
		Flow.frame(multi.screen);
		// (140, 600) is the other result button, and as the second such action it starts the ad.
		Flow.touch(multi.screen, MotionEvent.ACTION_DOWN, 140, 600);
		assertAdShown(multi);

		// With no active network, the same two cycles start nothing.
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		pauseAndPlay(game.carzySnakeView);
		pauseAndPlay(game.carzySnakeView);
		assertNull(shadowOf(game).getNextStartedActivity());
	}
}
