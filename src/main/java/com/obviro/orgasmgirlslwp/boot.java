/*
 * Loads a Leadbolt notification with the placeholder section id on every broadcast this receiver
 * gets, whatever the intent's action.
 */
package com.obviro.orgasmgirlslwp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Leadbolt.AdController;

public class boot extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
	
		new AdController(context, "YOUR_LEADBOLT_SECTION_ID").loadNotification();

	}

}
