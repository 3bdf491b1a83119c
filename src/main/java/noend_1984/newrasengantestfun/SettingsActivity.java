/*
 * Shows the preference screen loaded from R.xml.preferences; PreferenceActivity saves each change
 * itself, so this class keeps no state.
 */
package noend_1984.newrasengantestfun;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings kept in the default SharedPreferences, which TestActivity reads: prefMetrics (metric
 * units) and prefSound (click sound).
 */
public class SettingsActivity extends PreferenceActivity {

	/**
	 * addPreferencesFromResource is deprecated on PreferenceActivity, and this annotation only
	 * silences that warning.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
