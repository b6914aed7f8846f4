/*
 * Runs the inherited config-screen setup first, then asks for permission to post notifications,
 * only on API 33 and above and only when it is not yet held.
 */
package bribevan.android.watchface.base.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The main screen: the config screen, which on Android 13 and later first asks for the
 * notification permission when it is not granted.
 */
public class GrantPermissionNotificationActivity extends ConfigActivity {
    private static final int REQUEST_POST_NOTIFICATIONS = 1001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below API 33 no runtime request is made, since this permission is not requested at
        // runtime there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_POST_NOTIFICATIONS);
        }
    }
}
