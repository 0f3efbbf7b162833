/*
 * Shows the preference screen from R.xml.prefs and logs the stored redraw interval kept under
 * "listPref", which defaults to "30000". It also makes the "marketpref" entry open a market search
 * when clicked. Only the anonymous listener is attached to a preference here; the activity's own
 * onPreferenceClick is not registered in this code.
 */
package com.obviro.orgasmgirlslwp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;

public class PrefActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener {
	String listPref;
	SharedPreferences sharedPreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.prefs);
		listPref = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext()).getString("listPref", "30000");
		Log.i("List", listPref);


		Preference marketPreference = findPreference("marketpref");
		marketPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent marketIntent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://search?q=pub:Example_Publisher"));
				startActivity(marketIntent);
				// Returning false reports the click as not consumed, so the preference's default
				// handling still runs.
				return false;
			}
		});     
	}
	@Override
	public boolean onPreferenceClick(Preference preference) {
		return false;
	}

}
