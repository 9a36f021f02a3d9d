package com.lanmerel.sonofsnake;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the big ad and closes, so the player is back on the paused game.
 */
public class InterstitialActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		InterstitialAd interstitial = new InterstitialAd(this);
		interstitial.setAdListener(new ToastAdListener(this));
		interstitial.show();
		finish();
	}
}
