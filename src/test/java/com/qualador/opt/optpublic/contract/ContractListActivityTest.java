/*
 * Covers two screens: the contract list, reached by router with merchant type 1, and the business
 * contract screen, reached by link. Each test seeds responses on the backend that the sign-in
 * setup returns. It builds each screen from the intent the step before started, and waits for the
 * RecyclerView adapter to reach the seeded count. It then taps row buttons and reads the
 * activities started. The first test also adds a network interceptor that records which agreement
 * each preview request asks for.
 */
package com.qualador.opt.optpublic.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.net.core.MyRetrofit;
import com.qualador.opt.optpublic.home.main.mine.sign.BusinessContractActivity;
import com.qualador.opt.optpublic.web.PjtWebActivity;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The contract list, opened by its route, lists the merchant's seeded contracts; an unsigned contract opens the sign page; a signed contract's view button and an expired one's history button read their words and open their pages. */
@RunWith(RobolectricTestRunner.class)
public class ContractListActivityTest {
    /**
     * Set by the setup before each test and used by every test to seed responses.
     */
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    /** Each history row's 查看合同 opens that contract's preview, as on the main list. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theSeededContractsAreListed() throws Exception {
        // Two expired contracts; only the first carries a merchant type and an agreement time.
        backend.seed("/sj-api/contract/agreements/expiry", "[{\"agreementId\":\"H-11\",\"agreementTitle\":\"Sales contract\",\"contractStatus\":1,"
                + "\"merchantType\":1,\"agreementDt\":1700000000000},{\"agreementId\":\"H-12\",\"agreementTitle\":\"Service terms\",\"contractStatus\":1}]");
        // Only one preview answer is seeded, so both rows get the same URL, and only the recorded
        // ids tell the two requests apart.
        backend.seed("/sj-api/contract/v3/preview", "\"https://contracts.example/H-12.pdf\"");
        // A copy-on-write list, because the interceptor adds from the network thread while the
        // test reads from its own thread.
        List<String> asked = new CopyOnWriteArrayList<>(); // the contracts whose preview the app asks for
        MyRetrofit.Companion.addInterceptor(chain -> {
            // Records the agreementId query value of each preview request and passes the request
            // on unchanged.
            if (chain.request().url().encodedPath().equals("/sj-api/contract/v3/preview")) asked.add(chain.request().url().queryParameter("agreementId"));
            return chain.proceed(chain.request());
        });
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Navigation starts the contract list from the bare host activity; the next line builds it
        // from that started intent.
        ARouter.getInstance().build("/account/contract").withInt("merchantType", 1).navigation(host);
        ContractListActivity activity =
                Robolectric.buildActivity(ContractListActivity.class, TestApp.nextStarted(host)).setup().get();

        RecyclerView rows = activity.findViewById(R.id.rv_contract);
        TestApp.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(2, rows.getAdapter().getItemCount());

        // tapViewShowing taps the first view with this id and text, which is the first row's
        // button.
        TestApp.tapViewShowing(rows, R.id.btn_contract_view, "查看合同");
        Intent preview = TestApp.nextStarted(activity);
        assertEquals(PjtWebActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringExtra(PjtWebActivity.WEB_URL_KEY).contains("contracts.example/H-12.pdf"));
        // Taps the second row's view button, found through the row that shows its title.
        TestApp.tap(TestApp.rowShowing(rows, "Service terms").findViewById(R.id.btn_contract_view));
        TestApp.nextStarted(activity);
        // The list must equal exactly these ids in this order, so a missing, extra or repeated
        // preview request fails the test.
        assertEquals(Arrays.asList("H-11", "H-12"), asked);
    }

    /** Turning the phone recreates the screen; no second contract list is stacked on the first. */
    @Test
    public void aTurnedScreenStillShowsOneContractList() throws Exception {
        backend.seed("/sj-api/contract/agreements/expiry", "[{\"agreementId\":\"H-21\",\"agreementTitle\":\"Sales contract\",\"contractStatus\":1}]");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/account/contract").withInt("merchantType", 1).navigation(host);
        ActivityController<ContractListActivity> opening =
                Robolectric.buildActivity(ContractListActivity.class, TestApp.nextStarted(host)).setup();
        // recreate destroys the activity and builds it again as a configuration change would;
        // get() afterwards returns the new instance.
        opening.recreate();

        ContractListActivity activity = opening.get();
        RecyclerView rows = activity.findViewById(R.id.rv_contract);
        TestApp.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The content container must hold a single child after recreation.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.content)).getChildCount()); // one list, not two stacked
    }

    @Test
    public void anUnsignedContractOpensTheSignPageAndTakesItsResult() throws Exception {
        // A single unsigned contract; the adapter counts 2 because of its title row.
        backend.seed("/sj-api/contract/v3/list", "[{\"name\":\"Seller contract\",\"status\":1,\"type\":1}]");
        Intent next = TestApp.openLink("phtapp://personal-service/business-contract");
        BusinessContractActivity activity = Robolectric.buildActivity(BusinessContractActivity.class, next).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        rows.scrollToPosition(1); // the contract, under its title row
        // Measures and lays out at exactly 1080 by 1920 px, so the scrolled-to row is bound before
        // its button is looked up.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);

        rows.findViewById(R.id.btn_contract_sign_or_update).performClick();
        ShadowActivity.IntentForResult sign = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PjtWebActivity.class.getName(), sign.intent.getComponent().getClassName());
        // The sign page is opened with a URL carrying the sign scene id.
        assertTrue(sign.intent.getStringExtra(PjtWebActivity.WEB_URL_KEY).contains("sceneId=user_center_business_sign"));
        // Returns RESULT_OK with no data intent; the test passes as long as the screen handles
        // that result without throwing.
        Shadows.shadowOf(activity).receiveResult(sign.intent, Activity.RESULT_OK, null);
    }

    /**
     * A signed contract's row shows its name and, under it, its validity; its view button opens its preview,
     * an expired one's history button the contract list.
     */
    @Test
    public void aSignedContractsViewButtonAndAnExpiredOnesHistoryButtonOpenTheirPages() throws Exception {
        // One signed contract with its agreement id and validity, and one expired contract with a
        // merchant type of 1 in its overdue info.
        backend.seed("/sj-api/contract/v3/list", "[{\"name\":\"Buyer terms\",\"status\":3,\"type\":13,"
                + "\"signedInfo\":{\"agreementId\":\"AG-77\",\"startDt\":\"2025-01-01\",\"endDt\":\"2026-01-01\"}},"
                + "{\"name\":\"Old seller terms\",\"status\":4,\"type\":1,\"overDueInfo\":{\"merchantType\":1}}]");
        backend.seed("/sj-api/contract/v3/preview", "\"https://contracts.example/AG-77.pdf\"");
        BusinessContractActivity activity = Robolectric.buildActivity(BusinessContractActivity.class,
                TestApp.openLink("phtapp://personal-service/business-contract")).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> rows.getAdapter().getItemCount() == 4); // signed title and row, expired title and row

        // Position 1 is the signed contract's row, under its title row; the wait lets it bind
        // before its views are read.
        rows.scrollToPosition(1);
        TestApp.waitFor(() -> rows.findViewById(R.id.btn_contract_view) != null);
        TextView name = rows.findViewById(R.id.tv_title_contract);
        TextView valid = rows.findViewById(R.id.tv_valid_date);
        assertEquals("Buyer terms", name.getText().toString());
        // The validity text joins the seeded start and end with " ~ " after a fixed prefix.
        assertEquals("有效期: 2025-01-01 ~ 2026-01-01", valid.getText().toString());
        assertTrue(name.isShown() && name.getWidth() > 0 && name.getHeight() > 0);
        assertTrue(valid.isShown() && valid.getWidth() > 0 && valid.getHeight() > 0);
        // Accepts the validity either below or above the name, but requires the two not to overlap
        // vertically.
        assertTrue(valid.getTop() >= name.getBottom() || name.getTop() >= valid.getBottom());
        TextView view = rows.findViewById(R.id.btn_contract_view);
        assertEquals("查看合同", view.getText().toString());
        TestApp.tap(view);
        Intent preview = TestApp.nextStarted(activity);
        assertEquals(PjtWebActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringExtra(PjtWebActivity.WEB_URL_KEY).contains("contracts.example/AG-77.pdf"));

        // Position 3 is the expired contract's row, under its own title row.
        rows.scrollToPosition(3);
        TestApp.waitFor(() -> rows.findViewById(R.id.btn_history_contract) != null);
        TextView history = rows.findViewById(R.id.btn_history_contract);
        assertEquals("历史合同", history.getText().toString());
        TestApp.tap(history);
        Intent link = TestApp.nextStarted(activity);
        // The started link carries the merchant type from the expired contract's overdue info.
        assertEquals("phtapp://personal-service/contract?merchantType=1", link.getData().toString());
        // Resolving that link again must lead to the contract list screen.
        assertEquals(ContractListActivity.class.getName(), TestApp.openLink(link.getData().toString()).getComponent().getClassName());
    }
}
