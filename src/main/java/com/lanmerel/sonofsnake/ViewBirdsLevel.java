/*
 * Runs a snake stage as a SurfaceView with its own render thread. Each tick sleeps speed
 * milliseconds, then draws the screen named in c.screen: the running playfield (water tiles,
 * snake, scores, birds, arrows and the swipe tutorial), the high-score screen, or the pause
 * overlay on top. A head landing on a bird scores through eatten. Touches are read in
 * onTouchEvent: button taps on ACTION_DOWN and swipes from the ACTION_DOWN to the ACTION_UP
 * position. setSurfaceSize must run before drawing, because it sets the Wratio scale, scales the
 * bitmaps once and resets the snake; resume starts the loop, which runs while game.resume holds.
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

import com.lanmerel.sonofsnake.images.BirdImages;
import com.lanmerel.sonofsnake.images.SnakeImages;

import java.util.ArrayList;

public class ViewBirdsLevel extends SurfaceView implements Runnable,
		SurfaceHolder.Callback {

	/**
	 * Field initializers run before this body, so c already exists and snake, stage and every Bird
	 * share that one Common. birds and birdImages are paired by index in dDraw and createImage, so
	 * both lists need the same length and order.
	 */
	public ViewBirdsLevel(Context context, AttributeSet attrs) {
		super(context, attrs);

		snake = new CommonSnake(c);
		stage = new CommonStage(c);
		stage.setStage(1);
		myContext = context;
		holder = getHolder();
		holder.addCallback(this);

		birds = new ArrayList<>();
		birds.add(new Bird(c, 13));
		birds.add(new Bird(c, 20));
		birds.add(new Bird(c, 5));
		birds.add(new Bird(c, 0));

		birdImages = new ArrayList<>();
		birdImages.add(new BirdImages(myContext, 0));
		birdImages.add(new BirdImages(myContext, 1));
		birdImages.add(new BirdImages(myContext, 2));
		birdImages.add(new BirdImages(myContext, 3));

		
		 // sounds is static and shared by every instance, so a pool left by an earlier view is
		 // released before a new one with five streams is made.
		 if (sounds != null) sounds.release();
		 sounds = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		        	 eat = sounds.load(myContext, R.raw.eat, 1);
		        	 music = sounds.load(myContext, R.raw.music, 1);
	

		backgroundImg1 = BitmapFactory.decodeResource(myContext.getResources(),
				R.drawable.bg2);
		waterImage = BitmapFactory.decodeResource(myContext.getResources(),
				 R.drawable.water);
		appleImage = BitmapFactory.decodeResource(myContext.getResources(),
				 R.drawable.apple);
		mouseImage = BitmapFactory.decodeResource(myContext.getResources(),
				 R.drawable.mouse);

		uptailImage = BitmapFactory.decodeResource(myContext.getResources(),
				R.drawable.taildup);
		dwontailImage = BitmapFactory.decodeResource(myContext.getResources(),
				R.drawable.taildwon);
		righttailImage = BitmapFactory.decodeResource(myContext.getResources(),
				R.drawable.tailright);
		lefttailImage = BitmapFactory.decodeResource(myContext.getResources(),
				R.drawable.tailleft);
		rightImage = BitmapFactory.decodeResource(myContext.getResources(),
				R.drawable.right);
		leftImage = BitmapFactory.decodeResource(myContext.getResources(),
				R.drawable.left);
		upImage = BitmapFactory.decodeResource(myContext.getResources(),
				R.drawable.up);
		dwonImage = BitmapFactory.decodeResource(myContext.getResources(),
				R.drawable.down);
		borderImage = BitmapFactory.decodeResource(myContext.getResources(),
				R.drawable.borderv);
		borderBgImage = BitmapFactory.decodeResource(myContext.getResources(),
				R.drawable.borderbg);
		pauseImage = BitmapFactory.decodeResource(myContext.getResources(),
				R.drawable.pause);
		// swipe is still false at this point, so the two tutorial frames are always decoded here.
		if(!swipe)
		{
		swipeImage = BitmapFactory.decodeResource(myContext.getResources(),
				R.drawable.swipe);
		    swipe1Image = BitmapFactory.decodeResource(myContext.getResources(),
					R.drawable.swipe1);
		}
	
	}
	public Bitmap waterImage;
	public Bitmap appleImage;
	public Bitmap mouseImage;

	public Bitmap uptailImage;
	public Bitmap dwontailImage;
	public Bitmap righttailImage;
	public Bitmap lefttailImage;

	public Bitmap backgroundImg1;
	public Bitmap rightImage;
	public Bitmap leftImage;
	public Bitmap upImage;
	public Bitmap dwonImage;
	public Bitmap playImage;
	public Bitmap borderImage;
	public Bitmap borderBgImage;
	public Bitmap borderBBgImage;
	public Bitmap shareImage;
	public Bitmap buttonStagesImages;
	public Bitmap buttonNextStage;
	public Bitmap buttonRefreshImage;
	public Bitmap scoreBoxImage;
	public Bitmap starBlackImage;
	public Bitmap emptyStarImage;
	public Bitmap pauseImage;
	public Bitmap stageFailedImage;
	public Bitmap stageClearedImage;
	public Bitmap refreshImage;
	public Bitmap homeImage;
	public Bitmap sideImage;
	public Bitmap topImage;
	public Bitmap swipeImage;
	public Bitmap  swipe1Image;
	/**
	 * Screen position of the last ACTION_DOWN, the start point for the swipe read on ACTION_UP.
	 */
	public int fingerX;
	public int fingerY;

	/**
	 * Scales the decoded bitmaps to their final sizes. It expects setSurfaceSize to have already
	 * scaled c.sacleBox and settled c.topMargin, since tiles use the first and the top border
	 * height uses the second.
	 */
	public void images() {
		waterImage = Bitmap.createScaledBitmap(waterImage, c.sacleBox,
				c.sacleBox, true);
		appleImage = Bitmap.createScaledBitmap(appleImage, c.sacleBox,
				c.sacleBox, true);
		mouseImage = Bitmap.createScaledBitmap(mouseImage, c.sacleBox,
				c.sacleBox, true);
		uptailImage = Bitmap.createScaledBitmap(uptailImage, c.sacleBox,
				c.sacleBox, true);
		dwontailImage = Bitmap.createScaledBitmap(dwontailImage, c.sacleBox,
				c.sacleBox, true);
		righttailImage = Bitmap.createScaledBitmap(righttailImage, c.sacleBox,
				c.sacleBox, true);
		lefttailImage = Bitmap.createScaledBitmap(lefttailImage, c.sacleBox,
				c.sacleBox, true);
		backgroundImg1 = Bitmap.createScaledBitmap(backgroundImg1, c.screenW,
				c.screenH, true);
		rightImage = Bitmap.createScaledBitmap(rightImage,
				(int) (80 * c.Wratio), (int) (80 * c.Wratio), true);
		leftImage = Bitmap.createScaledBitmap(leftImage,
				(int) (80 * c.Wratio), (int) (80 * c.Wratio), true);
		upImage = Bitmap.createScaledBitmap(upImage, (int) (80 * c.Wratio),
				(int) (80 * c.Wratio), true);
		dwonImage = Bitmap.createScaledBitmap(dwonImage,
				(int) (80 * c.Wratio), (int) (80 * c.Wratio), true);
		borderImage = Bitmap.createScaledBitmap(borderImage,
				(int) (480 * c.Wratio), (int) (10 * c.Wratio), true);
		// borderBBgImage is cut from borderBgImage before the next line replaces that field, so
		// both are scaled from the original decoded bitmap.
		borderBBgImage = Bitmap.createScaledBitmap(borderBgImage, c.screenW,
				(int) (95 * c.Wratio), true);
		borderBgImage = Bitmap.createScaledBitmap(borderBgImage, c.screenW,
				(int) (c.topMargin - 5 * c.Wratio), true);

		pauseImage = Bitmap.createScaledBitmap(pauseImage,
				(int) (40 * c.Wratio), (int) (40 * c.Wratio), true);
		
		// Once the tutorial is done, swipe is true and the swipe frames are neither scaled nor
		// drawn.
		if(!swipe)
		{
		swipeImage= Bitmap.createScaledBitmap(swipeImage,
				(int) (480 * c.Wratio), (int) (480 * c.Wratio), true);
		
		
		 swipe1Image= Bitmap.createScaledBitmap(swipe1Image,
					(int) (480 * c.Wratio), (int) (480 * c.Wratio), true);
		}
		}

	/**
	 * Decodes and scales the bitmaps that only the pause and high-score screens use;
	 * highScoreUptage makes it run on first need.
	 */
	public void highScoreImages() {
		playImage = BitmapFactory.decodeResource(myContext.getResources(),
				R.drawable.play);
		playImage = Bitmap.createScaledBitmap(playImage,
				(int) (150 * c.Wratio), (int) (150 * c.Wratio), true);

		shareImage = BitmapFactory.decodeResource(myContext.getResources(),
				R.drawable.share);
		shareImage = Bitmap.createScaledBitmap(shareImage,
				(int) (400 * c.Wratio), (int) (100 * c.Wratio), true);

		buttonRefreshImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.buttonrefresh);
		buttonRefreshImage = Bitmap.createScaledBitmap(buttonRefreshImage,
				(int) (80 * c.Wratio), (int) (80 * c.Wratio), true);

		buttonStagesImages = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.buttonstaeg);
		buttonStagesImages = Bitmap.createScaledBitmap(buttonStagesImages,
				(int) (80 * c.Wratio), (int) (80 * c.Wratio), true);

		buttonNextStage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.buttonnextstage);
		buttonNextStage = Bitmap.createScaledBitmap(buttonNextStage,
				(int) (80 * c.Wratio), (int) (80 * c.Wratio), true);

		starBlackImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.blackstar);
		starBlackImage = Bitmap.createScaledBitmap(starBlackImage,
				(int) (120 * c.Wratio), (int) (120 * c.Wratio), true);

		emptyStarImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.emptyblackstar);
		emptyStarImage = Bitmap.createScaledBitmap(emptyStarImage,
				(int) (120 * c.Wratio), (int) (120 * c.Wratio), true);
		
		scoreBoxImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.scorebox);
		scoreBoxImage = Bitmap.createScaledBitmap(scoreBoxImage,
				(int) (300 * c.Wratio), (int) (400 * c.Wratio), true);
		
		stageClearedImage = BitmapFactory.decodeResource(myContext.getResources(),
				R.drawable.stagecleared);
		stageClearedImage = Bitmap.createScaledBitmap(stageClearedImage,
				(int) (300 * c.Wratio), (int) (100 * c.Wratio), true);
		
		stageFailedImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.stagefailed);
		stageFailedImage = Bitmap.createScaledBitmap(stageFailedImage,
				(int) (300 * c.Wratio), (int) (100 * c.Wratio), true);
		

	}

	ActivityBirdsLevel game;
	int stageint;
	boolean updated = false;
	SurfaceHolder holder;
	Context myContext;
	Common c = new Common();
	CommonSnake snake;
	CommonStage stage;
	ArrayList<Bird> birds;
	ArrayList<BirdImages> birdImages;
	Thread renderThread = null;
	public boolean soundOn = true;
	int level = 1;

	/**
	 * Milliseconds the render loop sleeps per tick, so it sets both frame rate and snake pace: 150
	 * gives about 6.7 ticks a second.
	 */
	int speed = 150;
	/**
	 * Points earned in the current run, in steps of 10 from eatten; cleared by reset.
	 */
	public int count = 0;

	 private static  SoundPool sounds ;
     private static int eat;
     private static int music;
	/**
	 * Best score a stage needs before the next-stage button shows; also the one-star threshold.
	 */
	private final int minScore = 250;
	 boolean vibration  = true;
	 boolean arrow = false;
	 /**
	  * False until the first touch on the running screen; while false the tutorial overlay is
	  * drawn every frame.
	  */
	 boolean swipe = false;
	  /**
	   * Toggled each frame to alternate the tutorial frames and to bob the share button up and
	   * down.
	   */
	  private int move = 0;
	  boolean comSpeed = true;
	  /**
	   * Counts calls to displayAdsBox; an ad shows on every second call.
	   */
	  int ads = 0;
	  LevelScores levelScores = new LevelScores();
	   boolean pause =false;
	   /**
	    * True only after a running frame has been drawn; ACTION_UP reads swipes only while it is
	    * true, so a tap on a menu button is not taken as a steer.
	    */
	   boolean press=false;
	// whether the high score screen images are loaded.
	boolean highScoreUptage = false;

	// whether the scores updated or not.
	boolean scoreAdd = false;

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Every surface change updates the sizes, but the one-time scaling inside runs only on the
		// first call.
		setSurfaceSize(width, height);

	}

	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
	}



	@Override
	public void run() {
		Rect dstRect = new Rect();
		Canvas canvas;
		// The loop ends when game.resume turns false, which pause() waits for through join.
		while (game.resume) {

			try {
				Thread.sleep(speed);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// Skips the frame while the surface is not ready, because lockCanvas would give no
			// canvas then.
			if (!holder.getSurface().isValid())
				continue;
			canvas = holder.lockCanvas();

			canvas.getClipBounds(dstRect);


			// leave the logo screen for the title page once count passes 10.
			if( c.screen.equalsIgnoreCase("logo"))
			{
				if(count>10)
				{
					c.screen = "title";
				}
			}

			dDraw(canvas);
			holder.unlockCanvasAndPost(canvas);

		}

	}

	/**
	 * Holds the holder lock, which onTouchEvent also takes, so touches never see half-updated
	 * sizes. Wratio is width over a 480-unit design width: 720 pixels wide gives 1.5.
	 */
	public void setSurfaceSize(int width, int height) {
		synchronized (holder) {
			c.Wratio = width / 480.0;

			double checkHeight = (height-(c.topMargin+(int)(100*c.Wratio)))/600.0;
			// The exact double compare means nearly any mismatch moves topMargin. At 720x1280
			// (Wratio 1.5) the new margin is 1280 - 150 - 900 = 230 pixels.
			if(!(c.Wratio==checkHeight))
			{
				// When the width ratio and the height ratio disagree, topMargin is moved so that
				// about 600 * Wratio of playfield fits above the 100 * Wratio control strip.
				c.topMargin = (int)(height - (100+(int)(100*c.Wratio)) - c.Wratio*600+100);
			}
			
			c.screenH = height;
			c.screenW = width;

			// c.sacleBox is multiplied in place, so without this guard each later surface change
			// would scale it again. greenImage must already be set when this first runs, because
			// it is used here.
			if (!updated) {

				c.sacleBox = (int) (c.sacleBox * c.Wratio);
				images();
				for (BirdImages b : birdImages) {
					b.resizeImages(c.sacleBox);
				}
				greenImage.snakeResizeImages(c.sacleBox);
				// Re-applies the current stage now that the scale is known; its tiles are drawn at
				// positions read from stage.getTails().
				stage.setStage(stage.stage);
				
				reset();
				updated = true;

			}
		}

	}

	/**
	 * Starts a fresh render thread each call; run exits at once unless game.resume is already
	 * true.
	 */
	public void resume() {
		renderThread = new Thread(this);
		renderThread.start();

	}

	/**
	 * Waits until the render thread has finished, retrying if interrupted. This needs resume() to
	 * have run so renderThread is set, and game.resume to be false so the loop can end.
	 */
	public void pause() {

		sounds.stop(music);
		while (true) {
			try {
				renderThread.join();
				return;
			} catch (InterruptedException e) {
			}
		}

	}

	/**
	 * Draws one frame by screen name. Any exception thrown while drawing is swallowed, ending that
	 * frame's drawing, and run still posts the canvas.
	 */
	private void dDraw(Canvas canvas) {
		Paint p = new Paint();
		try {

			// The snake's bounds are the full width and the height below the top margin, refreshed
			// every frame.
			snake.screenX = c.screenW;
			snake.screenY = c.screenH-c.topMargin;
			p.setTextSize((int) (30 * c.Wratio));
			p.setColor(Color.BLACK);

			if (c.screen.equalsIgnoreCase("running")&&!pause) {
			if(!press)
			{press = true;}
				canvas.drawBitmap(backgroundImg1, 0, 0, null);
				canvas.drawBitmap(borderBgImage, 0, 0, null);
				canvas.drawBitmap(borderBBgImage,0, (int) (c.screenH-95*c.Wratio) , null);
				canvas.drawBitmap(borderImage,0, (int) (c.topMargin - 10*c.Wratio), null);
				canvas.drawBitmap(borderImage,0, (int) (c.screenH - 100*c.Wratio) , null);
				canvas.drawBitmap(pauseImage,(int) (c.screenW-45*c.Wratio),0, null);
				p.setColor(Color.WHITE);
				// Order matters: background and borders first, then water, snake and text, then
				// birds and arrows, with the tutorial last so its dimming covers everything.
				snake.setStartDirection();

				for (Tail tail : stage.getTails()) {
					
					canvas.drawBitmap(waterImage, tail.getX(), tail.getY(), null);
					// Each water tile's position is passed to c.gameEndBox together with the snake
					// head's position.
					c.gameEndBox(tail.getX(), tail.getY(), snake.start.getX(), snake.start.getY());
				}
				
				
			
				snake.drawSnake(canvas, greenImage,false);

				canvas.drawText("Scores: " + count, (int) (10 * c.Wratio),
						(int) (30 * c.Wratio), p);
				canvas.drawText(
						"High Scores:"
								+ String.valueOf(levelScores.getLevelScore()
										.get(level).getScore().get(stage.stage)),
						(int) (200 * c.Wratio), (int) (30 * c.Wratio), p);

				int i=0;
				// i walks in step with birds so each bird is drawn with the BirdImages at the same
				// index.
				for (Bird b : birds) {

					b.draw(canvas, birdImages.get(i));

					// A bird is eaten only when the head is on its exact cell and its stay flag is
					// set; it is then given a new start and a new random position.
					if (snake.start.getX() == b.getX() && snake.start.getY() == b.getY() && b.stay == true)
					{
						eatten(canvas, b.getX(), b.getY());		
						b.oldX = 0;
						b.oldY = c.topMargin;
						b.ramdom();
					}
					i++;

				}
				
				drawArrow(canvas);
				drawTutorial(canvas);
				
			} else if (c.screen.equalsIgnoreCase("highScore")) {
				drawHighScroe(canvas);

			}

			
			
			// Draws the pause screen over whatever this frame already drew.
			if(!game.resume||pause)
			{
                    drawPause(canvas);
			}
			
			

		} catch (Exception e) {
		}

	}
	
	/**
	 * Clears press so the finger lifted on this screen is not read as a swipe. The buttons line up
	 * with the hit boxes in onTouchEvent: at 720 wide (Wratio 1.5, centreX 360) stages spans
	 * 150–270, retry 300–420 and next 450–570, all starting at centreY + 240.
	 */
	public void drawPause(Canvas canvas)
	{
		press = false;
		
		if(!highScoreUptage)
		{
		   highScoreImages();
		   highScoreUptage = true;
		}
		
		int centreX = c.screenW / 2;
		int centreY = c.screenH / 2;
		
		canvas.drawBitmap(backgroundImg1, 0, 0, null);
		
		canvas.drawBitmap(scoreBoxImage,
				(int) (centreX - (150 * c.Wratio)),
				(int) (centreY - (200 * c.Wratio)), null);
		

		canvas.drawBitmap(playImage,
				(int) (c.screenW / 2 - (75 * c.Wratio)),
				(int) (c.screenH / 2 - (75 * c.Wratio)), null);
		
		
		
		canvas.drawBitmap(buttonStagesImages, (int) (centreX
				- (140 * c.Wratio)), (int) (centreY + (160 * c.Wratio)),
				null);

		canvas.drawBitmap(buttonRefreshImage, (int) (centreX - (40 * c.Wratio)),
				(int) (centreY + (160 * c.Wratio)), null);

			// show button next stage if user get min scores. 
			if (checkMinScore()) {
			canvas.drawBitmap(buttonNextStage, (int) (centreX + (60 * c.Wratio)),
						(int) (centreY + (160 * c.Wratio)), null);
			}
	}
	
	/**
	 * Each arrow is 80 units square, inside a 110-unit touch zone in the bottom strip that
	 * onTouchEvent checks.
	 */
	private void  drawArrow(Canvas canvas)
	{
		if(arrow)
		{
			canvas.drawBitmap(leftImage, (int)(15* c.Wratio),(int) (c.screenH-(90* c.Wratio)), null);
			canvas.drawBitmap(upImage, (int)(125* c.Wratio),(int) (c.screenH-(90* c.Wratio)), null);
			canvas.drawBitmap(dwonImage, (int)(c.screenW-(205* c.Wratio)),(int) (c.screenH-(90* c.Wratio)), null);
			canvas.drawBitmap(rightImage, (int)(c.screenW-(95* c.Wratio)),(int) (c.screenH-(90* c.Wratio)), null);
		
		}
	}
	
	/**
	 * Until the first touch, dims the screen with black at alpha 100 and alternates the two swipe
	 * frames each tick. The frames are 480 units wide, so at x 0 they span the full width.
	 */
	private void drawTutorial(Canvas canvas)
	{
		if(!swipe)
		{
			Paint p = new Paint();
			p.setTextSize((int) (30 * c.Wratio));
			p.setColor(Color.BLACK);
			p.setAlpha(100);
			
				canvas.drawRect(0,0,c.screenW,c.screenH, p);
				p.setColor(Color.WHITE);
				p.setAlpha(255);
				
				if(move==0)
				{
				canvas.drawBitmap(swipeImage, 0, (int) (c.screenH/2 - 240*c.Wratio), null);
				move = 1;
				}
				else
				{
					canvas.drawBitmap(swipe1Image, 0, (int) (c.screenH/2 - 240*c.Wratio), null);
					move = 0;
				}
		}
	
	}
	

	/**
	 * Draws text in black at the given point in the same size as the score line; eatten uses it
	 * for the "+10" label.
	 */
	private void drawNumber(Canvas canvas, String number, int x, int y) {
		Paint p = new Paint();

		p.setTextSize((int) (30 * c.Wratio));
		p.setColor(Color.BLACK);

		canvas.drawText(number, x, y, p);

	}

	/**
	 * Stores the run's score once per result through scoreAdd, which reset clears, then draws the
	 * result, stars and buttons. Unlike the buttons, the text rows use fixed heights scaled by
	 * Wratio, not offsets from the centre.
	 */
	private void drawHighScroe(Canvas canvas) {
		press = false;
		int centreX;
		int centreY;

		// if scores is not added.
		if (!scoreAdd) {
			addScore();
			scoreAdd = true;
		}

		// if high scores images not loaded
		if (!highScoreUptage) {
			highScoreImages();
			highScoreUptage = true;
		}

		centreX = c.screenW / 2;
		centreY = c.screenH / 2;

		canvas.drawBitmap(backgroundImg1, 0, 0, null);
		Paint p = new Paint();
		p.setTextSize((int) (30 * c.Wratio));
		p.setColor(Color.WHITE);

		// set background of the scoreBoxImage image.
		canvas.drawBitmap(scoreBoxImage,
				(int) (centreX - (150 * c.Wratio)),
				(int) (centreY - (200 * c.Wratio)), null);

		// draw the user new scores.
		canvas.drawText("Scores: " + count, (int) (140 * c.Wratio),
				(int) (400 * c.Wratio), p);

		// draw the user high scores.
		canvas.drawText(
				"High Scores: "
						+ String.valueOf(levelScores.getLevelScore()
								.get(level).getScore().get(stage.stage)),
				(int) (centreX - (120 * c.Wratio)), (int) (500 * c.Wratio), p);

		// hint about the scores needed for the next stage.
		p.setTextSize((int) (14 * c.Wratio));
		// Hint text shrinks to 14 units here; the Paint is reset before the next block uses it.
		canvas.drawText("need "+ minScore +" points to open next stage",
				(int) (centreX - (120 * c.Wratio)), (int) (525 * c.Wratio), p);

		// draw buttons back to stages page, replay and next stages.
		p.setColor(Color.WHITE);
		p.setTextSize(12);
		canvas.drawBitmap(buttonStagesImages, (int) (centreX
				- (140 * c.Wratio)), (int) (centreY + (160 * c.Wratio)),
				null);

		canvas.drawBitmap(buttonRefreshImage, (int) (centreX - (40 * c.Wratio)),
				(int) (centreY + (160 * c.Wratio)), null);

		// if user score is min is above or equal to min
		// then show button for go to next stage.
		if (checkMinScore()) {
			canvas.drawBitmap(buttonNextStage, (int) (centreX + (60 * c.Wratio)),
					(int) (centreY + (160 * c.Wratio)), null);
		}

		// draw disable stars.
		canvas.drawBitmap(emptyStarImage, (int) (40 * c.Wratio),
				(int) (200 * c.Wratio), null);
		canvas.drawBitmap(emptyStarImage, (int) (180 * c.Wratio),
				(int) (160 * c.Wratio), null);
		canvas.drawBitmap(emptyStarImage, (int) (320 * c.Wratio),
				(int) (200 * c.Wratio), null);

		
		// The thresholds are minScore (250), 500 and 1000 for one, two and three stars.
		if((count>=minScore))
		{
			canvas.drawBitmap(stageClearedImage,
					(int) (centreX -(150 * c.Wratio)), (int) (centreY - (350 * c.Wratio)),
					null);
			
		
		// if score is more than or equal to 250 then draw 1 star.
		canvas.drawBitmap(starBlackImage, (int) (40 * c.Wratio),
				(int) (200 * c.Wratio), null);

		// if score is more than or equal to 500 then draw 2 star.
		if (count >= 500) {
			canvas.drawBitmap(starBlackImage, (int) (180 * c.Wratio),
					(int) (160 * c.Wratio), null);

			// if score is more than or equal to 1000 then draw 3 star.
			if (count >= 1000) {
				canvas.drawBitmap(starBlackImage, (int) (320 * c.Wratio),
						(int) (200 * c.Wratio), null);
			}
		}
		}
		else
		{
			canvas.drawBitmap(stageFailedImage,
					(int) (centreX -(150 * c.Wratio)), (int) (centreY - (350 * c.Wratio)),
					null);
		}

		// draw share button.
		if (move == 0) {
			canvas.drawBitmap(shareImage, (int) (centreX - (200 * c.Wratio)),
					(int) (c.screenH - (100 * c.Wratio)), null);
			move = 1;
		} else {
			canvas.drawBitmap(shareImage, (int) (centreX - (200 * c.Wratio)),
					(int) (c.screenH - (110 * c.Wratio)), null);
			move = 0;
		}

	}

	

	/**
	 * Runs under the same holder lock as setSurfaceSize. Taps are handled on ACTION_DOWN, swipes
	 * on ACTION_UP, and ACTION_MOVE is ignored.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		synchronized (holder) {


			int eventaction = event.getAction();
			int X = (int) event.getX();
			int Y = (int) event.getY();


			switch (eventaction) {

				case MotionEvent.ACTION_DOWN:
					fingerX = X;
					fingerY = Y;

					if (game.resume&&!pause) {

						if (c.screen.equalsIgnoreCase("running")) {
							// The first touch on the running screen ends the tutorial and stores
							// the setting through game.db so it stays off.
							if(!swipe)
							{
								swipe = true;
								game.db.updateSetting("swipe", 1);
							}

						
							// Arrow taps work only with arrow on and snake.chnageD false. The
							// zones split the bottom 100-unit strip: at width 480 (Wratio 1), left
							// is 0–110, up 110–220, down 260–370 and right 370–480.
							if (arrow && !snake.chnageD) {

								if (X > 0 && X < (int) (110 * c.Wratio) && Y > (int) (c.screenH - (100 * c.Wratio)) && Y < c.screenH) {

									snake.setDirection("left");
								} else if (X > (int) (110 * c.Wratio) && X < (int) (220 * c.Wratio) && Y > (int) (c.screenH - (100 * c.Wratio)) && Y < c.screenH) {
									snake.setDirection("up");
								} else if (X > (int) (c.screenW-(220* c.Wratio)) && X < (int) (c.screenW-(110* c.Wratio)) && Y > (int) (c.screenH - (100 * c.Wratio)) && Y < c.screenH) {
									snake.setDirection("down");
								} else if (X > (int) (c.screenW-(110* c.Wratio))&&X<c.screenW && Y > (int) (c.screenH - (100 * c.Wratio)) && Y < c.screenH) {
									snake.setDirection("right");
								}


							}

							// Pause hit box, scaled like the pause image.
							if (X > (int) (c.screenW - (45 * c.Wratio))
									&& X < c.screenW && Y > 0 && Y < (int) (45 * c.Wratio)) {

								// Pausing from the running screen also counts toward the ad
								// cadence.
								game.onPause();
								displayAdsBox();
							}
						} else if (c.screen.equalsIgnoreCase("highScore")) {
							int centreX = c.screenW / 2;
							int centreY = c.screenH / 2;

							// if stages button is clicked.
							if (X > (centreX - 140 * c.Wratio)
									&& X < (centreX - 60 * c.Wratio)
									&& Y > (int) (centreY + (160 * c.Wratio))
									&& Y < (int) (centreY + (240 * c.Wratio))) {
								game.selectStage();
							}
							// if retry button is clicked.
							else if (X > (centreX - 40 * c.Wratio)
									&& X < (centreX + 40 * c.Wratio)
									&& Y > (int) (centreY + (160 * c.Wratio))
									&& Y < (int) (centreY + (240 * c.Wratio))) {
								displayAdsBox();
								c.screen = "running";
								reset();
							}
							// if share button is clicked.
							else if (X > (centreX - 200 * c.Wratio)
									&& X < (centreX + 200 * c.Wratio)
									&& Y > (int) (c.screenH - (100 * c.Wratio))) {
								createImage();

							}

						// if next stage button clicked.
						else	if (X > (centreX + 60 * c.Wratio)
									&& X < (centreX + 140 * c.Wratio)
									&& Y > (int) (centreY + (160 * c.Wratio))
									&& Y < (int) (centreY + (240 * c.Wratio))) {
							// The gate reads the stored best for this stage, which drawHighScroe
							// has already updated with this run.
							if (checkMinScore()) {
								// After stage 15 the game moves to the next level: stage is set to
								// 0 so the next line opens stage 1, for example level 1 stage 15
								// to level 2 stage 1.
								if (stage.stage == 15) {
									level++;
									stage.stage = 0;
								}
								
								stage.setStage(stage.stage + 1);
								c.screen = "running";
								reset();
							}

						}

						}

					} else 
					{
						// Every touch while paused or not resumed calls game.onPause first and
						// clears pause; only a button hit below resumes play.
						game.onPause();
						pause = false;
						int centreX = c.screenW/2;
						int centreY = c.screenH/2;
						
						// if stages button is clicked.
						if (X > (centreX - 140 * c.Wratio)
								&& X < (centreX - 60 * c.Wratio)
								&& Y > (int) (centreY + (160 * c.Wratio))
								&& Y < (int) (centreY + (240 * c.Wratio))) {

							game.selectStage();

						}// if retry button is clicked.
						else if (X > (centreX - 40 * c.Wratio)
								&& X < (centreX + 40 * c.Wratio)
								&& Y > (int) (centreY + (160 * c.Wratio))
								&& Y < (int) (centreY + (240 * c.Wratio))) {

							// Retry from the pause screen resets and resumes, and unlike the
							// high-score retry it does not count toward ads.
							c.screen = "running";
							reset();
							game.onResume();

						}// if next button is clicked
						else if (X > (centreX + 60 * c.Wratio)
								&& X < (centreX + 140 * c.Wratio)
								&& Y > (int) (centreY + (160 * c.Wratio))
								&& Y < (int) (centreY + (240 * c.Wratio))) {

							if (checkMinScore()) {
								if (stage.stage == 15) {
									level++;
									stage.stage = 0;
								}
								stage.setStage(stage.stage + 1);
								c.screen = "running";
								reset();
								game.onResume();
							}
						}
						else if(X>(int)(c.screenW/2-(75*c.Wratio))&&X<(int)(c.screenW/2+(75*c.Wratio))&&
								Y>(int)(c.screenH/2-(75*c.Wratio))&&Y<(int)(c.screenH/2+(75*c.Wratio)))
						{
							game.onResume();
						}

					}

					break;

				case MotionEvent.ACTION_UP:

					float x2 = event.getX();
					float y2 = event.getY();

					if(c.screen.equalsIgnoreCase("running")&&press)
					{
					float dx = x2 - fingerX;
					float dy = y2 - fingerY;
					// Y is the lift point, so a finger lifted inside the bottom control strip is
					// not read as a swipe.
					if (!snake.chnageD&&(Y<(c.screenH-(int) (100 * c.Wratio)))) {

						// Use dx and dy to determine the direction of the move
						if (Math.abs(dx) > Math.abs(dy)) {
							// left or right
							if (dx > 0) {
								snake.setDirection("right");
							} else {
								snake.setDirection("left");
							}
						} else if (Math.abs(dx) < Math.abs(dy)) {
							// up or down
							if (dy > 0) {
								snake.setDirection("down");
							} else {
								snake.setDirection("up");
							}
						}
					}
					
					}

					break;

				case MotionEvent.ACTION_MOVE:

					break;
			}

		}

		return true;

	}
	
	/**
	 * True when the stored best for the current level and stage is at least minScore; the current
	 * run's count is not used directly.
	 */
	private boolean checkMinScore()
	{
		int maxScore = levelScores.getLevelScore().get(level).getScore().get(stage.stage);
		
				if(maxScore>=minScore)
				{
		return true;
				}
		
		return false;
	}

	Tail startCom;
	public SnakeImages greenImage;

	/**
	 * Adds 10 points and a tail segment, then plays the eat sound and vibrates for 300 ms if those
	 * options are on. Here c is the canvas parameter, not the Common field.
	 */
	public void eatten(Canvas c, int x, int y) {
		drawNumber(c, "+10", x, y);
		snake.addTails();
		count += 10;
		
		if(soundOn) {
			AudioManager audioManager = (AudioManager) myContext.getSystemService(Context.AUDIO_SERVICE);
			// The music stream's current volume is passed as both the left and right volume.
			float volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			sounds.play(eat, volume, volume, 1, 0, 1f);
		}
		
		if(vibration)
		{
		Vibrator v = (Vibrator)game.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(300);
		}
		
		

	}

	/**
	 * Starts a run over with a new snake, new random bird positions, score 0, press cleared, and
	 * scoreAdd cleared so the next result is stored again.
	 */
	public void reset() {
		snake =  new CommonSnake(c);
		for (Bird b : birds){
			b.ramdom();
			b.setold();
		}
		count = 0;
		press = false;
		scoreAdd  = false;
		
	
	}
	
	public void addScore()
	{
		// changeScore reports whether this count was stored for the stage; only then is the
		// database written.
		boolean add = levelScores.getLevelScore().get(level).changeScore(stage.stage,count);
		// if score added then update in db.
		if(add)
		{
		game.db.addScore(level, stage.stage, count);
		}
		
	}


	/**
	 * Shows an ad on every second call: ads goes 0 to 1 with no ad, then at 1 shows the ad and
	 * goes back to 0.
	 */
	public void displayAdsBox()
	{

		if(ads==1)
		{
			game.displayBigAd();
			ads =0;
		}
		else
		{
			ads++;
		}
	}
	
	/**
	 * Redraws the running frame into a screen-sized offscreen bitmap, adds two promo lines at the
	 * bottom, and gives it to game.saveImage. Like dDraw it runs the bird check, so a head on a
	 * bird here also scores and moves that bird.
	 */
	public void createImage() {
		

	        Paint p = new Paint();
	        p.setTextSize((int) (30 * c.Wratio));
	        p.setColor(Color.BLACK);	
	    Bitmap bmp = Bitmap.createBitmap(c.screenW, c.screenH, Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(bmp);
	    if(!press)
		{press = true;}
		
			canvas.drawBitmap(backgroundImg1, 0, 0, null);
			canvas.drawBitmap(borderBgImage, 0, 0, null);
			canvas.drawBitmap(borderBBgImage,0, (int) (c.screenH-95*c.Wratio) , null);
			canvas.drawBitmap(borderImage,0, (int) (c.topMargin - 10*c.Wratio), null);
			canvas.drawBitmap(borderImage,0, (int) (c.screenH - 100*c.Wratio) , null);
			canvas.drawBitmap(pauseImage,(int) (c.screenW-45*c.Wratio),0, null);
		
			p.setColor(Color.WHITE);
			snake.setStartDirection();
			
			
		
			int i = 0;
			 for (Tail tail : stage.getTails()){
					canvas.drawBitmap(waterImage, tail.getX(), tail.getY(), null);
					c.gameEndBox(tail.getX(), tail.getY(), snake.start.getX(), snake.start.getY());			
				}
			
				snake.drawSnake(canvas, greenImage,false);
				canvas.drawText("Scores: " + count, (int) (10 * c.Wratio),
						(int) (30 * c.Wratio), p);
				canvas.drawText(
						"High Scores:"
								+ String.valueOf(levelScores.getLevelScore()
										.get(level).getScore().get(stage.stage)),
						(int) (200 * c.Wratio), (int) (30 * c.Wratio), p);
				for (Bird b : birds){

					b.draw(canvas, birdImages.get(i));
					
					if (snake.start.getX() == b.getX() && snake.start.getY() == b.getY() && b.stay == true)
					{
						

						eatten(canvas, b.getX(), b.getY());				
						b.oldX = 0;
						b.oldY = c.topMargin;
						b.ramdom();
						
					}
					
					i++;
				}
				drawArrow(canvas);
				drawTutorial(canvas);
		
				p.setTextSize((float) (40 * c.Wratio));
				canvas.drawText("Download Son Of Snake", (int)(20*c.Wratio),(int) (c.screenH-100*c.Wratio), p);
				canvas.drawText("Android Game", (int)(20*c.Wratio),(int) (c.screenH-10*c.Wratio), p);

		 game.saveImage(bmp);
		
	}

}
