/*
 * Launches the app as the system would and records its first screen. The package manager gives the
 * launch intent, that activity is built through its whole lifecycle, and the main looper is
 * drained. The test then gathers the activity's window plus the window of each DialogFragment that
 * has a dialog. Their visible texts are joined one per line into a text file and printed. All
 * windows are drawn, centred, onto one white bitmap saved as a PNG, which native graphics mode
 * makes into real pixels.
 */
package com.qualador.opt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test run): starts the backend stand-in and points the
 * app at it (TestBackend), launches the launcher activity as the system would, and writes what the
 * screen shows to target/start-screen.txt (visible texts) and target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartRun {

    @Test
    public void start() throws Exception {
        TestBackend.get();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> cls = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();
        // Runs whatever the start-up posted to the main thread, so that the windows are read only
        // after that work has run.
        shadowOf(Looper.getMainLooper()).idle();

        List<View> windows = new ArrayList<>();
        windows.add(activity.getWindow().getDecorView());
        // Only a FragmentActivity has support fragments. A DialogFragment's dialog draws in its
        // own window, which the activity's decor view does not contain.
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    windows.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
                }
            }
        }
        List<String> texts = new ArrayList<>();
        for (View w : windows) collectTexts(w, texts);
        File out = new File("target");
        out.mkdirs();
        Files.write(new File(out, "start-screen.txt").toPath(),
                String.join("\n", texts).getBytes(StandardCharsets.UTF_8));

        View root = windows.get(0);
        // Math.max keeps the bitmap at least 1x1, because createBitmap rejects a zero width or
        // height, as when the root has no size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View w : windows) {
            canvas.save();
            // Each window is centred on the root; for example, a 1080x1920 root and an 800x400
            // dialog give a translation of (140, 760). save() and restore() keep that shift from
            // carrying into the next window.
            canvas.translate((root.getWidth() - w.getWidth()) / 2f, (root.getHeight() - w.getHeight()) / 2f);
            w.draw(canvas);
            canvas.restore();
        }
        try (OutputStream png = new FileOutputStream(new File(out, "start-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("start screen (" + cls.getName() + "):\n" + String.join("\n", texts));
    }

    /**
     * Walks depth-first in child order. An invisible or gone view is skipped together with all its
     * children. Every non-empty TextView adds its text, and since buttons and fields are
     * TextViews, their text is included too.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
