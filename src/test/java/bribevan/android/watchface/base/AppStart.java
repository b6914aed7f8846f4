/*
 * Runs under Robolectric with native graphics on a 411 by 891 dp screen, so the activity is really
 * measured, laid out and drawn. start builds the activity through setup and visible and drains the
 * main looper. It then hands the decor view to printTexts and draws that same view into a bitmap
 * the size of the window. Nothing is asserted; the output is the console text and the image file.
 */
package bribevan.android.watchface.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import bribevan.android.watchface.base.activity.GrantPermissionNotificationActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): Robolectric hosts the app, starts the launcher activity as
 * Android would, prints the texts shown in its window and writes a screenshot of the window to
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        GrantPermissionNotificationActivity activity = Robolectric.buildActivity(GrantPermissionNotificationActivity.class).setup().visible().get();
        // Runs queued main-thread tasks so texts and visibility set by posted work appear in both
        // the printout and the screenshot.
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        printTexts(window);
        // Needs a laid-out window: createBitmap throws IllegalArgumentException for a width or
        // height of 0.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown is false for a hidden view and for every view below it, so returning here skips
        // the whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        // Only non-empty texts are printed, in depth-first order, parents before their children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
