/*
 * Models one snake on a grid of c.sacleBox-pixel boxes: a head Tail, an ordered list of body Tails
 * and a separate end piece, each carrying an integer shape code d. Steering enters through
 * setDirection or changeDirection, which store the new and previous direction and raise chnageD.
 * setStartDirection then moves the head one box and picks a corner or straight code from that
 * pair. Body segments follow by each taking its predecessor's values, in setTailPostion or during
 * drawSnake, and drawing hands every segment's position to the owning view for food and collision
 * checks.
 */
package com.lanmerel.sonofsnake;

import android.graphics.Canvas;

import com.lanmerel.sonofsnake.images.SnakeImages;

import java.util.ArrayList;

public class Snake {
	int sacleBox = 20 ;
	/**
	 * Piece drawn behind the last body segment; it receives the values shifted out of the last
	 * segment, so it trails the body by one box.
	 */
	Tail end;
	Tail start;
	/**
	 * Body segments with index 0 nearest the head; several methods read index 0 or the last index
	 * directly, so the list must not be empty.
	 */
	ArrayList<Tail> tails;
	CarzySnakeView c ;
	/**
	 * One of "up", "down", "left" or "right", compared ignoring case; any other value leaves the
	 * head undrawn and unmoved.
	 */
	String direction ;
	String oldDirection ;
	/**
	 * Wrap limits read by setStartPosition; nothing in this class assigns them, so they start at
	 * 0.
	 */
	int screenX;
	int screenY;
	int x1;
	int y1;
	/**
	 * Raised by setDirection and cleared at the end of every setStartDirection, so a corner code
	 * is chosen only on the first step after a turn.
	 */
	boolean chnageD = false;

	
	/**
	 * Starts heading right with six body segments parked off screen at (-20, -20); the head starts
	 * one box in from the left edge at the view's top margin.
	 */
	public Snake(CarzySnakeView c){
		end = new Tail(0, 0, 0);
		tails = new ArrayList<Tail>();
		direction = "right";
		oldDirection =direction;
		this.c = c;
		start = new Tail(c.sacleBox,  c.topMargin, 0);
		
		for(int i = 0 ; i < 6 ; i++){
			tails.add(i, new Tail(-20, -20, 0));
		}
		
	}
	public Tail getStart() {
		return start;
	}
	public void setStart(Tail start) {
		this.start = start;
	}
	public ArrayList<Tail> getTails() {
		return tails;
	}
	public void setTails(ArrayList<Tail> tails) {
		this.tails = tails;
	}
	/**
	 * Appends a copy of the last segment's position with code 0; the copy overlaps it until the
	 * next shift separates them, and an empty list throws IndexOutOfBoundsException.
	 */
	public void addTail(){
		Tail tail = tails.get(tails.size() - 1);
		tails.add(tails.size(),  new Tail(tail.getX(), tail.getY(), 0));
	}
	/**
	 * Grows the body by two segments parked at (-100, -100), each copying the code of the segment
	 * last at that moment; they come on screen as later shifts move real positions into them.
	 */
	public void addTails(){
		tails.add(tails.size(),  new Tail(-100, -100 
				, this.getTails().get(tails.size() - 1).getD()));
		tails.add(tails.size(),  new Tail(-100, -100 
				, this.getTails().get(tails.size() - 1).getD()));
	}
	
	public String getDirection() {
		return direction;
	}
	/**
	 * Stores the replaced direction even when the new one is the same; setStartDirection then sees
	 * no turn and takes its straight branch.
	 */
	public void setDirection(String direction) {
		this.oldDirection = this.direction;
		this.direction = direction;
		this.chnageD = true;
	}
	// wraps the head around to the opposite screen edge
	public void setStartPosition(){
		// Fixes at most one axis per call because of the else-if chain. With a 20-pixel box, an x
		// equal to screenX becomes -20, so one rightward step lands on 0; the y test uses
		// c.sacleBox, not 0, as its lower bound.
		if(start.getX() >= screenX){
			start.setX(-c.sacleBox);
		}else if(start.getX() < 0 ){
			start.setX(screenX);
		}else if(start.getY() < c.sacleBox ){
			start.setY(screenY);
		}else if(start.getY() >= screenY){
			start.setY(0);
		}
	}

