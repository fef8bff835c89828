package com.qualador.opt.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.pop.product.productlist.ui.ProductPopListActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job O6: the merchant's own listings, opened by phtpop://productList?productStatusFlag=. */
@RunWith(RobolectricTestRunner.class)
public class PopProductListTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    public void seededListingShows() throws Exception {
        BackendStandIn backend = TestBackend.get();
        backend.seed("/supply-api/app/pop/product/list", "[{\"itemNo\":\"IT-6\",\"productName\":\"Phone L6\","
                + "\"skuName\":\"128G\",\"levelName\":\"B\",\"status\":2,\"statusName\":\"on sale\"}]");
        Intent next = PopViews.open("phtpop://productList?productStatusFlag=0");
        assertEquals(ProductPopListActivity.class.getName(), next.getComponent().getClassName());

        FragmentActivity list = Robolectric.buildActivity(ProductPopListActivity.class, next).setup().get();
        View root = list.getWindow().getDecorView();
        TestApp.waitFor(() -> !backend.posted("/supply-api/app/pop/product/list").isEmpty()
                && TestApp.showsText(PopViews.laidOut(root, com.qualador.opt.R.id.view_pager), "Phone L6"));
        assertTrue(TestApp.showsText(root, "Phone L6"));
    }
}
