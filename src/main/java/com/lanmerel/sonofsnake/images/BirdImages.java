/*
 * Decodes one colour variant of a bird's seven sprite bitmaps from drawable resources into public
 * fields, and can then scale them to a square size. The constructor stores the context and picks a
 * load method by colour code. Each load method overwrites all seven fields. resizeImages replaces
 * each field with a scaled copy of its current bitmap, so it has to run after a load and again
 * after any later reload.
 */
package com.lanmerel.sonofsnake.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanmerel.sonofsnake.R;

public class BirdImages {


	/**
	 * Kept so the load methods, which are public and may run again after construction, can reach
	 * the app resources.
	 */
	Context myContext;

	/**
	 * Two frames for each side-facing direction; like every bitmap field here they stay null until
	 * a load method for a valid colour runs.
	 */
	public Bitmap birdRight1Image, birdRight2Image;
	public Bitmap birdLeft1Image, birdLeft2Image;
	public Bitmap birdSittingImage;
	public Bitmap birdUp1Images, birdsUp2Image;
	

	/**
	 * Colour codes map 0 to blue, 1 to red, 2 to purple and 3 to green; any other value calls no
	 * load method and leaves every bitmap field null.
	 */
	public BirdImages(Context con,int colour){
		
		myContext = con;
		
		if(colour == 0){
			
			imagesBlueBird();
			
		} else if(colour == 1){
			
			imagesRedBird();
			
		} else if(colour == 2){
			
			imagesPurpleBird();
			
			
		} else if(colour == 3){
			
			imagesGreenBird();
			
		}
		
	}
	
	/**
	 * Each decode reads one drawable through the stored context's resources; the blue, green,
	 * purple and red loaders differ only in the drawable ids they name.
	 */
	public void imagesBlueBird(){
		
		birdRight1Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.birdblueright1);
		
		birdRight2Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.birdblueright2);

		birdLeft1Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.birdblueleft1);

		birdLeft2Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.birdblueleft2);

		birdSittingImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.birdbluesitting);
		
		birdUp1Images = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.birdblueup1);
		
		birdsUp2Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.birdblueup2);
		
	}
	
public void imagesGreenBird(){
		
		birdRight1Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.birdgreenright1);
		
		birdRight2Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.birdgreenright2);

		birdLeft1Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.birdgreenleft1);

		birdLeft2Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.birdgreenleft2);

		birdSittingImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.birdgreensitting);
		
		birdUp1Images = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.birdgreenup1);
		
		birdsUp2Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.birdgreenup2);
		
	}
	
public void imagesPurpleBird(){
	
	birdRight1Image = BitmapFactory.decodeResource(
			myContext.getResources(), R.drawable.birdpurpleright1);
	
	birdRight2Image = BitmapFactory.decodeResource(
			myContext.getResources(), R.drawable.birdpurpleright2);

	birdLeft1Image = BitmapFactory.decodeResource(
			myContext.getResources(), R.drawable.birdpurpleleft1);

	birdLeft2Image = BitmapFactory.decodeResource(
			myContext.getResources(), R.drawable.birdpurpleleft2);

	birdSittingImage = BitmapFactory.decodeResource(
			myContext.getResources(), R.drawable.birdpurplesitting);
	
	birdUp1Images = BitmapFactory.decodeResource(
			myContext.getResources(), R.drawable.birdpurpleup1);
	
	birdsUp2Image = BitmapFactory.decodeResource(
			myContext.getResources(), R.drawable.birdpurpleup2);
	
}
	
/**
 * Scales every field to sacleBox by sacleBox pixels with filtering, stretching non-square art to a
 * square; 48, for example, yields seven 48x48 bitmaps whatever the source sizes. Scaling starts
 * from the current field, so a second call rescales the already scaled copies rather than the
 * decoded originals, and a size of zero or less makes createScaledBitmap throw.
 */
public void resizeImages(int sacleBox){
		
		birdRight1Image = Bitmap.createScaledBitmap(
				birdRight1Image, sacleBox, sacleBox, true);
		
		birdRight2Image = Bitmap.createScaledBitmap(
				birdRight2Image, sacleBox, sacleBox, true);
		
		birdLeft1Image = Bitmap.createScaledBitmap(
				birdLeft1Image, sacleBox, sacleBox, true);
		
		birdLeft2Image = Bitmap.createScaledBitmap(
				birdLeft2Image, sacleBox, sacleBox, true);
		
		birdSittingImage = Bitmap.createScaledBitmap(
				birdSittingImage, sacleBox, sacleBox, true);
		
		birdUp1Images = Bitmap.createScaledBitmap(
				birdUp1Images, sacleBox, sacleBox, true);
		
		birdsUp2Image = Bitmap.createScaledBitmap(
				birdsUp2Image, sacleBox, sacleBox, true);
		
		
	}

	/**
	 * Although it sits after resizeImages, it behaves like the other loaders and puts seven
	 * unscaled bitmaps back into the fields.
	 */
	public void imagesRedBird(){
		
		birdRight1Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.birdredright1);
		
		birdRight2Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.birdredright2);

		birdLeft1Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.birdredleft1);

		birdLeft2Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.birdredleft2);

		birdSittingImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.birdredsitting);
		
		birdUp1Images = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.birdredup1);
		
		birdsUp2Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.birdredup2);
		
	}
	
}
