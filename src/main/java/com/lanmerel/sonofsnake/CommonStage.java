/*
 * Builds the wall layout for each stage as a list of grid cells, each a Tail with code 0. setStage
 * picks a builder by number, and any number outside 2 to 15 gives stage 1's empty list. Most
 * builders start a new list and then add straight runs through verticalLine and horizontalLine,
 * which turn grid coordinates into pixels with c.sacleBox and c.topMargin. The list is replaced
 * rather than cleared, so a reference taken from getTails before a stage change keeps the old
 * layout.
 */
package com.lanmerel.sonofsnake;

import java.util.ArrayList;

public class CommonStage {
	
	String direction = "right";
	int stage = 1;
	int top = 100;
	ArrayList<Tail> tails = new ArrayList<Tail>();
	Common c;
	
	public CommonStage(Common c) {
		
		this.c = c;
	}
		
		/**
		 * The number is stored even when it falls back to stage 1, so a value such as 0 or 16
		 * stays in stage.
		 */
		public void setStage(int num){
			
			stage = num;
			
			if(stage==2){
				stage2();
			}else if(stage==3){
				stage3();
			}else if(stage==4){
				stage4();
			}else if(stage==5){
				stage5();
			}else if(stage==6){
				stage6();
			}else if(stage==7){
				stage7();
			}else if(stage==8){
				stage8();
			}else if(stage==9){
				stage9();
			}else if(stage==10){
				stage10();
			}else if(stage==11){
				stage11();
			}else if(stage==12){
				stage12();
			}else if(stage==13){
				stage13();
			}else if(stage==14){
				stage14();
			}else if(stage==15){
				stage15();
			}else{
				stage1();
			}
		}
		
		public void stage1(){
			tails = new ArrayList<Tail>();
			
		}
		public void stage2(){
			tails = new ArrayList<Tail>();
			// Stage 2 is a single five-cell vertical wall at column 11, rows 12 to 16.
			verticalLine(11,12,5);
		}
		
		public void stage3(){
			// Reuses stage 2's fresh list and adds a crossing run, so stage 3 is stage 2 plus one
			// horizontal line.
			stage2();
			horizontalLine(9,14,5);
		}
		
		public void stage4(){
			tails = new ArrayList<Tail>();
			verticalLine(17,4,4);
			horizontalLine(17,7,3);
			
			horizontalLine(4,22,3);
			verticalLine(6,22,4);
		}
		
		public void stage5(){
			tails = new ArrayList<Tail>();
			verticalLine(17,4,4);
			horizontalLine(17,7,3);
			horizontalLine(10,14,3);
			
			horizontalLine(4,22,3);
			verticalLine(6,22,4);
		}
		
		public void stage6(){
			tails = new ArrayList<Tail>();
			horizontalLine(4,4,3);
			verticalLine(6,4,4);
			horizontalLine(10,14,3);
			verticalLine(11,13,3);
			
			horizontalLine(17,22,3);
			verticalLine(17,22,4);
		}
		
		public void stage7(){
			tails = new ArrayList<Tail>();
			horizontalLine(4,4,3);
			verticalLine(4,4,4);
			horizontalLine(9,14,5);
			verticalLine(11,12,5);
			
			horizontalLine(17,25,3);
			verticalLine(19,22,4);
		}
		
		public void stage8(){
			tails = new ArrayList<Tail>();
			horizontalLine(4,4,3);
			verticalLine(4,4,4);
			horizontalLine(17,7,3);
			verticalLine(17,4,4);
			
			horizontalLine(4,22,3);
			verticalLine(6,22,4);
			
			horizontalLine(17,25,3);
			verticalLine(19,22,4);
		}
		
		public void stage9(){
			tails = new ArrayList<Tail>();
			horizontalLine(4,4,3);
			verticalLine(4,4,4);
			horizontalLine(17,7,3);
			verticalLine(19,4,4);
			
			horizontalLine(4,25,3);
			verticalLine(4,22,4);
			horizontalLine(17,22,3);
			verticalLine(19,22,4);
			horizontalLine(10,14,3);
		}
		
		public void stage10(){
			tails = new ArrayList<Tail>();
			horizontalLine(4,7,3);
			verticalLine(4,4,4);
			
			horizontalLine(17,7,3);
			verticalLine(19,4,4);
			
			horizontalLine(10,14,3);
			verticalLine(11,13,3);
			
			horizontalLine(4,22,3);
			verticalLine(4,22,4);
			horizontalLine(17,22,3);
			verticalLine(19,22,4);
			
		}
		
