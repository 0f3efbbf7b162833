/*
 * Keeps one listener list per notification type, stored at that type's ordinal, and hands each
 * dispatched message to the listeners of its type. Adding, removing and dispatching all
 * synchronize on the array of lists, so these calls never overlap on different threads. C2DM
 * intents are turned into registration or receive tasks on the sdk's main task queue, unless the
 * sdk reports critical errors.
 */
package com.applovin.impl.sdk;

import android.content.Context;
import android.content.Intent;

import com.applovin.notifications.AppLovinNotificationMessage;
import com.applovin.sdk.AppLovinNotificationListener;
import com.applovin.sdk.AppLovinNotificationService;
import com.applovin.sdk.AppLovinNotificationType;

import java.util.ArrayList;
import java.util.Collection;

public class AppLovinNotificationServiceImpl
        implements AppLovinNotificationService {
    private final AppLovinSdkImpl sdk;
    /**
     * One list per AppLovinNotificationType constant, found by the constant's ordinal.
     */
    private final Collection<AppLovinNotificationListener>[] listenerLists;

    AppLovinNotificationServiceImpl(AppLovinSdkImpl sdk) {
        if (sdk == null) {
            throw new IllegalArgumentException("No sdk specified");
        }

        this.sdk = sdk;
        // Sized from values().length so every ordinal has a slot; each list starts with room for
        // two listeners.
        this.listenerLists = new Collection[AppLovinNotificationType.values().length];
        for (int i = 0; i < AppLovinNotificationType.values().length; i++)
            this.listenerLists[i] = new ArrayList<>(2);
    }

    /**
     * A null type is ignored silently, unlike in addNotificationListener. Listeners run on the
     * calling thread while the lock is held, so a slow listener delays add and remove calls.
     */
    void notifyListeners(AppLovinNotificationType type, AppLovinNotificationMessage message) {
        if (type == null)
            return;

        synchronized (this.listenerLists) {
            for (AppLovinNotificationListener listener : this.listenerLists[type.ordinal()])
                listener.notificationRecieved(message);
        }
    }

    /**
     * Duplicates are kept: a listener added twice for one type receives each message of that type
     * twice.
     */
    public void addNotificationListener(AppLovinNotificationType type, AppLovinNotificationListener listener) {
        if (type == null) {
            throw new IllegalArgumentException("No message type specified");
        }
        if (listener == null) {
            throw new IllegalArgumentException("No listener specified");
        }
        synchronized (this.listenerLists) {
            this.listenerLists[type.ordinal()].add(listener);
        }
    }

    /**
     * Empty body; registering listeners is all that dispatch needs here.
     */
    public void enableNotifications() {
    }

    public void handleC2dmMessage(Context context, Intent intent) {
        String action = intent.getAction();
        // Only the REGISTRATION and RECEIVE actions are acted on; any other action, and every
        // intent while the sdk has critical errors, is dropped.
        if (!this.sdk.hasCriticalErrors())
            if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)) {
                this.sdk.getTaskManager().execute(new RegistrationTask(intent, this.sdk), TaskQueue.MAIN);
            } else if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
                this.sdk.getTaskManager().execute(new ReceiveTask(intent, this.sdk), TaskQueue.MAIN);
            }
    }

    /**
     * Removes the listener from the list of every type. ArrayList.remove drops only the first
     * equal entry, so a listener added twice to one type stays registered once.
     */
    public void removeNotificationListener(AppLovinNotificationListener listener) {
        synchronized (this.listenerLists) {
            for (int i = 0; i < AppLovinNotificationType.values().length; i++)
                this.listenerLists[i].remove(listener);
        }
    }
}
