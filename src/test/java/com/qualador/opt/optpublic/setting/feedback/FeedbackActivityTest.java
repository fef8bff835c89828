/*
 * Tests feedback submission on a fresh screen built after sign-in for each test. Both tests go
 * through submit, which sets the text and taps the toolbar item once the menu exists. Each
 * compares the feedback post count with a baseline, so only this submission is counted.
 */
package com.qualador.opt.optpublic.setting.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Send feedback text to the backend; empty text is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class FeedbackActivityTest {
    /**
     * Feedback endpoint, seeded to succeed and read back for request bodies.
     */
    private static final String FEEDBACK = "/sj-api/merchant/feed-back";
    private BackendStandIn backend;
    private FeedbackActivity activity;

    @Before
    public void open() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    /** Types the text and taps the toolbar's submit item. */
    private void submit(String text) throws Exception {
        ((EditText) activity.findViewById(R.id.et_feedback_content)).setText(text);
        // The menu item view exists only after the toolbar menu is created; tapping earlier would
        // find null.
        TestApp.waitFor(() -> activity.findViewById(R.id.menu_submit) != null);
        TestApp.tap(activity.findViewById(R.id.menu_submit));
    }

    @Test
    public void theTextIsPostedWithTheFirstType() throws Exception {
        backend.seed(FEEDBACK, "true");
        int before = backend.posted(FEEDBACK).size();

        submit("the list is slow");
        TestApp.waitFor(() -> backend.posted(FEEDBACK).size() > before);

        assertEquals(before + 1, backend.posted(FEEDBACK).size());
        String body = backend.posted(FEEDBACK).get(before);
        // Picking no type sends the first one, as type 1.
        assertTrue(body, body.contains("the list is slow") && body.contains("\"type\":1"));
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        int before = backend.posted(FEEDBACK).size();

        // Whitespace alone counts as empty, so no request may go out.
        submit("  ");

        // The refusal is shown as a toast holding the prompt string.
        assertEquals(activity.getString(R.string.pls_input_feedback_content),
                TestApp.toastText());
        assertEquals(before, backend.posted(FEEDBACK).size());
    }
}
