/*
 * Walks from the title to the level chooser and through all five levels: each level button opens
 * the stage chooser for that level; levels 2 and 5 go on into their game and return through
 * selectStage, while the others return by Back.
 */
package com.lanmerel.sonofsnake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

	@Test
	public void eachLevelOpensItsStagesAndTheBirdLevelAndGamesFollow() {
		Flow app = new Flow();
		ActivityTitle title = app.title();
		// An up touch at the centre of the title starts the level chooser.
		Flow.touch(title.screen, MotionEvent.ACTION_UP, 240, 400);
		ActivityLevels levels = app.back(title);
		for (int level = 1; level <= 5; level++) {
			// Buttons are found by their tag, which holds the level number as text, as
			// levelClicked parses it.
			levels.getWindow().getDecorView().findViewWithTag(String.valueOf(level)).performClick();
			ActivityStage stages = app.back(levels);
			assertEquals(level, stages.screen.level);
			Activity last = stages;
			if (level == 2 || level == 5) {
				Flow.size(stages.screen);
				// (100, 100) is the first stage's spot in the chooser.
				Flow.touch(stages.screen, MotionEvent.ACTION_UP, 100, 100);
				last = app.back(stages);
				if (level == 2) {
					assertEquals(2, ((Game) last).carzySnakeView.level);
					((Game) last).selectStage();
				} else {
					assertEquals(5, ((ActivityBirdsLevel) last).screen.level);
					((ActivityBirdsLevel) last).selectStage();
				}
			} else {
				stages.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			}
			levels = app.back(last);
		}
		// Back returns "title", which MainActivity routes to the title screen.
		levels.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(app.back(levels) instanceof ActivityTitle);
	}
}
