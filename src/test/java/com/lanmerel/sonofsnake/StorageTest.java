/*
 * Writes a setting and three scores through the main activity's database, then reads them back
 * through a second database object on the same activity and copies the scores into a LevelScores
 * table.
 */
package com.lanmerel.sonofsnake;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

	@Test
	public void settingsAndBestsOutliveTheDatabaseObjectAndFillTheScoreTable() {
		Flow app = new Flow();
		app.main.db.updateSetting("bg", 6);
		app.main.db.addScore(2, 7, 400);
		app.main.db.addScore(2, 7, 450);
		app.main.db.addScore(4, 15, 1000);

		SQLDatabase db = new SQLDatabase(app.main);
		// Adding a setting that already exists keeps the stored value, so bg stays 6.
		db.addSetting("bg", 0);
		assertEquals(6, db.getSetting("bg"));
		assertEquals(450, db.getScore(2, 7));
		// Two scores for level 2, stage 7 leave one row, holding the later 450.
		assertEquals(2, db.count());
		// Absent stages read as 0, and music reads 1 without being written here.
		assertEquals(0, db.getScore(2, 8));
		assertEquals(1, db.getSetting("music"));

		LevelScores scores = new LevelScores();
		db.storeDataInArray(scores);
		assertEquals(450, (int) scores.getLevelScore().get(2).getScore().get(7));
		assertEquals(1000, (int) scores.getLevelScore().get(4).getScore().get(15));
		assertEquals(0, (int) scores.getLevelScore().get(4).getScore().get(7));
	}
}
