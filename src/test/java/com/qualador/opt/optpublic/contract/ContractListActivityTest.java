package com.qualador.opt.optpublic.contract;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job P14: the contract list, opened by its route, lists the merchant's seeded contracts. */
@RunWith(RobolectricTestRunner.class)
public class ContractListActivityTest {
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void theSeededContractsAreListed() throws Exception {
        backend.seed("/sj-api/contract/agreements/expiry", "[{\"agreementTitle\":\"Sales contract\",\"contractStatus\":1,"
                + "\"merchantType\":1,\"agreementDt\":1700000000000},{\"agreementTitle\":\"Service terms\",\"contractStatus\":1}]");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/account/contract").withInt("merchantType", 1).navigation(host);
        ContractListActivity activity =
                Robolectric.buildActivity(ContractListActivity.class, TestApp.nextStarted(host)).setup().get();

        RecyclerView rows = activity.findViewById(R.id.rv_contract);
        TestApp.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(2, rows.getAdapter().getItemCount());
    }
}
