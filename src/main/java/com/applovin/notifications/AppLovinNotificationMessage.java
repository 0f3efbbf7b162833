/*
 * Immutable holder of one message's text, which is null when the intent had no message extra.
 */
package com.applovin.notifications;

public class AppLovinNotificationMessage {
    private final String message;

    public AppLovinNotificationMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
