/*
 * Builds the status-bar Notification for a message; BarNotificationListener posts nothing when it
 * returns null.
 */
package com.applovin.notifications;

import android.app.Notification;
import android.content.Context;

public interface AppLovinBarNotificationFactory {
    Notification createNotification(AppLovinNotificationMessage message, Context context);
}
