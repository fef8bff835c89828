/*
 * Runs two Robolectric flows on POP screens against seeded backend replies. The first opens a
 * phtpop re-inspection link, waits for the appeal screen to show the seeded product, ticks the
 * product-name box, types a reason and submits, then checks that the post carries the sale number
 * from the link, the product numbers from the info reply and the typed reason, and that a success
 * screen starts. The second builds a returned item's detail screen directly, checks its seeded
 * texts, and checks that the toolbar's back arrow finishes it.
 */
package com.qualador.opt.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.pop.product.detail.ui.PopAppealReasonSelectActivity;
import com.qualador.opt.pop.product.productlist.ui.returning.PopReturnDetailActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** phtpop://reInspection asks for a re-inspection of a guaranteed sale; a returned item's detail closes by its title bar's back arrow. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PopReInspectionTest {

    /**
     * Runs before each test so the screens are built in a started, signed-in app.
     */
    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    public void theSeededItemIsShownAndTheRequestReachesTheBackend() throws Exception {
        BackendStandIn backend = TestBackend.get();
        // The commit path is also the prefix of the info path, so both replies are seeded from one
        // string.
        String commit = "/supply-api/guaranteed-sale/compensations/re-inspection";
        // productId is a JSON number in this reply, yet the assertion below expects it in the
        // commit body as the string "77".
        backend.seed(commit + "/info", "{\"productNo\":\"PN-77\",\"productBaseAttribute\":{\"productId\":77,"
                + "\"productName\":\"Phone R77\",\"skuName\":\"64G\",\"levelName\":\"B\"},\"appealItems\":[]}");
        backend.seed(commit, "true");
        // GS-5 appears only in the link's query, so finding it in the posted body shows the query
        // reaches the commit.
        Intent next = PopViews.open("phtpop://reInspection?guaranteedSaleNo=GS-5");
        assertEquals(PopAppealReasonSelectActivity.class.getName(), next.getComponent().getClassName());

        Activity appeal = Robolectric.buildActivity(PopAppealReasonSelectActivity.class, next).setup().get();
        TestApp.waitFor(() -> TestApp.showsText(appeal.getWindow().getDecorView(), "Phone R77"));
        assertTrue(TestApp.showsText(appeal.getWindow().getDecorView(), "Phone R77"));
        // wholeOnScreen requires the title to lie fully inside the screen, not merely to exist.
        assertTrue(TestApp.wholeOnScreen(TestApp.showing(appeal.findViewById(R.id.public_common_toolbar), "申请复检")));

        TestApp.tap(appeal.findViewById(R.id.product_appeal_product_name_check));
        assertTrue(((CheckBox) appeal.findViewById(R.id.product_appeal_product_name_check)).isChecked());
        android.widget.EditText reason = appeal.findViewById(R.id.product_appeal_reasons_content);
        TestApp.tap(reason);
        // The field is tapped before setText so the text goes in the way typed input would; the
        // body must hold it word for word.
        reason.setText("model is wrong");
        // The commit control is a compound view; the click goes to its inner ll_button.
        TestApp.tap(appeal.findViewById(R.id.product_appeal_commit).findViewById(R.id.ll_button));
        TestApp.waitFor(() -> !backend.posted(commit).isEmpty());
        // Only the first commit post is read, and it is printed as the assertion message if a part
        // is missing.
        String sent = backend.posted(commit).get(0);
        assertTrue(sent, sent.contains("\"guaranteedSaleNo\":\"GS-5\"") && sent.contains("\"productNo\":\"PN-77\"")
                && sent.contains("\"productId\":\"77\"") && sent.contains("\"appealReason\":\"model is wrong\""));
        assertEquals("com.qualador.opt.seller.order.appeal.ui.ProductAppealSuccessActivity",
                TestApp.nextStarted(appeal).getComponent().getClassName());
    }

    @Test
    public void aReturnedItemsDetailClosesByItsBackArrow() throws Exception {
        // Seeded before the activity is built so its detail request finds the reply on first load.
        TestBackend.get().seed("/supply-api/product/return/detail/v2", "{\"productNo\":\"IT-91\",\"productName\":\"Phone T91\","
                + "\"returnStatus\":1,\"returnStatusDesc\":\"returning\",\"logisticsNo\":\"SF-91\"}");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PopReturnDetailActivity.class)
                .putExtras(PopReturnDetailActivity.setArguments("IT-91"));
        Activity detail = Robolectric.buildActivity(PopReturnDetailActivity.class, intent).setup().get();
        TestApp.waitFor(() -> TestApp.showsText(detail.getWindow().getDecorView(), "Phone T91"));
        assertTrue(TestApp.showsText(detail.getWindow().getDecorView(), "SF-91"));
        TestApp.tap(detail.findViewById(R.id.public_common_toolbar).findViewById(R.id.iv_left_back_icon));
        // Checked straight after the tap, so the back arrow must finish the activity without
        // waiting on other work.
        assertTrue(detail.isFinishing());
    }
}
