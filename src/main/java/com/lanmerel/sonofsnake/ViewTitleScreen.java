/*
 * Shows the title menu and a settings panel on a SurfaceView, redrawn every speed milliseconds by
 * a thread that resume() starts and pause() stops. onTouchEvent maps touch-up positions on the
 * title to calls on activityTitle, which the hosting activity must assign, or to a share chooser.
 * Until settingtutorial is set, each frame adds a dimmed overlay with a blinking arrow pointing at
 * the settings corner. setSurfaceSize scales the bitmaps once, on the first surfaceChanged, using
 * Wratio against a 480-pixel base.
 */
package com.lanmerel.sonofsnake;

import android.content.Context;
import android.content.Intent;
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

public class ViewTitleScreen extends SurfaceView implements Runnable,
		SurfaceHolder.Callback {

	
	public Bitmap backgroundImg,backgroundImg1, vsButtonImage,buttonHomeImage,checkboxImage, tickImage;
	/**
	 * Two arrow frames that are swapped on alternate frames; they are loaded and scaled only while
	 * the tutorial is still pending.
	 */
	private Bitmap tArrow1,tArrow2;
	public boolean resume = true;
	int topMargin = 100;
	public int screenW = 480;
	public int screenH = 800;
	int sacleBox = 20;
	public boolean soundOn = true;
	public boolean settingtutorial = false;;
	public boolean arrow = false;
	Thread renderThread = null;
	String screen = "title";
	int speed = 150;
	boolean updated = false;
	/**
	 * Selects the arrow frame drawTutorial shows next: 0 for tArrow1, 1 for tArrow2.
	 */
	private int move = 0;
	ActivityTitle activityTitle;
	double Wratio = 1 ;
	

	boolean vibration = true;

	Context myContext;

	SurfaceHolder holder;

	public ViewTitleScreen(Context context, AttributeSet attrs) {
		super(context, attrs);

		myContext = context;

		holder = getHolder();
        holder.addCallback(this);
		backgroundImg = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.welcome);
		backgroundImg1 = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.bg2);	
		vsButtonImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.vsbutton);
		buttonHomeImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.buttonhome);
		tutorial();
	}

	@Override
	public void run() {
		Rect dstRect = new Rect();

		while (resume) {
			try {
				// A frame pause of speed ms, which also sets how fast the tutorial arrow blinks.
				Thread.sleep(speed);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (!holder.getSurface().isValid()) {
				continue;
			}

			// dDraw swallows its own exceptions, so the canvas is still posted after a failed
			// draw.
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

	
	private void tutorial()
	{
		// settingtutorial is still false during construction, so both arrows are decoded here.
		if(!settingtutorial)
		{
			
			tArrow1 = BitmapFactory.decodeResource(
					myContext.getResources(), R.drawable.tutorialarrow);
			tArrow2 = BitmapFactory.decodeResource(
					myContext.getResources(), R.drawable.tutorialarrow2);
		}
	}
	/**
	 * Dims everything above the bottom 100-base strip with black at alpha 100, then restores full
	 * alpha for the label. At 150 ms per frame, each arrow shows for 150 ms.
	 */
	private void drawTutorial(Canvas canvas)
	{
		Paint p = new Paint();
		p.setTextSize((int)(30*Wratio));
		p.setColor(Color.BLACK);
		p.setAlpha(100);
		canvas.drawRect(0,0,screenW,(int) (screenH-(100*Wratio)),p);
		p.setColor(Color.WHITE);
		p.setAlpha(255);
		canvas.drawText("Click Setting", (int)(screenW-(200*Wratio)), (int)(screenH-(300*Wratio)), p);
		if(move == 0)
		{
			canvas.drawBitmap(tArrow1, (int) (screenW - (100 * Wratio)),(int) (screenH-(300*Wratio)), null);
			move = 1;
			return;
		}else{
			canvas.drawBitmap(tArrow2, (int) (screenW - (100 * Wratio)),(int) (screenH-(300*Wratio)), null);
			move=0;
		}
	}
	/**
	 * Stops the render loop and waits for the render thread to finish
	 */
	public void pause() {
		// The loop exits after its current sleep. join is retried on interrupt, and renderThread
		// must come from resume().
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

	private void dDraw(Canvas canvas) {
		try {
			if (screen.equalsIgnoreCase("title")) {
				canvas.drawBitmap(backgroundImg, 0, 0, null);
				canvas.drawBitmap(vsButtonImage,(int) (10*Wratio), (int) (screenH-(130*Wratio)), null);			
				// The vs button is drawn at base (10, screenH-130) and is 120 square, inside the
				// bottom-left 140 square that onTouchEvent maps to multiScreen.
				if(!settingtutorial)
				{
					drawTutorial(canvas);
				}
			} else if (screen.equalsIgnoreCase("setting")) 
				drawSetting(canvas);
			
		} catch (Exception e) {
		}
	}

	
	/**
	 * Each row's box top is 40 base units above its text baseline, so the 80-high box is centred
	 * on the label's baseline. A tick is drawn when the flag is on and an empty box when it is
	 * off.
	 */
	public void drawSetting(Canvas canvas) {
			canvas.drawBitmap(backgroundImg1, 0, 0, null);

			Paint p = new Paint();
			p.setTextSize((int)(30*Wratio));
			p.setColor(Color.BLACK);

			canvas.drawText("vibration", (int)(30*Wratio), (int)(149*Wratio), p);
			if (vibration)
				canvas.drawBitmap(tickImage, (int)(380*Wratio), (int)(109*Wratio), null);
			else
				canvas.drawBitmap(checkboxImage, (int)(380*Wratio), (int)(109*Wratio), null);

			canvas.drawText("Sound", (int)(30*Wratio), (int)(249*Wratio), p);
			if (soundOn)
				canvas.drawBitmap(tickImage, (int)(380*Wratio), (int)(209*Wratio), null);
			else
				canvas.drawBitmap(checkboxImage, (int)(380*Wratio), (int)(209*Wratio), null);

			canvas.drawText("Use Arrow To play", (int)(30*Wratio), (int)(449*Wratio), p);
			if (arrow)
				canvas.drawBitmap(tickImage, (int)(380*Wratio), (int)(409*Wratio), null);
			else
				canvas.drawBitmap(checkboxImage, (int)(380*Wratio), (int)(409*Wratio), null);
			
			canvas.drawBitmap(buttonHomeImage,(int) (screenW / 2 - (40 * Wratio)),(int) ( screenH - (100 * Wratio)), null);			
		
	}

	public void setSurfaceSize(int width, int height) {
	    synchronized(holder) {
			Wratio   = (double)width/480;
			// This is the same topMargin check as in the level view: at 480x800 the height scale
			// is (800-200)/600 = 1, and topMargin stays 100.
			if(Wratio != (double)(height - (topMargin +(int)(Wratio*100)))/600)
			{

				topMargin = (int) ((height-(topMargin +(int)(Wratio*100))) - (Wratio * 600) + 100);
			}
	    	
			screenH = height;
			screenW = width;
			// updated makes the scaling run once; width and height are stored first so the
			// backgrounds match the surface.
			if (updated == false){
				sacleBox = (int)(sacleBox * Wratio);
				images();
				updated = true;
			}
			
		}
	}
	public void images() {
		checkboxImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.checkbox);
		checkboxImage=Bitmap.createScaledBitmap(
				checkboxImage, (int)(Wratio*80), (int)(Wratio*80), true);
		tickImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.checkboxtick);
		tickImage=Bitmap.createScaledBitmap(
				tickImage, (int)(Wratio*80), (int)(Wratio*80), true);
		backgroundImg= Bitmap.createScaledBitmap(
				backgroundImg, screenW, screenH, true);
		backgroundImg1= Bitmap.createScaledBitmap(
				backgroundImg1, screenW, screenH, true);
		vsButtonImage=Bitmap.createScaledBitmap(
				vsButtonImage, (int)(Wratio*120), (int)(Wratio*120), true);
		// Arrows are skipped once the tutorial is done, matching tutorial(), which loads them only
		// while it is pending.
		if(!settingtutorial)
		{
		tArrow1=Bitmap.createScaledBitmap(
				tArrow1, (int)(Wratio*75), (int)(Wratio*200), true);
		tArrow2=Bitmap.createScaledBitmap(
				tArrow2, (int)(Wratio*75), (int)(Wratio*200), true);
		}
		buttonHomeImage=Bitmap.createScaledBitmap(
				buttonHomeImage, (int)(Wratio*80), (int)(Wratio*80), true);
		}

	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		synchronized(holder) {
			int eventaction = event.getAction();
	
			int X = (int) event.getX();
			int Y = (int) event.getY();
			switch (eventaction) {
			// Any touch-up on the title first records the tutorial as done through
			// activityTitle.update and hides the overlay, even when the touch also hits a button.
			case MotionEvent.ACTION_UP:
				if (screen.equalsIgnoreCase("title")) {
					if (!settingtutorial){
						activityTitle.update("settingtutorial", 1);
						settingtutorial = true;
					}
					// Hit areas are the base square 200-280 by 360-440 for levelScreen (300-420 by
					// 540-660 at Wratio 1.5), the bottom-left 140 square for multiScreen, the
					// bottom-right 100 square for settingScreen, and the 100 square left of that
					// for shareIt. The first match wins.
					if( X > (int)(200  * Wratio) && X < (int)(280 * Wratio) && Y > (int)(360   * Wratio) && Y < (int)(440  *Wratio)){					
						activityTitle.levelScreen();
					}
					else if( X > 0 && X < (int)(140   * Wratio) && Y > (int) (screenH-(140 * Wratio)) && Y < screenH){
						activityTitle.multiScreen();
					}
					else if(  X > (int)(screenW-(100  * Wratio)) && X < screenW && Y > (int) (screenH-(100 * Wratio)) && Y < screenH){
						activityTitle.settingScreen();
					}
					else if(  X > (int)(screenW-(200  * Wratio)) && X < (int) (screenW-(100 * Wratio)) && Y > (int) (screenH-(100 * Wratio)) && Y < screenH){
						shareIt();
					}
						
				
					
				} 
				
				break;

			}
			// true is returned for every event so the view keeps getting the gesture up to
			// ACTION_UP.
			return true;

		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		setSurfaceSize(width, height);


	}
    private void shareIt() {
        // Builds a plain-text send intent with a subject and body, wraps it in a chooser and
        // starts it from activityTitle so the user picks the app.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "Hi check out new Snake game http://market.android.com/details?id=com.lanmerel.sonofsnake";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "New snake game");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        activityTitle.startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
	}


}
