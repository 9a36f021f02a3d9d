/*
 * Holds the shared screen size, grid cell size and top margin, and runs collision tests that set
 * screen to "highScore" when they hit. gameEnd needs an exact point match, gameEndBox checks a
 * point inside one cell, and gameEndBoder checks only x2, y2 against the playfield.
 */
package com.lanmerel.sonofsnake;

public class Common {
	
	public int topMargin = 100;
	public int sacleBox = 20;
	public String screen = "running";
	
	public int screenW = 480;
	public int screenH = 800;
	public double Wratio;
	
	public Common(){
		
	}
	
	public boolean gameEnd(int x, int y, int x2, int y2){
		boolean gameEnd = false;
		if(x2 == x && y2 == y){
			screen = "highScore";
			gameEnd = true;
		}
		return gameEnd;
	}
	
	public boolean gameEndBox(int x, int y, int x2, int y2){
		boolean gameEnd = false;
		if((x2 >= x && x2 < (x+sacleBox)) 
		&&(y2 >= y && y2 < (y+sacleBox))){
			screen = "highScore";
			gameEnd = true;
		}
		return gameEnd;
	}
	
	public boolean gameEndBoder(int x, int y, int x2, int y2){
		boolean gameEnd = true;
		if((x2 >= 0 && x2 < screenW) 
		&&(y2 >= topMargin && y2 < (screenH-(int)(100*Wratio)))){
		gameEnd = false;
		}else{
			gameEnd = true;
		 	screen = "highScore";
		}
		return gameEnd;
	}
}
