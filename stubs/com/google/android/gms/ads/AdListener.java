/*
 * Stand-in for the ad service's listener (play-services-ads is served only as AARs that need
 * Google's ad service). Every callback is empty; subclasses override what they need.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}

	public void onAdLeftApplication() {
	}
}
