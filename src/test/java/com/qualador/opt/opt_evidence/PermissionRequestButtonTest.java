/*
 * Builds PermissionRequestButton from a hand-made attribute set inside a bare activity and checks
 * how it lays out its icons. The main looper is idled after each change, so posted layout and
 * drawable work runs before views are measured. The first test checks that the left icon keeps
 * nonzero bounds both when enabled and after being disabled. The second gives only a done drawable
 * and checks that, once disabled, the done view sits after the text.
 */
package com.qualador.opt.opt_evidence;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import com.qualador.opt.TestApp;
import com.qualador.opt.opt_evidence.view.PermissionRequestButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The permission button shows the left icon its layout gives it, enabled and disabled. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequestButtonTest {

    @Test
    public void theLeftIconHasItsSizeEnabledAndDisabled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sets a left icon, a disabled left icon and the text; the text is how TestApp.showing
        // finds the inner TextView.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ppb_drawable_left, "@drawable/ic_evidence_black")
                .addAttribute(R.attr.ppb_drawable_left_disable, "@drawable/ic_evidence_black_vip")
                .addAttribute(R.attr.ppb_button_text, "Allow the camera")
                .build();
        PermissionRequestButton button = new PermissionRequestButton(activity, attrs);
        activity.setContentView(button);
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = TestApp.showing(button, "Allow the camera");
        // Index 0 of getCompoundDrawables is the left slot; a width of zero would mean the icon
        // has no bounds and draws nothing.
        assertTrue(text.getCompoundDrawables()[0].getBounds().width() > 0);

        button.setEnabled(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text.getCompoundDrawables()[0].getBounds().width() > 0);
    }

    /** Once done (disabled), the done icon sits after the text, not on it. */
    @Test
    public void theDoneIconFollowsTheText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ppb_drawable_done, "@drawable/ic_evidence_black")
                .addAttribute(R.attr.ppb_button_text, "Allow the camera")
                .build();
        PermissionRequestButton button = new PermissionRequestButton(activity, attrs);
        activity.setContentView(button);
        // Disabled before the first idle, so the first layout already takes place in the done
        // state.
        button.setEnabled(false);
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = TestApp.showing(button, "Allow the camera");
        // Takes the done icon to be the button's second child.
        View done = button.getChildAt(1);
        assertTrue(done.getWidth() > 0);
        // The message prints both edges on failure; touching edges pass, since the check is >=
        // rather than >.
        assertTrue(done.getLeft() + " < " + text.getRight(), done.getLeft() >= text.getRight());
    }
}
