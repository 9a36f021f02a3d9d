/*
 * Runs a grid snake game on a SurfaceView, drawing each frame from its own thread and reading
 * touches on the UI thread. resume() starts a thread in run(), which sleeps speed ms, locks the
 * canvas, calls dDraw and posts, looping while game.resume holds; pause() joins that thread.
 * surfaceChanged passes the size to setSurfaceSize, which derives Wratio, topMargin and sacleBox
 * once, scales the bitmaps and resets play. The string field screen selects the board ("running")
 * or the result panel ("highScore"), and onTouchEvent turns swipes, arrow taps and panel buttons
 * into direction changes, stage changes and resets. Best scores sit in levelScores and are written
 * through game.db only when changeScore accepts them.
 */
package com.lanmerel.sonofsnake;

import android.annotation.SuppressLint;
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

/**
 * Implements Runnable so run() can be the render loop, and SurfaceHolder.Callback so the
 * constructor can register for size changes.
 */
public class CarzySnakeView extends SurfaceView implements Runnable, SurfaceHolder.Callback{

	/**
	 * Scaled to the full screen in images(); every frame and the share image start by drawing it.
	 */
	public Bitmap backgroundImg1;
	public Bitmap waterImage;
	public Bitmap appleImage;
	public Bitmap mouseImage;
	
	/**
	 * The four arrow bitmaps are scaled to an 80*Wratio square and drawn only while arrow is true.
	 */
	public Bitmap rightImage;
	public Bitmap leftImage;
	public Bitmap upImage;
	public Bitmap dwonImage;
	public Bitmap borderImage;
	/**
	 * borderBgImage and borderBBgImage both come from the one decoded borderbg resource; images()
	 * derives the bottom bar first, then overwrites this field with the top bar.
	 */
	public Bitmap borderBgImage;
	public Bitmap borderBBgImage;
	public Bitmap pauseImage;
	
	/**
	 * The com* bitmaps stay null until imagesCom() runs, which happens only for levels above 2.
	 */
	public Bitmap comsnakeVImage;
	public Bitmap comsnakeImage;
	
	public Bitmap comfaceLeftImage;
	public Bitmap comfaceRightImage;
	public Bitmap comfaceUpImage;
	public Bitmap comfaceDwonImage;
	
	public Bitmap comuptailImage;
	public Bitmap comdwontailImage;
	public Bitmap comlefttailImage;
	public Bitmap comrighttailImage;
	public Bitmap comcave1Image;
	public Bitmap comcave2Image;
	public Bitmap comcave3Image;
	public Bitmap comcave4Image;
	
	public Bitmap swipeImage;
	public Bitmap swipe1Image;
	public Bitmap shareImage;
	
	/**
	 * The result-panel bitmaps are decoded lazily by highScoreImages() on the first result or
	 * pause frame, guarded by highScoreUptage.
	 */
	public Bitmap buttonRefreshImage;
	public Bitmap buttonStagesImages;
	public Bitmap buttonNextStage;
	public Bitmap refreshImage;
	public Bitmap homeImage;
	public Bitmap playImage;
	public Bitmap starBlackImage;
	public Bitmap emptyStarImage;
	
	public Bitmap stageClearedImage;
	public Bitmap stageFailedImage;
	
	public Bitmap sideImage;
	public Bitmap topImage;
	public Bitmap scoreBoxImage;
	
	/**
	 * Must be assigned from outside before the first surface change, since setSurfaceSize calls
	 * snakeResizeImages on it.
	 */
	public SnakeImages greenImage;
	
	/**
	 * Replaced by a new Snake on every reset(); start must be re-pointed at its head each time.
	 */
	Snake snake;
	Snake snakeCom;
	Mouse mouse;
	Tail start;
	Tail startCom;
	Context myContext;
	Game game;
	/**
	 * Static, so one pool serves every instance; the constructor releases the old pool before
	 * building a new one.
	 */
	private static SoundPool sounds;
	private static int eat;
	private static int music;
	SurfaceHolder holder;
	/**
	 * The ACTION_DOWN position, kept so ACTION_UP can measure the swipe as the difference to where
	 * the finger lifts.
	 */
	public int fingerX,fingerY;
	
	/**
	 * Threshold for the next-stage button and for the first star; checkMinScore compares it with
	 * the stored best, not with count.
	 */
	private final int minScore = 250;
	
