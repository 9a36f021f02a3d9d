/*
 * Models a snake as a head cell start, an ordered list of body cells and a saved end cell where
 * the tail picture goes. Each step, setStartDirection moves the head one cell and writes a
 * direction code into the head and the first body cell. The body shift in setTailPostion or
 * drawSnake then passes every cell's position and code one place back along the list. Codes 0 to 3
 * are straight pieces and 5 to 8 corner pieces.
 */
package com.lanmerel.sonofsnake;

import android.graphics.Canvas;

import com.lanmerel.sonofsnake.images.SnakeImages;

import java.util.ArrayList;

public class CommonSnake {
	
	int x1 , y1;
	public int count;
	int sacleBox = 20;
	/**
	 * Holds the position and code of the cell dropped off the back at the last shift, where the
	 * tail picture is drawn.
	 */
	Tail end = new Tail(0,0,0);
	
	ArrayList<Tail> tails = new ArrayList<Tail>();
	Tail start;
	int screenX, screenY;
	Common c;
	String direction = "right";
	String oldDirection = direction;
	boolean chnageD = false;
	
	
	public CommonSnake(Common c) {
		this.c=c;
		start = new Tail(c.sacleBox, c.topMargin,0);
		// Six body cells start off-screen at (-20,-20) and are pulled onto the grid by the shifts,
		// so the list is never empty and the get(0) and last-element lookups stay valid.
		for(int i=0;i < 6;i++){
			tails.add(i,new Tail(-20, -20, 0));
		}
	}
		//SET START(HEAD)
		public Tail getStart() {
			return start;
		}
		
		public void setStart(Tail start) {
			this.start = start;
		}
		
		//SET TAIL
		public ArrayList<Tail> getTails() {
			return tails;
		}
		
		public void setTails(ArrayList<Tail> tails) {
			this.tails = tails;
		}
		
		public void addTail(){
			// Copies the last cell's position, so the new cell overlaps it until the next shift
			// separates them.
			Tail t = tails.get(tails.size() - 1);
			tails.add(tails.size(),new Tail(t.getX(),t.getY(),0));
		}
		
		public void addTails(){
			tails.add(tails.size(),new Tail(-100,-100,getTails().get(tails.size() - 1).getD()));
			tails.add(tails.size(),new Tail(-100,-100,getTails().get(tails.size() - 1).getD()));
		}
		
		// DIRECTION
		public String getDirection() {
			return direction;
		}
		
		public void setDirection(String direction) {
			oldDirection = this.direction;
			this.direction = direction;
			// Marks a turn so the next setStartDirection can write a corner code into the first
			// body cell; that call always clears the flag at its end.
			chnageD = true;
		}
		
		
	    public void setStartPosition(){
	    	
	        // Only one bound is fixed per call because of the else-if chain: leaving the right
	        // edge puts the head one cell left of 0, and going above one cell from the top moves
	        // it to screenY.
	        if(start.getX() >= screenX){
			  start.setX(-c.sacleBox);
			}else if(start.getX() < 0){
			  start.setX(screenX);
			}else if(start.getY() < c.sacleBox){
			  start.setY(screenY);
			}else if(start.getY() >= screenY){
			  start.setY(0);
			}
	    }
	
		public void setStartDirection(){
			
			if(direction.equalsIgnoreCase("up")){
				// Turning straight back is refused: the head keeps going down and direction is set
				// back to down. The same rule holds in the three branches below.
				if(oldDirection.equalsIgnoreCase("down")){
					start.setY(start.getY() + c.sacleBox);
					direction="down";
			        start.setD(1);
			        getTails().get(0).setD(1);
				}else{
					start.setY(start.getY() - c.sacleBox);
					if(oldDirection.equalsIgnoreCase("right") &&  chnageD){
					 getTails().get(0).setD(6);
					 chnageD = false;
					}else if(oldDirection.equalsIgnoreCase("left") && chnageD){
						getTails().get(0).setD(7);
					}else{
					 start.setD(3);
				     getTails().get(0).setD(3);
					}

				}
			}else if(direction.equalsIgnoreCase("down")){
				if(oldDirection.equalsIgnoreCase("up")){
					start.setY(start.getY() - c.sacleBox);
					direction="up";
					start.setD(3);
				    getTails().get(0).setD(3);
				}else{              
					start.setY(start.getY() + c.sacleBox);
					if(oldDirection.equalsIgnoreCase("right") &&  chnageD){
						 getTails().get(0).setD(5);
						 chnageD = false;
					}else if(oldDirection.equalsIgnoreCase("left") && chnageD){
						 getTails().get(0).setD(8);
						 chnageD = false;
					}else{
				  	     getTails().get(0).setD(1);
				    }
				}
			}else if(direction.equalsIgnoreCase("right")){
				if(oldDirection.equalsIgnoreCase("left")){
					start.setX(start.getX() - c.sacleBox);
					direction="left";
					start.setD(0);
					getTails().get(0).setD(0);
				}else{
				    start.setX(start.getX() + c.sacleBox);
				    if(oldDirection.equalsIgnoreCase("down") &&  chnageD){
				      	 start.setD(7);
						 getTails().get(0).setD(7);
						 chnageD = false;
					}else if(oldDirection.equalsIgnoreCase("up") && chnageD){
				      	 start.setD(8);
					     getTails().get(0).setD(8);
					     chnageD = false;
					}else{
					     start.setD(2);
					     getTails().get(0).setD(2);
					}
			     }
			}else if(direction.equalsIgnoreCase("left")){
				if(oldDirection.equalsIgnoreCase("right")){
				    start.setX(start.getX() + c.sacleBox);
					direction="right";
					start.setD(2);
				    getTails().get(0).setD(2);
				}else{
					start.setX(start.getX() - c.sacleBox);
					if(oldDirection.equalsIgnoreCase("down") &&  chnageD){
				      	 start.setD(6);
						 getTails().get(0).setD(6);
						 chnageD = false;
					}else if(oldDirection.equalsIgnoreCase("up") && chnageD){
				      	 start.setD(5);
					     getTails().get(0).setD(5);
					     chnageD = false;
					}else{
					     start.setD(0);
					     getTails().get(0).setD(0);
					}
					
				}
			}
			
			chnageD = false;
			/*
			 0=left;
			 1=down;
			 2=right;
			 3=up;
			 */
		}
		
