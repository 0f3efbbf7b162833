package com.airpush.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Airpush ad SDK, which can't be had: it logs that it was started and shows no
 * ads. No network.
 */
public class Airpush {

	public Airpush(Context context, String appId, String apiKey, boolean testMode, boolean pushAds, boolean iconAds) {
		Log.i("Airpush", "started for " + context.getPackageName() + " with app id " + appId);
	}
}
