/*
 * Maps a public SDK type to its implementation class by name and builds it by reflection;
 * AppLovinSdk uses it to get AppLovinSdkImpl.
 */
package com.applovin.sdk.bootstrap;

import android.content.Context;

/**
 * Loads the implementation of an SDK type: com.applovin.X.Name is implemented by
 * com.applovin.impl.X.NameImpl.
 */
public class SdkBootstrap {
    private final Context context;

    private SdkBootstrap(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Builds a new bootstrap on every call; nothing is cached here.
     */
    public static SdkBootstrap getInstance(Context context) {
        return new SdkBootstrap(context);
    }

    /**
     * The implementation is built with this context when its constructor takes one; null when it
     * can't be loaded.
     */
    public <T> T loadImplementation(Class<T> type) {
        // e.g. com.applovin.sdk.AppLovinSdk gives com.applovin.impl.sdk.AppLovinSdkImpl; the
        // prefix is cut by its length without a check, so the type must live under com.applovin.
        String name = "com.applovin.impl." + type.getName().substring("com.applovin.".length()) + "Impl";
        try {
            // A class that exists but is no subtype throws ClassCastException, which is not a
            // ReflectiveOperationException and so is not turned into null.
            Class<? extends T> implementation = Class.forName(name).asSubclass(type);
            try {
                // Only public constructors are found; if the Context constructor itself throws,
                // the InvocationTargetException ends in null.
                return implementation.getConstructor(Context.class).newInstance(context);
            } catch (NoSuchMethodException e) {
                // A missing public no-arg constructor also ends in null through the outer catch.
                return implementation.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
