/*
 * Runs on the task queue's thread and turns one C2DM RECEIVE intent into a single notifyListeners
 * call.
 */
package com.applovin.impl.sdk;

import android.content.Intent;

import com.applovin.notifications.AppLovinNotificationMessage;
import com.applovin.sdk.AppLovinNotificationType;

/**
 * Hands a C2DM RECEIVE intent's text (extra "message") to the listeners of its type (extra
 * "type"); a missing or unknown type gives none, which notifyListeners ignores.
 */
class ReceiveTask implements Runnable {
    private final Intent intent;
    private final AppLovinSdkImpl sdk;

    ReceiveTask(Intent intent, AppLovinSdkImpl sdk) {
        this.intent = intent;
        this.sdk = sdk;
    }

    public void run() {
        AppLovinNotificationType type;
        try {
            // valueOf throws NullPointerException for a missing extra and IllegalArgumentException
            // for a name that is no constant, e.g. "POPUP"; catching RuntimeException covers both,
            // and matching is case-sensitive, so "bar" gives null too.
            type = AppLovinNotificationType.valueOf(intent.getStringExtra("type"));
        } catch (RuntimeException e) {
            type = null;
        }
        sdk.getNotificationService().notifyListeners(type, new AppLovinNotificationMessage(intent.getStringExtra("message")));
    }
}
