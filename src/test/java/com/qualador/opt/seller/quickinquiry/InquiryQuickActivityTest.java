package com.qualador.opt.seller.quickinquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.seller.R;
import com.qualador.opt.seller.SellerLinks;
import com.qualador.opt.seller.quickinquiry.ui.InquiryQuickActivity;
import com.qualador.opt.udesk.AssistantDispatchActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Quick price inquiry opened by its seller deep link, priced by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InquiryQuickActivityTest {
    private static final String BY_PPV = "/supply-api/quick-inquiry-price/inspection-info/get-by-ppv";
    private static final String TEMPLATE = "/opt-inquiry/quick-inquiry-price/get-popular-ppv-template";

    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = SellerLinks.signedIn();
        backend.seed("/supply-api/api/sku/base/info", "[]");
        backend.seed("/supply-api/quick-inquiry-price/inspection-content/get", "{\"productInfos\":[{\"id\":1,"
                + "\"name\":\"Capacity\",\"pricePropertyValueVos\":[{\"id\":11,\"value\":\"128G\",\"isChoose\":true}]}],"
                + "\"productLevelVos\":[{\"levelId\":3,\"levelName\":\"A\"}]}");
    }

    /** With a function group beside the product's and no reference price in the answer, the page reads no blank line. */
    @Test
    public void theDeepLinkOpensTheInquiryAndTheChosenValuesArePriced() throws Exception {
        backend.seed("/supply-api/quick-inquiry-price/inspection-content/get", "{\"productInfos\":[{\"id\":1,\"name\":\"Capacity\","
                + "\"pricePropertyValueVos\":[{\"id\":11,\"value\":\"128G\",\"isChoose\":true}]}],\"functionInfos\":[{\"id\":5,\"name\":\"Battery\","
                + "\"pricePropertyValueVos\":[{\"id\":51,\"value\":\"Good\",\"isChoose\":true,\"isPreferred\":true}]}],\"productLevelVos\":[{\"levelId\":3,\"levelName\":\"A\"}]}");
        backend.seed(BY_PPV, "{\"skuName\":\"Phone 128G\",\"referencePrice\":0,\"levelId\":3,\"status\":2}");
        int before = backend.posted(BY_PPV).size();

        InquiryQuickActivity activity = SellerLinks.start(InquiryQuickActivity.class,
                "optseller://quickEnquiry?productId=5&productName=Phone&categoryId=7");
        TestApp.waitFor(() -> activity.findViewById(R.id.tv_sku) != null);

        String sent = backend.posted(BY_PPV).get(before);
        assertTrue(sent, sent.contains("\"productId\":5") && sent.contains("[11,51]") && sent.contains("\"categoryId\":7"));
        assertEquals("Phone 128G", ((TextView) activity.findViewById(R.id.tv_sku)).getText().toString());
        assertNull(TestApp.blankText(activity.getWindow().getDecorView()));

        // the chosen chip, tapped, is no longer chosen
        View chip = chipShowing(activity.getWindow().getDecorView(), "128G");
        TextView label = chip.findViewById(R.id.tv_item);
        assertEquals(Color.parseColor("#FF542A"), label.getCurrentTextColor());
        TestApp.tap(chip);
        TestApp.waitFor(() -> label.getCurrentTextColor() == Color.parseColor("#333333"));
        assertEquals(Color.parseColor("#333333"), label.getCurrentTextColor());
    }

    /** With two product groups, the second group's chips, a level's and a fineness chip take a finger and the price follows. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aChipOfTheSecondGroupTakesAFingerAndIsPriced() throws Exception {
        backend.seed("/supply-api/quick-inquiry-price/inspection-content/get", "{\"productInfos\":["
                + "{\"id\":1,\"name\":\"Capacity\",\"pricePropertyValueVos\":[{\"id\":11,\"value\":\"128G\",\"isChoose\":true},"
                + "{\"id\":12,\"value\":\"256G\"}]},"
                + "{\"id\":2,\"name\":\"Colour\",\"pricePropertyValueVos\":[{\"id\":21,\"value\":\"Black\",\"isChoose\":true},"
                + "{\"id\":22,\"value\":\"White\"}]}],\"qualityInfos\":[{\"id\":3,\"name\":\"Screen\",\"pricePropertyValueVos\":["
                + "{\"id\":31,\"value\":\"Mint\",\"isChoose\":true},{\"id\":32,\"value\":\"Scratched\"}]}],"
                + "\"productLevelVos\":[{\"levelId\":3,\"levelName\":\"A\"},{\"levelId\":4,\"levelName\":\"B\"}]}");
        backend.seed(BY_PPV, "{\"skuName\":\"Phone 128G Black\",\"referencePrice\":150000,\"highPrice\":160000,\"status\":2}");
        InquiryQuickActivity activity = SellerLinks.start(InquiryQuickActivity.class,
                "optseller://quickEnquiry?productId=8&productName=Phone&categoryId=7");
        TestApp.waitFor(() -> skuShows(activity, "Phone 128G Black"));
        int before = backend.posted(BY_PPV).size();
        backend.seed(BY_PPV, "{\"skuName\":\"Phone 128G White\",\"referencePrice\":140000,\"highPrice\":150000,\"status\":2}");

        // the group's name reads above its chips, not over them
        int[] title = new int[2], chip = new int[2];
        TextView colour = TestApp.showing(activity.getWindow().getDecorView(), "Colour");
        colour.getLocationInWindow(title);
        chipShowing(activity.getWindow().getDecorView(), "White").getLocationInWindow(chip);
        assertTrue(title[1] + colour.getHeight() + " over " + chip[1], title[1] + colour.getHeight() <= chip[1]);
        TestApp.tapViewShowing(activity.getWindow().getDecorView(), R.id.item_frame, "White");
        TestApp.waitFor(() -> skuShows(activity, "Phone 128G White"));

        String sent = backend.posted(BY_PPV).get(before);
        assertTrue(sent, sent.contains("[11,22,31]"));
        assertEquals("Phone 128G White", ((TextView) activity.findViewById(R.id.tv_sku)).getText().toString());

        // a level picked by finger asks for its template, and the template's fineness is priced
        int templates = backend.posted(TEMPLATE).size();
        before = backend.posted(BY_PPV).size();
        backend.seed(TEMPLATE, "{\"ppvIds\":[32]}");
        backend.seed(BY_PPV, "{\"skuName\":\"Phone 128G White Scratched\",\"referencePrice\":120000,\"levelId\":4,\"status\":2}");
        TestApp.tapViewShowing(activity.getWindow().getDecorView(), R.id.item_frame, "B");
        TestApp.waitFor(() -> skuShows(activity, "Phone 128G White Scratched"));
        String template = backend.posted(TEMPLATE).get(templates);
        assertTrue(template, template.contains("\"levelId\":4") && template.contains("[11,22]"));
        sent = backend.posted(BY_PPV).get(before);
        assertTrue(sent, sent.contains("[11,22,32]"));

        // a fineness chip picked by finger is priced
        before = backend.posted(BY_PPV).size();
        backend.seed(BY_PPV, "{\"skuName\":\"Phone 128G White Mint\",\"referencePrice\":140000,\"levelId\":4,\"status\":2}");
        TestApp.tapViewShowing(activity.getWindow().getDecorView(), R.id.item_frame, "Mint");
        TestApp.waitFor(() -> skuShows(activity, "Phone 128G White Mint"));
        sent = backend.posted(BY_PPV).get(before);
        assertTrue(sent, sent.contains("[11,22,31]"));
        assertEquals("Phone 128G White Mint", ((TextView) activity.findViewById(R.id.tv_sku)).getText().toString());

        // a new price come and the page scrolled, the floated price head leaves the options below it in sight
        backend.seed(BY_PPV, "{\"skuName\":\"Phone 128G White Worn\",\"referencePrice\":110000,\"levelId\":4,\"status\":2}");
        TestApp.tapViewShowing(activity.getWindow().getDecorView(), R.id.item_frame, "Scratched");
        TestApp.waitFor(() -> skuShows(activity, "Phone 128G White Worn"));
        NestedScrollView page = activity.findViewById(R.id.scrollview);
        page.scrollTo(0, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View head = activity.findViewById(R.id.fl_stick_head_fixed), mint = chipShowing(activity.getWindow().getDecorView(), "Mint");
        TestApp.waitFor(() -> TestApp.wholeOnScreen(mint) && TestApp.apart(head, mint)
                && TestApp.wholeOnScreen(activity.findViewById(R.id.tv_sku))); // the head's late replies (coupons) settle first, its words laid out
        assertTrue(TestApp.wholeOnScreen(mint) && TestApp.apart(head, mint));
        TestApp.tap(activity.findViewById(R.id.tv_sku)); // a finger on the floated head's words stays on the head, picking no option under it
        // the title bar, at the top, reads the product, and its 客服 opens customer service
        assertTrue(TestApp.apart(TestApp.showing(activity.findViewById(R.id.public_common_toolbar), "Phone"), head));
        TestApp.tap(activity.findViewById(R.id.action_customer_service));
        assertEquals(AssistantDispatchActivity.class.getName(), TestApp.nextStarted(activity).getComponent().getClassName());
        // the next price comes before its coupons: its head shows no 更多 alone, which comes with them and opens them by finger
        backend.seed("/supply-api/coupon/list", "[{\"couponName\":\"加价券\",\"minAmount\":1000,\"addAmount\":20}"
                + ",{\"couponName\":\"加价券\",\"minAmount\":2000,\"addAmount\":40}".repeat(4) + "]");
        backend.seed(BY_PPV, "{\"skuName\":\"Phone 128G White Clean\",\"referencePrice\":130000,\"levelId\":4,\"status\":2}");
        boolean[] moreAlone = {false};
        ((ViewGroup) activity.findViewById(R.id.fl_price_area)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View area, View head) { // the head as it is put in place, before any reply
                View more = head.findViewById(R.id.ll_coupon_more);
                moreAlone[0] |= more != null && more.isShown();
            }
            @Override public void onChildViewRemoved(View area, View head) { }
        });
        TestApp.tap(mint);
        TestApp.waitFor(() -> skuShows(activity, "Phone 128G White Clean"));
        assertFalse("更多 shown before its coupons", moreAlone[0]);
        View more = activity.findViewById(R.id.ll_coupon_more);
        TestApp.waitFor(more::isShown);
        assertTrue(TestApp.showsText(activity.findViewById(R.id.rv_coupon), "满1000加20"));
        TestApp.tapViewShowing(activity.getWindow().getDecorView(), R.id.ll_coupon_more, "更多"); // once its row is laid out
        assertTrue(TestApp.showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "卖家加价券"));
    }

    /** Whether the price area shows that SKU (it shows a loading state while a price is asked). */
    private static boolean skuShows(Activity activity, String sku) {
        return activity.findViewById(R.id.tv_sku) != null && sku.equals(((TextView) activity.findViewById(R.id.tv_sku)).getText().toString());
    }

    /** The tappable frame of the chip that shows text. */
    private static View chipShowing(View v, String text) {
        return TestApp.viewShowing(v, R.id.item_frame, text);
    }

    @Test
    public void aPricingLimitAnswerSwapsThePriceForTheLimitArea() throws Exception {
        backend.seedError(BY_PPV, 10000000, "too many inquiries");
        InquiryQuickActivity activity = SellerLinks.start(InquiryQuickActivity.class,
                "optseller://inquiryQuickActivity?productId=5&productName=Phone");
        TestApp.waitFor(() -> activity.findViewById(R.id.fl_price_area).getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_limit_area).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_price_area).getVisibility());
        assertNull(TestApp.blankText(activity.getWindow().getDecorView())); // no deal banner's empty lines either
    }
}
