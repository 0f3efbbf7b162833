/*
 * Callback the notification service calls with each message of the type it was added for.
 */
package com.applovin.sdk;

import com.applovin.notifications.AppLovinNotificationMessage;

public interface AppLovinNotificationListener {
    void notificationRecieved(AppLovinNotificationMessage message);
}
