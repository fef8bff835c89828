/*
 * Opens browse mode on a fresh install, building the activity visible so its showcase list lays
 * out rows. One test checks that the showcase has more than one item and some laid-out children,
 * that open-now starts LinkLoginActivity, and that the mine tab's settings row leads through its
 * about row to AboutUsSimpleActivity. The other test scrolls to the last item and back, then
 * checks that the row at adapter position 2 still holds exactly two children.
 */
package com.qualador.opt.ui.browsemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.optpublic.login.onekey.LinkLoginActivity;
import com.qualador.opt.ui.splash.AboutUsSimpleActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Dormant entry: browse mode shows its product/rule showcase without consent, and its entries open login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BrowseModeMainActivityTest {

    @Test
    public void theShowcaseShowsAndOpenNowOpensLogin() throws Exception {
        TestApp.freshInstall();
        // visible() attaches the window so the RecyclerView measures and binds children; without
        // it the child count could be zero.
        BrowseModeMainActivity browse = Robolectric.buildActivity(BrowseModeMainActivity.class).setup().visible().get();

        RecyclerView showcase = browse.findViewById(R.id.recycler_view);
        assertTrue(showcase.getAdapter().getItemCount() > 1);
        // A positive child count shows that some rows were laid out, not that every item was.
        assertTrue(showcase.getChildCount() > 0);

        TestApp.tap(browse.findViewById(R.id.btn_open_now));
        Intent next = TestApp.nextStarted(browse);
        assertEquals(LinkLoginActivity.class.getName(), next.getComponent().getClassName());

        // the mine tab's settings row, then its about row
        TestApp.tap(browse.findViewById(R.id.home_mine));
        TestApp.tap(browse.findViewById(R.id.cl_settings));
        TestApp.tap(browse.findViewById(R.id.cl_about));
        // Each nextStarted call reads the most recent launch, so the login intent was taken off
        // before these taps.
        assertEquals(AboutUsSimpleActivity.class.getName(), TestApp.nextStarted(browse).getComponent().getClassName());
    }

    @Test
    public void aPictureRowKeepsItsOwnPicturesAfterScrollingAwayAndBack() throws Exception {
        TestApp.freshInstall();
        BrowseModeMainActivity browse = Robolectric.buildActivity(BrowseModeMainActivity.class).setup().visible().get();
        RecyclerView showcase = browse.findViewById(R.id.recycler_view);

        // scrolled to the end of the showcase and back to its top
        showcase.scrollToPosition(showcase.getAdapter().getItemCount() - 1);
        // Idling the main looper runs the layout pass for the scroll before the next scroll
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
        showcase.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();

        // the picture row under 全货专区 shows its two pictures, no more
        ViewGroup quanHuoPictures = (ViewGroup) showcase.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(2, quanHuoPictures.getChildCount());
    }
}
