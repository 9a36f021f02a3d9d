/*
 * Draws and handles touches for two menu screens: four level banners, then a three-by-five stage
 * grid for the chosen level. A render thread started by resume() redraws every speed milliseconds
 * through dDraw, which picks a screen from the screen string, while onTouchEvent changes screen,
 * level and stage on touch-up. setSurfaceSize, run from surfaceChanged, sets Wratio against a
 * 480-pixel base and scales the bitmaps. Every draw and hit-test coordinate is a base value times
 * Wratio.
 */
package com.lanmerel.sonofsnake;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * This is the surface view where all the drawing and touching takes place
 */
public class ViewTitleLevel extends SurfaceView implements Runnable,
		SurfaceHolder.Callback {

	/**
	 * Score a stage's entry must reach for the stage to be drawn open and to accept a tap; it is
	 * also the one-star threshold.
	 */
	private static final int minScore = 250;
	public Bitmap backgroundImg1, appleLevelImage, stageImage, lockImage, mouseLevelImage, vsMouseLevelImage, vsLevelImage, starImage;
	public boolean resume = true;
	int level, stage, topMargin = 100;
	public int screenW = 480;
	public int screenH = 800;
	int sacleBox = 20;
	public boolean soundOn = true;
	Thread renderThread = null;
	String screen = "subTitle";
	int speed = 150;
	boolean updated = false;
	ActivityStage activityStage;
	/**
	 * Width scale against a 480-pixel design; it stays 1 until the first surfaceChanged, and a
	 * 720-wide surface gives 1.5.
	 */
	double Wratio = 1 ;
	LevelScores levelScores = new LevelScores();

	boolean vibration = true;

	Context myContext;

	SurfaceHolder holder;

	public ViewTitleLevel(Context context, AttributeSet attrs) {
		super(context, attrs);

		myContext = context;

		holder = getHolder();
        holder.addCallback(this);
		
		backgroundImg1 = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.bg2);	
 
		appleLevelImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.applelevel);
		mouseLevelImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.mouselevel);
		vsMouseLevelImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.vsmouselevels);
		vsLevelImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.vslevel);
		
	}

	@Override
	public void run() {
		Rect dstRect = new Rect();

		while (resume) {
			try {
				// A pause of speed ms, 150, between frames gives roughly six or seven redraws per
				// second, which is enough for a static menu.
				Thread.sleep(speed);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (!holder.getSurface().isValid()) {
				continue;
			}

			// dDraw catches its own exceptions, so a failed draw still reaches
			// unlockCanvasAndPost.
			Canvas canvas = holder.lockCanvas();

			canvas.getClipBounds(dstRect);

			dDraw(canvas);

			holder.unlockCanvasAndPost(canvas);

		}
	}

	/**
	 * Starts a new render thread
	 */

	public void resume() {
		resume = true;

		renderThread = new Thread(this);
		renderThread.start();

	}

	/**
	 * Stops the render loop and waits for the render thread to finish
	 */
	public void pause() {
		// The loop ends after its current sleep and frame. join is retried on interrupt, and
		// renderThread must already have been set by resume().
		resume = false;
		while (true) {
			try {
				renderThread.join();
				break;
			} catch (InterruptedException e) {
				// retry
			}
		}
	}

	/**
	 * Exceptions are dropped, such as drawing a bitmap that images() has not created yet, and an
	 * unknown screen name draws nothing.
	 */
	private void dDraw(Canvas canvas) {
		try {
			if (screen.equalsIgnoreCase("selectstage"))
				drawSelectStage(canvas);
			else if (screen.equalsIgnoreCase("subTitle"))
				drawSubTitle(canvas);

		} catch (Exception e) {
		}
	}

	
	private void drawSubTitle(Canvas canvas) {
		// Banners sit at base x 90 and y 60, 240, 420 and 600; with Wratio 1.5 the second lands at
		// (135, 360).
		canvas.drawBitmap(backgroundImg1, 0, 0, null);
		canvas.drawBitmap(appleLevelImage,(int) (0+90*Wratio), (int) (0+60*Wratio), null);
		canvas.drawBitmap(mouseLevelImage,(int) (0+90*Wratio), (int) (0+240*Wratio), null);
		canvas.drawBitmap(vsLevelImage,(int) (0+90*Wratio), (int) (0+420*Wratio), null);
		canvas.drawBitmap(vsMouseLevelImage,(int) (0+90*Wratio), (int) (0+600*Wratio), null);
		
	}
	
	private void drawSelectStage(Canvas canvas) {
		// number runs 1 to 15 row by row over cells 140 base units apart, starting at 60; i=1, j=2
		// is number 6 at base (340, 200).
		int number = 1;
		Paint p = new Paint();
		p.setTextSize((int)(30*Wratio));
		p.setColor(Color.CYAN);
		canvas.drawRect(0,0,screenW,screenH,p);
		p.setColor(Color.WHITE);
		for (int i = 0; i <= 4; i++){
			for (int j = 0; j <= 2; j++){
				// A cell is open when the entry at number-1 reaches minScore and locked otherwise;
				// its stars come from the entry at number, with one at 250, two at 500 and three
				// at 1000.
				if (levelScores.getLevelScore().get(level).getScore().get(number - 1) >= minScore){
					canvas.drawBitmap(stageImage, (int)((0+60+j*140)*Wratio), (int)((0+60+i*140)*Wratio), null);
					canvas.drawText("" + number, (int)((0+90+j*140)*Wratio), (int)((0+105+i*140)*Wratio), p);
					if (levelScores.getLevelScore().get(level).getScore().get(number) >= minScore){
						canvas.drawBitmap(starImage, (int)((0+75+j*140)*Wratio), (int)((0+140+i*140)*Wratio), null);
						if (levelScores.getLevelScore().get(level).getScore().get(number) >= 500){
							canvas.drawBitmap(starImage, (int)((0+90+j*140)*Wratio), (int)((0+140+i*140)*Wratio), null);
							if (levelScores.getLevelScore().get(level).getScore().get(number) >= 1000){
								canvas.drawBitmap(starImage, (int)((0+105+j*140)*Wratio), (int)((0+140+i*140)*Wratio), null);
							}
						}	
					}
				}
				else{
					canvas.drawBitmap(lockImage, (int)((0+60+j*140)*Wratio), (int)((0+60+i*140)*Wratio), null);
				}
				number++;
			}
		}
	}

	public void setSurfaceSize(int width, int height) {
		synchronized (holder) {
			// The check compares the width scale with the scale the height gives after topMargin
			// and a 100-base strip. At 720x1280 that is 1030/600, so topMargin becomes 1030 - 900
			// + 100 = 230, while 480x800 leaves it at 100.
			Wratio   = (double)width/480;
			if(Wratio != (double)(height - (topMargin +(int)(Wratio*100)))/600)
			{
			
				topMargin = (int) (height-(topMargin +(int)(Wratio*100)) - (Wratio * 600) + 100);
			}
	    	
			// The size is stored before images() so the background scales to the new surface.
			screenH = height;
			screenW = width;
			if (updated == false){
				sacleBox = (int)(sacleBox * Wratio);
				images();
			}
			
		}
	}

		
	/**
	 * Star, lock and stage images are decoded fresh before scaling; the banners and background are
	 * scaled from the bitmaps their fields already hold.
	 */
	public void images() {
		starImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.onestar );
		starImage = Bitmap.createScaledBitmap(
				starImage, (int)(Wratio*15), (int)(Wratio*15), true);
		vsLevelImage = Bitmap.createScaledBitmap(
				vsLevelImage,(int)(Wratio*300) , (int)(Wratio*150), true);
		vsMouseLevelImage = Bitmap.createScaledBitmap(
				vsMouseLevelImage,(int)(Wratio*300) , (int)(Wratio*150), true);
		mouseLevelImage = Bitmap.createScaledBitmap(
				mouseLevelImage,(int)(Wratio*300) , (int)(Wratio*150), true);
		appleLevelImage = Bitmap.createScaledBitmap(
				appleLevelImage,(int)(Wratio*300) , (int)(Wratio*150), true);
		lockImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.lock);
		lockImage=Bitmap.createScaledBitmap(
				lockImage, (int)(Wratio*80), (int)(Wratio*80), true);
		stageImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.stage);
		stageImage=Bitmap.createScaledBitmap(
				stageImage, (int)(Wratio*80), (int)(Wratio*100), true);
		backgroundImg1= Bitmap.createScaledBitmap(
				backgroundImg1, screenW, screenH, true);
	}

	/**
	 * Called when screen is touched.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// This shares the holder lock with setSurfaceSize, so a tap is never tested against a
		// half-updated scale. true is returned so the view keeps receiving the gesture.
		synchronized (holder) {
			int eventaction = event.getAction();

			int X = (int) event.getX();
			int Y = (int) event.getY();
			switch (eventaction) {
			case MotionEvent.ACTION_UP:
				if (screen.equalsIgnoreCase("subTitle")) {
					// Full-width bands at base y 0-210, 210-410, 410-610 and 610-800 give levels 1
					// to 4; strict bounds ignore a touch exactly on a border.
					if( X > (int)(0   * Wratio) && X < (480 * Wratio) && Y > 0  && Y < (210 * Wratio)){					
						screen = "selectstage";
						level = 1;
					}
					else if( X > (int)(0   * Wratio) && X < (int) (480 *Wratio) && Y > (int) (210 * Wratio) && Y < (int)(410 * Wratio)){
						screen = "selectstage";
						level = 2;
					}
					else if( X > (int)(0   * Wratio) && X < (int)(480 *Wratio) && Y > (int)(410 * Wratio) && Y <  (int)(610 * Wratio)){
						level = 3;
						screen = "selectstage";
					}
					else if( X > (int)(0   * Wratio) && X < (int)(480 * Wratio) && Y > (int)(610 * Wratio) && Y < (int) (800 *Wratio)){
						level = 4;
						screen = "selectstage";
					}
				} 
				
				else if (screen.equalsIgnoreCase("selectstage")) {
					int number = 1;
					for (int i = 0; i <= 4; i++){
						for (int j = 0; j <= 2; j++){
							// Each hit box is the 80-by-80 base square at a cell's top left, so at
							// most one cell matches. Locked cells ignore taps, and stage is set
							// before clickPLay() runs on activityStage, which the hosting activity
							// must assign.
							if( X > (int)((0+ 60 + j * 140) *Wratio) && X < (int)((j+1) * 140 *Wratio) && Y > (int)((0+ i * 140 + 60) *Wratio) && Y < (i+1) * 140 *Wratio){
								if (levelScores.getLevelScore().get(level).getScore().get(number-1)>= minScore){
									stage = number;
									activityStage.clickPLay();
								}
							}
							
							number++;
						}
					}
				}
				break;

			}
			return true;

		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// surfaceCreated and surfaceDestroyed are empty, so the thread starts and stops only
		// through resume() and pause().
		setSurfaceSize(width, height);
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
	}

}
