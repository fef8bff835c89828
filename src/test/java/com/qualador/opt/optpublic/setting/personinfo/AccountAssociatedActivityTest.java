package com.qualador.opt.optpublic.setting.personinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;

/** Job P16: the security screen's associated-accounts row lists the bound accounts; one is unbound after a confirm. */
@RunWith(RobolectricTestRunner.class)
public class AccountAssociatedActivityTest {
    private static final String LIST = "/sj-api/third-party/bind/list";
    private static final String REMOVE = "/sj-api/third-party/bind/remove";
    private static final String SHOP_B = "{\"id\":12,\"sourceCode\":\"JDX\",\"nickName\":\"shop-b\",\"source\":\"partner\",\"isBind\":true}";
    private BackendStandIn backend;
    private View root;

    @Before
    public void twoBoundAccounts() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
        backend.seed(LIST, "[{\"id\":11,\"sourceCode\":\"JDX\",\"nickName\":\"shop-a\",\"source\":\"partner\",\"isBind\":true}," + SHOP_B + "]");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/account/safe").navigation(host);
        Activity security = Robolectric.buildActivity(AccountSecurityActivity.class, TestApp.nextStarted(host)).setup().get();
        security.findViewById(R.id.ll_relevance_account).performClick();
        root = Robolectric.buildActivity(AccountAssociatedActivity.class, TestApp.nextStarted(security)).setup().get()
                .getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(root, "shop-b"));
    }

    /** Unbinds shop-a, the first row, through the confirm dialog. */
    private int unbindFirst() {
        int before = backend.posted(REMOVE).size();
        ((RecyclerView) root.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.item_tv_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        return before;
    }

    @Test
    public void anAccountIsUnboundAndTheListReloaded() throws Exception {
        assertTrue(TestApp.showsText(root, "shop-a") && TestApp.showsText(root, "shop-b"));
        backend.seed(REMOVE, "true");
        backend.seed(LIST, "[" + SHOP_B + "]");

        int before = unbindFirst();
        TestApp.waitFor(() -> !TestApp.showsText(root, "shop-a"));

        assertEquals(before + 1, backend.posted(REMOVE).size()); // id and sourceCode go in the query
        assertFalse(TestApp.showsText(root, "shop-a"));
        assertTrue(TestApp.showsText(root, "shop-b"));
    }

    @Test
    public void aRefusalShowsTheServersMessage() throws Exception {
        backend.seedError(REMOVE, 30001, "last sign-in method");

        int before = unbindFirst();
        TestApp.waitFor(() -> String.valueOf(TestApp.toastText()).contains("last sign-in method"));

        assertEquals(before + 1, backend.posted(REMOVE).size());
        assertTrue(String.valueOf(TestApp.toastText()).contains("last sign-in method"));
        assertTrue(TestApp.showsText(root, "shop-a"));
    }
}
