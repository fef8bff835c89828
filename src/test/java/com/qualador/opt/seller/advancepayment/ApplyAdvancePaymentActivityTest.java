/*
 * Signs a seller in, seeds the rules document and the apply-loan answer, and opens the
 * advance-payment screen with the extras that setArguments builds. It then waits until both the
 * rules text and the apply button show, and taps apply. Each test passes a different answer to the
 * shared helper applyFor and checks which result screen the activity starts next, and with which
 * extras.
 */
package com.qualador.opt.seller.advancepayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.seller.R;
import com.qualador.opt.seller.SellerLinks;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After shipping, the seller reads the advance-payment rules and applies for the order. */
@RunWith(RobolectricTestRunner.class)
public class ApplyAdvancePaymentActivityTest {

    /**
     * Both endpoints are seeded before the activity is built, because the screen asks for its
     * rules during setup. loanAnswer is the raw body the apply call returns, which is "true" or
     * "false" in these tests.
     */
    private ApplyAdvancePaymentActivity applyFor(String loanAnswer) throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        backend.seed("/supplier-api/order/apply-loan/document", "{\"loanDocument\":\"Rules of the advance\"}");
        backend.seed("/supplier-api/order/apply-loan", loanAnswer);
        // the extras DeliverySuccessActivity gives the screen (order waiting for receipt)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyAdvancePaymentActivity.class)
                .putExtras(ApplyAdvancePaymentActivity.setArguments(4, "SO7", 1));
        ApplyAdvancePaymentActivity activity = Robolectric.buildActivity(ApplyAdvancePaymentActivity.class, intent).setup().get();
        // Waits on both conditions together: the button alone could be visible before the rules
        // arrive, and then the assertion below would read empty text.
        TestApp.waitFor(() -> activity.findViewById(R.id.btn_apply).getVisibility() == View.VISIBLE
                && ((TextView) activity.findViewById(R.id.tv_rules)).length() > 0);
        assertEquals("Rules of the advance", ((TextView) activity.findViewById(R.id.tv_rules)).getText().toString());

        activity.findViewById(R.id.btn_apply).performClick();
        return activity;
    }

    @Test
    public void anAcceptedApplicationOpensTheSuccessResult() throws Exception {
        ApplyAdvancePaymentActivity activity = applyFor("true");

        // nextStarted reads the Intent that the click started. "SO7" is the order number given to
        // setArguments, so it has to come back unchanged as the extra.
        Intent next = TestApp.nextStarted(activity);
        assertEquals(ApplyAdvancePaymentResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SO7", next.getStringExtra("KEY_ARG_ORDER_NUM"));
        assertTrue(next.getBooleanExtra("KEY_ARG_APPLY_PRE_PAY_RESULT", false));
    }

    @Test
    public void aRefusedApplicationOpensTheFailedResult() throws Exception {
        ApplyAdvancePaymentActivity activity = applyFor("false");

        Intent next = TestApp.nextStarted(activity);
        assertEquals(ApplyAdvancePaymentResultActivity.class.getName(), next.getComponent().getClassName());
        // The default passed here is true, so the assertion holds only if the extra is present and
        // set to false, not merely missing.
        assertEquals(false, next.getBooleanExtra("KEY_ARG_APPLY_PRE_PAY_RESULT", true));
    }
}
