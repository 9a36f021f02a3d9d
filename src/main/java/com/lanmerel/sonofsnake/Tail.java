package com.lanmerel.sonofsnake;

/**
 * One grid cell of a snake or a wall: its pixel position and its direction code.
 */
public class Tail {

	int x, y, d;

	public Tail(int x, int y, int d) {
		this.x = x;
		this.y = y;
		this.d = d;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getD() {
		return d;
	}

	public void setD(int d) {
		this.d = d;
	}
}
