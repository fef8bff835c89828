package com.qualador.luban.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The number badge, sized to the count it shows. */
@RunWith(RobolectricTestRunner.class)
public class RedBadgeViewTest {

    /** A shown badge going from 5 to the capped "99+" takes the width of a badge that showed "99+" from the start. */
    @Test
    public void aLongerCountWidensAShownBadge() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        RedBadgeView shown = new RedBadgeView(activity);
        RedBadgeView fresh = new RedBadgeView(activity);
        shown.setCount(5);
        fresh.setCount(100);
        root.addView(shown);
        root.addView(fresh);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        shown.setCount(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(fresh.getWidth(), shown.getWidth());
    }
}
