package com.qualador.opt.matchesbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.matches.publish.MatchesPropertiesDetailsInfoActivity;
import com.qualador.opt.matches.publish.category.CategoryEnum;
import com.qualador.opt.matches.publish.category.CategorySelectionActivity;
import com.qualador.opt.matches.publish.category.CategorySelectionHelper;
import com.qualador.opt.matches.publish.category.MatchesSearchActivity;
import com.qualador.opt.matchesbuy.entrance.MatchesBuyActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** phtapp://buyer/easyBuy opens the regular purchase requirements the backend holds, a row its properties under the product's title; a finger on a row's delete icon and the
 * popup's confirm deletes it; 添加物品 opens the category choice. */
@RunWith(RobolectricTestRunner.class)
public class MatchesBuyTest {
    /**
     * LIST feeds the screen its rows; posts to DELETE are counted to detect the removal.
     */
    private static final String LIST = "/recycler-api/regular/purchase/list";
    private static final String DELETE = "/recycler-api/regular/purchase/delete";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        // Keeps the backend returned at sign-in so later steps can seed responses and read posted
        // requests.
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theLinkListsTheRegularPurchaseRequirements() throws Exception {
        // A single row whose productName is the text the test later finds and taps.
        backend.seed(LIST, "[{\"productId\":41,\"productName\":\"iPhone 14 Plus\",\"ppvNamesStr\":\"128G 国行\",\"configStatus\":1,\"flag\":0}]");
        // The statistics and categories endpoints are seeded empty so those calls also get an
        // answer.
        backend.seed("/recycler-api/quotation/document/regular/statistics/v2", "[]");
        backend.seed("/recycler-api/regular/purchase/categories", "[]");
        Intent open = TestApp.openLink("phtapp://buyer/easyBuy");
        assertEquals(MatchesBuyActivity.class.getName(), open.getComponent().getClassName());

        MatchesBuyActivity screen = Robolectric.buildActivity(MatchesBuyActivity.class, open).setup().get();
        View root = screen.getWindow().getDecorView();
        // Loading is asynchronous, so the test waits for the row's text before asserting and
        // tapping.
        TestApp.waitFor(() -> TestApp.showsText(root, "iPhone 14 Plus"));
        assertTrue(TestApp.showsText(root, "iPhone 14 Plus"));

        // a row opens its properties under a title bar named after the product
        backend.seed("/recycler-api/regular/purchase/detail", "{\"productName\":\"iPhone 14 Plus\",\"deletePpnDescription\":\"\",\"deletePpnIds\":[],"
                + "\"skuPpnModels\":[{\"ppnId\":1,\"ppnName\":\"容量\",\"ppvModels\":[{\"ppvId\":2,\"ppvName\":\"128G\"}]}],\"qualityPpnModels\":[],\"functionPpnModels\":[]}");
        // The detail response is seeded before the tap so it is ready when the detail screen built
        // next asks for it; its one skuPpnModels entry gives it a property to show.
        TestApp.tap(TestApp.showing(root.findViewById(com.qualador.opt.R.id.rv_list), "iPhone 14 Plus"));
        MatchesPropertiesDetailsInfoActivity properties = Robolectric.buildActivity(MatchesPropertiesDetailsInfoActivity.class, TestApp.nextStarted(screen)).setup().get();
        View bar = properties.findViewById(com.qualador.opt.R.id.public_common_toolbar);
        // showsExactly requires the toolbar to read the product name alone, not merely to contain
        // it.
        TestApp.waitFor(() -> TestApp.showsExactly(bar, "iPhone 14 Plus"));
        assertTrue(TestApp.showsExactly(bar, "iPhone 14 Plus"));

        backend.seed(DELETE, "true");
        // Counting posts first means the check below needs exactly one new delete request,
        // whatever was posted earlier.
        int before = backend.posted(DELETE).size();
        // The list holds one row, so the first delete icon found inside it belongs to the seeded
        // row.
        TestApp.tap(root.findViewById(com.qualador.opt.R.id.rv_list).findViewById(com.qualador.opt.R.id.iv_delete));
        // The confirmation is a PopupWindow; the latest one shown is taken and its confirm button
        // tapped.
        TestApp.tap(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.qualador.opt.R.id.tv_confirm));
        TestApp.waitFor(() -> backend.posted(DELETE).size() > before);
        assertTrue(backend.posted(DELETE).size() > before);

        // 添加物品 over the list takes a finger and opens the category choice; the title bar's arrow goes back
        TestApp.tap(root.findViewById(com.qualador.opt.R.id.tv_add_product));
        // The category choice is only started, not built, so the list screen is still the one
        // whose back arrow is tapped.
        assertEquals(CategorySelectionActivity.class.getName(), TestApp.nextStarted(screen).getComponent().getClassName());
        TestApp.tap(root.findViewById(com.qualador.opt.R.id.iv_left_back_icon));
        assertTrue(screen.isFinishing());
    }

    /** The system ended the process in the background and restores the product search: it closes instead of crashing. */
    @Test
    public void theProductSearchRestoredInANewProcessCloses() throws Exception {
        // Clearing both registries reproduces a fresh process, where nothing has registered the
        // selection the search expects.
        for (String registry : new String[] {"selectHashMap", "fetchViewModeHashMap"}) { // a new process holds no registration
            java.lang.reflect.Field field = CategorySelectionHelper.class.getDeclaredField(registry);
            field.setAccessible(true);
            ((java.util.Map<?, ?>) field.get(CategorySelectionHelper.INSTANCE)).clear();
        }
        Intent search = new Intent(RuntimeEnvironment.getApplication(), MatchesSearchActivity.class)
                .putExtras(MatchesSearchActivity.Companion.setArguments(CategoryEnum.MATCHES.getType()));
        // create() with a non-null Bundle makes the activity see saved state, as after
        // restoration; with the registries empty it must finish rather than crash.
        MatchesSearchActivity restored = Robolectric.buildActivity(MatchesSearchActivity.class, search).create(new Bundle()).get();
        assertTrue(restored.isFinishing());
    }
}
