package com.qualador.opt.seller.daipai.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.seller.R;
import com.qualador.opt.seller.SellerLinks;
import com.qualador.opt.seller.daipai.bill.ui.DaiPaiBillDetailActivity;
import com.qualador.opt.seller.daipai.bill.ui.DaiPaiBillRecordActivity;
import com.qualador.opt.seller.daipai.bill.ui.SellerBillSearchRecordActivity;
import com.qualador.opt.seller.order.orderdetails.ui.OrderDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The seller's bill record, its month totals and bill rows with every detail line from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DaiPaiBillRecordActivityTest {
    private static final String BILLS = "/supplier-api/supplier/v2/transaction";

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theMonthsIncomeIsShown() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        String bills = "{\"items\":[{\"amount\":100,\"paymentType\":1,\"typeName\":\"Sale\",\"supplyOrderNo\":\"SO1\",\"contents\":["
                + "{\"keyName\":\"订单编号\",\"value\":\"SO1\"},{\"keyName\":\"商品\",\"value\":\"平板 T2\"},{\"keyName\":\"服务费\",\"value\":\"5.00\"}]}],\"statics\":{\"incomeTotal\":1234.5,\"outcomeTotal\":10,"
                + "\"month\":\"11\",\"year\":\"2026\",\"monthly\":true}}";
        backend.seed(BILLS, bills);
        int before = backend.posted(BILLS).size();

        DaiPaiBillRecordActivity activity = SellerLinks.start(DaiPaiBillRecordActivity.class, "optseller://SellerOrderBillActivity");
        TextView income = activity.findViewById(R.id.tv_month_total_income);
        TestApp.waitFor(() -> income != null && income.getText().toString().contains("1,234.5"));

        assertTrue(backend.posted(BILLS).get(before).contains("\"pageIndex\":0"));
        assertTrue(income.getText().toString(), income.getText().toString().contains("1,234.5"));
        View rows = activity.findViewById(R.id.rv_search_seller_bill_list);
        TestApp.waitFor(() -> TestApp.showsExactly(rows, "Sale"));
        assertTrue(TestApp.showsExactly(rows, "Sale"));
        // the month's sticky head, opaque over the first row's own month head, takes a finger and opens that month
        View head = activity.findViewById(R.id.cv_month_bill);
        assertTrue(head.getBackground() != null);
        assertEquals(((ViewGroup) rows).getChildAt(0).findViewById(R.id.cv_month_bill).getHeight(), head.getHeight()); // as tall as the head it covers
        TestApp.tap(head);
        assertEquals(DaiPaiBillDetailActivity.class.getName(), TestApp.nextStarted(activity).getComponent().getClassName());
        // the title bar's 搜索 opens the bill search
        TestApp.tap(activity.findViewById(R.id.menu_seller_bill));
        assertEquals(SellerBillSearchRecordActivity.class.getName(), TestApp.nextStarted(activity).getComponent().getClassName());

        // the type filter, tapped by finger, offers the backend's types; the one picked reloads the bills of that type
        backend.seed("/supplier-api/supplier/v2/transaction/filter", "[{\"key\":\"Sale\",\"value\":1},{\"key\":\"Refund\",\"value\":2}]");
        backend.seed(BILLS, bills.replace("Sale", "Refund"));
        int asked = backend.posted(BILLS).size();
        TestApp.tap(activity.findViewById(R.id.tv_transaction_filter));
        TestApp.waitFor(() -> Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow() != null);
        View filter = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        TestApp.waitFor(() -> TestApp.showsExactly(filter, "Refund"));
        TestApp.tap(TestApp.showing(filter, "Refund"));
        TestApp.tap(filter.findViewById(R.id.tvConfirm));
        TestApp.waitFor(() -> backend.posted(BILLS).size() > asked);
        assertTrue(backend.posted(BILLS).get(asked), backend.posted(BILLS).get(asked).contains("\"type\":[2]"));
        TestApp.waitFor(() -> TestApp.showsExactly(rows, "Refund")); // the reloaded row, not the one it replaces

        // every detail line of the bill shows inside its list, and the last one takes a finger
        ViewGroup lines = rows.findViewById(R.id.rv_bill_param);
        assertEquals(3, lines.getChildCount());
        for (int i = 0; i < 3; i++) {
            View line = lines.getChildAt(i);
            assertTrue("line " + i, line.getHeight() > 0 && line.getBottom() <= lines.getHeight());
        }
        assertTrue(TestApp.showsExactly(lines.getChildAt(2), "服务费：5.00"));
        TestApp.tap(lines.getChildAt(2));
        assertEquals(OrderDetailActivity.class.getName(), TestApp.nextStarted(activity).getComponent().getClassName());
    }
}
