package com.lanmerel.sonofsnake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shown after a screenshot was saved and shared; its button and Back return to the game.
 */
public class ActivityShare extends Activity {
	
	public Intent data = new Intent();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_share);
	}
	
	@Override
	public void finish() {  
		setResult(RESULT_OK, data);
        super.finish();
	}
	
	public void destroy(View v){
		finish();
	}
}
