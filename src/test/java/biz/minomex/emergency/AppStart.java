/*
 * Starts the stub server, opens the splash screen and then follows each screen that the app opens
 * by itself. It captures every screen to a PNG and prints the screen's class name. The loop ends
 * once a screen starts nothing more within the 30 s wait of Backend.idleUntil. Each next screen is
 * built from the exact intent that was started, so its extras reach it unchanged.
 */
package biz.minomex.emergency;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import biz.minomex.emergency.activity.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the manifest's launcher with the backend stand-in running, follows the
 * screens it opens by itself, prints each one and writes its picture to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws IOException, ClassNotFoundException {
        // Backend.start returns the port that the app's HTTP proxy properties now point to.
        System.out.println("backend stand-in on 127.0.0.1:" + Backend.start());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 1; screen != null; i++) {
            // A single idle pass lets pending layout and posted tasks run before the screen is
            // drawn.
            Backend.idleUntil(() -> true);
            File png = new File("target/screens/" + i + "-" + screen.getClass().getSimpleName() + ".png");
            write(screen.getWindow().getDecorView(), png);
            System.out.println("screen " + i + ": " + screen.getClass().getName() + " -> " + png);
            Activity current = screen;
            Intent[] next = new Intent[1];
            // Polls for a started intent that names a component; after 30 s next[0] stays null and
            // the loop stops.
            Backend.idleUntil(() -> (next[0] = Backend.next(current)) != null);
            // The class is resolved by name through the test's class loader, so any activity the
            // app starts can be built without being listed here.
            screen = next[0] == null ? null : (Activity) Robolectric.buildActivity(
                    Class.forName(next[0].getComponent().getClassName(), true, getClass().getClassLoader())
                            .asSubclass(Activity.class), next[0]).setup().get();
        }
    }

    private static void write(View view, File png) throws IOException {
        png.getParentFile().mkdirs();
        // createBitmap rejects zero sizes, so a view that has not been laid out still yields a 1x1
        // image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
