/*
 * Runs on the task queue's thread and writes the registration_id extra of a C2DM REGISTRATION
 * intent.
 */
package com.applovin.impl.sdk;

import android.content.Context;
import android.content.Intent;

/**
 * Keeps the C2DM registration id in the SDK's shared preferences; the AppLovin server that would
 * receive it is not part of this app.
 */
class RegistrationTask implements Runnable {
    private final Intent intent;
    private final AppLovinSdkImpl sdk;

    RegistrationTask(Intent intent, AppLovinSdkImpl sdk) {
        this.intent = intent;
        this.sdk = sdk;
    }

    public void run() {
        // commit writes synchronously, which costs nothing on the UI thread here; a missing extra
        // puts null, which SharedPreferences treats as removing the key.
        sdk.context.getSharedPreferences("com.applovin.sdk", Context.MODE_PRIVATE).edit()
                .putString("registration_id", intent.getStringExtra("registration_id")).commit();
    }
}
