/*
 * Edits the stored settings: the sound, vibration and arrow checkboxes start from the database
 * values, and their click handlers write 1 when checked and 0 when unchecked. Two galleries pick
 * the background and the snake and store the tapped position as the setting, and a background
 * change repaints the scroll view at once through setBg and getBgId. The wratio extra from the
 * caller scales every gallery item. Back and destroy(View) both set "screen" to "title" and return
 * the data intent with RESULT_OK.
 */
package com.lanmerel.sonofsnake;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

public class ActivitySetting extends Activity {
	
	public Intent data = new Intent();
	SQLDatabase db;
	/**
	 * Scale factor for gallery item sizes; onCreate replaces it with the "wratio" extra, which
	 * reads as 0.0 when absent and would make every item 0 by 0 pixels.
	 */
	double wratio =  1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.settings);
		
		db = new SQLDatabase(this);
		
		// getExtras is null when the intent carries no extras, so the caller has to pass at least
		// "wratio".
		Bundle extras = this.getIntent().getExtras();
		
		wratio = extras.getDouble("wratio");
		
		// Each checkbox is checked only when its stored value is greater than zero.
		if(db.getSetting("sound") > 0){
			((CheckBox)findViewById(R.id.soundcheckbox)).setChecked(true);
		}
		else{
			((CheckBox)findViewById(R.id.soundcheckbox)).setChecked(false);
		}
		
		if(db.getSetting("vibration") > 0){
			((CheckBox)findViewById(R.id.vibrationcheckbox)).setChecked(true);
		}
		else{
			((CheckBox)findViewById(R.id.vibrationcheckbox)).setChecked(false);
		}
		
		if(db.getSetting("arrow") > 0){
			
			((CheckBox)findViewById(R.id.arrowcheckbox)).setChecked(true);
		}
		else{
			((CheckBox)findViewById(R.id.arrowcheckbox)).setChecked(false);
		}
		
		// Applies the saved background before the galleries are built, so the screen opens with
		// the current choice.
		setBg();
		
		
		Gallery backgroundGallery = findViewById(R.id.gallery);
		BackgroundAdapter backgroundAdapter = new BackgroundAdapter(this);
		backgroundGallery.setAdapter(backgroundAdapter);
		// The stored "bg" is used straight as the gallery position, so the values 0 to 7 line up
		// with mImageIds in BackgroundAdapter.
		backgroundGallery.setSelection(db.getSetting("bg"), true);
		
		backgroundGallery.setOnItemClickListener(new OnItemClickListener() { 
			public void onItemClick(AdapterView parent, View v, int position, long id) { 
				// setBg must run after this update, because it reads "bg" back from the database
				// rather than taking the position.
				db.updateSetting("bg", position);
				Toast.makeText(ActivitySetting.this, "Background Changed", Toast.LENGTH_SHORT).show();
				setBg();
			}
		});
		
		
		Gallery snakeGallery = findViewById(R.id.gallery1);
		SnakeAdapter snakeAdapter = new SnakeAdapter(this);
		snakeGallery.setAdapter(snakeAdapter);
		// The snake choice is also stored as the position, 0 to 4, in SnakeAdapter's order.
		snakeGallery.setSelection(db.getSetting("snakeimage"), true);
		
		snakeGallery.setOnItemClickListener(new OnItemClickListener() { 
			public void onItemClick(AdapterView parent, View v, int position, long id) { 
				// Unlike the background, a snake change only stores the position; nothing on this
				// screen is redrawn.
				db.updateSetting("snakeimage", position);
				Toast.makeText(ActivitySetting.this, "snake Changed", Toast.LENGTH_SHORT).show();
			}
		});
		
	}
	
	
	/**
	 * Sets the scroll view's background to the drawable matching the stored "bg" value.
	 */
	public void setBg(){
		
		ScrollView scrollView = findViewById(R.id.scrollView1);
		scrollView.setBackgroundResource(getBgId());
	
	}
	
	/**
	 * Called with the clicked view, cast to CheckBox; isChecked already reflects the new state, so
	 * it is stored as 1 or 0.
	 */
	public void soundClicked(View v){
		CheckBox box = (CheckBox) v; 
		if ( box.isChecked() ) 
		{
			db.updateSetting("sound", 1);
		}
		else
		{
			db.updateSetting("sound", 0);
		}
	}

	/**
	 * Same pattern as soundClicked, for the "vibration" setting.
	 */
	public void vibrationClicked(View v){
		CheckBox box = (CheckBox) v; 
		if ( box.isChecked() ) 
		{
			db.updateSetting("vibration", 1);
		}
		else
		{
			db.updateSetting("vibration", 0);
		}
	}
	
	/**
	 * Same pattern, for the "arrow" setting.
	 */
	public void arrowClicked(View v){
		CheckBox box = (CheckBox) v; 
		if ( box.isChecked() ) 
		{
			db.updateSetting("arrow", 1);
		}
		else
		{
			db.updateSetting("arrow", 0);
		}
	}
    
	
	public void titleScreen(){
		data.putExtra("screen", "title");
		finish();
	}
	
	/**
	 * Calls onPause directly, then returns the data intent with RESULT_OK.
	 */
	@Override
	public void finish() {  
		onPause();
		setResult(RESULT_OK, data);
        super.finish();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	 }
	
	/**
	 * Ignores its View argument and leaves for the title screen.
	 */
	public void destroy(View v){
		titleScreen();
	}
	/**
	 * Must stay in step with BackgroundAdapter.mImageIds: stored value n from 0 to 7 maps to the
	 * drawable at index n, for example 3 gives bg5, and any other value gives bg2.
	 */
	private int getBgId() {
		
		int n = db.getSetting("bg");
		if( n == 1)
			return R.drawable.bg3;
		else if( n == 2)
			return R.drawable.bg4;
		else if( n == 3)
			return R.drawable.bg5;
		else if( n == 4)
			return R.drawable.bg6;
		else if( n == 5)
			return R.drawable.bg7;
		else if( n == 6)
			return R.drawable.bg8;
		else if( n == 7)
			return R.drawable.bg9;
		else 
			return R.drawable.bg2;
	}
	
	// Back button
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			
			// Back is always consumed here and always returns to the title screen.
			if( keyCode == KeyEvent.KEYCODE_BACK)
			{
				titleScreen();
				return true;
			}
			
			return super.onKeyDown(keyCode, event);
		}

		
		/**
		 * Supplies the eight background thumbnails; the position doubles as the item and the id,
		 * and the click listener stores it as "bg".
		 */
		public class BackgroundAdapter extends BaseAdapter {
			
			int mGalleryItemBackground;
			private Context mContext;

			Integer[] mImageIds = {
					R.drawable.bg2,
					R.drawable.bg3,
					R.drawable.bg4,
					R.drawable.bg5,
					R.drawable.bg6,
					R.drawable.bg7,
					R.drawable.bg8,
					R.drawable.bg9
			};

			public BackgroundAdapter(Context c) {
				mContext = c;
				// Reads the gallery item background from the HelloGallery styleable in the
				// activity's theme; 0 is returned when the attribute is unset, which leaves items
				// without a background.
				TypedArray attr = obtainStyledAttributes(R.styleable.HelloGallery);
				mGalleryItemBackground = attr.getResourceId(0, 0);
				attr.recycle();
			}

			public int getCount() {
				return mImageIds.length;
			}

			public Object getItem(int position) {
				return position;
			}

			public long getItemId(int position) {
				return position;
			}

			/**
			 * Builds a new ImageView on every call and ignores convertView; the size is 240 by 400
			 * scaled by wratio, so 1.5 gives 360 by 600, truncated by the int cast.
			 */
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView imageView = new ImageView(mContext);
				
				imageView.setImageResource(mImageIds[position]);
				imageView.setLayoutParams(new Gallery.LayoutParams( (int)(240*wratio), (int)(400*wratio)));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setBackgroundResource(mGalleryItemBackground);
				return imageView;
			}
		}
		
		
		/**
		 * Supplies the five snake thumbnails; the position is what gets stored as "snakeimage".
		 */
		public class SnakeAdapter extends BaseAdapter {
			
			int mGalleryItemBackground;
			private Context mContext;

			Integer[] mImageIds = {
					R.drawable.chosesnake,
					R.drawable.chosesnake1,
					R.drawable.chosesnake2,
					R.drawable.chosesnake3,
					R.drawable.chosesnake4
			};

			public SnakeAdapter(Context c) {
				mContext = c;
				TypedArray attr = obtainStyledAttributes(R.styleable.HelloGallery);
				mGalleryItemBackground = attr.getResourceId(0, 0);
				attr.recycle();
			}

			public int getCount() {
				return mImageIds.length;
			}

			public Object getItem(int position) {
				return position;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView imageView = new ImageView(mContext);
				
				imageView.setImageResource(mImageIds[position]);
				// Snake items are 100 by 320 scaled by wratio, so 0.75 gives 75 by 240.
				imageView.setLayoutParams(new Gallery.LayoutParams( (int)(100*wratio), (int)(320*wratio)));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				
				imageView.setBackgroundResource(mGalleryItemBackground);
				return imageView;
			}
		}
	
}
