/*
 * Stand-in for Google's old analytics library (EasyTracker), which no reachable registry serves.
 * It sends nothing: each screen start and stop is written to the log as the hit it stands for.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {

	private static final String TAG = "EasyTracker";

	public static EasyTracker getInstance(Context context) {
		return new EasyTracker();
	}

	public void activityStart(Activity activity) {
		Log.i(TAG, "screen start: " + activity.getClass().getSimpleName());
	}

	public void activityStop(Activity activity) {
		Log.i(TAG, "screen stop: " + activity.getClass().getSimpleName());
	}
}
