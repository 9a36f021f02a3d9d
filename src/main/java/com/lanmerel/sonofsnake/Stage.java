/*
 * Builds each level's fixed walls as a list of Tail boxes in pixel coordinates. setStage records
 * the level and rebuilds the list through the matching stageN method. Each of these starts a fresh
 * list (stage3 by calling stage2 and adding to its layout), then lays straight runs of boxes
 * through verticalLine and horizontalLine, which turn grid cells into pixels using the view's box
 * size and top margin.
 */
package com.lanmerel.sonofsnake;

import java.util.ArrayList;

public class Stage {

	
	/**
	 * Wall boxes; each stageN replaces the list rather than clearing it, so a list fetched earlier
	 * through getTails keeps the old layout.
	 */
	ArrayList<Tail> tails;
	CarzySnakeView c ;
	int top = 100;
	/**
	 * Level last passed to setStage, stored even when it falls back to stage1.
	 */
	int stage = 1;
	String direction ;
	
	
	public Stage(CarzySnakeView c){
		
		tails = new ArrayList<Tail>();
	
		direction = "right";
		this.c = c;
		
	}
	/**
	 * Values outside 2 to 15, including 0, 1 and negatives, build the empty stage1 layout.
	 */
	public void setStage(int s){
		this.stage = s;
		if(stage == 2)
			stage2();
		else if(stage == 3)
			stage3();
		else if(stage == 4)
			stage4();
		else if(stage == 5)
			stage5();
		else if(stage == 6)
			stage6();
		else if(stage == 7)
			stage7();
		else if(stage == 8)
			stage8();
		else if(stage == 9)
			stage9();
		else if(stage == 10)
			stage10();
		else if(stage == 11)
			stage11();
		else if(stage == 12)
			stage12();
		else if(stage == 13)
			stage13();
		else if(stage == 14)
			stage14();
		else if(stage == 15)
			stage15();
		else
			stage1();
	}
	/**
	 * No walls: the list is empty.
	 */
	public void stage1(){
		tails = new ArrayList<Tail>();
		
		
	}
	public void stage2(){
		tails = new ArrayList<Tail>();
		verticalLine(11, 12,5);
		
	}
	
