package com.qualador.opt.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.deeplink.OptAppDeepLinkActivity;
import com.qualador.opt.pop.product.productlist.ui.ProductUnconfirmedActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job O7: the POP seller's items waiting for confirmation, opened by phtapp://seller/waitConfirm. */
@RunWith(RobolectricTestRunner.class)
public class PopWaitConfirmTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    public void seededWaitingItemShows() throws Exception {
        BackendStandIn backend = TestBackend.get();
        backend.seed("/supply-pop-api/app/items/waiting-confirm/list", "{\"totalCount\":1,\"itemNos\":[\"IT-7\"],"
                + "\"items\":[{\"itemNo\":\"IT-7\",\"productName\":\"Phone W7\",\"skuName\":\"256G\",\"levelName\":\"A\"}]}");
        Activity trampoline = Robolectric.buildActivity(OptAppDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phtapp://seller/waitConfirm"))).setup().get();
        Intent next = PopViews.open(TestApp.nextStarted(trampoline).getDataString());
        assertEquals(ProductUnconfirmedActivity.class.getName(), next.getComponent().getClassName());

        FragmentActivity screen = Robolectric.buildActivity(ProductUnconfirmedActivity.class, next).setup().get();
        View root = screen.getWindow().getDecorView();
        TestApp.waitFor(() -> !backend.posted("/supply-pop-api/app/items/waiting-confirm/list").isEmpty()
                && TestApp.showsText(firstItem(root), "Phone W7"));
        assertTrue(TestApp.showsText(root, "Phone W7"));
    }

    /** The list scrolled past its count header (the build's cell layouts fill the whole list). */
    private static View firstItem(View root) {
        RecyclerView list = (RecyclerView) PopViews.laidOut(root, com.qualador.opt.R.id.rl_product_list);
        list.scrollToPosition(1);
        return PopViews.laidOut(root, com.qualador.opt.R.id.rl_product_list);
    }
}
