package com.qualador.luban.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The letter index beside a region list, sized to its letters. */
@RunWith(RobolectricTestRunner.class)
public class LetterSortBarTest {

    /** Letters handed to a wrap_content bar that is already laid out give it the height to show them. */
    @Test
    public void lettersSetAfterLayoutGiveTheBarItsHeight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        LetterSortBar bar = new LetterSortBar(activity);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bar.getHeight());

        bar.setLetters(Arrays.asList("A", "B", "C"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bar.getHeight() > 0);
    }
}
