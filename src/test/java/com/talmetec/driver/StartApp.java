package com.talmetec.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: the API stand-in, then the app from its manifest launcher as the phone opens it, following the
 * screens it moves on to. Prints the screen reached and writes target/start-screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestApi.restart();
        Application context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = null;
        // The walk follows a started activity only while the current screen finishes itself; a
        // screen that stays open ends the walk.
        while (intent != null) {
            screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Activity current = screen;
            // Waits up to 3 seconds for the screen to start another one; if the wait times out,
            // the result is ignored and the next line decides.
            TestApi.await(() -> shadowOf(current).peekNextStartedActivity() != null, 3000);
            // The started intent is taken off the queue, so each screen is built from its own
            // intent.
            intent = current.isFinishing() ? shadowOf(current).getNextStartedActivity() : null;
        }
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and a missing target directory makes this
        // throw.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + " (target/start-screen.png)");
    }
}
