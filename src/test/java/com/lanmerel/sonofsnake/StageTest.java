/*
 * Checks level 3's stage chooser: a stage opens when the stage before it has a stored best of at
 * least 250, open stages show their numbers, and touching one starts it.
 */
package com.lanmerel.sonofsnake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StageTest {

	@Test
	public void aStageOpensAtABestOf250OnTheOneBeforeAndPlays() {
		Flow app = new Flow();
		app.open();
		// Bests of 1000, 249 and 250 open stages 2 and 5 besides stage 1, and 249 keeps stage 3
		// locked, leaving 12 locks.
		app.main.db.addScore(3, 1, 1000);
		app.main.db.addScore(3, 2, 249);
		app.main.db.addScore(3, 4, 250);
		ActivityStage stages = app.route(new Intent().putExtra("screen", "stage").putExtra("level", 3));
		Flow.size(stages.screen);
		Flow.Frame frame = Flow.frame(stages.screen);
		assertEquals("[1, 2, 5]", frame.texts.toString());
		assertEquals(12, frame.bitmaps.stream().filter(b -> b == stages.screen.lockImage).count());
		assertEquals(3, frame.bitmaps.stream().filter(b -> b == stages.screen.starImage).count());

		// (380, 100) is the locked stage 3, so the chooser stays open.
		Flow.touch(stages.screen, MotionEvent.ACTION_UP, 380, 100);
		assertFalse(stages.isFinishing());
		// (240, 100) is stage 2, which starts in Game.
		Flow.touch(stages.screen, MotionEvent.ACTION_UP, 240, 100);
		Game game = app.back(stages);
		assertEquals(3, game.carzySnakeView.level);
		assertEquals(2, game.carzySnakeView.stage.stage);
	}
}
