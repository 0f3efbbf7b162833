/*
 * Robolectric tests of the notification path: C2DM intents go through handleC2dmMessage onto the
 * SDK's single MAIN thread, which is why tests drain that queue before asserting, and UI listeners
 * then post bar notifications or toasts. AppLovinSdk's static instance is shared between tests, so
 * it is cleared before each one; tests that build AppLovinSdkImpl directly skip it and keep their
 * listeners to themselves.
 */
package com.applovin.impl.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.applovin.impl.notifications.AppLovinBarNotificationFactoryImpl;
import com.applovin.notifications.AppLovinNotificationMessage;
import com.applovin.notifications.AppLovinUiNotifications;
import com.applovin.sdk.AppLovinNotificationListener;
import com.applovin.sdk.AppLovinNotificationService;
import com.applovin.sdk.AppLovinNotificationType;
import com.applovin.sdk.AppLovinSdk;
import com.obviro.orgasmgirlslwp.PrefActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppLovinTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Each test gets an SDK of its own application. */
    @Before
    public void forgetSdk() throws Exception {
        // Clearing the private static field makes the next getInstance load a fresh
        // implementation, so listeners from an earlier test are not heard again.
        Field instance = AppLovinSdk.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void requestPermissions(String... permissions) {
        // The tests rely on Robolectric's checkPermission following this list: no arguments leaves
        // INTERNET out, which makes hasCriticalErrors true, and listing VIBRATE turns on the
        // factory's vibrate default.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.requestedPermissions = permissions;
        info.requestedPermissionsFlags = null;
    }

    private static Intent intent(String action, String key, String value) {
        // e.g. intent("RECEIVE", "type", "BAR") has action com.google.android.c2dm.intent.RECEIVE,
        // type BAR and message "Hi BAR".
        return new Intent("com.google.android.c2dm.intent." + action).putExtra(key, value).putExtra("message", "Hi " + value);
    }

    /** Waits until the tasks already on the SDK's queue have run. */
    private static void drain(AppLovinSdk sdk) throws Exception {
        // MAIN runs one task at a time in order, so once this no-op task completes every task
        // queued before it has run; the timeout fails the test instead of hanging it.
        FutureTask<Void> done = new FutureTask<>(() -> null);
        ((AppLovinSdkImpl) sdk).getTaskManager().execute(done, TaskQueue.MAIN);
        done.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void uiEventsPostABarNotificationAndShowAToast() throws Exception {
        AppLovinUiNotifications.enableUiEvents(app);
        AppLovinSdk sdk = AppLovinSdk.getInstance(app);
        sdk.getNotificationService().handleC2dmMessage(app, intent("RECEIVE", "type", "BAR"));
        sdk.getNotificationService().handleC2dmMessage(app, intent("RECEIVE", "type", "TOAST"));
        drain(sdk);
        // Draining alone does not show the toast, which is posted to a handler; idling the main
        // looper runs it.
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // Only the BAR message posts a notification; its title is fixed and its text is the
        // message.
        assertEquals(1, posted.size());
        assertEquals("Live Wallpaper", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals("Hi BAR", shadowOf(posted.get(0)).getContentText().toString());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Hi TOAST", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uiEventsNeedAContextAndAFactoryAndRegisterNothingWithCriticalErrors() {
        // A null context or factory is rejected with IllegalArgumentException in both overloads.
        assertThrows(IllegalArgumentException.class, () -> AppLovinUiNotifications.enableUiEvents(null));
        assertThrows(IllegalArgumentException.class, () -> AppLovinUiNotifications.enableUiEvents(null, app));
        assertThrows(IllegalArgumentException.class, () -> AppLovinUiNotifications.enableUiEvents(new AppLovinBarNotificationFactoryImpl(), null));

        // With INTERNET denied nothing is registered, so even calling notifyListeners directly,
        // past handleC2dmMessage, posts no notification.
        requestPermissions();
        AppLovinUiNotifications.enableUiEvents(app);
        ((AppLovinSdkImpl) AppLovinSdk.getInstance(app)).getNotificationService().notifyListeners(AppLovinNotificationType.BAR, new AppLovinNotificationMessage("Hi"));
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void barNotificationOpensTheAppAndVibratesOnlyWithThePermission() {
        AppLovinBarNotificationFactoryImpl factory = new AppLovinBarNotificationFactoryImpl();
        Notification notification = factory.createNotification(new AppLovinNotificationMessage("Hi"), app);
        // Expected: the app's icon, the message as ticker, auto-cancel only, sound and lights, and
        // a tap that opens PrefActivity in a new task, as a start from a non-Activity context
        // needs.
        assertEquals(app.getApplicationInfo().icon, notification.icon);
        assertEquals("Hi", notification.tickerText);
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags);
        assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS, notification.defaults);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PrefActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, tap.getFlags());

        // Granting VIBRATE adds DEFAULT_VIBRATE; a null message or empty text yields no
        // notification at all.
        requestPermissions("android.permission.VIBRATE");
        assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE,
                factory.createNotification(new AppLovinNotificationMessage("Hi"), app).defaults);
        assertNull(factory.createNotification(null, app));
        assertNull(factory.createNotification(new AppLovinNotificationMessage(""), app));
    }

    @Test
    public void messagesReachTheListenersOfTheirTypeOnceForEachAdd() throws Exception {
        // Built directly rather than through getInstance, so its listeners stay local to this
        // test.
        AppLovinSdk sdk = new AppLovinSdkImpl(app);
        AppLovinNotificationService service = sdk.getNotificationService();
        List<String> heard = new ArrayList<>();
        AppLovinNotificationListener listener = message -> heard.add(message.getMessage());
        // Adding one listener twice makes each BAR reach it twice.
        service.addNotificationListener(AppLovinNotificationType.BAR, listener);
        service.addNotificationListener(AppLovinNotificationType.BAR, listener);
        // TOAST has no listener here and POPUP is no type, so of these three only BAR is heard,
        // twice.
        for (String type : new String[] {"BAR", "TOAST", "POPUP"})
            service.handleC2dmMessage(app, intent("RECEIVE", "type", type));
        // Draining before the remove keeps it from racing the queued deliveries.
        drain(sdk);
        // The test expects one remove to drop one of the two registrations, so the final BAR is
        // heard once: 2 + 0 + 0 + 1 = 3 entries.
        service.removeNotificationListener(listener);
        service.handleC2dmMessage(app, intent("RECEIVE", "type", "BAR"));
        drain(sdk);
        assertEquals(Arrays.asList("Hi BAR", "Hi BAR", "Hi BAR"), heard);
    }

    @Test
    public void registrationKeepsTheIdAndNothingRunsWithCriticalErrorsOrAnotherAction() throws Exception {
        AppLovinSdk sdk = new AppLovinSdkImpl(app);
        // REGISTRATION stores "first", UNREGISTER is another action and leaves it, and with
        // INTERNET taken away "blocked" is not stored, so "first" is read back.
        sdk.getNotificationService().handleC2dmMessage(app, intent("REGISTRATION", "registration_id", "first"));
        sdk.getNotificationService().handleC2dmMessage(app, intent("UNREGISTER", "registration_id", "other"));
        requestPermissions();
        sdk.getNotificationService().handleC2dmMessage(app, intent("REGISTRATION", "registration_id", "blocked"));
        drain(sdk);
        assertEquals("first", app.getSharedPreferences("com.applovin.sdk", Context.MODE_PRIVATE).getString("registration_id", null));
    }
}
