/*
 * A subclass supplies the slides and the screen to return to, while this class records completion.
 * Once the flag is stored, BaseAppFeaturesActivity no longer opens the intro on fresh starts.
 */
package bribevan.android.watchface.base.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro;
import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.shared.Const;

/**
 * Shows the intro slides; Done or Skip marks the intro finished and returns to the main screen.
 */
public abstract class BaseAppIntroActivity extends AppIntro {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so AppIntro is set up before slides are added.
        showAppIntro();
    }

    @Override
    protected void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        finishIntro();
    }

    @Override
    protected void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        finishIntro();
    }

    private void finishIntro() {
        // Written before leaving, so the main screen's onCreate reads it as finished.
        Prefs.putBoolean(Const.KEY_APP_INTRO_FINISHED, true);
        runMainActivity();
    }

    protected abstract void runMainActivity();

    protected abstract void showAppIntro();
}
