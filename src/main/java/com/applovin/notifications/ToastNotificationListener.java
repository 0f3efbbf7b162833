/*
 * Listener for TOAST messages that defers showing the text to AppLovinUiNotifications' handler.
 */
package com.applovin.notifications;

import android.content.Context;
import android.widget.Toast;

import com.applovin.sdk.AppLovinNotificationListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * Shows each TOAST message's text; listeners run off the UI thread, so the toast is posted
 * through AppLovinUiNotifications.handler.
 */
class ToastNotificationListener implements AppLovinNotificationListener {
    private final Context context;

    ToastNotificationListener(AppLovinSdk sdk, Context context) {
        this.context = context;
    }

    public void notificationRecieved(final AppLovinNotificationMessage message) {
        // Toast.makeText needs a thread with a Looper, which the executor's plain thread lacks;
        // message is final so the Runnable can read it later.
        AppLovinUiNotifications.handler.post(new Runnable() {
            public void run() {
                Toast.makeText(context, message.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
