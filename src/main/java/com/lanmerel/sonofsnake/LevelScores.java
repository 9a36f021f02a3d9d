/*
 * Holds sixteen HighScores objects, one per level, each with its own sixteen stage entries, which
 * gives a 16 by 16 table of scores. The list is filled in the constructor and can be read or
 * replaced whole through its getter and setter.
 */
package com.lanmerel.sonofsnake;

import java.util.ArrayList;

public class LevelScores {
	/**
	 * @return the levelScore
	 */
	public ArrayList<HighScores> getLevelScore() {
		return levelScore;
	}

	/**
	 * @param levelScore
	 *            the levelScore to set
	 */
	public void setLevelScore(ArrayList<HighScores> levelScore) {
		this.levelScore = levelScore;
	}

	ArrayList<HighScores> levelScore = new ArrayList<HighScores>();

	public LevelScores() {
		levelScore.add(0, new HighScores());
		levelScore.add(1, new HighScores());
		levelScore.add(2, new HighScores());
		levelScore.add(3, new HighScores());
		levelScore.add(4, new HighScores());
		levelScore.add(5, new HighScores());
		levelScore.add(6, new HighScores());
		levelScore.add(7, new HighScores());
		levelScore.add(8, new HighScores());
		levelScore.add(9, new HighScores());
		levelScore.add(10, new HighScores());
		levelScore.add(11, new HighScores());
		levelScore.add(12, new HighScores());
		levelScore.add(13, new HighScores());
		levelScore.add(14, new HighScores());
		levelScore.add(15, new HighScores());
	}

}
