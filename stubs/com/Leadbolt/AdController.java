package com.Leadbolt;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Leadbolt ad SDK, which can't be had: it logs each call and shows no ads. No
 * network.
 */
public class AdController {
	private final Context context;
	private final String sectionId;

	public AdController(Context context, String sectionId) {
		this.context = context;
		this.sectionId = sectionId;
	}

	public void loadNotification() {
		Log.i("Leadbolt", "loadNotification for " + context.getPackageName() + " in section " + sectionId);
	}
}
