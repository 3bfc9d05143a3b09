/*
 * setup takes MainActivity through create, start, resume and visible. Idling the main looper then
 * runs the work it posted before the window is captured. NATIVE graphics mode lets draw produce
 * real pixels in the bitmap.
 */
package ralmedex.ibigtwo.buddha2;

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
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, with Robolectric as the host: MainActivity, the launcher, is
 * created and shown, its posted tasks run, and the window is written to target/home.png. It
 * prints the file's path and the texts on the screen. Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs every main-looper task due within one second of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size. A zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the JVM's working directory.
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // isShown also requires every ancestor to be visible, so hidden text is left out. A
        // TextView is printed and not searched further; this also covers subclasses such as
        // Button.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("Text: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
