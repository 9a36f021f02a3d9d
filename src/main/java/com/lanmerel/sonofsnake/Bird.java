/*
 * Moves a bird between random grid targets while drawing it one cell at a time. ramdom sets the
 * target x, y, while oldX, oldY hold the drawn position, which draw steps one cell toward the
 * target on each call. It picks a sitting, upward, rightward or leftward picture and alternates
 * two frames through move. After 35 draws nextmove triggers a new target, and the starting value
 * passed to the constructor offsets that cycle.
 */
package com.lanmerel.sonofsnake;

import android.graphics.Canvas;

import com.lanmerel.sonofsnake.images.BirdImages;

public class Bird {
	
	int x, x1;
	int y, y1;
	int oldX = 0, oldY = 0;
	int screenX=500; 
	int screenY=500; 
	int speed=0;
	int sacleBox=20;
	int move = 0;
	int nextmove = 0;
	boolean stay = false;
	
	Common c;
	
	public Bird(Common c,int nextmove) {
		this.c=c;
		this.nextmove=nextmove;
		ramdom();
	}
		public int getX() {
			return x;
		}
		
		public void setX(int x) {
			this.x = x;
		}
		
		public void setold() {
			oldX= x;
			oldY= y;
		}
		
		public int getY() {
			return y;
		}
		
		public void setY(int y) {
			this.y = y;
		}
		
		public void ramdom(){
		  int MaxX = c.screenW/c.sacleBox;
		  // Rows stop above a bottom band of 100*Wratio; with screenH 800, topMargin 100 and
		  // Wratio 1 that gives 30 rows, so y runs from 100 to 680.
		  int MaxY = ((c.screenH-(int)(c.topMargin+(100*c.Wratio)))/c.sacleBox);
		  
		  int randomNumX = (int) (Math.random()*MaxX);
		  x = c.sacleBox*randomNumX;
		  
		  int randomNumY = (int) (Math.random()*MaxY);
		  y = c.topMargin + c.sacleBox*randomNumY;
		}
		
		public void draw(Canvas canvas,BirdImages i) {
	    	if((x==oldX)&&(y==oldY)){
				canvas.drawBitmap(i.birdSittingImage, oldX, oldY, null);
			   	stay = true;
	    	}
	    	else{
					stay = false;
					if(x==oldX){
			    		if(move==0){
			    			canvas.drawBitmap(i.birdUp1Images, oldX, oldY, null);
							move = 1;
						}
			    		else{
			    			canvas.drawBitmap(i.birdsUp2Image, oldX, oldY, null);
							move = 0;
						}
			    	}
			    	else if(x>oldX){
			    		if(move==0){
			    			canvas.drawBitmap(i.birdRight1Image, oldX, oldY, null);
							move = 1;
						}
			    		else{
			    			canvas.drawBitmap(i.birdRight2Image, oldX, oldY, null);
							move = 0;
						}
			    	}else{
			    		if(move==0){
			    			canvas.drawBitmap(i.birdLeft1Image, oldX, oldY, null);
							move = 1;
						}
			    		else{
			    			canvas.drawBitmap(i.birdLeft2Image, oldX, oldY, null);
							move = 0;
						}	
			    	}
	    	}
	    	// Each axis steps on its own in the same call, so a target off both axes is approached
	    	// diagonally, one cell per axis per draw.
	    	if(x==oldX){
	    		oldX = x;
	    	}
	    	else if(x>oldX){
	    		oldX = oldX+c.sacleBox;
	    	}else{
	    		oldX = oldX-c.sacleBox;
	    	}
	    	
	    	if(y==oldY){
	    		oldY = y;
	    	}
	    	else if(y>oldY){
	    		oldY = oldY+c.sacleBox;
	    	}else{
	    		oldY = oldY-c.sacleBox;
	    	}
	    	
	    	if(nextmove == 34){
	    		ramdom();
	    		nextmove=0;
	    	}else{
	    		nextmove++;
	    	}
		}
	}