	/**
	 * Moves the head one box along direction; a request for the exact opposite of oldDirection is
	 * refused by moving the old way and restoring direction. Straight codes are 0 left, 1 down, 2
	 * right and 3 up; corners use 5 to 8 and are written to segment 0, e.g. right then up gives 6,
	 * left then down gives 8.
	 */
	public void setStartDirection(){
		if(direction.equalsIgnoreCase("up")){
			if(oldDirection.equalsIgnoreCase("down")){
				//up && down same
				start.setY(start.getY() + c.sacleBox);
				direction = "down";
				start.setD(1);
				getTails().get(0).setD(1);
			}else{
				start.setY(start.getY() - c.sacleBox);
				if(oldDirection.equalsIgnoreCase("right") &&
						chnageD){
					this.getTails().get(0).setD(6);
					chnageD = false;
				}else if(oldDirection.equalsIgnoreCase("left") &&
						chnageD){
					this.getTails().get(0).setD(7);
				}else{
					start.setD(3);
					this.getTails().get(0).setD(3);
				}	
				
			}
			
		}else if(direction.equalsIgnoreCase("down")){
			if(oldDirection.equalsIgnoreCase("up")){
				//down && up same
				start.setY(start.getY() - c.sacleBox);
				direction = "up";
				start.setD(3);
				this.getTails().get(0).setD(3);
			}else{
				start.setY(start.getY() + c.sacleBox);
				if(oldDirection.equalsIgnoreCase("right") &&
						chnageD){
					this.getTails().get(0).setD(5);
					chnageD = false;
				}else if(oldDirection.equalsIgnoreCase("left") &&
						chnageD){
					this.getTails().get(0).setD(8);
					chnageD = false;
				}else{
					this.getTails().get(0).setD(1);
				}	
			}
			
		}else if(direction.equalsIgnoreCase("right")){
			if(oldDirection.equalsIgnoreCase("left")){
				//right && left same
				start.setX(start.getX() - c.sacleBox);
				direction = "left";
				start.setD(0);
				this.getTails().get(0).setD(0);
			}else{
				start.setX(start.getX() + c.sacleBox);
				if(oldDirection.equalsIgnoreCase("down") &&
						chnageD){
					this.start.setD(7);
					this.getTails().get(0).setD(7);
					chnageD = false;
				}else if(oldDirection.equalsIgnoreCase("up") &&
						chnageD){
					this.start.setD(8);
					this.getTails().get(0).setD(8);
					chnageD = false;
				}else{
					this.start.setD(2);
					this.getTails().get(0).setD(2);
				}	
			}
			
		}else if(direction.equalsIgnoreCase("left")){
			if(oldDirection.equalsIgnoreCase("right")){
				//right && left same
				start.setX(start.getX() + c.sacleBox);
				direction = "right";
				start.setD(2);
				this.getTails().get(0).setD(2);
			}else{
				start.setX(start.getX() - c.sacleBox);
				if(oldDirection.equalsIgnoreCase("down") &&
						chnageD){
					this.start.setD(6);
					this.getTails().get(0).setD(6);
					chnageD = false;
				}else if(oldDirection.equalsIgnoreCase("up") &&
						chnageD){
					this.start.setD(5);
					this.getTails().get(0).setD(5);
					chnageD = false;
				}else{
					this.start.setD(0);
					this.getTails().get(0).setD(0);
				}
				
					
			}
			
		}
		// Cleared on every path, including branches that leave it set, so the next step is
		// straight unless setDirection runs again.
		chnageD = false;
		
	}
	/**
	 * Integer division truncates toward zero, so when val equals c.sacleBox each coordinate snaps
	 * to a box multiple: with 20, 47 becomes 40 and -30 becomes -20. A different val rescales
	 * instead (val 10, box 20: 47 becomes 80), val 0 throws ArithmeticException, and the end piece
	 * is not touched.
	 */
	public void setSnakeZero(int val){
		
		start.x = start.x / val * c.sacleBox; 
		start.y = start.y / val * c.sacleBox;  
		
		for(int i =0 ; i < getTails().size(); i++){
			getTails().get(i).setX(getTails().get(i).getX() / val * c.sacleBox);
			getTails().get(i).setY(getTails().get(i).getY() / val * c.sacleBox);
		}
	}
	/**
	 * Shifts the chain one place: segment 0 takes the head's current values and each later segment
	 * its predecessor's old ones. Example: head H with body A, B, C becomes body H, A, B and end
	 * C; an empty body sets the end to (0, 0, 0).
	 */
	public void setTailPostion(){
		int x,y,d;
		x = y = d = 0;
		int x_old,y_old,d_old;
		x_old = start.getX();
		y_old = start.getY();
		d_old = start.getD();
		
		for(int i =0 ; i < getTails().size(); i++){
			
			x = getTails().get(i).getX();
			y = getTails().get(i).getY();
			d = getTails().get(i).getD();
			
			getTails().get(i).setX(x_old);
			getTails().get(i).setY(y_old);
			getTails().get(i).setD(d_old);
			x_old= x;
			y_old = y;
			d_old = d;
			
		}
		// the last shifted-out segment becomes the end piece
		end.setX(x);
		end.setY(y);
		end.setD(d);

		
	}
	/**
	 * Draws each segment at its values from before this frame's shift, then shifts it exactly as
	 * setTailPostion does, so drawing and moving the body happen in one pass.
	 */
	public void drawSnake(Canvas canvas , SnakeImages si , boolean com){
		boolean grow = false;
		c.gameEndBoder(start.getX(), start.getY());
		if(direction.equalsIgnoreCase("up")){
			canvas.drawBitmap(si.faceUpImage, start.getX() , start.getY(), null);
		}else if(direction.equalsIgnoreCase("down")){
			canvas.drawBitmap(si.faceDwonImage, start.getX(), start.getY(), null);
		}else if(direction.equalsIgnoreCase("right")){
			canvas.drawBitmap(si.faceRightImage, start.getX(), start.getY(), null);
		}
		else if(direction.equalsIgnoreCase("left")){
			canvas.drawBitmap(si.faceLeftImage,start.getX(), start.getY(), null);
		}
		
		int x,y,d;
		x = y  = d = 0;
		int x_old,y_old,d_old;
		x_old = start.getX();
		y_old = start.getY();
		d_old = start.getD();
		int i = 0;
		// Setting fields on elements is not a structural change, so the for-each loop and the
		// index i can walk the same list together.
		for (Tail tail : getTails()){
			
	
		// Codes outside 0 to 3 and 5 to 8, such as 4, draw no body image.
		if(tail.getD() == 0 || tail.getD() == 2){
			canvas.drawBitmap(si.snakeImage, tail.getX(), tail.getY(), null);
		}else if(tail.getD() == 1 || tail.getD() == 3){
			canvas.drawBitmap(si.snakeVImage, tail.getX(), tail.getY(), null);
		}else if(tail.getD() == 5){
			canvas.drawBitmap(si.cave1Image, tail.getX(), tail.getY(), null);
		}else if(tail.getD() == 6){
			canvas.drawBitmap(si.cave2Image, tail.getX(), tail.getY(), null);
		}else if(tail.getD() == 7){
			canvas.drawBitmap(si.cave3Image, tail.getX(), tail.getY(), null);
		}else if(tail.getD() == 8){
			canvas.drawBitmap(si.cave4Image, tail.getX(), tail.getY(), null);
		}
			//check grow
			if(tail.getX() == c.mouse.getX() && tail.getY() == c.mouse.getY()){
				// Only records the hit; eatten runs after the whole body and end piece are drawn.
				grow = true;
				
				
			}
	
		
			// Each segment is handed over at its pre-shift position, the same one just drawn.
			c.mouse.setDirection(tail.getX(), tail.getY());
			//game end
			c.gameEnd(tail.getX(), tail.getY());
			
	
	//set posetion tails

	x = getTails().get(i).getX();
	y = getTails().get(i).getY();
	d = getTails().get(i).getD();
	
	getTails().get(i).setX(x_old);
	getTails().get(i).setY(y_old);
	getTails().get(i).setD(d_old);
	x_old= x;
	y_old = y;
	d_old = d;
	i++;
		
	    }
		
		// A code on either the end piece or the last segment picks the image, tested in the order
		// 0, 2, 3, 1, so a match on the last segment can win over the end's own code. The end is
		// drawn at last frame's position before being updated below.
		if(end.getD() == 0 || getTails().get(getTails().size() - 1).getD() == 0){
			canvas.drawBitmap(si.lefttailImage, end.getX(), end.getY(), null);
		}else if(end.getD() == 2 || getTails().get(getTails().size() - 1).getD() == 2){
			canvas.drawBitmap(si.righttailImage, end.getX(), end.getY(), null);
		}else if(end.getD() == 3 || getTails().get(getTails().size() - 1).getD() == 3){
			canvas.drawBitmap(si.uptailImage, end.getX(), end.getY(), null);
		}else if(end.getD() == 1 || getTails().get(getTails().size() - 1).getD() == 1){
			canvas.drawBitmap(si.dwontailImage, end.getX(), end.getY(), null);
		}
		
		//grow
		if(grow){
			// Given the same canvas after everything else for this snake is drawn.
			c.eatten(canvas);
		}
		//set end posetion
		end.setX(x);
		end.setY(y);
		end.setD(d);
	}


