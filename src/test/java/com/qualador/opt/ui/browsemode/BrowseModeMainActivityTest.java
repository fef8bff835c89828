package com.qualador.opt.ui.browsemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

/** Job A3 (dormant entry): browse mode shows its product/rule showcase without consent, and its entries open login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BrowseModeMainActivityTest {

    @Test
    public void theShowcaseShowsAndOpenNowOpensLogin() throws Exception {
        TestApp.freshInstall();
        BrowseModeMainActivity browse = Robolectric.buildActivity(BrowseModeMainActivity.class).setup().visible().get();

        RecyclerView showcase = browse.findViewById(R.id.recycler_view);
        assertTrue(showcase.getAdapter().getItemCount() > 1);
        assertTrue(showcase.getChildCount() > 0);

        TestApp.tap(browse.findViewById(R.id.btn_open_now));
        Intent next = TestApp.nextStarted(browse);
        assertEquals(LinkLoginActivity.class.getName(), next.getComponent().getClassName());

        // the mine tab's settings row, then its about row
        TestApp.tap(browse.findViewById(R.id.home_mine));
        TestApp.tap(browse.findViewById(R.id.cl_settings));
        TestApp.tap(browse.findViewById(R.id.cl_about));
        assertEquals(AboutUsSimpleActivity.class.getName(), TestApp.nextStarted(browse).getComponent().getClassName());
    }
}
