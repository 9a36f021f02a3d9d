/*
 * A two-player snake game drawn on a SurfaceView. A render thread started by resume() loops while
 * the activity's resume flag is set: it sleeps speed milliseconds, locks the canvas and calls
 * dDraw. surfaceChanged hands the surface size to setSurfaceSize, which derives the scale ratio
 * and a square, vertically centred play field, rescales the bitmaps once and rebuilds both snakes.
 * dDraw draws the field, snakes, apple, scores and two arrow pads, or else the result screen or
 * the pause overlay. Touches either steer a snake or press overlay buttons, eatten adds 10 points,
 * and the gameEnd checks switch to the result screen with a 20-point penalty.
 */
package com.lanmerel.sonofsnake;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lanmerel.sonofsnake.images.SnakeImages;

public class ViewMultiPlayer extends SurfaceView implements Runnable, SurfaceHolder.Callback {
	private final int minScore=250;
	public Bitmap buttonHomeImage, buttonRefreshImage, emptyStarImage,scoreBoxImage, stageClearedImage, stageFailedImage ; 
	public Bitmap playImage, starBlackImage;
	public Bitmap borderBBgImage;
	SurfaceHolder holder;
	Thread renderThread = null;
	
	/**
	 * These are the y bounds of the play field and are replaced in setSurfaceSize; for example, a
	 * 480x800 surface gives a top of 160 and a bottom of 640.
	 */
	int topMargin=100;
	int bottomMargin=100;
	private int screenW = 480;
	private int screenH = 800;
	/**
	 * This is the grid cell size in pixels, with 20 matching a 480-pixel width; setSurfaceSize
	 * multiplies it by Wratio once and truncates, so a 720-pixel width gives 20*1.5 = 30.
	 */
	int sacleBox=20;
	public int fingerX, fingerY;
	int centreX, centreY;
	public boolean soundOn=true;
	LevelScores levelScores=new LevelScores();
	
	
	
	/**
	 * This holds either "running" or "highScore" and is always compared ignoring case.
	 */
	String screen="running";

	public int count = 0;
	/**
	 * This is the pause between frames in milliseconds, so 150 gives at most about 6.7 frames per
	 * second.
	 */
	int speed=150;
	/**
	 * This guards the one-time scaling; a second pass would multiply sacleBox again and rescale
	 * bitmaps that are already scaled.
	 */
	boolean updated=false;
	boolean vibration=true;
	

	ActivityMultiPlayer game;
	/**
	 * This is the surface width divided by the 480-pixel layout width, and every hard-coded offset
	 * is multiplied by it.
	 */
	double Wratio=1;
	int ads=0;
	/**
	 * The pool is static and shared, so the constructor releases any earlier pool before creating
	 * a new one.
	 */
	private static SoundPool sounds;
	private static int eat;
	private static int music;
	
	public Bitmap backgroundImg1, waterImage,appleImage, rightImage, leftImage, upImage, dwonImage, borderImage, borderBgImage,pauseImage,homeImage,refreshImage;
	public SnakeImages greenImage,redImage;
	MultiSnake firstSnake, secondSnake;
	Apple mouse;
	Context myContext;
	public Bitmap sideImage;
	public Bitmap topImage;
	boolean pause=false;

	/**
	 * Bitmaps are decoded here at full size and are only scaled in images() once the surface size
	 * is known; reset() runs here with the default margins and runs again after sizing.
	 */
	public ViewMultiPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.myContext = context;
		holder = getHolder();
		holder.addCallback(this);
		if (sounds != null) sounds.release();
		sounds = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		eat = sounds.load(myContext, R.raw.eat, 1);
		
