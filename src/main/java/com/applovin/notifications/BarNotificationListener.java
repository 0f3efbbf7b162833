/*
 * Listener for BAR messages that turns each one into a status-bar notification through the factory
 * and the system NotificationManager.
 */
package com.applovin.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.applovin.sdk.AppLovinNotificationListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * Posts the factory's notification for each BAR message, under the id AppLovinUiNotifications
 * picked; nothing is posted when the factory gives null.
 */
class BarNotificationListener implements AppLovinNotificationListener {
    private final AppLovinBarNotificationFactory factory;
    private final Context context;

    BarNotificationListener(AppLovinSdk sdk, AppLovinBarNotificationFactory factory, Context context) {
        this.factory = factory;
        this.context = context;
    }

    public void notificationRecieved(AppLovinNotificationMessage message) {
        // The factory runs on whatever thread delivers the message, which on the C2DM path is the
        // task queue's thread, not the UI thread.
        Notification notification = factory.createNotification(message, context);
        if (notification != null)
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(AppLovinUiNotifications.notificationId, notification);
    }
}