		public void setSnakeZero(int oldBox){
			// Integer division snaps to the old grid index before scaling: with oldBox 20, x 105
			// and a new cell size of 30, 105/20 is 5 and x becomes 150. An oldBox of 0 throws
			// ArithmeticException.
			start.x = (start.x/oldBox)*c.sacleBox; 
			start.y = (start.y/oldBox)*c.sacleBox;
			for(int i=0;i< getTails().size();i++){
				getTails().get(i).setX((getTails().get(i).getX()/oldBox)*c.sacleBox);
				getTails().get(i).setY((getTails().get(i).getY()/oldBox)*c.sacleBox);
			}
		}
		
		public void setTailPostion(){
			int x2=0,y2=0, d2=0;
			int x1 = start.getX();
			int y1 = start.getY();
			int d1 = start.getD();
			// Each cell takes the previous cell's values, with the head feeding the first; the
			// last cell's old values end up in x2, y2, d2 and go to end.
			for(int i=0;i < getTails().size();i++){
				x2 = getTails().get(i).getX();
				y2 = getTails().get(i).getY();
				d2 = getTails().get(i).getD();
				getTails().get(i).setX(x1);
				getTails().get(i).setY(y1);
				getTails().get(i).setD(d1);
				x1 = x2;
				y1 = y2;
				d1 = d2;
			}
			end.setX(x2);
			end.setY(y2);
			end.setD(d2);
		}
		
		public void drawSnake(Canvas canvas,SnakeImages i,boolean com1){
			int x2=0,y2=0,d2=0;
			// The result is ignored; both this test and gameEnd below act through c.screen, which
			// becomes "highScore" when the head leaves the field or sits on a body cell.
			c.gameEndBoder(start.getX(), start.getY(), start.getX(), start.getY());
			if(direction.equalsIgnoreCase("up")){
				canvas.drawBitmap(i.faceUpImage, start.getX(), start.getY(), null);
			}else if(direction.equalsIgnoreCase("down")){
				canvas.drawBitmap(i.faceDwonImage, start.getX(), start.getY(), null);
		    }else if(direction.equalsIgnoreCase("right")){
				canvas.drawBitmap(i.faceRightImage, start.getX(), start.getY(), null);
			}else if(direction.equalsIgnoreCase("left")){
				canvas.drawBitmap(i.faceLeftImage, start.getX(), start.getY(), null);
			}
			
			int x1 = start.getX();
			int y1 = start.getY();
			int d1 = start.getD();
			int count =0;
			// Each cell is drawn at its place before the shift and then moved one step back, so
			// this loop does the same shift as setTailPostion while drawing.
			for(Tail t:getTails()){
				if(t.getD()==0 || t.getD()==2){
					canvas.drawBitmap(i.snakeImage, t.getX(), t.getY(), null);
				}else if(t.getD()==1 || t.getD()==3){
					canvas.drawBitmap(i.snakeVImage, t.getX(), t.getY(), null);
				}else if(t.getD()==5){
					canvas.drawBitmap(i.cave1Image, t.getX(), t.getY(), null);
				}else if(t.getD()==6){
					canvas.drawBitmap(i.cave2Image, t.getX(), t.getY(), null);
				}else if(t.getD()==7){
					canvas.drawBitmap(i.cave3Image, t.getX(), t.getY(), null);
				}else if(t.getD()==8){
					canvas.drawBitmap(i.cave4Image, t.getX(), t.getY(), null);
				}
				c.gameEnd(t.getX(), t.getY(), start.getX(), start.getY());
				x2 = getTails().get(count).getX();
				y2 = getTails().get(count).getY();
				d2 = getTails().get(count).getD();
				getTails().get(count).setX(x1);
				getTails().get(count).setY(y1);
				getTails().get(count).setD(d1);
				x1 = x2;
				y1 = y2;
				d1 = d2;
				count++;
			}

			// No tail picture is drawn when neither end nor the last cell holds a straight code 0
			// to 3.
			if((end.getD()==0) || (getTails().get(getTails().size()-1).getD()==0)){
				canvas.drawBitmap(i.lefttailImage, end.getX(), end.getY(), null);
			}else if((end.getD()==2) || (getTails().get(getTails().size()-1).getD()==2)){
				canvas.drawBitmap(i.righttailImage, end.getX(), end.getY(), null);
			}else if((end.getD()==3) || (getTails().get(getTails().size()-1).getD()==3)){
				canvas.drawBitmap(i.uptailImage, end.getX(), end.getY(), null);
			}else if((end.getD()==1) || (getTails().get(getTails().size()-1).getD()==1)){
				canvas.drawBitmap(i.dwontailImage, end.getX(), end.getY(), null);
			}
			end.setX(x2);
			end.setY(y2);
			end.setD(d2);
		}
	}
