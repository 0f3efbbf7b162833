/*
 * Connects the sdk's notification service to on-screen display. It registers a bar listener built
 * around a notification factory and a toast listener, then enables notifications. The one-argument
 * form loads a factory implementation through the bootstrap and passes it to the two-argument
 * form. The static Handler is created when the class loads, so it binds to the looper of the
 * thread that first uses the class; the notification id starts at a random value from 0 to 999.
 */
package com.applovin.notifications;

import android.content.Context;
import android.os.Handler;

import com.applovin.sdk.AppLovinNotificationService;
import com.applovin.sdk.AppLovinNotificationType;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.bootstrap.SdkBootstrap;

import java.util.Random;

public class AppLovinUiNotifications {
    static int notificationId = new Random().nextInt(1000);
    static final Handler handler = new Handler();

    public static void enableUiEvents(Context context) {
        if (context == null) throw new IllegalArgumentException("No context specified");
        enableUiEvents(SdkBootstrap.getInstance(context).loadImplementation(AppLovinBarNotificationFactory.class), context);
    }

    public static void enableUiEvents(AppLovinBarNotificationFactory factory, Context context) {
        if (factory == null) throw new IllegalArgumentException("No factory specified");
        if (context == null) throw new IllegalArgumentException("No context specified");
        AppLovinSdk sdk = AppLovinSdk.getInstance(context);
        // Returns quietly when there is no sdk or it has critical errors, so no listeners are
        // registered in that case.
        if (sdk == null || sdk.hasCriticalErrors()) return;
        AppLovinNotificationService service = sdk.getNotificationService();
        // Both listeners receive the application context rather than the caller's context.
        service.addNotificationListener(AppLovinNotificationType.BAR, new BarNotificationListener(sdk, factory, context.getApplicationContext()));
        service.addNotificationListener(AppLovinNotificationType.TOAST, new ToastNotificationListener(sdk, context.getApplicationContext()));
        service.enableNotifications();
    }
}