	Thread renderThread = null;
	/**
	 * Pixel height above the playing area; setSurfaceSize recomputes it so the board fits between
	 * it and the bottom bar.
	 */
	int topMargin = 100;
	private int screenW = 480;
	private int screenH = 800;
	/**
	 * Size of one grid cell in pixels: 20 at a 480-wide screen, multiplied by Wratio once in
	 * setSurfaceSize.
	 */
	int sacleBox = 20;
	public boolean soundOn = true;
	LevelScores levelScores = new LevelScores();
	/**
	 * Compared case-insensitively against "running", "highScore", "logo" and "title".
	 */
	String screen = "running";
	int stageint;
	/**
	 * Score of the current run; eatten adds 10 per item and reset sets it back to 0.
	 */
	public int count = 0;
	/**
	 * Levels 2 and 4 use the moving mouse, levels 3 and 4 add the second snake.
	 */
	int level = 1;
	/**
	 * Milliseconds run() sleeps before each frame, so larger values slow the game.
	 */
	int speed = 150;
	Stage stage;
	/**
	 * Set after the first setSurfaceSize so later size changes neither rescale already scaled
	 * bitmaps nor multiply sacleBox again.
	 */
	boolean updated = false;
	boolean vibration = true;
	boolean arrow = false;
	/**
	 * False until the first touch on the running board; while false, drawTutorial covers the board
	 * and the setting is then stored through game.db.
	 */
	boolean swipe = false;
	/**
	 * Flips between 0 and 1 each frame to alternate the tutorial images and to bob the share
	 * button by 10 px.
	 */
	private int move = 0;
	/**
	 * Toggled each frame so the second snake moves only on every other frame.
	 */
	boolean comSpeed = true;
	/**
	 * Screen width divided by 480, used to scale every layout number; a 720 px wide screen gives
	 * 1.5.
	 */
	double Wratio = 1;
	
	/**
	 * Counts calls to displayAdsBox, which shows an ad on every second call.
	 */
	int ads = 0;
	
	boolean pause = false;
	/**
	 * Set once a running frame has been drawn and cleared by reset and the panels, so the finger
	 * lifting after a panel tap is not read as a swipe.
	 */
	boolean press = false;
	
	boolean highScoreUptage = false;
	
