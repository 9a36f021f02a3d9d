/*
 * Reports the Google Mobile Ads lifecycle callbacks of an ad to the user as brief on-screen
 * messages.
 */
package com.lanmerel.sonofsnake;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

/**
 * Shows a short toast through the stored context for each ad event; a failed load also shows its
 * error code.
 */
public class ToastAdListener extends AdListener {
    /**
     * Context passed to Toast.makeText in every callback, held for the listener's lifetime.
     */
    private Context mContext;

    public ToastAdListener(Context context) {
        mContext = context;
    }

    @Override
    public void onAdLoaded() {
        Toast.makeText(mContext, "Ad loaded", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The numeric code is joined to the text by string concatenation.
        Toast.makeText(mContext, "Ad failed to load: " + errorCode, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdOpened() {
        Toast.makeText(mContext, "Ad opened", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdClosed() {
        Toast.makeText(mContext, "Ad closed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdLeftApplication() {
        Toast.makeText(mContext, "Ad left application", Toast.LENGTH_SHORT).show();
    }
}
