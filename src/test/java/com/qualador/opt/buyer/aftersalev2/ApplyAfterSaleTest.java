package com.qualador.opt.buyer.aftersalev2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.buyer.aftersalev2.ui.SaleReturnPPNFragment;
import com.qualador.opt.optpublic.web.PjtWebActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Applying for an after-sale for an order: the product and reasons load, and on a phone's screen a finger picks
 * a reason from the reason row's sheet, and the next step's price-difference choices read their words and take a finger;
 * a typed expected compensation goes out with the application, one over the limit is refused; a closed window is refused.
 * The apply screen and its success screen show 申请售后 and the back arrow in their title bars, and a finger on 售后规则
 * opens the rules. Before a pick and for each reason type (无理由's 详情, a problem list, the steps of a no-worry return
 * and of a model mismatch shown under the reason) the steps read no blank line.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyAfterSaleTest {
    private static final String CONTROL = "/recycler-order-api/quotation/return/is/available/time";
    private static final String APPLY = "/opt-quotation-return-api-service/quotation/return/apply";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    private ApplyAfterSaleActivityV2 open() {
        return Robolectric.buildActivity(ApplyAfterSaleActivityV2.class,
                ApplyAfterSaleActivityV2.Companion.getIntent(RuntimeEnvironment.getApplication(), "O7")).setup().get();
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theApplyScreenShowsTheProductAndOpensTheReasonStep() throws Exception {
        backend.seed(CONTROL, "{\"isAvailable\":true,\"msg\":\"\"}");
        backend.seed("/opt-quotation-return-api-service/quotation/return/product/detail/by/no",
                "{\"productNo\":\"PN-7001\",\"productName\":\"Galaxy S21\",\"skuName\":\"8+128G\",\"levelName\":\"A1\",\"price\":1800,\"imei\":\"\",\"sealingBagNo\":\"FD-2208\"}");
        backend.seed("/opt-quotation-return-api-service/quotation/return/v3/reasons", "[{\"reasonId\":1,\"reasonName\":\"屏幕划痕\",\"reasonType\":2}]");
        ApplyAfterSaleActivityV2 screen = open();
        TestApp.waitFor(() -> screen.getSaleReturnPpnFragment() != null);
        assertNotNull(screen.getSaleReturnPpnFragment());
        assertTrue(TestApp.showsText(screen.getWindow().getDecorView(), "PN-7001"));
        rulesOpenFromTheTitleBar(screen);

        pickReason(screen, "屏幕划痕");
        TextView reason = screen.findViewById(com.qualador.opt.R.id.tv_return_reason_name);
        assertEquals("屏幕划痕", reason.getText().toString());

        // the next step: 问题描述 above its field; the expected price difference's choices read their words, and a finger picks one
        backend.seed("/recycler-order-api/quotation/return/is/compensationExpect/expect", "{\"isShowCompensationExpect\":true,\"salePrice\":1800}");
        backend.seed("/recycler-order-api/quotation/return/v2/reason/attachment/example", "{\"picRemark\":\"\"}");
        TestApp.tap(screen.findViewById(com.qualador.opt.R.id.after_sale_info_confirm));
        TestApp.waitFor(() -> screen.findViewById(com.qualador.opt.R.id.sale_return_price_diff_rg) != null);
        assertTrue(TestApp.above(screen.findViewById(com.qualador.opt.R.id.after_sale_question_title), screen.findViewById(com.qualador.opt.R.id.after_sale_info_problem_desp_et)));
        // no blank line in the step; a 无理由 reason's 详情 opens its words
        assertNull(TestApp.blankText(screen.findViewById(R.id.sale_return_root)));
        TestApp.tap(screen.findViewById(R.id.fold_button));
        assertTrue(TestApp.wholeOnScreen(screen.findViewById(R.id.fold_content)) && TestApp.showsText(screen.findViewById(R.id.fold_content), "无理由退货"));
        // a product with a sealing-bag number: 密封袋状态 reads its choices, 已拆袋 first, and a finger picks another
        View bag = screen.findViewById(com.qualador.opt.R.id.sale_return_pkg_rg);
        assertTrue(TestApp.showsText(screen.findViewById(com.qualador.opt.R.id.sale_return_pkg_status_tv), "密封袋状态"));
        assertTrue(((RadioButton) TestApp.showing(bag, "已拆袋")).isChecked());
        TestApp.tap(TestApp.showing(bag, "收到无袋"));
        assertTrue(((RadioButton) TestApp.showing(bag, "收到无袋")).isChecked());
        // the video choices and 提交 read their words
        View videoWays = screen.findViewById(com.qualador.opt.R.id.video_upload_rg);
        assertTrue(TestApp.showsExactly(videoWays, "拍摄上传") && TestApp.showsExactly(videoWays, "邮箱上传"));
        assertTrue(TestApp.showsExactly((View) screen.findViewById(com.qualador.opt.R.id.submit_btn).getParent(), "提交"));
        View choices = screen.findViewById(com.qualador.opt.R.id.sale_return_price_diff_rg);
        assertTrue(TestApp.showsExactly(choices, "需要补差"));
        TestApp.tap(TestApp.showing(choices, "不需要补差"));
        assertTrue(((RadioButton) TestApp.showing(choices, "不需要补差")).isChecked());
        assertEquals(View.GONE, screen.findViewById(com.qualador.opt.R.id.sale_return_price_diff_edit).getVisibility());

        // 需要补差 takes a typed amount: one over half the sale price is refused on 提交, and a typed one goes out with the application
        TestApp.tap(TestApp.showing(choices, "需要补差"));
        EditText amount = screen.findViewById(com.qualador.opt.R.id.sale_return_price_deference_num_edt);
        TestApp.typeInto(amount, "901");
        TestApp.tap(screen.findViewById(com.qualador.opt.R.id.submit_btn));
        assertEquals("补差金额过高，请重新填写", TestApp.toastText());
        TestApp.typeInto(amount, "260");
        TestApp.tap(screen.findViewById(com.qualador.opt.R.id.submit_btn));
        backend.seed(APPLY, "\"RS-9\"");
        TestApp.tap(TestApp.showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交申请"));
        TestApp.waitFor(() -> !backend.posted(APPLY).isEmpty());
        assertTrue(backend.posted(APPLY).get(0).contains("\"recyclerExpectPrice\":260"));
        assertTrue(backend.posted(APPLY).get(0).contains("\"sealingBagFlag\":3")); // 收到无袋
        Intent done = TestApp.nextStarted(screen);
        // the apply page's one-time guide may be queued first
        if (AfterSaleGuideActivity.class.getName().equals(done.getComponent().getClassName())) done = TestApp.nextStarted(screen);
        assertEquals(ApplyAfterSaleSuccessActivityV2.class.getName(), done.getComponent().getClassName());
        ApplyAfterSaleSuccessActivityV2 success = Robolectric.buildActivity(ApplyAfterSaleSuccessActivityV2.class, done).setup().get();
        rulesOpenFromTheTitleBar(success);
        TestApp.tap(success.findViewById(R.id.iv_left_back_icon));
        assertTrue(success.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theOtherReasonTypesShowTheirStepsWithNoBlankLine() throws Exception {
        backend.seed(CONTROL, "{\"isAvailable\":true,\"msg\":\"\"}");
        backend.seed("/opt-quotation-return-api-service/quotation/return/product/detail/by/no",
                "{\"productNo\":\"PN-7002\",\"productName\":\"Galaxy S22\",\"skuName\":\"8+256G\",\"levelName\":\"B1\",\"price\":2100,\"imei\":\"\",\"sealingBagNo\":\"\"}");
        backend.seed("/opt-quotation-return-api-service/quotation/return/v3/reasons", "[{\"reasonId\":8,\"reasonName\":\"无忧退货\",\"reasonType\":8},"
                + "{\"reasonId\":10,\"reasonName\":\"型号不符\",\"reasonType\":10},{\"reasonId\":3,\"reasonName\":\"功能故障\",\"reasonType\":3}]");
        backend.seed("/recycler-api/quotation/return/query/no-worry/quota-info", "{\"rest\":2,\"total\":5}");
        backend.seed("/opt-quotation-return-api-service/quotation/return/v2/reason/ppvs", "{\"groupPpns\":[{\"pricePropertyGroupId\":1,\"pricePropertyGroupName\":\"屏幕\","
                + "\"ppns\":[{\"ppnId\":\"11\",\"ppnName\":\"屏幕显示\",\"ppvs\":[{\"ppvId\":\"111\",\"ppvName\":\"亮点\",\"ppnId\":\"11\"}]}]}]}");
        backend.seed("/recycler-order-api/quotation/return/is/compensationExpect/expect", "{\"isShowCompensationExpect\":false,\"salePrice\":2100}");
        backend.seed("/recycler-order-api/quotation/return/v2/reason/attachment/example", "{\"picRemark\":\"\"}");
        ApplyAfterSaleActivityV2 screen = open();
        View page = screen.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(page, "PN-7002"));
        for (int id : new int[] {R.id.tv_return_reason_desc, R.id.sale_return_reason_tips}) assertNull(TestApp.blankText(screen.findViewById(id)));

        // a no-worry return and a model mismatch show their step under the reason: its 问题描述 takes a finger
        for (String reason : new String[] {"无忧退货", "型号不符"}) {
            pickReason(screen, reason);
            TextView name = screen.findViewById(R.id.tv_return_reason_name);
            TestApp.waitFor(() -> reason.contentEquals(name.getText()));
            TestApp.typeInto(screen.findViewById(R.id.after_sale_info_problem_desp_et), "开机后黑屏");
            assertNull(TestApp.blankText(screen.findViewById(R.id.fragment_room_fl)));
        }
        // a reason with problems lists them under 请选择物品问题; a picked problem and the next step read no blank line
        pickReason(screen, "功能故障");
        TestApp.waitFor(() -> TestApp.showing(page, "屏幕显示") != null);
        TestApp.tap(TestApp.showing(page, "屏幕显示"));
        TestApp.tap(TestApp.showing(page, "亮点"));
        assertTrue(TestApp.showsExactly(screen.findViewById(R.id.sale_return_reason_tips), "请选择物品问题"));
        assertNull(TestApp.blankText(screen.findViewById(R.id.sale_return_reason_properties_rcv)));
        TestApp.tap(screen.findViewById(R.id.after_sale_info_confirm));
        TestApp.waitFor(() -> screen.findViewById(R.id.sale_return_root) != null);
        assertNull(TestApp.blankText(screen.findViewById(R.id.sale_return_root)));
    }

    @Test
    public void aClosedAfterSaleWindowShowsTheServersReasonAndLeaves() throws Exception {
        backend.seed(CONTROL, "{\"isAvailable\":false,\"msg\":\"系统维护中，暂停售后\"}");
        ApplyAfterSaleActivityV2 screen = open();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("系统维护中，暂停售后", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    /** The screen's title bar shows 申请售后 and the back arrow, and a finger on its 售后规则 opens the after-sale rules page. */
    private static void rulesOpenFromTheTitleBar(Activity screen) throws Exception {
        View bar = screen.findViewById(com.qualador.opt.R.id.public_common_toolbar);
        assertTrue(TestApp.wholeOnScreen(TestApp.showing(bar, "申请售后")) && TestApp.wholeOnScreen(bar.findViewById(R.id.iv_left_back_icon)));
        TestApp.tap(TestApp.showing(bar, "售后规则"));
        Intent rules = TestApp.nextStarted(screen);
        assertEquals(PjtWebActivity.class.getName(), rules.getComponent().getClassName());
        assertTrue(rules.getStringExtra(PjtWebActivity.WEB_URL_KEY).endsWith("after-sale-rule"));
    }

    /** A finger picks reason in the reason row's sheet (a tap while the reasons still load only shows the loading). */
    private static void pickReason(Activity screen, String reason) throws Exception {
        for (int i = 0; i < 3 && sheetRow(reason) == null; i++) {
            TestApp.tap(screen.findViewById(R.id.rl_return_reason));
            TestApp.waitFor(() -> sheetRow(reason) != null);
        }
        TestApp.tap(sheetRow(reason));
    }

    private static TextView sheetRow(String reason) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        return sheet != null && sheet.isShowing() ? TestApp.showing(sheet.getWindow().getDecorView(), reason) : null;
    }
}