		public void stage11(){
			tails = new ArrayList<Tail>();
			horizontalLine(4,4,3);
			verticalLine(4,4,4);
			
			horizontalLine(17,4,3);
			verticalLine(19,4,4);
			horizontalLine(9,14,5);
			verticalLine(11,12,5);
			
			horizontalLine(4,25,3);
			verticalLine(4,22,4);
			horizontalLine(17,25,3);
			verticalLine(19,22,4);
			
		}
		
		public void stage12(){
			tails = new ArrayList<Tail>();
			horizontalLine(4,4,3);
			verticalLine(4,4,4);
			
			horizontalLine(17,4,3);
			verticalLine(19,4,4);
			
			horizontalLine(4,25,3);
			verticalLine(4,22,4);
			horizontalLine(17,25,3);
			verticalLine(19,22,4);
			
			horizontalLine(6,16,3);
			verticalLine(6,13,4);
			
			horizontalLine(15,13,3);
			verticalLine(17,13,4);	
		}
		
		public void stage13(){
			tails = new ArrayList<Tail>();
			horizontalLine(4,7,3);
			verticalLine(4,4,4);
			
			horizontalLine(17,7,3);
			verticalLine(19,4,4);
			
			horizontalLine(4,22,3);
			verticalLine(4,22,4);
			horizontalLine(17,22,3);
			verticalLine(19,22,4);
			
			horizontalLine(4,16,3);
			verticalLine(4,13,4);
			
			horizontalLine(17,13,3);
			verticalLine(19,13,4);
			
			verticalLine(11,9,3);
			verticalLine(11,18,3);
		}
		
		public void stage14(){
			tails = new ArrayList<Tail>();
			horizontalLine(4,4,3);
			verticalLine(4,4,4);
			
			horizontalLine(17,4,3);
			verticalLine(19,4,4);
			
			horizontalLine(4,25,3);
			verticalLine(4,22,4);
			horizontalLine(17,25,3);
			verticalLine(19,22,4);
			
			horizontalLine(4,16,3);
			verticalLine(4,13,4);
			
			horizontalLine(17,13,3);
			verticalLine(19,13,4);
			
			horizontalLine(10,10,3);
			verticalLine(11,9,3);
			horizontalLine(10,19,3);
			verticalLine(11,18,3);
		}
		
		public void stage15(){
			tails = new ArrayList<Tail>();
			horizontalLine(3,6,3);
			verticalLine(5,3,4);
			
			horizontalLine(18,6,3);
			verticalLine(18,3,4);
			
			horizontalLine(3,23,3);
			verticalLine(5,23,4);
			horizontalLine(18,23,3);
			verticalLine(18,23,4);
			
			horizontalLine(3,16,3);
			verticalLine(3,13,3);
			
			horizontalLine(18,13,3);
			verticalLine(20,13,4);
			
			horizontalLine(9,10,5);
			verticalLine(11,8,5);
			horizontalLine(9,19,5);
			verticalLine(11,17,5);
		}
	
		//TAIL
		public ArrayList<Tail> getTails() {
			return tails;
		}
		
		public void setTails(ArrayList<Tail> tails) {
			this.tails = tails;
		}
		
		public void addTail(){
			// Copies the last cell; it throws IndexOutOfBoundsException on stage 1, whose list is
			// empty.
			Tail t = tails.get(tails.size() - 1);
			tails.add(tails.size(),new Tail(t.getX(),t.getY(),0));
		}
		
		/**
		 * Adds n cells in column x, rows y to y+n-1: with a cell size of 20 and topMargin 100,
		 * verticalLine(11,12,5) gives x 220 and y 340 to 420. Cells go in at indexes 0 to n-1, so
		 * each new line sits at the front of the list; an n of 0 or less adds nothing.
		 */
		public void verticalLine(int x,int y,int n){
			for(int i=0;i<= (n-1);i++){
				tails.add(i,new Tail(c.sacleBox*x, c.topMargin +((y+i)*c.sacleBox),0));
			}
		}
		
		/**
		 * Adds n cells in row y, columns x to x+n-1: horizontalLine(9,14,5) with the same sizes
		 * gives y 380 and x 180 to 260, also inserted at the front.
		 */
		public void horizontalLine(int x,int y,int n){
			for(int i=0;i<= (n-1);i++){
				tails.add(i,new Tail((x+i)*c.sacleBox, c.topMargin +(y*c.sacleBox),0));
			
			}
		}
		
	}
