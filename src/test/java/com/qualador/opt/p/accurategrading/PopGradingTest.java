package com.qualador.opt.p.accurategrading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.pop.PopDeepLinkActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** phtpop://popPickRoute opens step grading for the product; its first step comes from the backend. */
@RunWith(RobolectricTestRunner.class)
public class PopGradingTest {

    @Before
    public void signedIn() throws Exception {
        // Each test begins from the app as TestApp.startedAndSignedIn leaves it.
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    public void thePickLinkOpensGradingAndAStateStepGoesToTheStateScreen() throws Exception {
        // The step lookup returns a single step of stepType 2, out of a totalStep of 3.
        TestBackend.get().seed("/sj-inspection-api/price-property/v3/app/pop/step/product/by-inspection",
                "[{\"step\":1,\"stepName\":\"State\",\"stepType\":2,\"totalStep\":3}]");
        // In the query string, %20 decodes to a space, so the product name reads Phone G5.
        Activity link = Robolectric.buildActivity(PopDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("phtpop://popPickRoute?productId=5&productName=Phone%20G5"))).setup().get();
        Intent grading = TestApp.nextStarted(link);
        assertEquals(PickInfoActivity.class.getName(), grading.getComponent().getClassName());
        // The productId from the link, 5, arrives as an int extra.
        assertEquals(5, grading.getExtras().getInt("product_id"));
        assertEquals("pop", grading.getExtras().getString("pick_type"));

        // PickInfoActivity is built from the captured intent, because Robolectric records started
        // activities without launching them.
        Activity info = Robolectric.buildActivity(PickInfoActivity.class, grading).setup().get();
        // With a state step first, the info screen goes straight on to PickStateActivity.
        assertEquals(PickStateActivity.class.getName(), TestApp.nextStarted(info).getComponent().getClassName());
    }

    @Test
    public void aPropertyStepShowsItsPropertiesAndTheirValues() throws Exception {
        // A property step of stepType 1 with one property, Colour, whose two values have ids 11
        // and 12.
        TestBackend.get().seed("/sj-inspection-api/price-property/v3/app/pop/step/product/by-inspection",
                "[{\"step\":1,\"stepName\":\"Info\",\"stepType\":1,\"totalStep\":3,\"properties\":[{\"id\":1,\"name\":\"Colour\","
                        + "\"pricePropertyValues\":[{\"id\":11,\"value\":\"Black\"},{\"id\":12,\"value\":\"White\"}]}]}]");
        Activity link = Robolectric.buildActivity(PopDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("phtpop://popPickRoute?productId=6&productName=Phone%20G6"))).setup().get();
        FragmentActivity info = Robolectric.buildActivity(PickInfoActivity.class, TestApp.nextStarted(link)).setup().get();
        // The step fragment is added only after the steps load, so the test waits until the
        // fragment manager holds one.
        TestApp.waitFor(() -> !info.getSupportFragmentManager().getFragments().isEmpty());

        Fragment step = info.getSupportFragmentManager().getFragments().get(0);
        View rows = step.requireView().findViewById(R.id.info_recyclerView);
        // Waits for the last value, White, because rows fill in after the fragment appears.
        TestApp.waitFor(() -> TestApp.showsText(rows, "White"));
        assertTrue(TestApp.showsText(rows, "Colour"));
        assertTrue(TestApp.showsText(rows, "Black") && TestApp.showsText(rows, "White"));
    }

    /**
     * The values are picked by the finger that taps them: on the property step the next button shows only once each
     * group is picked; on the function step, where values lie two to a row, a finger on the right one picks it alone.
     */
    @Test
    public void valuesArePickedByTheFingerThatTapsThemAndTheNextButtonWaitsForEveryGroup() throws Exception {
        // Two steps: Colour and Storage on the property step, then Screen with Scratched and
        // Cracked on a function step of stepType 3.
        TestBackend.get().seed("/sj-inspection-api/price-property/v3/app/pop/step/product/by-inspection",
                "[{\"step\":1,\"stepName\":\"Info\",\"stepType\":1,\"totalStep\":2,\"properties\":["
                        + "{\"id\":1,\"name\":\"Colour\",\"pricePropertyValues\":[{\"id\":11,\"value\":\"Black\"},{\"id\":12,\"value\":\"White\"}]},"
                        + "{\"id\":2,\"name\":\"Storage\",\"pricePropertyValues\":[{\"id\":21,\"value\":\"64G\"},{\"id\":22,\"value\":\"128G\"}]}]},"
                        + "{\"step\":2,\"stepName\":\"Function\",\"stepType\":3,\"totalStep\":2,\"properties\":["
                        + "{\"id\":3,\"name\":\"Screen\",\"pricePropertyValues\":[{\"id\":31,\"value\":\"Scratched\"},{\"id\":32,\"value\":\"Cracked\"}]}]}]");
        // The sku check answers true, so the next button's request succeeds and the flow can move
        // on.
        TestBackend.get().seed("/sj-inspection-api/sku/app/pop/check", "true");
        Activity link = Robolectric.buildActivity(PopDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("phtpop://popPickRoute?productId=7&productName=Phone%20G7"))).setup().get();
        FragmentActivity info = Robolectric.buildActivity(PickInfoActivity.class, TestApp.nextStarted(link)).setup().get();
        View root = info.getWindow().getDecorView();
        // Each value is found by its text inside a single_fl item view.
        TestApp.waitFor(() -> TestApp.viewShowing(root, com.qualador.opt.R.id.single_fl, "White") != null);
        View next = root.findViewById(com.qualador.opt.R.id.info_button);

        // Picks White, id 12, in the Colour group.
        TestApp.tapViewShowing(root, com.qualador.opt.R.id.single_fl, "White");
        TestApp.waitFor(() -> TestApp.viewShowing(root, com.qualador.opt.R.id.single_fl, "128G") != null);
        assertFalse(next.isShown()); // one group of two picked
        TestApp.tapViewShowing(root, com.qualador.opt.R.id.single_fl, "128G");
        // Picking 128G, id 22, completes the second group, so the next button appears.
        TestApp.waitFor(next::isShown);
        TestApp.tap(next);
        Intent function = TestApp.nextStarted(info);
        String checked = TestBackend.get().posted("/sj-inspection-api/sku/app/pop/check").get(0);
        // The posted check body must hold both picked ids, 12 and 22.
        assertTrue(checked, checked.contains("12") && checked.contains("22"));
        assertEquals(PickFuctionActivity.class.getName(), function.getComponent().getClassName());

        Activity step3 = Robolectric.buildActivity(PickFuctionActivity.class, function).setup().get();
        View rows = step3.getWindow().getDecorView();
        // The function step lays its two values in one row: Scratched in left_item and Cracked in
        // right_item.
        TestApp.waitFor(() -> TestApp.viewShowing(rows, com.qualador.opt.R.id.right_item, "Cracked") != null);
        TestApp.tapViewShowing(rows, com.qualador.opt.R.id.right_item, "Cracked");
        // Selection is applied asynchronously, so the test waits for the right item to report
        // selected.
        TestApp.waitFor(() -> TestApp.viewShowing(rows, com.qualador.opt.R.id.right_item, "Cracked").isSelected());

        assertTrue(TestApp.viewShowing(rows, com.qualador.opt.R.id.right_item, "Cracked").isSelected());
        // The tap on the right item must leave its left neighbour unselected.
        assertFalse(TestApp.viewShowing(rows, com.qualador.opt.R.id.left_item, "Scratched").isSelected());
        // The confirm text counts the one problem picked.
        assertTrue(TestApp.showsText(rows, "确认（共1个问题）"));
    }
}
