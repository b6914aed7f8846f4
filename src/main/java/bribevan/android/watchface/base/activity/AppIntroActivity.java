/*
 * Supplies the content of an app-introduction flow: showAppIntro registers seven slides, each
 * built from a layout resource, and runMainActivity moves on to the notification-permission screen
 * and closes the intro. Both override BaseAppIntroActivity hooks, so the base class decides when
 * each is called.
 */
package bribevan.android.watchface.base.activity;

import android.content.Intent;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.fragment.AppIntroFragment;

public class AppIntroActivity extends BaseAppIntroActivity {

	@Override
	protected void runMainActivity() {
		Intent mainIntent = new Intent(getApplicationContext(),
				GrantPermissionNotificationActivity.class);
		// CLEAR_TOP removes any activities stacked above an existing
		// GrantPermissionNotificationActivity in the task, and NEW_TASK lets the start work with
		// the application context the intent was built from.
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(mainIntent);
		// Finishing takes the intro off the back stack, so Back from the next screen does not
		// return to it.
		finish();
	}

	@Override
	protected void showAppIntro() {
		addSlide(AppIntroFragment.newInstance(R.layout.fragment_first_intro));
		addSlide(AppIntroFragment.newInstance(R.layout.fragment_seven_intro));
		addSlide(AppIntroFragment.newInstance(R.layout.fragment_options_intro));
		addSlide(AppIntroFragment.newInstance(R.layout.fragment_aw2_intro));
		addSlide(AppIntroFragment.newInstance(R.layout.fragment_languages_intro));
		addSlide(AppIntroFragment.newInstance(R.layout.fragment_five_intro));
		addSlide(AppIntroFragment.newInstance(R.layout.fragment_night_mode_intro));

	}
}
