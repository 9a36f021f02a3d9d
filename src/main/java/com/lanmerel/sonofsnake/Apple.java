/*
 * Keeps an apple on a grid whose cell size and top offset come from the given ViewMultiPlayer,
 * placing it at a random cell and then wandering it one cell per step. setStartDirection is the
 * per-step call: it recomputes the edge flags and moves only when both the edge flag and the
 * matching neighbour flag allow. setDirection clears neighbour flags and setAllTrue restores them,
 * so they stay cleared until reset.
 */
package com.lanmerel.sonofsnake;

public class Apple {
	
	int x, x1;
	int y, y1;
	int screenX=500; 
	int screenY=500; 
	int direction=3; 
	int speed=0;
	int sacleBox=20;
	boolean right = true;
	boolean left = true;
	boolean up = true;
	boolean down = true;
	
	boolean right1 = true;
	boolean left1 = true;
	boolean up1 = true;
	boolean down1 = true;
	
	ViewMultiPlayer c;
	
	public Apple(ViewMultiPlayer c) {
		this.c=c;
		ramdom();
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
		
		/**
		 * With screenX 500 and a cell size of 20, MaxX is 25, so the cell index runs 0 to 24 and x
		 * lands on 0 to 480; y gets the same range shifted down by topMargin.
		 */
		public void ramdom(){
		  int MaxX = screenX/c.sacleBox;
		  int MaxY = screenY/c.sacleBox;
		  
		  int randomNumX = (int) (Math.random()*MaxX);
		  x = c.sacleBox*randomNumX;
		  
		  int randomNumY = (int) (Math.random()*MaxY);
		  y = c.topMargin + c.sacleBox*randomNumY;
		}
		
		public void ramdomDirection(){
			if(direction==2){
			  direction=4;
			}else if(direction==4){
			  direction=2;
			}else if(direction==3){
			  direction=1;
			}else if(direction==1){
			  direction=3;
			}
		}
		
		public void setAllTrue(){
			right1 = true;
			left1 = true;
			up1 = true;
			down1 = true;
		}
		public void setDirection(int x,int y){
			if(getX()+c.sacleBox==x){
				right1 = false;
			}
			if(getX()-c.sacleBox==x){
				left1 = false;
			}
			if(getY()+c.sacleBox==y){
				down1 = false;
			}
			if((getY()-c.sacleBox)==y){
				up1 = false;
			}

		}
		
		public void setStartDirection(){
			
			if(getX()+c.sacleBox >= screenX){
				right= false;
			}else{  right = true; }
			
			if(getX() <= 0){
				left = false;
			}else{ left = true; }
			
			if(getY() <= c.topMargin){
				up = false;
			}else{ up = true; }
				
			if(getY()+ c.sacleBox >= screenY){
				down = false;
			}else{ down = true; }
			
			if(direction == 2 && up && up1){
				setY(getY()-c.sacleBox);
			}else if(direction == 4 && down && down1){
				setY(getY()+c.sacleBox);
			}else if(direction == 3 && right && right1){
				setX(getX()+c.sacleBox);
			}else if(direction == 1 && left && left1){
				setX(getX()-c.sacleBox);
			}
			
			speed++;
			if(speed==3){
				// Yields 0 to 4; 0 matches no branch above, so the apple stands still until a
				// later reroll.
				direction = (int) (Math.random() * 5);
				speed=0;
			}
			/*
			 1=left;
			 2=up;
			 3=right;
			 4=down;
			 */
		}

	}