	/**
	 * Steers toward c.mouse in two passes: when the head shares its column or row, turn straight
	 * at it, or sideways if that would be a reversal; otherwise, if moving away from it, turn
	 * across toward it. Example: heading down at (100, 100) with the mouse at (100, 60) turns
	 * right; heading up with the mouse at (60, 140) turns left.
	 */
	public void changeDirection(CarzySnakeView c)
	{
		if(c.mouse.getX() == start.getX()){
			if(c.mouse.getY() < start.getY()){
				if(this.direction.equalsIgnoreCase("down")){
					this.setDirection("right");
				}else{
					this.setDirection("up");
				}
			}else if(c.mouse.getY() > start.getY()){
				if(this.direction.equalsIgnoreCase("up")){
					this.setDirection("left");
				}else{
					this.setDirection("down");
				}
			}
		}else if(c.mouse.getY() == start.getY()){
			if(c.mouse.getX() < start.getX()){
				if(this.direction.equalsIgnoreCase("right")){
					this.setDirection("down");
				}else{
					this.setDirection("left");
				}
			}else if(c.mouse.getX() > start.getX()){
				if(this.direction.equalsIgnoreCase("left")){
					this.setDirection("up");
				}else{
					this.setDirection("right");
				}
			}
		}
		
		if(this.direction.equalsIgnoreCase("up") && c.mouse.getY() > start.getY()){
			if(c.mouse.getX() < start.getX()){
				this.setDirection("left");
			}else{
				this.setDirection("right");
				
			}
		
		}else if(this.direction.equalsIgnoreCase("down") && c.mouse.getY() < start.getY()){
			if(c.mouse.getX() < start.getX()){
				this.setDirection("left");
			}else{
				this.setDirection("right");
				
			}
		
		}else if(this.direction.equalsIgnoreCase("right") && c.mouse.getX() < start.getX()){
			if(c.mouse.getY() < start.getY()){
				this.setDirection("up");
			}else{
				this.setDirection("down");
				
			}
		
		}else if(this.direction.equalsIgnoreCase("left") && c.mouse.getX() > start.getX()){
			if(c.mouse.getY() < start.getY()){
				this.setDirection("up");
			}else{
				this.setDirection("down");
				
			}
		
		}
		
	}
	
