package com.lanmerel.sonofsnake;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Runs the app as MainActivity joins it: opens the screen that was started last, and hands a
 * finished screen's result back to MainActivity for its routing.
 */
class Flow {

	final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

	/** Sets up the activity that was started last (by any screen). */
	@SuppressWarnings("unchecked")
	<T extends Activity> T open() {
		Intent next = shadowOf(main).getNextStartedActivity();
		try {
			return (T) Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next)
					.setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The title screen that MainActivity opened at its start, sized as a phone would. */
	ActivityTitle title() {
		ActivityTitle title = open();
		size(title.screen);
		return title;
	}

	/** Gives MainActivity the result of a finished screen and opens the screen it routes to. */
	<T extends Activity> T back(Activity child) {
		shadowOf(main).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
				shadowOf(child).getResultIntent());
		return open();
	}

	/** Gives MainActivity a returned "screen" extra, as a finished screen would. */
	void receive(Intent data) {
		shadowOf(main).receiveResult(new Intent(main, ActivityTitle.class), Activity.RESULT_OK, data);
	}

	/** Gives MainActivity a returned "screen" extra and opens its route. */
	<T extends Activity> T route(Intent data) {
		receive(data);
		return open();
	}

	/** The game screen of a level and stage, as the stage chooser's "play" opens it. */
	<T extends Activity> T play(int level, int stage) {
		return route(new Intent().putExtra("screen", "play").putExtra("level", level).putExtra("stage", stage));
	}

	/** The "screen" extra that a finished screen returned with RESULT_OK. */
	static String returned(Activity screen) {
		return shadowOf(screen).getResultCode() == Activity.RESULT_OK
				? shadowOf(screen).getResultIntent().getStringExtra("screen") : null;
	}

	static void size(SurfaceView view) {
		size(view, 480, 800);
	}

	static void size(SurfaceView view, int width, int height) {
		shadowOf(view).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, width, height);
	}

	static void touch(View view, int action, int x, int y) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** Whether a game view's eat sound was played. */
	static boolean ateSound(View view) {
		try {
			Field sounds = view.getClass().getDeclaredField("sounds");
			sounds.setAccessible(true);
			return shadowOf((SoundPool) sounds.get(null)).wasResourcePlayed(R.raw.eat);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** One frame of a view: its own dDraw on a 480x800 canvas that notes what is drawn. */
	static Frame frame(View view) {
		Frame frame = new Frame();
		try {
			Method dDraw = view.getClass().getDeclaredMethod("dDraw", Canvas.class);
			dDraw.setAccessible(true);
			dDraw.invoke(view, frame);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		return frame;
	}

	static class Frame extends Canvas {
		final List<String> texts = new ArrayList<>();
		final List<Bitmap> bitmaps = new ArrayList<>();

		Frame() {
			super(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			texts.add(text);
			super.drawText(text, x, y, paint);
		}

		@Override
		public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
			bitmaps.add(bitmap);
			super.drawBitmap(bitmap, left, top, paint);
		}
	}
}