	@SuppressWarnings("deprecation")
	public CarzySnakeView(Context context,AttributeSet attrs) {
		super(context,attrs);
		
		snake = new Snake(this);
		mouse = new Mouse(this);
		stage = new Stage(this);
		stage.setStage(1);
		// start is kept as a shortcut to the head of the current snake; reset re-points it when
		// the snake is replaced.
		start = snake.start;
		myContext = context;
		holder = getHolder();
		holder.addCallback(this);
		if(sounds != null) sounds.release();
		sounds = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		// load returns the sound IDs that eatten and pause later pass to the pool.
		eat = sounds.load(myContext, R.raw.eat, 1);
		music = sounds.load(myContext, R.raw.music, 1);
		
		//load images
		backgroundImg1= BitmapFactory.decodeResource(myContext.getResources(), R.drawable.bg2); 
		waterImage= BitmapFactory.decodeResource(myContext.getResources(), R.drawable.water); 
		appleImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.apple);
		mouseImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.mouse);
		rightImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.right);
		leftImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.left);
		upImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.up);
		dwonImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.down);
		borderImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.borderv);
		borderBgImage = BitmapFactory.decodeResource(myContext.getResources(),R.drawable.borderbg);
		pauseImage = BitmapFactory.decodeResource(myContext.getResources(),R.drawable.pause);
		// swipe is still false here, so the two tutorial images are decoded whenever a view is
		// built.
		if(!swipe){
			swipeImage = BitmapFactory.decodeResource(myContext.getResources(),R.drawable.swipe);
			swipe1Image = BitmapFactory.decodeResource(myContext.getResources(),R.drawable.swipe1);
		}
	}
	
	/**
	 * Scales the bitmaps decoded in the constructor, replacing each field; a second call would
	 * scale the already scaled copies, which is why setSurfaceSize calls it only while updated is
	 * false.
	 */
	public void images(){
		waterImage = Bitmap.createScaledBitmap(waterImage, sacleBox, sacleBox,true);
		appleImage = Bitmap.createScaledBitmap(appleImage, sacleBox, sacleBox,true);
		mouseImage = Bitmap.createScaledBitmap(mouseImage, sacleBox, sacleBox,true);
		backgroundImg1 = Bitmap.createScaledBitmap(backgroundImg1, screenW, screenH,true);
		
		rightImage = Bitmap.createScaledBitmap(rightImage,(int)(80*Wratio),(int)(80*Wratio),true);
		leftImage = Bitmap.createScaledBitmap(leftImage,(int)(80*Wratio),(int)(80*Wratio),true);
		upImage = Bitmap.createScaledBitmap(upImage,(int)(80*Wratio),(int)(80*Wratio),true);
		dwonImage = Bitmap.createScaledBitmap(dwonImage,(int)(80*Wratio),(int)(80*Wratio),true);
		borderImage = Bitmap.createScaledBitmap(borderImage,(int)(480*Wratio),(int)(10*Wratio),true);
		// Must stay before the next line, which overwrites borderBgImage with the shorter top bar.
		borderBBgImage = Bitmap.createScaledBitmap(borderBgImage, screenW, (int)(95*Wratio),true);
		// With topMargin 100 and Wratio 1.5 the top bar is (int)(100-7.5) = 92 px tall.
		borderBgImage = Bitmap.createScaledBitmap(borderBgImage, screenW, (int)(topMargin-5*Wratio),true);
		
		pauseImage = Bitmap.createScaledBitmap(pauseImage,(int)(40*Wratio),(int)(40*Wratio),true);
		
		if(!swipe){
			swipeImage = Bitmap.createScaledBitmap(swipeImage, (int)(480*Wratio),(int)(480*Wratio),true);
			swipe1Image = Bitmap.createScaledBitmap(swipe1Image, (int)(480*Wratio),(int)(480*Wratio),true);
		}
	}
	
	/**
	 * Decodes and scales the second snake's bitmaps to one grid cell. It is called for levels above
	 * 2, and when stage 15 leads on to the next level.
	 */
	public void imagesCom(){
		//snake Com
		comsnakeVImage= BitmapFactory.decodeResource(myContext.getResources(), R.drawable.comstrightsnake); 
		comsnakeVImage = Bitmap.createScaledBitmap(comsnakeVImage, sacleBox, sacleBox,true);
		comsnakeImage= BitmapFactory.decodeResource(myContext.getResources(), R.drawable.comsnake); 
		comsnakeImage = Bitmap.createScaledBitmap(comsnakeImage, sacleBox, sacleBox,true);
		
		//face Com
		comfaceLeftImage= BitmapFactory.decodeResource(myContext.getResources(), R.drawable.comfaceleft); 
		comfaceRightImage= BitmapFactory.decodeResource(myContext.getResources(), R.drawable.comfaceright); 
		comfaceUpImage= BitmapFactory.decodeResource(myContext.getResources(), R.drawable.comfaceup); 
		comfaceDwonImage= BitmapFactory.decodeResource(myContext.getResources(), R.drawable.comfacedwon); 
		//tail Com
		comuptailImage= BitmapFactory.decodeResource(myContext.getResources(), R.drawable.comtaildup); 
		comdwontailImage= BitmapFactory.decodeResource(myContext.getResources(), R.drawable.comtaildwon); 
		comrighttailImage= BitmapFactory.decodeResource(myContext.getResources(), R.drawable.comtailright); 
		comlefttailImage= BitmapFactory.decodeResource(myContext.getResources(), R.drawable.comtailleft); 
		
		comcave1Image= BitmapFactory.decodeResource(myContext.getResources(), R.drawable.comcave1); 
		comcave2Image= BitmapFactory.decodeResource(myContext.getResources(), R.drawable.comcave2); 
		comcave3Image= BitmapFactory.decodeResource(myContext.getResources(), R.drawable.comcave3);
		comcave4Image= BitmapFactory.decodeResource(myContext.getResources(), R.drawable.comcave4);
		
		comuptailImage = Bitmap.createScaledBitmap(comuptailImage, sacleBox, sacleBox,true);
		comdwontailImage = Bitmap.createScaledBitmap(comdwontailImage, sacleBox, sacleBox,true);
		comrighttailImage = Bitmap.createScaledBitmap(comrighttailImage, sacleBox, sacleBox,true);
		comlefttailImage = Bitmap.createScaledBitmap(comlefttailImage, sacleBox, sacleBox,true);
		
		comcave4Image = Bitmap.createScaledBitmap(comcave4Image, sacleBox, sacleBox,true);
		comcave3Image = Bitmap.createScaledBitmap(comcave3Image, sacleBox, sacleBox,true);
		comcave2Image = Bitmap.createScaledBitmap(comcave2Image, sacleBox, sacleBox,true);
		comcave1Image = Bitmap.createScaledBitmap(comcave1Image, sacleBox, sacleBox,true);
		
		comfaceDwonImage = Bitmap.createScaledBitmap(comfaceDwonImage, sacleBox, sacleBox,true);
		comfaceUpImage = Bitmap.createScaledBitmap(comfaceUpImage, sacleBox, sacleBox,true);
		comfaceRightImage = Bitmap.createScaledBitmap(comfaceRightImage, sacleBox, sacleBox,true);
		comfaceLeftImage = Bitmap.createScaledBitmap(comfaceLeftImage, sacleBox, sacleBox,true);
	}
	
	/**
	 * Decodes and scales the play, share, stage, refresh, next-stage, star, score box and
	 * result-banner bitmaps, all sized by Wratio.
	 */
	public void highScoreImages(){
		playImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.play);
		playImage = Bitmap.createScaledBitmap(playImage, (int)(150*Wratio), (int)(150*Wratio), true);
		shareImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.share);
		shareImage = Bitmap.createScaledBitmap(shareImage, (int)(400*Wratio), (int)(100*Wratio), true);
		
		buttonRefreshImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.buttonrefresh);
		buttonRefreshImage = Bitmap.createScaledBitmap(buttonRefreshImage, (int)(80*Wratio), (int)(80*Wratio), true);
		buttonStagesImages = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.buttonstaeg);
		buttonStagesImages = Bitmap.createScaledBitmap(buttonStagesImages, (int)(80*Wratio), (int)(80*Wratio), true);
		buttonNextStage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.buttonnextstage);
		buttonNextStage = Bitmap.createScaledBitmap(buttonNextStage, (int)(80*Wratio), (int)(80*Wratio), true);
		
		starBlackImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.blackstar);
		starBlackImage = Bitmap.createScaledBitmap(starBlackImage, (int)(120*Wratio), (int)(120*Wratio), true);
		emptyStarImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.emptyblackstar);
		emptyStarImage = Bitmap.createScaledBitmap(emptyStarImage, (int)(120*Wratio), (int)(120*Wratio), true);
		
		scoreBoxImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.scorebox);
		scoreBoxImage = Bitmap.createScaledBitmap(scoreBoxImage, (int)(300*Wratio), (int)(400*Wratio), true);
		
		stageClearedImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.stagecleared);
		stageClearedImage = Bitmap.createScaledBitmap(stageClearedImage, (int)(300*Wratio), (int)(100*Wratio), true);
		stageFailedImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.stagefailed);
		stageFailedImage= Bitmap.createScaledBitmap(stageFailedImage, (int)(300*Wratio), (int)(100*Wratio), true);
	}
	
	@Override
	public void run() {
		Rect dstRect = new Rect();
		while (game.resume) {
			try {
				Thread.sleep(speed);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// The surface is not valid before it is created or after it is destroyed, so those
			// frames are skipped instead of locking a canvas.
			if (holder.getSurface().isValid()) {
				Canvas canvas = holder.lockCanvas();
				canvas.getClipBounds(dstRect);
				// Moves from the logo screen to the title screen once count exceeds 10.
				if(screen.equalsIgnoreCase("logo")&&count>10){
					screen = "title";
				}
				dDraw(canvas);
				holder.unlockCanvasAndPost(canvas);
			}

		}
		
	}
	
	/**
	 * Synchronized on holder, the same lock onTouchEvent uses, so a touch never sees half-updated
	 * sizes.
	 */
	public void setSurfaceSize(int width, int height) {
		synchronized (holder) {
			Wratio = ((double)width)/480;
			// Keeps topMargin when the board already measures 600*Wratio; otherwise sets it to
			// height-700*Wratio. At 720x1280, Wratio 1.5 gives 1280-250-900+100 = 230, leaving 900
			// px down to the 150 px bottom bar; 480x800 still yields 100.
			if(!(Wratio==((double)height-(topMargin+(int)(100*Wratio)))/600))topMargin=(int) (height-(100+(int)(100*Wratio))-(600*Wratio)+100);
            screenH = height;
            screenW = width;
            if(!updated){
            	// With Wratio 1.5 a cell grows from 20 to 30 px.
            	sacleBox = (int)(sacleBox*Wratio);
            	images();
            	greenImage.snakeResizeImages(sacleBox);
            	// Re-applied with the new sacleBox and topMargin in place.
            	stage.setStage(stage.stage);
            	// The second snake and its bitmaps are needed only above level 2.
            	if(level>2){
            		level3();
            		imagesCom();
            	}
            	// Restarts play with the scaled sizes.
            	reset();
            	updated=true;
            }
        }	
	}
	
	/**
	 * Starts a new render thread on each call; it exits at once unless game.resume is already
	 * true.
	 */
	public void resume() {
		renderThread = new Thread(this);
		renderThread.start();
	}
	/**
	 * Blocks until run() returns, which needs game.resume set to false first; an interrupt only
	 * makes it wait again.
	 */
	public void pause() {
		sounds.stop(music);
		while (true) {
			try {
				renderThread.join();
				break;
			} catch (InterruptedException e) {
			}
		}
	}
	
	@SuppressLint("DrawAllocation")
	private void dDraw(Canvas canvas) {
		Paint p = new Paint();
		try {
			// The snake's limits exclude the top margin, and the food's exclude the bottom bar as
			// well.
			snake.screenX = screenW;
			snake.screenY = screenH - topMargin;
			mouse.screenX = screenW;
			mouse.screenY = screenH - topMargin - (int)(100*Wratio);

			p.setTextSize((int)(30*Wratio));
			p.setColor(Color.BLACK);
			if (screen.equalsIgnoreCase("running")&&!pause) {
				// Marks that a running frame was drawn, so ACTION_UP swipes may turn the snake
				// from now on.
				if(!press){
					press=true;
				}
				canvas.drawBitmap(backgroundImg1, 0, 0, null);
				canvas.drawBitmap(borderBgImage, 0, 0, null);
				canvas.drawBitmap(borderBBgImage, 0, (int)(screenH - 95*Wratio), null);
				canvas.drawBitmap(borderImage, 0, (int)(topMargin-10*Wratio), null);
				canvas.drawBitmap(borderImage, 0, (int)(screenH - 100*Wratio), null);
				canvas.drawBitmap(pauseImage, (int)(screenW-45*Wratio), 0, null);
				
				p.setColor(Color.WHITE);
				
				mouse.setAllTrue();
				snake.setStartDirection();
				// For each water tile: draw it, re-place the food if it sits on it, let the mouse
				// react to it and end the run if the head is inside it.
				for (Tail tail : stage.getTails()) {
					canvas.drawBitmap(waterImage, tail.getX(), tail.getY(), null);
					if(tail.getX() == mouse.getX() && tail.getY() == mouse.getY()){
						mouse.ramdom();
					}
					mouse.setDirection(tail.getX(), tail.getY());
					gameEndBox(tail.getX(), tail.getY());
				}
				
				snake.drawSnake(canvas,greenImage,false);
				// comSpeed alternates, so the second snake steps on one frame and is only redrawn
				// on the next.
				if(level==3||level==4){
					if(comSpeed){
						snakeCom.setTailPostion();
						snakeCom.changeDirection(this);
						snakeCom.setStartDirection();
						comSpeed = false;
					}else comSpeed = true;
					snakeCom.drawSnakeCom(canvas, this,true);
				}
				
				// Food outside the board is turned around on mouse levels and placed anew on apple
				// levels.
				if(mouse.getX() < sacleBox || mouse.getY() < sacleBox || mouse.getX() > screenW - sacleBox || mouse.getY() > screenH -140){
					if(level==2||level==4){
						mouse.ramdomDirection();
					}else mouse.ramdom();
						
				}
				
				// Exact equality, so head and food must lie on the same grid for a catch.
				if(start.getX() == mouse.getX() && start.getY() == mouse.getY()){
					eatten(canvas);
				}
				if (level==2||level==4) {
					canvas.drawBitmap(mouseImage, mouse.getX(), mouse.getY(),null);
					mouse.setStartDirection();
				}else canvas.drawBitmap(appleImage, mouse.getX(), mouse.getY(), null);
				
				canvas.drawText("Scores: " + count, (int)(10*Wratio), (int)(30*Wratio), p);
				canvas.drawText("High Scores:"+String.valueOf(levelScores.getLevelScore().get(level).getScore().get(stage.stage)), (int)(200*Wratio), (int)(30*Wratio), p);
				
				drawArrow(canvas);
				drawTutorial(canvas);
				
			} else if(screen.equalsIgnoreCase("highScore")){
				drawHighScroe(canvas);
			}
			// The pause panel is drawn over whatever was drawn when play is paused or game.resume
			// is false.
			if(!game.resume || pause){
				drawPause(canvas);
			}
		} catch (Exception e) {}
	}
	
	/**
	 * Draws the pause panel; the button rectangles match the hit boxes in the paused branch of
	 * onTouchEvent.
	 */
	public void drawPause(Canvas canvas){
			press = false;
			
			if(!highScoreUptage){
				highScoreImages();
				highScoreUptage = true;
			}
			
			int centreX = screenW/2;
			int centreY = screenH/2;
			
			canvas.drawBitmap(backgroundImg1, 0, 0, null);
			
			canvas.drawBitmap(scoreBoxImage, (int)(centreX-150*Wratio), (int)(centreY-200*Wratio), null);
			canvas.drawBitmap(playImage, (int)(screenW/2-75*Wratio), (int)(screenH/2-75*Wratio), null);
			
			//button Stages
			canvas.drawBitmap(buttonStagesImages, (int)(centreX -140*Wratio), (int)(centreY + 160*Wratio), null);
			//button Refresh
			canvas.drawBitmap(buttonRefreshImage, (int)(centreX-40*Wratio), (int)(centreY + 160*Wratio), null);
			// Next stage appears only when the stored best for this level and stage reaches
			// minScore.
			if(checkMinScore())canvas.drawBitmap(buttonNextStage, (int)(centreX +60*Wratio), (int)(centreY + 160*Wratio), null);
	}
	
	/**
	 * While the tutorial is unseen, dims the screen with translucent black and alternates two
	 * swipe images each frame.
	 */
	private void drawTutorial(Canvas canvas){
		if(!swipe){
			Paint p = new Paint();
			p.setTextSize((int)(30*Wratio));
			p.setColor(Color.BLACK);
			p.setAlpha(100);
			canvas.drawRect(0, 0, screenW, screenH, p);
			p.setColor(Color.WHITE);
			p.setAlpha(255);
			if(move==0){
				canvas.drawBitmap(swipeImage, 0, (int)(screenH/2 - 240*Wratio), null);
				move = 1;
			}else {
				canvas.drawBitmap(swipe1Image, 0, (int)(screenH/2 - 240*Wratio), null);
				move = 0;
			}
		}
	}
	
	/**
	 * Button x positions fall inside the tap bands onTouchEvent checks: 0 to 110, 110 to 220,
	 * screenW-220 to screenW-110 and screenW-110 to screenW, times Wratio.
	 */
	private void drawArrow(Canvas canvas){
		if(arrow){
			canvas.drawBitmap(leftImage, (int)(15*Wratio), (int)(screenH-90*Wratio), null);
			canvas.drawBitmap(upImage, (int)(125*Wratio), (int)(screenH-90*Wratio), null);
			canvas.drawBitmap(dwonImage, (int)(screenW-205*Wratio), (int)(screenH-90*Wratio), null);
			canvas.drawBitmap(rightImage, (int)(screenW-95*Wratio), (int)(screenH-90*Wratio), null);
		}
	}
	
	private void drawNumber(Canvas canvas,String number,int x, int y ){
		Paint p = new Paint();
		p.setTextSize((int)(30*Wratio));
		p.setColor(Color.BLACK);
		canvas.drawText(number, x, y, p);
	}
	/**
	 * Draws the result panel with scores, buttons, stars and the share button; stars fill at 250,
	 * 500 and 1000, so a count of 600 shows "cleared" with two filled stars.
	 */
	private void drawHighScroe(Canvas canvas){
		press = false;
		
		if(!highScoreUptage){
			highScoreImages();
			highScoreUptage = true;
		}
		
		int centreX = screenW/2;
		int centreY = screenH/2;
		
		canvas.drawBitmap(backgroundImg1, 0, 0, null);
		
		Paint p = new Paint();
		p.setTextSize((int)(30*Wratio));
		p.setColor(Color.WHITE);
		
		canvas.drawBitmap(scoreBoxImage, (int)(centreX-150*Wratio), (int)(centreY-200*Wratio), null);
		canvas.drawText("Scores: " + count, (int)(140*Wratio), (int)(400*Wratio), p);
		canvas.drawText("High Scores: "+String.valueOf(levelScores.getLevelScore().get(level).getScore().get(stage.stage)), (int)(centreX -120*Wratio), (int)(500*Wratio), p);
		
		p.setTextSize((int)(14*Wratio));
		canvas.drawText("need "+ minScore +" points to open next stage", (int)(centreX -120*Wratio), (int)(525*Wratio), p);
		
		p.setColor(Color.WHITE);
		p.setTextSize(12);
		
		//stage select
		canvas.drawBitmap(buttonStagesImages, (int)(centreX -140*Wratio), (int)(centreY + 160*Wratio), null);
		//refresh 
		canvas.drawBitmap(buttonRefreshImage, (int)(centreX-40*Wratio), (int)(centreY + 160*Wratio), null);
		//next stage
		if(checkMinScore())canvas.drawBitmap(buttonNextStage, (int)(centreX +60*Wratio), (int)(centreY + 160*Wratio), null);
		
		canvas.drawBitmap(emptyStarImage, (int)(40*Wratio), (int)(200*Wratio), null);
		canvas.drawBitmap(emptyStarImage, (int)(180*Wratio), (int)(160*Wratio), null);
		canvas.drawBitmap(emptyStarImage, (int)(320*Wratio), (int)(200*Wratio), null);
		
		// Uses this run's count, while the next-stage button uses the stored best, so a failed run
		// can still show next stage.
		if(count >=minScore){
			canvas.drawBitmap(stageClearedImage, (int)(centreX-150*Wratio), (int)(centreY-350*Wratio), null);
			canvas.drawBitmap(starBlackImage, (int)(40*Wratio), (int)(200*Wratio), null);
			if(count>=500){
				canvas.drawBitmap(starBlackImage, (int)(180*Wratio), (int)(160*Wratio), null);
				if(count>=1000)canvas.drawBitmap(starBlackImage, (int)(320*Wratio), (int)(200*Wratio), null);
			}
		}else canvas.drawBitmap(stageFailedImage, (int)(centreX-150*Wratio), (int)(centreY-350*Wratio), null);
		
		if(move==0){
			canvas.drawBitmap(shareImage, (int)(centreX-200*Wratio), (int)(screenH-100*Wratio), null);
			move = 1;
		}else {
			canvas.drawBitmap(shareImage, (int)(centreX-200*Wratio), (int)(screenH-110*Wratio), null);
			move = 0;
		}
	}
	
	/**
	 * Builds the second snake with its head at x 0 and 20 cells below the top margin; topMargin
	 * 100 and sacleBox 20 give y 500.
	 */
	public void level3(){
		snakeCom = new Snake(this);
		startCom = snakeCom.start;
		startCom.x = 0;
		startCom.y = topMargin + sacleBox*20;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		synchronized (holder) {
			int eventaction = event.getAction();
		    int X = (int) event.getX();
		    int Y = (int) event.getY();
		    
		    switch (eventaction) {
	        case MotionEvent.ACTION_DOWN:
	        	fingerX = X;
				fingerY = Y;
				// Board and result-screen taps are read only while playing; otherwise the tap goes
				// to the pause panel below.
				if(game.resume&&!pause){
					if(screen.equalsIgnoreCase("running")){
						// The first touch on the board marks the tutorial seen, here and in the
						// stored settings.
						if(!swipe){
							swipe = true;
							game.db.updateSetting("swipe", 1);
						}
						// Arrow taps are ignored while chnageD is set. Snake.setDirection sets it and
						// the next setStartDirection clears it, so two turns cannot land in one step.
						if(arrow&&!snake.chnageD){
							if(X>0&&X<(int)(110*Wratio)&&Y>(int)(screenH-100*Wratio)&&Y<screenH){
								snake.setDirection("left");
							}else if(X>(int)(110*Wratio)&&X<(int)(220*Wratio)&&Y>(int)(screenH-100*Wratio)&&Y<screenH){
								snake.setDirection("up");
							}else if(X>(int)(screenW-220*Wratio)&&X<(int)(screenW-110*Wratio)&&Y>(int)(screenH-100*Wratio)&&Y<screenH){
								snake.setDirection("down");
							}else if(X>(int)(screenW-110*Wratio)&&X<screenW&&Y>(int)(screenH-100*Wratio)&&Y<screenH){
								snake.setDirection("right");
							}
						}
						// The pause button's hit area is scaled by Wratio on both axes, like its image.
						if(X>(int)(screenW-45*Wratio)&&X<screenW&&Y>0&&Y<(int)(45*Wratio)){
							game.onPause();
							displayAdsBox();
						}
					}else if(screen.equalsIgnoreCase("highScore")){
						int centreX = screenW/2;
						int centreY = screenH/2;
						//stage select
						if(X>centreX -140*Wratio&&X<centreX-60*Wratio&&Y>(int)(centreY + 160*Wratio)&&Y<(int)(centreY + 240*Wratio)){
							game.selectStage();
						//refresh
						}else if(X>centreX-40*Wratio&&X<centreX+40*Wratio&&Y>(int)(centreY + 160*Wratio)&&Y<(int)(centreY + 240*Wratio)){
							displayAdsBox();
							screen = "running";
							reset();
						//share
						}else if(X>centreX-200*Wratio&&X<centreX+200*Wratio&&Y>(int)(screenH - 100*Wratio)){
							createImage();
						//next stage
						}else if(X>centreX+60*Wratio&&X<centreX+140*Wratio&&Y>(int)(centreY + 160*Wratio)&&Y<(int)(centreY + 240*Wratio)){
							if(checkMinScore()){
								// After stage 15 the level rises and stage drops to 0, so the next
								// line lands on stage 1 of the new level; imagesCom loads the
								// second snake's bitmaps for it.
								if(stage.stage==15){
									level++;
									stage.stage = 0;
									imagesCom();
								}
								stage.setStage(stage.stage + 1);
								screen = "running";
								reset();
							}
						
						}
					}
		        	break;
				}else {
					
					game.onPause();
					pause = false;
					
					int centreX = screenW/2;
					int centreY = screenH/2;
					//stage select
					if(X>centreX -140*Wratio&&X<centreX-60*Wratio&&Y>(int)(centreY + 160*Wratio)&&Y<(int)(centreY + 240*Wratio)){
						game.selectStage();
					//refresh
					}else if(X>centreX-40*Wratio&&X<centreX+40*Wratio&&Y>(int)(centreY + 160*Wratio)&&Y<(int)(centreY + 240*Wratio)){
						screen = "running";
						reset();
						game.onResume();
					//next stage
					}else if(X>centreX+60*Wratio&&X<centreX+140*Wratio&&Y>(int)(centreY + 160*Wratio)&&Y<(int)(centreY + 240*Wratio)){
						if(checkMinScore()){
							if(stage.stage==15){
								level++;
								stage.stage = 0;
								imagesCom();
							}
							stage.setStage(stage.stage + 1);
							screen = "running";
							reset();
							game.onResume();
						}
					}else if(X>(int)(screenW/2 -75*Wratio)&&X<(int)(screenW/2 + 75*Wratio)&&Y>(int)(screenH/2 -75*Wratio)&&Y<(int)(screenH/2 + 75*Wratio)){
						game.onResume();
					}
					break;
				}
				
	        case MotionEvent.ACTION_MOVE:
	        	break;
	        // A swipe follows its longer axis; from (100,400) to (160,380) dx is 60 and dy -20, so
	        // the snake turns right. Equal magnitudes, including a plain tap, change nothing.
	        case MotionEvent.ACTION_UP:
	        	
	        	float x2 = event.getX();
	            float y2 = event.getY();
	            if(screen.equalsIgnoreCase("running") && press){
	            	float dx = x2 - fingerX;
	                float dy = y2 - fingerY;
	                
		            // Lifts inside the bottom bar are ignored so arrow taps do not also count as
		            // swipes, and chnageD holds back a second turn in the same step.
		            if(!snake.chnageD && Y < screenH - (int)(100*Wratio)){
		            	
		            	if (Math.abs(dx) > Math.abs(dy)) {
		              
		                    if (dx > 0) { 
		                         snake.setDirection("right");
		                         
		                     } else { 
		                    	 snake.setDirection("left");
		                     }
		                }
		                else if (Math.abs(dx) < Math.abs(dy)) { 
		                	if (dy > 0) { 
		                		snake.setDirection("down");
		                	 
		                	} else {
		                	snake.setDirection("up");
		                   } 
		                } 
		            }  
		        }
	            break;
	            
		    }
			return true; 
		}
	}

	/**
	 * Looks up the stored best for the current level and stage, not this run's count.
	 */
	private boolean checkMinScore(){
		return levelScores.getLevelScore().get(level).getScore().get(stage.stage) >= minScore;
	}
	/**
	 * Shows "+10" at the food, re-places it, grows the snake and adds 10 points, then plays the
	 * eat sound and vibrates for 300 ms if those options are on.
	 */
	public void eatten(Canvas c){
		drawNumber(c, "+10", mouse.getX(), mouse.getY());
		mouse.ramdom();
		snake.addTails();
		count = count + 10;
		
		if (soundOn) {
			AudioManager audioManager = (AudioManager) myContext.getSystemService(Context.AUDIO_SERVICE);
			float volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			sounds.play(eat, volume, volume, 1, 0, 1f);
			}
		if(vibration){
			((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
		}
	}
	/**
	 * Starts a new run on the current stage: new snake, new food place, zero score, start
	 * re-pointed at the new head and press cleared.
	 */
	public void reset(){
		snake = new Snake(this);
		mouse.ramdom();
		count = 0;
		start = snake.start;
		press = false;
		
		if(level==3||level==4){
			level3();
		}
	}
	
	/**
	 * Ends the run only when the head sits exactly on (x, y).
	 */
	public void gameEnd(int x, int y){
		if(snake.start.getX() == x&&snake.start.getY()==y){
			screen = "highScore";
			addScore();
		}
	}
	/**
	 * Ends the run when the head lies inside the cell starting at (x, y); for a tile at (40,120)
	 * and sacleBox 20, a head at (50,130) ends it and one at (60,120) does not.
	 */
	public void gameEndBox(int x, int y){
		if(snake.start.getX() >= x && snake.start.getX() < sacleBox + x && snake.start.getY() >= y && snake.start.getY() < sacleBox + y){
			screen = "highScore";
			addScore();
		}
	}
	/**
	 * Ends the run when the head leaves the board: left of 0, at or past screenW, above topMargin,
	 * or at or below the top of the bottom bar.
	 */
	public void gameEndBoder(int x, int y){
		if(snake.start.getX() < 0 || snake.start.getX() >= screenW||snake.start.getY() < topMargin || snake.start.getY() >= (int)(screenH - 100*Wratio)){
			screen = "highScore";
			addScore();
		}
	}
	
	/**
	 * changeScore reports whether it took count as the new score for this stage; only then is it
	 * written through game.db.
	 */
	public void addScore(){
		boolean add = levelScores.getLevelScore().get(level).changeScore(stage.stage, count);
		if(add) game.db.addScore(level, stage.stage, count);
	}
	/**
	 * ads goes 0 to 1 without an ad, then 1 shows the ad and returns to 0.
	 */
	public void displayAdsBox(){
		if(ads==1){
			game.displayBigAd();
			ads = 0;
		}else ads++;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		setSurfaceSize(width, height);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
	}
	
	@SuppressLint("DrawAllocation")
	public void createImage(){
		Paint p = new Paint();
		p.setTextSize((int)(30*Wratio));
		p.setColor(Color.BLACK);
		 Bitmap bmp = Bitmap.createBitmap(screenW, screenH, Bitmap.Config.ARGB_8888);
		 Canvas canvas = new Canvas(bmp);
		
		canvas.drawBitmap(backgroundImg1, 0, 0, null);
		canvas.drawBitmap(borderBgImage, 0, 0, null);
		canvas.drawBitmap(borderBBgImage, 0, (int)(screenH - 95*Wratio), null);
		canvas.drawBitmap(borderImage, 0, (int)(topMargin-10*Wratio), null);
		canvas.drawBitmap(borderImage, 0, (int)(screenH - 100*Wratio), null);
		canvas.drawBitmap(pauseImage, (int)(screenW-45*Wratio), 0, null);
		
		p.setColor(Color.WHITE);
		
		snake.setStartDirection();
		for (Tail tail : stage.getTails()) {
			canvas.drawBitmap(waterImage, tail.getX(), tail.getY(), null);
		}
		
		snake.drawSnake(canvas,greenImage,false);
		if(level==3||level==4)snakeCom.drawSnakeCom(canvas, this,true);
		
		if (level==2||level==4) {
			canvas.drawBitmap(mouseImage, mouse.getX(), mouse.getY(),null);
		}else canvas.drawBitmap(appleImage, mouse.getX(), mouse.getY(), null);
		
		canvas.drawText("Scores: " + count, (int)(10*Wratio), (int)(30*Wratio), p);
		canvas.drawText("High Scores:"+String.valueOf(levelScores.getLevelScore().get(level).getScore().get(stage.stage)), (int)(200*Wratio), (int)(30*Wratio), p);
		p.setTextSize((float)(40*Wratio));
		canvas.drawText("Download Son Of Snake",(int)(20*Wratio), (int)(screenH - 100*Wratio) , p);
		canvas.drawText("Android Game",(int)(20*Wratio), (int)(screenH - 10*Wratio) , p);
		
		game.saveImage(bmp);
	}
}
