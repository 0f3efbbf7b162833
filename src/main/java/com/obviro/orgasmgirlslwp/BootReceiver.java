/*
 * Starts the Airpush SDK with the placeholder app id string and three boolean flags on every
 * broadcast this receiver gets, whatever the intent's action.
 */
package com.obviro.orgasmgirlslwp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.airpush.android.Airpush;

public class BootReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {

		new Airpush(context, "YOUR_AIRPUSH_APP_ID", "airpush", false, true, true);
		

	}

}
