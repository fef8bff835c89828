package com.qualador.opt.buyer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.qualador.opt.MainActivity;
import com.qualador.opt.TestApp;
import com.qualador.opt.deeplink.OptAppDeepLinkActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A buyer link to an RN page (the auction list) opens the RN container with its page and filters; a link without a component opens alita. */
@RunWith(RobolectricTestRunner.class)
public class BuyerRnPagesTest {

    @Before
    public void started() throws Exception {
        TestApp.freshInstall();
        TestApp.agreeAndStart();
        Thread.sleep(2000); // the RN service drops a page opened within two seconds of the last one
    }

    @Test
    public void auctionListLinkOpensItsRnPage() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Robolectric.buildActivity(OptAppDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phtapp://buyer/auction-list?categoryId=3"))).setup();

        Intent next = TestApp.nextStarted(screen);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("auctionList", next.getStringExtra("page"));
        assertEquals("{\"categoryId\":\"3\"}", next.getStringExtra("extraBundle"));
    }

    @Test
    public void rnLinkWithoutComponentOpensAlita() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Robolectric.buildActivity(OptAppDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phtapp://reactnative?page=BuyerRight"))).setup();

        Intent next = TestApp.nextStarted(screen);
        assertEquals("BuyerRight", next.getStringExtra("page"));
        assertEquals("alita", next.getStringExtra("component"));
    }
}
