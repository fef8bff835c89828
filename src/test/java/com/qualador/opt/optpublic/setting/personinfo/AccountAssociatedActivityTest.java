/*
 * Covers the associated-accounts list reached from the security screen, with two bound accounts
 * seeded before each test. Setup opens the security screen by route, clicks its
 * associated-accounts row and builds the list from the started intent. It then waits until the
 * second account is shown, so every test starts from a loaded list. Unbinding taps a row's action
 * and then the dialog's confirm button. Tests reseed the list endpoint beforehand, so the reload
 * after a successful removal shows the accounts left. A refused removal leaves the list as it was
 * and toasts the server's message.
 */
package com.qualador.opt.optpublic.setting.personinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;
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

/** The security screen's associated-accounts row lists the bound accounts under their title bar; one is unbound after a confirm. */
@RunWith(RobolectricTestRunner.class)
public class AccountAssociatedActivityTest {
    /**
     * List endpoint, reseeded by tests to shape the reload that follows a removal.
     */
    private static final String LIST = "/sj-api/third-party/bind/list";
    /**
     * Remove endpoint; its post count shows whether an unbind request went out.
     */
    private static final String REMOVE = "/sj-api/third-party/bind/remove";
    /**
     * The second account, kept as a constant so tests can build a list holding only it.
     */
    private static final String SHOP_B = "{\"id\":12,\"sourceCode\":\"JDX\",\"nickName\":\"shop-b\",\"source\":\"partner\",\"isBind\":true}";
    private BackendStandIn backend;
    /**
     * Decor view of the list screen, shared by the tests for text and view lookups.
     */
    private View root;

    @Before
    public void twoBoundAccounts() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
        backend.seed(LIST, "[{\"id\":11,\"sourceCode\":\"JDX\",\"nickName\":\"shop-a\",\"source\":\"partner\",\"isBind\":true}," + SHOP_B + "]");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/account/safe").navigation(host);
        Activity security = Robolectric.buildActivity(AccountSecurityActivity.class, TestApp.nextStarted(host)).setup().get();
        // performClick triggers the row directly, since setup does not need a finger tap.
        security.findViewById(R.id.ll_relevance_account).performClick();
        root = Robolectric.buildActivity(AccountAssociatedActivity.class, TestApp.nextStarted(security)).setup().get()
                .getWindow().getDecorView();
        // shop-b is the last seeded row, so seeing it means the whole list has loaded.
        TestApp.waitFor(() -> TestApp.showsText(root, "shop-b"));
    }

    /** Unbinds shop-a, the first row, through the confirm dialog, tapped with a finger. */
    private int unbindFirst() throws Exception {
        int before = backend.posted(REMOVE).size();
        // Child 0 is shop-a, the first seeded row.
        TestApp.tap(((RecyclerView) root.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.item_tv_action));
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Returns the remove count from before the tap, so callers can check for exactly one new
        // post.
        return before;
    }

    /** Where a view lies in its window. */
    private static Rect placeOf(View view) {
        // Top-left corner in window coordinates extended by the view's size; for example, a corner
        // at (16, 200) and a size of 100x40 give Rect(16, 200, 116, 240).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void aRowShowsNameSourceAndActionApartAndItsActionUnbindsThatRow() throws Exception {
        assertTrue(TestApp.showsExactly(root.findViewById(R.id.public_common_toolbar), "关联账号"));
        View row = ((RecyclerView) root.findViewById(R.id.recyclerView)).getChildAt(1);
        Rect name = placeOf(row.findViewById(R.id.item_tv_name));
        Rect from = placeOf(row.findViewById(R.id.item_tv_from));
        Rect action = placeOf(row.findViewById(R.id.item_tv_action));
        // Each part must have a size, otherwise the overlap check below would pass trivially.
        assertFalse(name.isEmpty() || from.isEmpty() || action.isEmpty());
        assertFalse(Rect.intersects(name, from) || Rect.intersects(name, action) || Rect.intersects(from, action));
        assertEquals("shop-b", ((TextView) row.findViewById(R.id.item_tv_name)).getText().toString());
        assertEquals("partner", ((TextView) row.findViewById(R.id.item_tv_from)).getText().toString());
        // Removal succeeds and the reload returns only shop-a, which is what the list should then
        // show.
        backend.seed(REMOVE, "true");
        backend.seed(LIST, "[{\"id\":11,\"sourceCode\":\"JDX\",\"nickName\":\"shop-a\",\"source\":\"partner\",\"isBind\":true}]");

        int before = backend.posted(REMOVE).size();
        TestApp.tap(row.findViewById(R.id.item_tv_action));
        // The confirmation dialog names the account about to be unbound.
        assertTrue(TestApp.showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "shop-b"));
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        TestApp.waitFor(() -> !TestApp.showsText(root, "shop-b"));

        assertEquals(before + 1, backend.posted(REMOVE).size());
        assertTrue(TestApp.showsText(root, "shop-a"));
        assertFalse(TestApp.showsText(root, "shop-b"));
    }

    @Test
    public void anAccountIsUnboundAndTheListReloaded() throws Exception {
        assertTrue(TestApp.showsText(root, "shop-a") && TestApp.showsText(root, "shop-b"));
        backend.seed(REMOVE, "true");
        // After shop-a is removed, the reload lists only shop-b.
        backend.seed(LIST, "[" + SHOP_B + "]");

        int before = unbindFirst();
        TestApp.waitFor(() -> !TestApp.showsText(root, "shop-a"));

        assertEquals(before + 1, backend.posted(REMOVE).size()); // id and sourceCode go in the query
        assertFalse(TestApp.showsText(root, "shop-a"));
        assertTrue(TestApp.showsText(root, "shop-b"));
    }

    @Test
    public void aRefusalShowsTheServersMessage() throws Exception {
        // The server refuses with code 30001 and a message; the app should toast that message and
        // keep the list.
        backend.seedError(REMOVE, 30001, "last sign-in method");

        int before = unbindFirst();
        TestApp.waitFor(() -> String.valueOf(TestApp.toastText()).contains("last sign-in method"));

        assertEquals(before + 1, backend.posted(REMOVE).size());
        assertTrue(String.valueOf(TestApp.toastText()).contains("last sign-in method"));
        // No reload replaced the list, so shop-a is still shown.
        assertTrue(TestApp.showsText(root, "shop-a"));
    }
}
