package com.lanmerel.sonofsnake;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Ad callbacks are all left empty, so ad events have no effect. The context is stored but never
 * read.
 */
public class ToastAdListener extends AdListener {
    private Context mContext;

    public ToastAdListener(Context context) {
        mContext = context;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}
