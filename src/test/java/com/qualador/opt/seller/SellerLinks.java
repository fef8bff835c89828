package com.qualador.opt.seller;

import android.app.Activity;
import android.content.Intent;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import org.robolectric.Robolectric;

/** What the seller tests share: a signed-in seller and the seller deep links. */
public final class SellerLinks {
    private SellerLinks() {
    }

    /** A signed-in seller and the stand-in up. */
    public static BackendStandIn signedIn() throws Exception {
        TestApp.freshInstall();
        TestApp.signIn("refresh-1");
        return TestBackend.get();
    }

    /** The screen that the seller deep link opens (its Intent, with the extras the parser put). */
    public static Intent open(String link) throws Exception {
        return TestApp.openLink(SellerDeepLinkActivity.class, link);
    }

    /** Opens the link and starts the screen it names. */
    public static <T extends Activity> T start(Class<T> screen, String link) throws Exception {
        Intent next = open(link);
        org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}
