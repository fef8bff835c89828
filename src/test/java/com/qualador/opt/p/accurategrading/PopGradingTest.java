package com.qualador.opt.p.accurategrading;

import static org.junit.Assert.assertEquals;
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

/** Job G1: phtpop://popPickRoute opens step grading for the product; its first step comes from the backend. */
@RunWith(RobolectricTestRunner.class)
public class PopGradingTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    public void thePickLinkOpensGradingAndAStateStepGoesToTheStateScreen() throws Exception {
        TestBackend.get().seed("/sj-inspection-api/price-property/v3/app/pop/step/product/by-inspection",
                "[{\"step\":1,\"stepName\":\"State\",\"stepType\":2,\"totalStep\":3}]");
        Activity link = Robolectric.buildActivity(PopDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("phtpop://popPickRoute?productId=5&productName=Phone%20G5"))).setup().get();
        Intent grading = TestApp.nextStarted(link);
        assertEquals(PickInfoActivity.class.getName(), grading.getComponent().getClassName());
        assertEquals(5, grading.getExtras().getInt("product_id"));
        assertEquals("pop", grading.getExtras().getString("pick_type"));

        Activity info = Robolectric.buildActivity(PickInfoActivity.class, grading).setup().get();
        assertEquals(PickStateActivity.class.getName(), TestApp.nextStarted(info).getComponent().getClassName());
    }

    @Test
    public void aPropertyStepShowsItsPropertiesAndTheirValues() throws Exception {
        TestBackend.get().seed("/sj-inspection-api/price-property/v3/app/pop/step/product/by-inspection",
                "[{\"step\":1,\"stepName\":\"Info\",\"stepType\":1,\"totalStep\":3,\"properties\":[{\"id\":1,\"name\":\"Colour\","
                        + "\"pricePropertyValues\":[{\"id\":11,\"value\":\"Black\"},{\"id\":12,\"value\":\"White\"}]}]}]");
        Activity link = Robolectric.buildActivity(PopDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("phtpop://popPickRoute?productId=6&productName=Phone%20G6"))).setup().get();
        FragmentActivity info = Robolectric.buildActivity(PickInfoActivity.class, TestApp.nextStarted(link)).setup().get();
        TestApp.waitFor(() -> !info.getSupportFragmentManager().getFragments().isEmpty());

        Fragment step = info.getSupportFragmentManager().getFragments().get(0);
        View rows = step.requireView().findViewById(R.id.info_recyclerView);
        TestApp.waitFor(() -> TestApp.showsText(rows, "White"));
        assertTrue(TestApp.showsText(rows, "Colour"));
        assertTrue(TestApp.showsText(rows, "Black") && TestApp.showsText(rows, "White"));
    }
}

