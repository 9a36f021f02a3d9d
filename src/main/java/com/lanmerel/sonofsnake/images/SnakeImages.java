/*
 * Decodes one skin of the snake's fourteen sprites from drawable resources into public bitmap
 * fields: two body images plus four face, four tail and four cave images. It then scales them to a
 * square cell size. A skin is chosen either by the int constructor or by calling one of the five
 * load methods after the context-only constructor. Every load method assigns all fourteen fields,
 * so switching skins replaces everything. snakeResizeImages rescales whatever the fields currently
 * hold, so it belongs after the load and must be repeated whenever a load method runs again.
 */
package com.lanmerel.sonofsnake.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanmerel.sonofsnake.R;

public class SnakeImages {
	
	
	/**
	 * Held for the load methods, since the context-only constructor decodes nothing and loading
	 * can happen later.
	 */
	Context myContext;
	
	/**
	 * Two separate body bitmaps per skin, each decoded from its own drawable and scaled to the
	 * same square as the rest.
	 */
	public Bitmap snakeVImage, snakeImage;
	/**
	 * Tail and face fields come in four directions each, and every load method assigns all eight
	 * of them.
	 */
	public Bitmap uptailImage, dwontailImage;	
	public Bitmap righttailImage, lefttailImage;
	public Bitmap faceDwonImage, faceUpImage;
	public Bitmap faceRightImage, faceLeftImage;
	/**
	 * Cave images are loaded in order 1 to 4 but scaled in reverse order; this makes no
	 * difference, because each field is scaled on its own.
	 */
	public Bitmap cave1Image, cave2Image, cave3Image,cave4Image;
	
	/**
	 * Loads nothing, so all fourteen fields stay null until a load method runs; snakeResizeImages
	 * scales the current fields and so cannot come first on this path.
	 */
	public SnakeImages(Context con){
		
		myContext = con;

	}
	
/**
 * Skin codes map 1 to red, 2 to black, 3 to green texture and 4 to pink. The final else sends
 * every other value, including 0 and negatives, to the plain green skin. Unlike the BirdImages
 * constructor, this one therefore always calls some load method.
 */
public SnakeImages(Context con, int image){
		
		myContext = con;
		
		if(image == 1){
			
			redSnakeImages();
			
		} else if(image == 2){
			
			blackSnakeImages();
			
		} else if (image == 3){
			
			greenTextureSnakeImages();
			
		}else if(image == 4){

			pinkSnakeImages();
			
		}else {
			
			greenSnakeImages();
		}

	}
	
	/**
	 * The default skin, reached through the constructor's else branch; its resource names carry no
	 * prefix, while each other skin's names share one.
	 */
	public void greenSnakeImages(){
		
		snakeVImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.strightsnake);
		
		snakeImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snake);
		
		
		faceLeftImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.faceleft);

		faceRightImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.faceright);

		faceUpImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.faceup);

		faceDwonImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.facedwon);
			
		uptailImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.taildup);
	
		dwontailImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.taildwon);
		
		righttailImage = BitmapFactory.decodeResource(
				myContext.getResources(),R.drawable.tailright);
		
		lefttailImage = BitmapFactory.decodeResource(
				myContext.getResources(),R.drawable.tailleft);
		
		cave1Image = BitmapFactory.decodeResource(
				myContext.getResources(),R.drawable.cave1);
		
		cave2Image = BitmapFactory.decodeResource(
				myContext.getResources(),R.drawable.cave2);
		
		cave3Image = BitmapFactory.decodeResource(
				myContext.getResources(),R.drawable.cave3);
		
		cave4Image = BitmapFactory.decodeResource(
				myContext.getResources(),R.drawable.cave4);
		
	}
	
	/**
	 * Replaces each of the fourteen bitmaps with a filtered sacleBox by sacleBox copy, ignoring
	 * the source aspect ratio; with sacleBox 32, a 64x48 source becomes 32x32. Calling this twice,
	 * say with 32 then 64, enlarges the 32-pixel copies instead of going back to the decoded
	 * originals, since the fields no longer hold those. A sacleBox of zero or less makes
	 * createScaledBitmap throw.
	 */
	public void snakeResizeImages(int sacleBox){
		
		snakeVImage = Bitmap.createScaledBitmap(
				snakeVImage, sacleBox, sacleBox, true);
		
		snakeImage = Bitmap.createScaledBitmap(
				snakeImage, sacleBox, sacleBox, true);
		
		uptailImage = Bitmap.createScaledBitmap(
				uptailImage, sacleBox, sacleBox, true);
		
		dwontailImage = Bitmap.createScaledBitmap(
				dwontailImage, sacleBox, sacleBox, true);
		
		righttailImage = Bitmap.createScaledBitmap(
				righttailImage, sacleBox, sacleBox, true);
		
		lefttailImage = Bitmap.createScaledBitmap(
				lefttailImage, sacleBox, sacleBox, true);
		
		cave4Image = Bitmap.createScaledBitmap(
				cave4Image, sacleBox, sacleBox, true);
		
		cave3Image = Bitmap.createScaledBitmap(
				cave3Image, sacleBox, sacleBox, true);
		
		cave2Image = Bitmap.createScaledBitmap(
				cave2Image, sacleBox, sacleBox, true);
		
		cave1Image = Bitmap.createScaledBitmap(
				cave1Image, sacleBox, sacleBox, true);
		
		faceDwonImage = Bitmap.createScaledBitmap(
				faceDwonImage, sacleBox, sacleBox, true);
		
		faceUpImage = Bitmap.createScaledBitmap(
				faceUpImage, sacleBox, sacleBox, true);
		
		faceRightImage = Bitmap.createScaledBitmap(
				faceRightImage, sacleBox, sacleBox, true);
		
		faceLeftImage = Bitmap.createScaledBitmap(
				faceLeftImage, sacleBox, sacleBox, true);
		
	}
	
	/**
	 * Chosen by code 1; every resource name in this loader carries the com prefix.
	 */
	public void redSnakeImages(){
		
		
		
		
		snakeVImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.comstrightsnake);
		
		snakeImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.comsnake);
		
		
		faceLeftImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.comfaceleft);

		faceRightImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.comfaceright);

		faceUpImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.comfaceup);

		faceDwonImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.comfacedwon);
			
		uptailImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.comtaildup);
	
		dwontailImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.comtaildwon);
		
		righttailImage = BitmapFactory.decodeResource(
				myContext.getResources(),R.drawable.comtailright);
		
		lefttailImage = BitmapFactory.decodeResource(
				myContext.getResources(),R.drawable.comtailleft);
		
		cave1Image = BitmapFactory.decodeResource(
				myContext.getResources(),R.drawable.comcave1);
		
		cave2Image = BitmapFactory.decodeResource(
				myContext.getResources(),R.drawable.comcave2);
		
		cave3Image = BitmapFactory.decodeResource(
				myContext.getResources(),R.drawable.comcave3);
		
		cave4Image = BitmapFactory.decodeResource(
				myContext.getResources(),R.drawable.comcave4);
		
	}
	
	/**
	 * Chosen by code 2; it makes the same fourteen assignments as the other skins and differs only
	 * in resource ids.
	 */
	public void blackSnakeImages(){
		
		snakeVImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakeblackstrightsnake);
		
		snakeImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakeblacksnake);
		
		
		faceLeftImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakeblackfaceleft);

		faceRightImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakeblackfaceright);

		faceUpImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakeblackfaceup);

		faceDwonImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakeblackfacedwon);
			
		uptailImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakeblacktaildup);
	
		dwontailImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakeblacktaildwon);
		
		righttailImage = BitmapFactory.decodeResource(
				myContext.getResources(),R.drawable.snakeblacktailright);
		
		lefttailImage = BitmapFactory.decodeResource(
				myContext.getResources(),R.drawable.snakeblacktailleft);
		
		cave1Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakeblackcave1);
		
		cave2Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakeblackcave2);
		
		cave3Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakeblackcave3);
		
		cave4Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakeblackcave4);
		
	}
	
/**
 * Chosen by code 3 and kept apart from greenSnakeImages, which is the skin that codes outside 1 to
 * 4 reach.
 */
public void greenTextureSnakeImages(){
		
		snakeVImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakegreenstrightsnake);
		
		snakeImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakegreen);
		
		
		faceLeftImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakegreenfaceleft);

		faceRightImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakegreenfaceright);

		faceUpImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakegreenfaceup);

		faceDwonImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakegreenfacedwon);
			
		uptailImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakegreentaildup);
	
		dwontailImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakegreentaildwon);
		
		righttailImage = BitmapFactory.decodeResource(
				myContext.getResources(),R.drawable.snakegreentailright);
		
		lefttailImage = BitmapFactory.decodeResource(
				myContext.getResources(),R.drawable.snakegreentailleft);
		
		cave1Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakegreencave1);
		
		cave2Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakegreencave2);
		
		cave3Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakegreencave3);
		
		cave4Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakegreencave4);
		
	}


	/**
	 * Chosen by code 4. Like every loader, calling it on an instance that was already resized puts
	 * full-size bitmaps back in all fields, so snakeResizeImages has to run again.
	 */
	public void pinkSnakeImages() {
		
		snakeVImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakepinkstrightsnake);
		
		snakeImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakepink);
		
		
		faceLeftImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakepinkfaceleft);

		faceRightImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakepinkfaceright);

		faceUpImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakepinkfaceup);

		faceDwonImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakepinkfacedwon);
			
		uptailImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakepinktaildup);
	
		dwontailImage = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakepinktaildwon);
		
		righttailImage = BitmapFactory.decodeResource(
				myContext.getResources(),R.drawable.snakepinktailright);
		
		lefttailImage = BitmapFactory.decodeResource(
				myContext.getResources(),R.drawable.snakepinktailleft);
		
		cave1Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakepinkcave1);
		
		cave2Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakepinkcave2);
		
		cave3Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakepinkcave3);
		
		cave4Image = BitmapFactory.decodeResource(
				myContext.getResources(), R.drawable.snakepinkcave4);
	
	}

}
