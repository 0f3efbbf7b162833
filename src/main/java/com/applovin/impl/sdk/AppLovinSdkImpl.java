/*
 * The SDK implementation that SdkBootstrap finds by name; it keeps the application context, one
 * notification service built around itself and one TaskManager whose queue runs the C2DM tasks.
 */
package com.applovin.impl.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinSdkImpl extends AppLovinSdk {
    final Context context;
    /**
     * This initializer runs before the constructor body assigns context, so the service's
     * constructor must not read sdk.context.
     */
    private final AppLovinNotificationServiceImpl notificationService = new AppLovinNotificationServiceImpl(this);
    private final TaskManager taskManager = new TaskManager();

    public AppLovinSdkImpl(Context context) {
        // The application context outlives any Activity, which matters because this object ends up
        // in AppLovinSdk's static field.
        this.context = context.getApplicationContext();
    }

    /**
     * The SDK can't work without android.permission.INTERNET, checked as the bar notification
     * factory checks VIBRATE.
     */
    public boolean hasCriticalErrors() {
        return PackageManager.PERMISSION_GRANTED != context.getPackageManager().checkPermission("android.permission.INTERNET", context.getPackageName());
    }

    public AppLovinNotificationServiceImpl getNotificationService() {
        return notificationService;
    }

    TaskManager getTaskManager() {
        return taskManager;
    }
}
