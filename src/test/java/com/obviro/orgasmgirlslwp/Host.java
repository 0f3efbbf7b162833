/*
 * Runs the app's main paths once in Robolectric and prints what happened instead of asserting:
 * wallpaper frames, a landscape switch, the settings delay and market entry, the boot broadcast
 * and the C2DM BAR and TOAST path. One engine and one main-looper clock are shared across steps,
 * so each step sees the delay and orientation the steps before left behind.
 */
package com.obviro.orgasmgirlslwp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.ListPreference;
import android.preference.Preference;

import com.applovin.notifications.AppLovinUiNotifications;
import com.applovin.sdk.AppLovinNotificationService;
import com.applovin.sdk.AppLovinSdk;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a test: the host for the README's start command (mvn -q test -Dtest=Host). It prints what
 * each step did; the SDK stand-ins log their calls.
 */
@RunWith(RobolectricTestRunner.class)
public class Host {
	private final Application app = RuntimeEnvironment.getApplication();

	private void frame(String step, Wallpaper.MyEngine engine, long wait) {
		// Idles first so frames due in that time are drawn; due is then the next main-looper
		// task's time minus the current uptime, the wait before the next frame when that is the
		// only task queued.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(wait));
		long due = shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
		System.out.println(step + ": drew " + app.getResources().getResourceEntryName(shadowOf(engine.image1).getCreatedFromResId()) + ", next frame in " + due + " ms");
	}

	@Test
	public void run() throws Exception {
		// Sends Robolectric's log to standard output so the SDKs' log lines appear between the
		// printed steps.
		ShadowLog.stream = System.out;
		Wallpaper.MyEngine engine = (Wallpaper.MyEngine) Robolectric.setupService(Wallpaper.class).onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onVisibilityChanged(true);
		// A wait of 0 only reports the first frame drawn when shown.
		frame("shown", engine, 0);
		frame("30 s later", engine, 30000);
		// The switch happens with the engine already running, so the next frame, 30 s on, is the
		// first drawn under it.
		RuntimeEnvironment.setQualifiers("+land");
		frame("landscape", engine, 30000);

		PrefActivity settings = Robolectric.buildActivity(PrefActivity.class).setup().get();
		ListPreference delay = (ListPreference) settings.findPreference("listPref");
		System.out.println("settings offer " + Arrays.toString(delay.getEntries()) + "; picked " + delay.getEntries()[0]);
		// The new delay is stored while the engine runs; the next report's due value shows whether
		// it was picked up.
		delay.setValue(delay.getEntryValues()[0].toString());
		frame("after the pick", engine, 30000);
		Preference market = settings.findPreference("marketpref");
		market.getOnPreferenceClickListener().onPreferenceClick(market);
		System.out.println("market entry started " + shadowOf(settings).getNextStartedActivity().getDataString());
		// Hiding stops the frames, as AppTest checks, before the later steps idle the main looper.
		engine.onVisibilityChanged(false);

		System.out.println("sending BOOT_COMPLETED");
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(getMainLooper()).idle();

		AppLovinUiNotifications.enableUiEvents(app);
		AppLovinNotificationService service = AppLovinSdk.getInstance(app).getNotificationService();
		for (String type : new String[] {"BAR", "TOAST"})
			service.handleC2dmMessage(app, new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", type).putExtra("message", "A " + type + " message"));
		// getTaskManager is package-private to com.applovin.impl.sdk, so this class can't drain
		// the queue as AppLovinTest does; the sleep gives the background thread time instead, and
		// the idle then runs the posted toast.
		Thread.sleep(1000);
		shadowOf(getMainLooper()).idle();
		// Lists every notification still posted, with its title and text.
		for (Notification posted : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications())
			System.out.println("notification: " + shadowOf(posted).getContentTitle() + ": " + shadowOf(posted).getContentText());
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}
}