		mouse = new Apple(this);
		reset();
		greenImage = new SnakeImages(myContext);
		greenImage.greenSnakeImages();
		redImage = new SnakeImages(myContext);
		redImage.redSnakeImages();
		backgroundImg1 = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.bg2);

		waterImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.water);
		appleImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.apple);
		rightImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.right);
		leftImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.left);
		upImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.up);
		dwonImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.down);
		borderImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.borderv);
		borderBgImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.borderbg);
		pauseImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.pause);
	}

	
	/**
	 * This replaces each field with a scaled copy, so it must run only once per view; the border
	 * width 480*Wratio equals screenW.
	 */
	public void images() {
		
		waterImage = Bitmap.createScaledBitmap(waterImage,sacleBox,sacleBox, true);
		appleImage = Bitmap.createScaledBitmap(appleImage,sacleBox,sacleBox, true);
		backgroundImg1 = Bitmap.createScaledBitmap(backgroundImg1, screenW, screenH, true);
		rightImage = Bitmap.createScaledBitmap(rightImage, (int)(Wratio*80), (int)(Wratio*80), true);
		leftImage = Bitmap.createScaledBitmap(leftImage, (int)(Wratio*80), (int)(Wratio*80), true);
		upImage = Bitmap.createScaledBitmap(upImage, (int)(Wratio*80), (int)(Wratio*80), true);
		dwonImage = Bitmap.createScaledBitmap(dwonImage, (int)(Wratio*80), (int)(Wratio*80), true);
		borderImage = Bitmap.createScaledBitmap(borderImage, (int)(480*Wratio), (int)(10*Wratio), true);
		borderBgImage = Bitmap.createScaledBitmap(borderBgImage, screenW, (int)(topMargin-(5*Wratio)), true);
		pauseImage = Bitmap.createScaledBitmap(pauseImage, (int)(40*Wratio), (int)(40*Wratio), true);
	}
	
	/**
	 * This decodes and scales the overlay bitmaps from resources again on each call, and it is
	 * called on every frame that draws the pause or result screen.
	 */
	public void highScoreImages() {
		playImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.play);
		playImage = Bitmap.createScaledBitmap(playImage, (int)(150*Wratio), (int)(150*Wratio), true);
		buttonRefreshImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.buttonrefresh);
		buttonRefreshImage = Bitmap.createScaledBitmap(buttonRefreshImage, (int)(80*Wratio), (int)(80*Wratio), true);
		buttonHomeImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.buttonhome);
		buttonHomeImage = Bitmap.createScaledBitmap(buttonHomeImage, (int)(80*Wratio), (int)(80*Wratio), true);
		 starBlackImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.blackstar);
		 starBlackImage = Bitmap.createScaledBitmap(starBlackImage, (int)(120*Wratio), (int)(120*Wratio), true);
		 emptyStarImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.emptyblackstar);
		 emptyStarImage = Bitmap.createScaledBitmap(emptyStarImage, (int)(120*Wratio), (int)(120*Wratio), true);
		  scoreBoxImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.scorebox);
		  scoreBoxImage = Bitmap.createScaledBitmap(scoreBoxImage, (int)(300*Wratio), (int)(400*Wratio), true);
		  stageClearedImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.stagecleared);
		  stageClearedImage = Bitmap.createScaledBitmap(stageClearedImage, (int)(300*Wratio), (int)(100*Wratio), true);
		  stageFailedImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.stagefailed);
		  stageFailedImage = Bitmap.createScaledBitmap(stageFailedImage, (int)(300*Wratio), (int)(100*Wratio), true);
		}
	
	
	/**
	 * The sleep comes before drawing, and an interrupted sleep is only printed, so the loop goes
	 * on until game.resume turns false.
	 */
	public void run() {
		Rect dst = new Rect();

		while (game.resume) {
			try {
				Thread.sleep(speed);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
				// The canvas is locked only while the surface is valid, so frames are skipped
				// before the surface exists or after it is gone.
				if (holder.getSurface().isValid()) {
					Canvas canvas = holder.lockCanvas();
					canvas.getClipBounds(dst);
					dDraw(canvas);
					holder.unlockCanvasAndPost(canvas);
				}
		}
	}

	/**
	 * For a 720x1280 surface, Wratio is 1.5, topMargin is (1280-720)/2 = 280, and bottomMargin is
	 * 1000, which leaves a 720x720 field.
	 */
	public void setSurfaceSize(int width, int height) {

		synchronized (holder) {
			 Wratio=(double)width/480;
			screenH = height;
			screenW = width;
			centreX=screenW/2;
			centreY=screenH/2;
			// the square play field is centred vertically
			topMargin=(screenH-screenW)/2;
			bottomMargin=screenH-topMargin;
			if(!updated){
				sacleBox*=Wratio;
				images();
				
				greenImage.snakeResizeImages(sacleBox);
				redImage.snakeResizeImages(sacleBox);
				reset();
				updated=true;
			}
			
		}
	}


	/**
	 * Each call starts a fresh thread, and that thread ends only when run sees game.resume false.
	 */
	public void resume() {
		renderThread = new Thread(this);
		renderThread.start();
	}

	/**
	 * This joins the render thread and retries after an interrupt, so it blocks until run returns,
	 * which happens only once game.resume is false.
	 */
	public void pause() {
		while (true) {
			try {
				renderThread.join();
				break;
			} catch (InterruptedException ignored) {
			}
		}
	}

	/**
	 * Bounds are pushed to the snakes and the apple on every frame: the snakes get bottomMargin as
	 * their height limit, while the apple gets the field height, screenH minus twice topMargin.
	 * Any exception thrown while drawing is caught and dropped, which ends that frame early.
	 */
	private void dDraw(Canvas canvas) {
		
		Paint p = new Paint();
		
		
		try 
		{

			firstSnake.screenX = screenW;
			firstSnake.screenY = screenH - topMargin;
			secondSnake.screenX = screenW;
			secondSnake.screenY = screenH - topMargin;
			mouse.screenX = screenW;
			mouse.screenY = screenH - (topMargin * 2);

			p.setTextSize((int)(30*Wratio));
			p.setColor(Color.BLACK);

			if (screen.equalsIgnoreCase("running")) {
				 // While paused, the running screen is not drawn at all and only the overlay below
				 // appears.
				 if(!pause){
					canvas.drawBitmap(backgroundImg1, 0, 0, null);
					canvas.drawBitmap(borderBgImage, 0, 0, null);
					canvas.drawBitmap(borderBgImage, 0, bottomMargin+5, null);
					canvas.drawBitmap(borderImage, 0, topMargin-10, null);
					canvas.drawBitmap(borderImage, 0, bottomMargin, null);
					p.setColor(Color.BLACK);
					mouse.setAllTrue();
					firstSnake.setStartDirection();
					secondSnake.setStartDirection();
					firstSnake.drawSnake(canvas, greenImage,false);
					secondSnake.drawSnake(canvas, redImage,false);
					canvas.drawBitmap(appleImage, mouse.getX(), mouse.getY(), null);
					
					// The text baseline sits at bottomMargin, so player one's score rests on the
					// lower border.
					canvas.drawText("Player1: "+firstSnake.count, (int)(10*Wratio), bottomMargin, p);
					
					// player two's score is drawn upside down for the opposite side of the device
					canvas.save();
					// A 180-degree rotation about the screen centre maps (x, bottomMargin) to
					// (screenW-x, topMargin), so the same call puts player two's score at the top
					// border.
					canvas.rotate(180, centreX, centreY);
					canvas.drawText("Player2: "+secondSnake.count, (int)(10*Wratio), bottomMargin, p);
					canvas.restore();
					drawArrow(canvas);
					drawArrow1(canvas);
				}
			} else if (screen.equalsIgnoreCase("highScore")) {
				drawHighScroe(canvas);
			}
			 // The overlay is drawn over whatever this frame already drew whenever the activity is
			 // not resumed or pause is set.
			 if(!game.resume || pause){
				drawPause(canvas);
			
			}
		} catch (Exception e) { }

	}
	
	/**
	 * Home and refresh are 80x80 squares at centreX-140 and centreX-40, starting at centreY+160.
	 * The play button is a centred 150x150 square. onTouchEvent tests these same rectangles.
	 */
	public void drawPause(Canvas canvas){
		highScoreImages();
		int centreX=screenW/2;
		int centreY=screenH/2;
		
		canvas.drawBitmap(backgroundImg1, 0, 0, null);
		canvas.drawBitmap(scoreBoxImage, (int)(centreX-(150*Wratio)), (int)(centreY-(200*Wratio)), null);
		
		canvas.drawBitmap(playImage, (int)(screenW/2-(75*Wratio)), (int)(screenH/2-(75*Wratio)), null);
	
		canvas.drawBitmap(buttonHomeImage, (int)(centreX-(140*Wratio)), (int)(centreY+(160*Wratio)), null);
		canvas.drawBitmap(buttonRefreshImage, (int)(centreX-(40*Wratio)), (int)(centreY+(160*Wratio)), null);
	}

	/**
	 * Player one's 80-pixel icons sit 90*Wratio above the bottom edge, each inside one of the four
	 * 110*Wratio-wide touch zones in moveSnake; for example, left spans 15 to 95 within the zone
	 * from 0 to 110.
	 */
	private void drawArrow(Canvas canvas) {
		canvas.drawBitmap(leftImage, (int) (15 * Wratio), (int)(screenH-(Wratio*90)), null);
		canvas.drawBitmap(upImage, (int) (125 * Wratio), (int)(screenH-(Wratio*90)), null);
		canvas.drawBitmap(dwonImage, (int) (screenW-(205 * Wratio)), (int)(screenH-(Wratio*90)), null);
		canvas.drawBitmap(rightImage, (int) (screenW-(95 * Wratio)), (int)(screenH-(Wratio*90)), null);
	}
	/**
	 * These use the same x positions as drawArrow, but at 10*Wratio from the top, inside player
	 * two's touch strip of height 100*Wratio.
	 */
	private void drawArrow1(Canvas canvas) {
		canvas.drawBitmap(leftImage, (int) (15 * Wratio), (int)(Wratio*10), null);
		canvas.drawBitmap(upImage, (int) (125 * Wratio), (int)(Wratio*10), null);
		canvas.drawBitmap(dwonImage, (int) (screenW-(205 * Wratio)), (int)(Wratio*10), null);
		canvas.drawBitmap(rightImage, (int) (screenW-(95 * Wratio)), (int)(Wratio*10), null);
	}

	private void drawNumber(Canvas canvas, String number,int x, int y) {
		Paint p = new Paint();
		p.setTextSize((int)(30*Wratio));
		p.setColor(Color.BLACK);
		canvas.drawText(number, x, y, p);
	}
	
	/**
	 * The winner comes from comparing the two counts, and equal counts show "Draw"; the buttons
	 * use the same rectangles as drawPause.
	 */
	private void drawHighScroe(Canvas canvas){
		highScoreImages();
		int centreX=screenW/2;
		int centreY=screenH/2;
		
		canvas.drawBitmap(backgroundImg1, 0, 0, null);
		Paint p = new Paint();
		p.setTextSize((int)(40*Wratio));
		p.setColor(Color.WHITE);
		canvas.drawBitmap(scoreBoxImage, (int)(centreX-(150*Wratio)), (int)(centreY-(200*Wratio)), null);
		if(firstSnake.count>secondSnake.count){
			canvas.drawText("Player1 Wins ", (int)(140*Wratio),(int)(centreY-(100*Wratio)), p);
		}else if(firstSnake.count<secondSnake.count	){
			canvas.drawText("Player2 Wins ", (int)(140*Wratio), (int)(centreY-(100*Wratio)), p);
		}else{
			canvas.drawText("Draw", (int)(140*Wratio), (int)(centreY-(100*Wratio)), p);
		}
		p.setTextSize((int)(30*Wratio));
		canvas.drawText("Player1: "+firstSnake.count, (int)(140*Wratio), (int)(centreY-(30*Wratio)), p);
		canvas.drawText("player2: "+secondSnake.count, (int)(140*Wratio), (int)(centreY+(30*Wratio)), p);
		p.setTextSize((int)(14*Wratio));
		p.setColor(Color.WHITE);
		p.setTextSize(12);
		canvas.drawBitmap(buttonHomeImage, (int)(centreX-(140*Wratio)), (int)(centreY+(160*Wratio)), null);
		canvas.drawBitmap(buttonRefreshImage, (int)(centreX-(40*Wratio)), (int)(centreY+(160*Wratio)), null);
	}

	/**
	 * Touches are handled in two passes. The first pass uses the masked action and action index,
	 * so a second finger's pointer-down also steers, which lets both players press at once. The
	 * second pass compares the raw getAction value with ACTION_DOWN, so only the first finger of a
	 * gesture reaches the overlay buttons.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		synchronized (holder) {
			int pointerIndex = event.getActionIndex();
			int pointerId = event.getPointerId(pointerIndex);
			int maskedAction = event.getActionMasked();

			switch (maskedAction) {

			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN: {
				
				int X=(int) event.getX(pointerIndex);
				int Y =(int) event.getY(pointerIndex);
			
				if(screen.equalsIgnoreCase("running")){
					moveSnake(X, Y);
				}
		
				break;
			}
		
			}

			invalidate();
		int eventaction = event.getAction();
		 	int X=(int) event.getX();
			int Y =(int) event.getY();
			
			switch (eventaction) {

			case MotionEvent.ACTION_DOWN:
				
				fingerX =X;
				fingerY=Y;
			
				// While the game is running and not paused, buttons act only on the result screen:
				// home takes x from centreX-140 to centreX-60, and refresh takes x from centreX-40
				// to centreX+40, both at y from centreY+160 to centreY+240. On a 480-pixel-wide
				// surface, home spans x 100 to 180.
				if(game.resume && (!pause)){
					
					if(screen.equalsIgnoreCase("highScore")){
						displayAdsBox();
						int centreX=screenW/2;
						int centreY=screenH/2;
						if(X>(centreX-(140*Wratio)) && X<(centreX-(60*Wratio)) && Y>(int)(centreY+(160*Wratio)) && Y<(int)(centreY+(240*Wratio))){
						game.selectTitle();
						
					break;
		}
		if(X>(centreX-(40*Wratio)) && X<(centreX+(40*Wratio)) && Y>(int)(centreY+(160*Wratio)) && Y<(int)(centreY+(240*Wratio))){
			screen="running";
			
			reset();
		break;
	
		}}}else{
				// Any tap while the overlay shows first calls game.onPause and clears pause; a tap
				// on refresh or play then resumes, and a tap elsewhere leaves the game paused.
				game.onPause();
				pause=false;
				int centreX=screenW/2;
				int centreY=screenH/2;
				if(X>(centreX-(140*Wratio)) && X<(centreX-(60*Wratio)) && Y>(int)(centreY+(160*Wratio)) && Y<(int)(centreY+(240*Wratio))){
					displayAdsBox();
					
						game.selectTitle();
				}else if(X>(centreX-(40*Wratio)) && X<(centreX+(40*Wratio)) && Y>(int)(centreY+(160*Wratio)) && Y<(int)(centreY+(240*Wratio))){
					screen="running";
					reset();
					game.onResume();
					}else if(X>(int)((screenW/2)-(75*Wratio)) && X<(int)((screenW/2)+(75*Wratio)) && Y>(int)((screenH/2)-(75*Wratio)) && Y<(int)((screenH/2)+(75*Wratio))){
						game.onResume();
					}
		 }
		break;
			}

		return true;
		}

	}

	/**
	 * The "+10" is drawn at the apple's old position before ramdom moves it, since drawNumber
	 * reads the apple's current coordinates. Sound and a 300 ms vibration follow only when their
	 * flags are set.
	 */
	public void eatten(Canvas c, MultiSnake s) {
		drawNumber(c, "+10", mouse.getX(), mouse.getY());
		mouse.ramdom();
		s.addTails();
		s.count+=10;
		if(soundOn){
			AudioManager audioManager = (AudioManager)myContext.getSystemService(Context.AUDIO_SERVICE);  
			  float volume = audioManager.getStreamVolume( AudioManager.STREAM_MUSIC );  
			  sounds.play(eat, volume, volume, 1, 0, 1f);
		}
		
		if(vibration){
			Vibrator v = (Vibrator)game.getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(300);
		}
	}

	/**
	 * Each snake takes a new direction only while its chnageD flag is false. Both strips are
	 * tested independently, so one touch can steer at most one snake. The comparisons are strict,
	 * so a touch exactly on a zone edge matches nothing.
	 */
	private void moveSnake(int X, int Y) 
	{
		
		if(!firstSnake.chnageD)
		{
			// player one's arrows run along the bottom edge
			if (X > 0 && X < ((int) (110*Wratio)) && Y > ((int) (screenH-100*Wratio)) && Y < screenH) 
			{
				firstSnake.setDirection("left");

			} 
			else if (X > ((int) (110*Wratio)) && X < ((int) (220*Wratio)) && Y > ((int) (screenH-100*Wratio)) 
					&& Y < screenH) 
			{

				firstSnake.setDirection("up");
			} 
			else if (X > ((int) (screenW-220*Wratio)) && X < ((int) (screenW-110*Wratio)) && Y > ((int) (screenH-100*Wratio)) && Y < screenH) 
			{

				firstSnake.setDirection("down");
			} 
			else if (X > ((int) (screenW-110*Wratio)) && X < screenW && Y > ((int) (screenH-100*Wratio)) && Y < screenH) 
			{

				firstSnake.setDirection("right");
			}
		}
		if(!secondSnake.chnageD)
		{
			// player two's arrows run along the top edge
			if (X > 0 && X < ((int) (110*Wratio)) && Y > 0 && Y <  ((int) (100*Wratio))) 
			{

				secondSnake.setDirection("left");

			} 
			else if (X > ((int) (110*Wratio)) && X < ((int) (220*Wratio)) && Y > 0  && Y < ((int) (100*Wratio))) 
			{

				secondSnake.setDirection("up");
			} 
			else if (X > ((int) (screenW-220*Wratio)) && X < ((int) (screenW-110*Wratio)) && Y >0 && Y < ((int) (100*Wratio))) 
			{

				secondSnake.setDirection("down");
			} 
			else if (X > ((int) (screenW-110*Wratio)) && X < screenW && Y > 0 && Y < ((int) (100*Wratio))) 
			{

				secondSnake.setDirection("right");
			}
		}
	}

	/**
	 * New snakes replace the old ones; only the first snake's head y is moved, to 15 cells below
	 * topMargin, and the second keeps the position MultiSnake gives it.
	 */
	public void reset() {
		firstSnake = new MultiSnake(this);
		firstSnake.start.setY(topMargin+(sacleBox*15));
		secondSnake = new MultiSnake(this);
		mouse.ramdom();
		count = 0;
	}

	/**
	 * The game ends only when the head lands exactly on (x, y), and the hitting snake loses 20
	 * points.
	 */
	public void gameEnd(int x, int y, MultiSnake s) {
		if(s.start.getX()==x && s.start.getY()==y){
			screen = "highScore";
			s.count-=20;
		}
	}
	
	/**
	 * Both heads are tested against the point, so if both match, both snakes lose 20.
	 */
	public void gameEndSnake(int x, int y) {
		if(secondSnake.start.getX()==x && secondSnake.start.getY()==y){
			
			screen = "highScore";
			secondSnake.count-=20;
		}
		if(firstSnake.start.getX()==x && firstSnake.start.getY()==y){
			screen = "highScore";
			firstSnake.count-=20;
		}
	}
	
	/**
	 * This is a half-open cell test: with sacleBox 20 and a cell at (100,200), a head at x 100 to
	 * 119 and y 200 to 219 ends the game.
	 */
	public void gameEndBox(int x, int y, MultiSnake s) {
		if(s.start.getX()>=x && s.start.getX()<x+sacleBox && s.start.getY()>=y && s.start.getY()<sacleBox+y){
			screen = "highScore";
			s.count-=20;
		}
	}
	
	/**
	 * The head must stay within x from 0 up to but not including screenW, and y from topMargin up
	 * to but not including bottomMargin; the x and y arguments are not read.
	 */
	public void gameEndBoder(int x, int y, MultiSnake s) {
		if(s.start.getX()<0 || s.start.getX()>=screenW || s.start.getY()<topMargin || s.start.getY()>=bottomMargin){
			screen = "highScore";
			s.count-=20;
		}
	}
	
	// shows the big ad on every second call
	public void displayAdsBox(){
		// ads starts at 0, so the first call only counts, and the next shows the ad and resets the
		// count.
		if(ads==1){
			game.displayBigAd();
			ads=0;
		}else{
			ads++;
		}
		
}

	/**
	 * This is the only place that passes a size to setSurfaceSize, so layout values keep their
	 * defaults until the first call.
	 */
	public void surfaceChanged(SurfaceHolder h, int format, int width,
			int height) {
		setSurfaceSize(width, height);
	
	}

	public void surfaceCreated(SurfaceHolder h) {
	}

	public void surfaceDestroyed(SurfaceHolder h) {
		
	}

}
