/*
 * Seeds one inactive margin row with rate 0.15 and opens the margin screen on a 360 by 800 dp
 * display. It checks that the rate shows as 15, that the row is as wide as the list, and that two
 * labels sit apart from their fields. It then taps the field and checks that the screen's keyboard
 * stays below it. Keys 1 and 8 turn the rate into 18, and confirm then save post the row back
 * before the activity finishes.
 */
package com.qualador.opt.seller.quickinquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.seller.R;
import com.qualador.opt.seller.SellerLinks;
import com.qualador.opt.seller.quickinquiry.ui.SellerProfitConfigureActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The seller's margin rows load from the stand-in, take a rate typed on the screen's keyboard, and saving sends them back, active. */
@RunWith(RobolectricTestRunner.class)
public class SellerProfitRowsTest {
    private static final String SET = "/sj-api/quote-profit/set";

    /**
     * The fixed screen size gives the width and position checks below definite numbers.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theLoadedMarginRowsAreSavedBack() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        backend.seed("/sj-api/quote-profit/get", "[{\"id\":4,\"merchantId\":8,\"active\":false,\"pointHigh\":1000,"
                + "\"pointLow\":0,\"profitHigh\":50,\"profitLow\":10,\"rate\":0.15,\"type\":2}]");
        backend.seed(SET, "true");
        // Counting earlier posts lets get(before) pick out the save's own body.
        int before = backend.posted(SET).size();

        SellerProfitConfigureActivity activity = SellerLinks.start(SellerProfitConfigureActivity.class,
                "optseller://SellerProfitConfigureActivity?type=0");
        // Rows bind only after the load returns, so the rate field is waited for rather than
        // looked up at once.
        TestApp.waitFor(() -> activity.findViewById(R.id.profit_rate) != null);
        EditText rate = activity.findViewById(R.id.profit_rate);
        // The stored fraction 0.15 appears as the percentage 15.
        assertEquals("15", rate.getText().toString());
        // the row fills the list, each field with its name beside it
        RecyclerView list = activity.findViewById(R.id.rv_profit_content);
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        assertTrue(TestApp.apart(TestApp.showing(list, "利润比率"), rate)
                && TestApp.apart(TestApp.showing(list, "最低毛利"), activity.findViewById(R.id.profit_profitLow_count)));

        // typed by finger on the screen's own keyboard, which leaves the field in sight above it
        TestApp.tap(rate);
        View keys = activity.findViewById(R.id.ll_keyboard);
        int[] field = new int[2], board = new int[2];
        rate.getLocationInWindow(field);
        keys.getLocationInWindow(board);
        // The field's bottom, its top y plus its height, must not pass the keyboard's top y, and
        // the failure message carries both numbers.
        assertTrue(field[1] + rate.getHeight() + " over " + board[1], field[1] + rate.getHeight() <= board[1]);
        TestApp.tap(activity.findViewById(R.id.tv_one));
        TestApp.tap(activity.findViewById(R.id.tv_eight));
        // The two key taps replace the loaded 15 rather than append to it, giving 18, not 1518.
        assertEquals("18", rate.getText().toString());

        TestApp.tap(activity.findViewById(R.id.rl_confirm));
        TestApp.tap(activity.findViewById(R.id.profit_configure_save));
        // Saving finishes the screen, so waiting for isFinishing means the post has been made
        // before it is read.
        TestApp.waitFor(activity::isFinishing);

        String sent = backend.posted(SET).get(before);
        // The 18 typed as a percentage returns as 0.18, and the row goes back with active true
        // although it loaded as false.
        assertTrue(sent, sent.contains("\"id\":4") && sent.contains("\"active\":true") && sent.contains("\"rate\":0.18"));
    }
}
