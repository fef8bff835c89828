/*
 * Robolectric tests drive the product detail and product list screens through seller deep links
 * against a BackendStandIn. Each test signs in with SellerLinks.signedIn(), which returns the
 * backend it then seeds with a JSON answer or an error per request path. The seed is placed before
 * the activity that asks for it is started. Each test then waits with TestApp.waitFor until seeded
 * text appears, and checks dialogs, visibility, layout geometry, the clipboard or the next started
 * intent.
 */
package com.qualador.opt.seller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.seller.R;
import com.qualador.opt.seller.SellerLinks;
import com.qualador.opt.seller.order.productdetails.ui.ProductDetailActivity;
import com.qualador.opt.seller.order.productlist.ui.ProductListActivity;
import com.qualador.opt.seller.order.productlist.ui.ProductListSearchActivityV2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The product list; (rule) a scanned product's detail that the backend refuses shows the backend's message, then closes. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
    /**
     * The path ends in P1, the same productNo the deep link passes, so the detail request finds
     * this seed.
     */
    private static final String DETAIL = "/supplier-api/supply-product/v2/product/P1";

    @Test
    public void aScannedProductTheBackendRefusesShowsItsErrorAndCloses() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        // Only the message is checked later; the numeric error code is seeded but never asserted.
        backend.seedError(DETAIL, 500123, "not your product");

        // isFromQrCode=true marks the product as scanned, the case the refusal rule covers.
        ProductDetailActivity activity = SellerLinks.start(ProductDetailActivity.class,
                "optseller://ProductDetailActivity?productNo=P1&isFromQrCode=true");
        // The dialog appears only after the backend's reply, so the test polls until
        // ShadowAlertDialog has a latest dialog instead of reading it at once.
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // android.R.id.message is the platform AlertDialog's message view, which should carry the
        // backend's text exactly.
        assertEquals("not your product", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Closing the dialog with its positive button is what should end the activity, so
        // finishing is checked only after this click.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    /** A product on sale: the detail shows its product and named prices on a phone's screen, no settle block, and the IMEI's and number's copy links take a finger. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theDetailShowsItsProductAndItsNumberCopiesByFinger() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        // JSON fields are seeded straight as the backend would send them: status 3, an IMEI, a
        // reference price of 2300 and a P2 price of 2100.
        backend.seed("/supplier-api/supply-product/v2/product/P2", "{\"productSerialNo\":\"P2\",\"productName\":\"Tablet Q\","
                + "\"skuName\":\"256G\",\"levelName\":\"B\",\"status\":3,\"imei\":\"356938035643809\",\"referencePrice\":2300,\"p2Price\":2100}");
        ProductDetailActivity activity = SellerLinks.start(ProductDetailActivity.class, "optseller://ProductDetailActivity?productNo=P2");
        View card = activity.findViewById(R.id.recycler_view_content);
        // "编号 P2" is the number label joined to the serial; its appearance shows the detail has
        // been bound into the recycler.
        TestApp.waitFor(() -> TestApp.showsText(card, "编号 P2"));

        // Both price labels must be present: the reference price by exact text, the P2 price as a
        // visible view.
        assertTrue(TestApp.showsExactly(card, "今日参考价") && TestApp.showing(card, "P2价").isShown());
        // The OR inside assertFalse means both settle blocks must be hidden for this product.
        assertFalse(activity.findViewById(R.id.include_settle_detail).isShown() || activity.findViewById(R.id.include_settle_stable_sale).isShown());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        View imeiCopy = activity.findViewById(R.id.tv_imei_copy);
        // The copy link must not sit above its IMEI text, so it reads after it.
        assertFalse(TestApp.above(imeiCopy, TestApp.showing(card, "IMEI 356938035643809"))); // 复制 after its IMEI
        TestApp.tap(imeiCopy);
        // The first item of the primary clip must equal the seeded IMEI, proving the tap copied
        // it.
        assertEquals("356938035643809", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A second copy replaces the clip, so the next check sees "P2" and not the IMEI.
        TestApp.tap(activity.findViewById(R.id.tv_product_num_copy));
        // The number row must lie wholly inside the 360x800dp screen set by the qualifiers.
        assertTrue(TestApp.wholeOnScreen(TestApp.showing(card, "编号 P2")));
        assertEquals("P2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A settled product: its card reads no blank line, its amount is named, and the opened detail's fee rows read name and amount side by side. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aSettledProductsAmountAndFeesReadInRows() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        // The seeded figures agree: a bid price of 1500 less the 63.2 inspection fee gives the
        // settle amount of 1436.8.
        backend.seed("/supplier-api/supply-product/v2/product/P5", "{\"productSerialNo\":\"P5\",\"productName\":\"Watch W\",\"skuName\":\"44mm\","
                + "\"levelName\":\"A\",\"status\":64,\"settleAmount\":1436.8,\"bidPrice\":1500,\"chargeList\":[{\"title\":\"检测费\",\"amount\":63.2,\"prefix\":\"-\"}]}");
        ProductDetailActivity activity = SellerLinks.start(ProductDetailActivity.class, "optseller://ProductDetailActivity?productNo=P5");
        ViewGroup list = activity.findViewById(R.id.recycler_view_content);
        TestApp.waitFor(() -> TestApp.showsText(list, "编号 P5"));

        // The card is the single row holding the number; settle is the included settle block,
        // checked before and after expanding.
        View card = TestApp.rowShowing(list, "编号 P5"), settle = activity.findViewById(R.id.include_settle_detail);
        assertTrue(TestApp.showsExactly(settle, "结算金额"));
        // Before this tap the block shows its amount label; tapping show_detail expands it, so the
        // deal price label appears after.
        TestApp.tap(activity.findViewById(R.id.show_detail));
        assertTrue(TestApp.showsExactly(settle, "成交价"));
        assertNull(TestApp.blankText(card));
        assertFalse(TestApp.showing(card, "P2价").isShown()); // no P2 price after trading, and no name of it
        // The amount is looked up under the fee name's own parent, which ties the two views to the
        // same row.
        View name = TestApp.showing(settle, "检测费"), amount = ((View) name.getParent()).findViewById(R.id.tv_fee_count);
        // Side by side means the views don't overlap and the amount isn't placed above its name.
        assertTrue(TestApp.apart(name, amount) && !TestApp.above(amount, name));
        // an inspected product (no bid price yet) and a returned one with a deduction read no blank line either
        for (String[] other : new String[][] {{"P6", "\"status\":257"}, {"P7", "\"status\":8,\"returnDeductAmount\":20"}}) {
            // other[1] is spliced in as raw JSON fields, so P7's answer becomes
            // {"productSerialNo":"P7","productName":"Watch
            // W","referencePrice":1500,"status":8,"returnDeductAmount":20}.
            backend.seed("/supplier-api/supply-product/v2/product/" + other[0], "{\"productSerialNo\":\"" + other[0] + "\",\"productName\":\"Watch W\","
                    + "\"referencePrice\":1500," + other[1] + "}");
            // Each pass opens a fresh activity for its product; rows is a new local each time, so
            // the lambda below captures it.
            ViewGroup rows = SellerLinks.start(ProductDetailActivity.class, "optseller://ProductDetailActivity?productNo=" + other[0]).findViewById(R.id.recycler_view_content);
            TestApp.waitFor(() -> TestApp.showsText(rows, "编号 " + other[0]));
            assertNull(TestApp.blankText(TestApp.rowShowing(rows, "编号 " + other[0])));
        }
    }

    /** The product list: a row reads only the texts it has, two rows fit on the screen, and the title bar's 搜索 opens the search. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theListsRowsFitTheScreenAndItsTitleBarSearches() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        // Both list items have status 2, and resultCount matches the two entries.
        backend.seed("/supply-api/opt-product/list", "{\"list\":[{\"productSerialNo\":\"PS3\",\"productName\":\"Laptop L\",\"skuName\":\"16G\","
                + "\"status\":2},{\"productSerialNo\":\"PS4\",\"productName\":\"Drone D\",\"skuName\":\"Mini\",\"status\":2}],\"resultCount\":2}");
        ProductListActivity activity = SellerLinks.start(ProductListActivity.class, "optseller://productActivity?productStatusFlag=0");
        ViewGroup list = activity.findViewById(R.id.rl_product_list);
        // Waiting for the second row's name ensures both rows are bound before heights are
        // compared.
        TestApp.waitFor(() -> TestApp.showsText(list, "Drone D"));

        View laptop = TestApp.rowShowing(list, "Laptop L");
        assertNull(TestApp.blankText(laptop));
        // The name's bottom may touch but not pass the size's top, so the size reads under the
        // name.
        assertTrue(TestApp.showing(laptop, "Laptop L").getBottom() <= TestApp.showing(laptop, "16G").getTop()); // the name, then its size
        // Each header view above the list must carry no blank text view.
        for (int head : new int[] {R.id.top_tip_view, R.id.ll_unset_address, R.id.ll_coupon, R.id.ll_filter_state_bar}) assertNull(TestApp.blankText(activity.findViewById(head)));
        // Two row heights together must fit the root view's height, the 800dp screen.
        assertTrue(laptop.getHeight() + TestApp.rowShowing(list, "Drone D").getHeight() <= list.getRootView().getHeight());
        TestApp.tap(activity.findViewById(R.id.menu_search));
        // TestApp.nextStarted gives the intent the tap started; only its component class is
        // compared.
        assertEquals(ProductListSearchActivityV2.class.getName(), TestApp.nextStarted(activity).getComponent().getClassName());
    }
}
