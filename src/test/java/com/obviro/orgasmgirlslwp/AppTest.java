/*
 * Robolectric tests of the wallpaper app: the engine draws on timers run by the paused main
 * looper, the delay comes from the listPref preference, and the settings screen and boot broadcast
 * are driven through their Android entry points. The SDKs started along the way are counted by
 * their log lines.
 */
package com.obviro.orgasmgirlslwp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private Wallpaper.MyEngine showWallpaper() {
		// The engine gets its own surface holder in onCreate; becoming visible is what the tests
		// expect to start the SDKs and the first frame.
		Wallpaper.MyEngine engine = (Wallpaper.MyEngine) Robolectric.setupService(Wallpaper.class).onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onVisibilityChanged(true);
		return engine;
	}

	private static int drawn(Wallpaper.MyEngine engine) {
		// The drawable resource Robolectric recorded as the source of the shown image.
		return shadowOf(engine.image1).getCreatedFromResId();
	}

	/** Asserts that the frame after the shown one comes exactly delay ms later. */
	private static void assertNextFrameAfter(Wallpaper.MyEngine engine, long delay) {
		Object shown = engine.image1;
		// The main looper's clock moves only when idled, so e.g. a delay of 30000 checks that
		// nothing changes at 29999 ms and that a new image object is there at 30000.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(delay - 1));
		assertSame(shown, engine.image1);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
		assertNotSame(shown, engine.image1);
	}

	@Test
	public void wallpaperStartsTheSdksAndDrawsARandomImageEveryDelayUntilHidden() {
		Wallpaper.MyEngine engine = showWallpaper();
		// Showing the wallpaper logs one start each for the three SDKs.
		assertEquals(1, ShadowLog.getLogsForTag("Airpush").size());
		assertEquals(1, ShadowLog.getLogsForTag("Leadbolt").size());
		assertEquals(1, ShadowLog.getLogsForTag("Apperhand").size());
		assertTrue(drawn(engine) >= R.drawable.image01 && drawn(engine) <= R.drawable.image20);
		assertNextFrameAfter(engine, 30000);

		// Once hidden, five minutes pass with the same image object, so no frame is drawn any
		// more.
		engine.onVisibilityChanged(false);
		Object last = engine.image1;
		shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(5));
		assertSame(last, engine.image1);
	}

	@Test
	public void landscapeAlwaysDrawsPp15() {
		// Qualifiers change before the engine is made, so its first frame already sees landscape.
		RuntimeEnvironment.setQualifiers("+land");
		assertEquals(R.drawable.pp15, drawn(showWallpaper()));
	}

	@Test
	public void aDelayThatIsNotANumberFallsBackTo30Seconds() {
		// Stored before the engine starts, so the first delay already comes from this text.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("listPref", "soon").commit();
		assertNextFrameAfter(showWallpaper(), 30000);
	}

	@Test
	public void settingsChooseTheDelayAndOpenTheMarket() {
		PrefActivity activity = Robolectric.buildActivity(PrefActivity.class).setup().get();
		ListPreference delay = (ListPreference) activity.findPreference("listPref");
		// Entry values are parsed as milliseconds below, so picking the first sets the frame delay
		// directly; entries and values must pair one to one.
		String chosen = delay.getEntryValues()[0].toString();
		assertEquals(delay.getEntries().length, delay.getEntryValues().length);
		delay.setValue(chosen);
		assertNextFrameAfter(showWallpaper(), Long.parseLong(chosen));

		Preference market = activity.findPreference("marketpref");
		// The listener is called directly, as a click would; the started activity is read back
		// from Robolectric's record rather than launched.
		market.getOnPreferenceClickListener().onPreferenceClick(market);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://search?q=pub:Example_Publisher", started.getDataString());
	}

	@Test
	public void bootCompletedStartsAirpushAndLeadbolt() {
		// The broadcast is delivered on the main looper, so it must be idled; the boot path starts
		// two of the SDKs, not the third.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("Airpush").size());
		assertEquals(1, ShadowLog.getLogsForTag("Leadbolt").size());
	}
}
