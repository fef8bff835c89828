package com.qualador.opt.optpublic.home.maincategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.deeplink.OptAppDeepLinkActivity;
import com.qualador.opt.optpublic.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** phtapp://newuser/mainsale lets a new user choose the main category, which is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SelectMainCategoryActivityTest {
    /**
     * Save endpoint; the test both seeds it and reads back the bodies posted to it.
     */
    private static final String SAVE = "/sj-api/opt-content/buy-choice/main-category/save";

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void choosingNotebookSavesItAndOpensTheSignResult() throws Exception {
        BackendStandIn backend = TestBackend.get();
        // The save reply is seeded before the screen opens.
        backend.seed(SAVE, "true");
        // the link opens the screen from the page on top (e.g. a web page), here a plain activity
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // OptAppDeepLinkActivity handles the link, and the start it causes is read from the plain
        // activity built above.
        Robolectric.buildActivity(OptAppDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phtapp://newuser/mainsale?merchantType=0"))).setup();
        Intent open = TestApp.nextStarted(page);
        assertEquals(SelectMainCategoryActivity.class.getName(), open.getComponent().getClassName());
        SelectMainCategoryActivity screen = Robolectric.buildActivity(SelectMainCategoryActivity.class, open).setup().get();

        // Counts earlier posts so the checks below look only at posts from this test. For example,
        // with 0 before, the notebook save is at index 0.
        int before = backend.posted(SAVE).size();
        TestApp.tap(screen.findViewById(R.id.btn_confirm_add));
        // Runs pending main-thread work, so a save, if one were triggered, would already be
        // recorded before the count is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("nothing chosen: nothing sent", before, backend.posted(SAVE).size());
        assertFalse(screen.isFinishing());

        TestApp.tap(screen.findViewById(R.id.notebook));
        TestApp.tap(screen.findViewById(R.id.btn_confirm_add));
        // The screen finishes only after the save, so the post can be read next.
        TestApp.waitFor(screen::isFinishing);

        assertTrue(screen.isFinishing());
        // Spaces are stripped so the body matches however the JSON is spaced; choosing the
        // notebook must put type 2 in the saved body.
        assertEquals("{\"mainCategoryTypes\":[2]}", backend.posted(SAVE).get(before).replace(" ", ""));
        Intent next = TestApp.nextStarted(screen);
        assertEquals(SignSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing ROLE extra fail; the test expects 0 for a link carrying
        // merchantType=0.
        assertEquals(0, next.getIntExtra("ROLE", -1));
    }
}
