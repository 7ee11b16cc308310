package org.evreto.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program in its host with a stored home layout ({@link SampleLayout}): LauncherActivity
 * as the system starts it (MAIN/HOME), then saves
 * what its window shows over a plain wallpaper colour as a PNG (target/launcher.png, or the file
 * that -Dlauncher.png names). Not a test: run it with `mvn -B test -Dtest=LauncherScreenshot`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LauncherScreenshot {
    @Test
    public void start() throws Exception {
        SampleLayout.store();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, home).setup().get();
        // The home state loads off the main thread: wait for the dock's last app.
        for (int i = 0; i < 100 && ComposeTexts.texts(activity).size() < 7; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Then the icons, which the image loader loads off the main thread.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        View window = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.rgb(38, 50, 56));
        window.draw(canvas);
        File file = new File(System.getProperty("launcher.png", "target/launcher.png"));
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("LauncherActivity's window saved to " + file.getAbsolutePath());
    }
}
