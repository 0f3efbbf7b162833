/*
 * Entry point that lazily builds the single implementation the first time loading succeeds and
 * hands out that object afterwards.
 */
package com.applovin.sdk;

import android.content.Context;

import com.applovin.sdk.bootstrap.SdkBootstrap;

/**
 * The app's one SDK instance; its implementation is loaded through SdkBootstrap.
 */
public abstract class AppLovinSdk {
    private static AppLovinSdk instance;

    /**
     * Gives null when no implementation can be loaded.
     */
    public static synchronized AppLovinSdk getInstance(Context context) {
        // Synchronized, so racing first calls load once; a null result is not kept, so a later
        // call tries again, while the context of calls after a success is ignored.
        if (instance == null)
            instance = SdkBootstrap.getInstance(context).loadImplementation(AppLovinSdk.class);
        return instance;
    }

    public abstract boolean hasCriticalErrors();

    public abstract AppLovinNotificationService getNotificationService();
}
