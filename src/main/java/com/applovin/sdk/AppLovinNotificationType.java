/*
 * Kinds of notification; ReceiveTask matches the intent's type extra against these names exactly.
 */
package com.applovin.sdk;

public enum AppLovinNotificationType {
    BAR,
    TOAST
}
