/*
 * Public contract of the notification service: listeners are added per AppLovinNotificationType,
 * and C2DM intents passed to handleC2dmMessage become messages for them.
 */
package com.applovin.sdk;

import android.content.Context;
import android.content.Intent;

public interface AppLovinNotificationService {
    void addNotificationListener(AppLovinNotificationType type, AppLovinNotificationListener listener);

    void removeNotificationListener(AppLovinNotificationListener listener);

    void enableNotifications();

    void handleC2dmMessage(Context context, Intent intent);
}
