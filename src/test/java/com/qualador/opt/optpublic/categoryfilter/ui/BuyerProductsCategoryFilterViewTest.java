/*
 * Seeds the brand endpoint with one brand and hosts the filter view in one of the app's
 * activities. It gives the view a single category tab, already selected, and waits until the view
 * shows exactly the seeded brand name. Selection is set before setData, so the view receives a tab
 * that is already picked.
 */
package com.qualador.opt.optpublic.categoryfilter.ui;

import static org.junit.Assert.assertTrue;

import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.optpublic.categoryfilter.model.FilterCategoryTab;
import com.qualador.opt.optpublic.home.main.message.MessageDetailActivity;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The buyer's products filter: a picked category tab lists the brands that the server sends. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BuyerProductsCategoryFilterViewTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-buyer-filter");
    }

    @Test
    public void aPickedCategoryTabListsItsBrands() throws Exception {
        TestBackend.get().seed("/recycler-api/recycler-order/product/brand/v2", "[{\"brandId\":5,\"brandName\":\"Apple\"}]");
        MessageDetailActivity host = Robolectric.buildActivity(MessageDetailActivity.class).setup().get(); // any of the app's screens
        BuyerProductsCategoryFilterView filter = new BuyerProductsCategoryFilterView(host);
        host.setContentView(filter);
        FilterCategoryTab phones = new FilterCategoryTab(true, 1, "Phones", null);
        phones.setSelected(true);
        // A one-element list, so the selected tab is the only tab the view can act on.
        filter.setData(Collections.singletonList(phones));

        // showsExactly matches whole text, so a longer text that merely contains the brand name
        // does not count.
        TestApp.waitFor(() -> TestApp.showsExactly(filter, "Apple"));
        assertTrue(TestApp.showsExactly(filter, "Apple"));
    }
}
