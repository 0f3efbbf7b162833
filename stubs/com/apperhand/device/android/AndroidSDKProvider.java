package com.apperhand.device.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Apperhand SDK, which can't be had: it logs that it was started and does
 * nothing else. No network.
 */
public class AndroidSDKProvider {

	public static void initSDK(Context context) {
		Log.i("Apperhand", "initSDK for " + context.getPackageName());
	}
}
