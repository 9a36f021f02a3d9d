/*
 * Keeps one best score per stage in a list of 16 entries, where entry 0 starts at 1000 and entries
 * 1 to 15 start at 0. changeScore only ever raises an entry.
 */
package com.lanmerel.sonofsnake;

import java.util.ArrayList;

public class HighScores {
	ArrayList<Integer> score = new ArrayList<Integer>();

	public HighScores() {
		score.add(0, 1000);
		score.add(1, 0);
		score.add(2, 0);
		score.add(3, 0);
		score.add(4, 0);
		score.add(5, 0);
		score.add(6, 0);
		score.add(7, 0);
		score.add(8, 0);
		score.add(9, 0);
		score.add(10, 0);
		score.add(11, 0);
		score.add(12, 0);
		score.add(13, 0);
		score.add(14, 0);
		score.add(15, 0);

	}

	/**
	 * @return the score
	 */
	public ArrayList<Integer> getScore() {
		return score;
	}

	/**
	 * @param score
	 *            the score to set
	 */
	public void setScore(ArrayList<Integer> score) {
		this.score = score;
	}

	/**
	 * Appends after the last entry, so the list grows past 16.
	 */
	public void addScore(int score) {
		this.score.add(this.score.size(), score);
	}

	/**
	 * Replaces the stored value only when the new score is strictly higher, for example 0 then 50
	 * gives true and 50 again gives false; a stage outside the list throws
	 * IndexOutOfBoundsException.
	 */
	public boolean changeScore(int stage, int score) {
		boolean result = false;
		if (score > this.score.get(stage)) {
			this.score.set(stage, score);
			result = true;
		}
		return result;
	}

}
