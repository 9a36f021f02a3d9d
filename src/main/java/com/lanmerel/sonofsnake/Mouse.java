/*
 * Moves a mouse on a grid whose cells are c.sacleBox pixels, inside a screenX by screenY area
 * shifted down by c.topMargin. Direction codes follow setStartDirection: 1 moves left, 2 moves y
 * down by a cell, 3 moves right and 4 moves y up by a cell. Wall flags are recomputed on every
 * step. Blocking flags ending in 1 are cleared by setDirection and stay cleared until setAllTrue.
 */
package com.lanmerel.sonofsnake;

public class Mouse {
	int x1, y1;
	int x, y;
	int screenX = 500, screenY = 500;
	int direction = 3, speed = 0;
	int sacleBox = 20;
	boolean right = true, left = true, up = true, down = true;
	boolean right1 = true, left1 = true, up1 = true, down1 = true;
	CarzySnakeView c;

	public Mouse(CarzySnakeView carzySnakeView) {
		this.c = carzySnakeView;
		ramdom();
	}

	/**
	 * @return the x
	 */
	public int getX() {
		return x;
	}

	/**
	 * @param x
	 *            the x to set
	 */
	public void setX(int x) {
		this.x = x;
	}

	/**
	 * @return the y
	 */
	public int getY() {
		return y;
	}

	/**
	 * @param y
	 *            the y to set
	 */
	public void setY(int y) {
		this.y = y;
	}

	/*
	 * Places the mouse on a random grid cell of the map; y is offset by the
	 * view's top margin.
	 */
	public void ramdom() {
		// With 500 pixels and 20-pixel cells there are 25 cells, so x is 0, 20, up to 480.
		int MaxX = screenX / c.sacleBox;
		int MaxY = screenY / c.sacleBox;
		x = c.sacleBox * (int) (Math.random() * MaxX);
		y = c.topMargin + c.sacleBox * (int) (Math.random() * MaxY);

	}

	/**
	 * Reverses the current direction, 2 with 4 and 3 with 1; any other code, such as 0, is left
	 * unchanged.
	 */
	public void ramdomDirection() {

		if (direction == 2) {
			direction = 4;
		} else {
			if (direction == 4) {
				direction = 2;
			} else {
				if (direction == 3) {
					direction = 1;
				} else {
					if (direction == 1) {
						direction = 3;

					}
				}
			}
		}

	}

	public void setAllTrue() {
		right1 = true;
		left1 = true;
		up1 = true;
		down1 = true;

	}

	/**
	 * Clears one blocking flag for each axis where (x, y) lies exactly one cell from the mouse.
	 */
	public void setDirection(int x, int y) {
		if (getX() + c.sacleBox == x) {
			right1 = false;
		}
		if (getX() - c.sacleBox == x) {
			left1 = false;
		}
		if (getY() + c.sacleBox == y) {
			down1 = false;
		}
		if (getY() - c.sacleBox == y) {
			up1 = false;
		}

	}

	/*
	 * Moves the mouse one cell in its direction unless a wall or a blocked
	 * side stops it; every third step a new random direction is picked.
	 */
	public void setStartDirection() {
		if (getX() + c.sacleBox >= screenX) {
			right = false;
		} else {
			right = true;
		}
		if (getX() <= 0) {
			left = false;
		} else {
			left = true;
		}
		if (getY() <= c.topMargin) {
			up = false;
		} else {
			up = true;
		}
		if (getY() + c.sacleBox >= screenY) {
			down = false;
		} else {
			down = true;
		}

		// Moves at most one cell per call, and only when both the wall flag and the blocking flag
		// for that side allow it.
		if (direction == 2 && up && up1) {
			setY(getY() - c.sacleBox);
		} else {
			if (direction == 4 && down && down1) {
				setY(getY() + c.sacleBox);
			} else {
				if (direction == 3 && right && right1) {
					setX(getX() + c.sacleBox);
				} else {
					if (direction == 1 && left && left1) {
						setX(getX() - c.sacleBox);

					}
				}
			}
		}
		// On every third call a new direction from 0 to 4 is drawn; 0 matches no branch, so the
		// mouse stays still until the next draw.
		this.speed = speed + 1;
		if (this.speed == 3) {
			this.direction = (int) (Math.random() * 5);
			this.speed = 0;
		}

	}
}