	/**
	 * Draws a second snake with the view's com images and the same head, body, end and per-segment
	 * checks as drawSnake, but moves nothing: segment and end positions stay as they were. A hit
	 * on the mouse calls c.mouse.ramdom() instead of eatten; the parameter c shadows the field.
	 */
	public void drawSnakeCom(Canvas canvas , CarzySnakeView c , boolean com){
		
		c.gameEndBoder(start.getX(), start.getY());
		boolean grow = false;
		if(direction.equalsIgnoreCase("up")){
			canvas.drawBitmap(c.comfaceUpImage, start.getX() , start.getY(), null);
		}else if(direction.equalsIgnoreCase("down")){
			canvas.drawBitmap(c.comfaceDwonImage, start.getX(), start.getY(), null);
		}else if(direction.equalsIgnoreCase("right")){
			canvas.drawBitmap(c.comfaceRightImage, start.getX(), start.getY(), null);
		}
		else if(direction.equalsIgnoreCase("left")){
			canvas.drawBitmap(c.comfaceLeftImage,start.getX(), start.getY(), null);
		}
		

		for (Tail tail : getTails()){
	
		if(tail.getD() == 0 || tail.getD() == 2){
			canvas.drawBitmap(c.comsnakeImage, tail.getX(), tail.getY(), null);
		}else if(tail.getD() == 1 || tail.getD() == 3){
			canvas.drawBitmap(c.comsnakeVImage, tail.getX(), tail.getY(), null);
		}else if(tail.getD() == 5){
			canvas.drawBitmap(c.comcave1Image, tail.getX(), tail.getY(), null);
		}else if(tail.getD() == 6){
			canvas.drawBitmap(c.comcave2Image, tail.getX(), tail.getY(), null);
		}else if(tail.getD() == 7){
			canvas.drawBitmap(c.comcave3Image, tail.getX(), tail.getY(), null);
		}else if(tail.getD() == 8){
			canvas.drawBitmap(c.comcave4Image, tail.getX(), tail.getY(), null);
		}
			//check grow
			if(tail.getX() == c.mouse.getX() && tail.getY() == c.mouse.getY()){
				grow = true;
			}
	
		
			c.mouse.setDirection(tail.getX(), tail.getY());
			//game end
			c.gameEnd(tail.getX(), tail.getY());

		
	    }
		
		if(end.getD() == 0 || getTails().get(getTails().size() - 1).getD() == 0){
			canvas.drawBitmap(c.comlefttailImage, end.getX(), end.getY(), null);
		}else if(end.getD() == 2 || getTails().get(getTails().size() - 1).getD() == 2){
			canvas.drawBitmap(c.comrighttailImage, end.getX(), end.getY(), null);
		}else if(end.getD() == 3 || getTails().get(getTails().size() - 1).getD() == 3){
			canvas.drawBitmap(c.comuptailImage, end.getX(), end.getY(), null);
		}else if(end.getD() == 1 || getTails().get(getTails().size() - 1).getD() == 1){
			canvas.drawBitmap(c.comdwontailImage, end.getX(), end.getY(), null);
		}
		
		//grow
		if(grow){
			//draw new mouse
			c.mouse.ramdom();
		}
	
		
	}
}
