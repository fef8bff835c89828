/*
 * Calls UdeskService.selectOrder from a bare host activity and builds OrderSelectActivity from the
 * intent that call started for a result. It taps through the tabs to the third one and back to the
 * bought-items page. The first pager fragment there must show the seeded PN-34 row and a fully
 * visible 全部 tab. Tapping the row finishes the picker, and its result intent is delivered back to
 * the host, whose callback must get JSON containing PN-34.
 */
package com.qualador.opt.udesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonObject;
import com.qualador.libservice.ServiceManager;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.optpublic.udesk.UdeskService;
import com.qualador.opt.udesk.orderselect.OrderSelectActivity;
import com.qualador.opt.udesk.orderselect.adapter.PjtPagerAdapter;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The chat page's "pick an order" (phtapp://selectOrder) hands a bought item back as JSON. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ChatOrderSelectTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-udesk");
    }

    @Test
    public void aPickedBoughtItemReachesTheChat() throws Exception {
        TestBackend.get().seed("/recycler-api/recycler-order/product/all",
                "[{\"productNo\":\"PN-34\",\"productName\":\"Phone U34\",\"orderNo\":\"OR-34\",\"productStatusName\":\"received\"}]");
        ComponentActivity chat = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // The callback runs only when the result is delivered, so the JSON is kept here and read
        // at the end.
        AtomicReference<JsonObject> sent = new AtomicReference<>();
        ServiceManager.INSTANCE.getService(UdeskService.class).selectOrder(chat, json -> {
            sent.set(json);
            // The callback is a Kotlin function type returning Unit, so the Java lambda must
            // return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        // selectOrder starts the picker for a result, so the intent is read from the host's
        // started-for-result record.
        Intent next = Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(OrderSelectActivity.class.getName(), next.getComponent().getClassName());

        Activity select = Robolectric.buildActivity(OrderSelectActivity.class, next).setup().get();
        View root = select.getWindow().getDecorView();
        // The list fills after the product query returns, so the wait holds until PN-34 shows.
        TestApp.waitFor(() -> TestApp.showsText(root.findViewById(com.qualador.opt.R.id.recycler_view), "PN-34"));
        // tab by tab to the third document and back: the bought items' page, made again, shows its status tabs and rows
        for (String title : new String[] {"买到订单", "买家退货物品", "买到物品"}) {
            TestApp.tap(TestApp.showing(root.findViewById(com.qualador.opt.R.id.tab_top), title));
        }
        // The adapter's first fragment is the bought-items page, and requireView throws if that
        // fragment has no view.
        View page = ((PjtPagerAdapter) ((ViewPager) root.findViewById(com.qualador.opt.R.id.view_pager)).getAdapter()).getFragments().get(0).requireView();
        TestApp.waitFor(() -> TestApp.showsText(page.findViewById(com.qualador.opt.R.id.recycler_view), "PN-34"));
        assertTrue(TestApp.wholeOnScreen(TestApp.showing(page.findViewById(com.qualador.opt.R.id.tab), "全部")));
        RecyclerView list = page.findViewById(com.qualador.opt.R.id.recycler_view);
        TestApp.tap(list.getChildAt(0));
        assertTrue(select.isFinishing());

        // Robolectric does not pass results between activities, so the picker's result intent is
        // handed to the host by hand.
        Shadows.shadowOf(chat).receiveResult(next, Activity.RESULT_OK, Shadows.shadowOf(select).getResultIntent());
        // String.valueOf turns a callback that never ran into "null", so the check fails cleanly
        // instead of throwing.
        assertTrue(String.valueOf(sent.get()).contains("PN-34"));
    }
}