	/**
	 * Calls stage2 first, so its fresh list and vertical wall at column 11 remain; the added
	 * horizontal wall crosses it at cell (11, 14).
	 */
	public void stage3(){
		stage2();
		horizontalLine(9, 14,5);
	
	}
	public void stage4(){
		tails = new ArrayList<Tail>();
		verticalLine(17, 4,4);
		horizontalLine(17, 7,3);
		
		horizontalLine(4, 22,3);
		verticalLine(6, 22,4);
	
	}
	public void stage5(){
		tails = new ArrayList<Tail>();
		verticalLine(17, 4,4);
		horizontalLine(17, 7,3);
		horizontalLine(10, 14,3);
		horizontalLine(4, 22,3);
		verticalLine(6, 22,4);
	
	}
	public void stage6(){
		
		tails = new ArrayList<Tail>();
		horizontalLine(4, 4,3);
		verticalLine(6, 4,4);
		
		horizontalLine(10, 14,3);
		verticalLine(11, 13,3);
		
		horizontalLine(17, 22,3);
		verticalLine(17, 22,4);
	
	}
	/**
	 * Corner pairs such as horizontalLine(4, 4, 3) and verticalLine(4, 4, 4) both add cell (4, 4);
	 * the duplicate box stays in the list.
	 */
	public void stage7(){
		
		tails = new ArrayList<Tail>();
		horizontalLine(4, 4,3);
		verticalLine(4, 4,4);
		
		horizontalLine(9, 14,5);
		verticalLine(11, 12,5);
		
		horizontalLine(17, 25,3);
		verticalLine(19, 22,4);
	
	}
	public void stage8(){
		
		tails = new ArrayList<Tail>();
		horizontalLine(4, 4,3);
		verticalLine(4, 4,4);
		horizontalLine(17, 7,3);
		verticalLine(17, 4,4);
		
		horizontalLine(4, 22,3);
		verticalLine(6, 22,4);
		
		horizontalLine(17, 25,3);
		verticalLine(19, 22,4);
	
	}
	public void stage9(){
		
		tails = new ArrayList<Tail>();
		horizontalLine(4, 4,3);
		verticalLine(4, 4,4);
		horizontalLine(17, 7,3);
		verticalLine(19, 4,4);
		
		horizontalLine(4, 25,3);
		verticalLine(4, 22,4);
		
		horizontalLine(17, 22,3);
		verticalLine(19, 22,4);
		
		horizontalLine(10, 14,3);
	
	}
	public void stage10(){
		
		tails = new ArrayList<Tail>();
		
		horizontalLine(4, 7,3);
		verticalLine(4, 4,4);
		horizontalLine(17, 7,3);
		verticalLine(19, 4,4);
		
		horizontalLine(10, 14,3);
		verticalLine(11, 13,3);
		
		horizontalLine(4, 22,3);
		verticalLine(4, 22,4);
		
		horizontalLine(17, 22,3);
		verticalLine(19, 22,4);
	
	}
	public void stage11(){
		
		tails = new ArrayList<Tail>();
		horizontalLine(4, 4,3);
		verticalLine(4, 4,4);
		horizontalLine(17, 4,3);
		verticalLine(19, 4,4);
		
		horizontalLine(9, 14,5);
		verticalLine(11, 12,5);
		
		horizontalLine(4, 25,3);
		verticalLine(4, 22,4);
		
		horizontalLine(17, 25,3);
		verticalLine(19, 22,4);
	
	}
	public void stage12(){
		
		tails = new ArrayList<Tail>();
		horizontalLine(4, 4,3);
		verticalLine(4, 4,4);
		horizontalLine(17, 4,3);
		verticalLine(19, 4,4);
		
		horizontalLine(4, 25,3);
		verticalLine(4, 22,4);
		
		horizontalLine(17, 25,3);
		verticalLine(19, 22,4);
		
		horizontalLine(6, 16,3);
		verticalLine(6, 13,4);
		
		horizontalLine(15, 13,3);
		verticalLine(17, 13,4);
	
	}
	public void stage13(){
		
		tails = new ArrayList<Tail>();
		horizontalLine(4, 7,3);
		verticalLine(4, 4,4);
		horizontalLine(17, 7,3);
		verticalLine(19, 4,4);
		
		horizontalLine(4, 22,3);
		verticalLine(4, 22,4);
		
		horizontalLine(17, 22,3);
		verticalLine(19, 22,4);
		
		horizontalLine(4, 16,3);
		verticalLine(4, 13,4);
		
		horizontalLine(17, 13,3);
		verticalLine(19, 13,4);
		
		verticalLine(11, 9,3);
		verticalLine(11, 18,3);
	
	}
	public void stage14(){
		
		tails = new ArrayList<Tail>();
		horizontalLine(4, 4,3);
		verticalLine(4, 4,4);
		horizontalLine(17, 4,3);
		verticalLine(19, 4,4);
		
		horizontalLine(4, 25,3);
		verticalLine(4, 22,4);
		
		horizontalLine(17, 25,3);
		verticalLine(19, 22,4);
		
		horizontalLine(4, 16,3);
		verticalLine(4, 13,4);
		
		horizontalLine(17, 13,3);
		verticalLine(19, 13,4);
		
		horizontalLine(10, 10,3);
		verticalLine(11, 9,3);
		
		horizontalLine(10, 19,3);
		verticalLine(11, 18,3);
	
	}
	public void stage15(){
		
		tails = new ArrayList<Tail>();
		horizontalLine(3, 6,3);
		verticalLine(5, 3,4);
		horizontalLine(18, 6,3);
		verticalLine(18, 3,4);
		
		horizontalLine(3, 23,3);
		verticalLine(5, 23,4);
		
		horizontalLine(18, 23,3);
		verticalLine(18, 23,4);
		
		horizontalLine(3, 16,3);
		verticalLine(3, 13,3);
		
		horizontalLine(18, 13,3);
		verticalLine(20, 13,4);
		
		horizontalLine(9, 10,5);
		verticalLine(11, 8,5);
		
		horizontalLine(9, 19,5);
		verticalLine(11, 17,5);
	
	}
	public ArrayList<Tail> getTails() {
		return tails;
	}
	public void setTails(ArrayList<Tail> tails) {
		this.tails = tails;
	}
	/**
	 * Copies the last box's position with code 0; after stage1 the list is empty and this throws
	 * IndexOutOfBoundsException.
	 */
	public void addTail(){
		Tail tail = tails.get(tails.size() - 1);
		tails.add(tails.size(),  new Tail(tail.getX(), tail.getY(), 0));
	}
	// adds a vertical wall of numbersOfBox boxes starting at grid cell (x, y), below the top margin
	public void verticalLine(int x, int y , int numbersOfBox){
		// Inserts at index i instead of appending, so each call's boxes go ahead of those already
		// listed; i never exceeds the size because i boxes were inserted before it. With a
		// 20-pixel box, verticalLine(11, 12, 5) gives x 220 and y from topMargin + 240 to
		// topMargin + 320; a count of 0 or less adds nothing.
		for(int i = 0 ; i <= numbersOfBox - 1; i++){
			tails.add(i, new Tail(c.sacleBox * x, c.topMargin + (i + y) * c.sacleBox , 0));
		}
		
	}
	// adds a horizontal wall of numbersOfBox boxes starting at grid cell (x, y), below the top margin
	public void horizontalLine(int x, int y , int numbersOfBox){
		for(int i = 0 ; i <= numbersOfBox - 1; i++){
			// Same front insertion as verticalLine; horizontalLine(9, 14, 5) with a 20-pixel box
			// gives x 180 to 260 at y topMargin + 280.
			tails.add(i, new Tail((i + x) * c.sacleBox, c.topMargin + c.sacleBox * y , 0));
		}
	}
}
