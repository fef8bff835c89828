/*
 * Covers the category page's two ways to a model. Searching by typed text on the search screen,
 * where picking a suggestion starts step grading for its product id, and tapping a model in the
 * page's own series list, which posts a product check. Both tests seed the paths before the
 * screens are built and read the posted bodies to confirm each request.
 */
package com.qualador.opt.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.p.accurategrading.PickInfoActivity;
import com.qualador.opt.pop.poppublish.category.ui.PopCategoryV2Activity;
import com.qualador.opt.pop.poppublish.search.ui.SearchActivity;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From the category page the merchant searches a model to list; picking it starts step grading for that product; the category page's model list shows several models on one screen. */
@RunWith(RobolectricTestRunner.class)
public class PopModelSearchTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aTypedModelIsSearchedAndPickingItOpensGrading() throws Exception {
        BackendStandIn backend = TestBackend.get();
        backend.seed("/sj-inspection-api/pop-foundation/v2/product", "[{\"productId\":41,\"productName\":\"Phone S41\"}]");
        Intent categories = PopViews.open("phtpop://category-choose");
        assertEquals(PopCategoryV2Activity.class.getName(), categories.getComponent().getClassName());
        Activity choose = Robolectric.buildActivity(PopCategoryV2Activity.class, categories).setup().get();
        // The tap only queues SearchActivity, which is then built from that intent.
        TestApp.tap(choose.findViewById(com.qualador.opt.pop.R.id.ll_search));
        Intent intent = TestApp.nextStarted(choose);
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        View root = search.getWindow().getDecorView();

        // The input is the first EditText found under the search bar, since the bar's inner field
        // is not looked up by id.
        firstEditText(root.findViewById(com.qualador.opt.pop.R.id.search_bar)).setText("S41");
        // Advances the main looper clock by a second, so work posted with a delay after the text
        // change runs before the wait starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestApp.waitFor(() -> TestApp.showsText(root.findViewById(com.qualador.opt.pop.R.id.autocomplete_recycler_view), "Phone S41"));
        List<String> searched = backend.posted("/sj-inspection-api/pop-foundation/v2/product");
        // The posted list also keeps bodies from earlier tests, so the last one is the search just
        // typed.
        assertTrue(searched.get(searched.size() - 1).contains("S41"));

        View list = root.findViewById(com.qualador.opt.pop.R.id.autocomplete_recycler_view);
        TestApp.tap(((android.view.ViewGroup) list).getChildAt(0));
        Intent grading = TestApp.nextStarted(search);
        assertEquals(PickInfoActivity.class.getName(), grading.getComponent().getClassName());
        // The grading intent carries the picked product's id, 41, under product_id.
        assertEquals(41, grading.getExtras().getInt("product_id"));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theCategoryPageShowsSeveralModelsOnOneScreenAndATappedOneIsChecked() throws Exception {
        BackendStandIn backend = TestBackend.get();
        backend.seed("/sj-inspection-api/pop-foundation/v2/category", "[{\"id\":3,\"name\":\"平板\"}]");
        backend.seed("/sj-inspection-api/pop-foundation/v2/brand", "[{\"id\":12,\"name\":\"品牌T\"}]");
        backend.seed("/supply-api/quick-inquiry-price/get-product-series-group", "[{\"seriesCode\":\"S1\",\"seriesName\":\"T 系列\",\"productSeriesList\":"
                + "[{\"id\":61,\"name\":\"平板 T1\"},{\"id\":62,\"name\":\"平板 T2\"}]},{\"seriesCode\":\"S2\",\"seriesName\":\"U 系列\",\"productSeriesList\":"
                + "[{\"id\":63,\"name\":\"平板 T3\"}]}]");
        // The product check answers with an error; the test only counts what was posted, so how
        // the page handles that reply is not asserted.
        backend.seedError(CHECK, 500, "不在经营范围");
        Activity choose = Robolectric.buildActivity(PopCategoryV2Activity.class, PopViews.open("phtpop://category-choose")).setup().get();
        View root = choose.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsExactly(root, "平板 T3"));

        // the series bar shows its chips, its grid stays closed until the arrow opens it
        assertTrue(TestApp.wholeOnScreen(TestApp.viewShowing(root, com.qualador.opt.R.id.rv_series_tab, "U 系列")));
        // The series grid must stay hidden while the chips show.
        assertTrue(!root.findViewById(com.qualador.opt.R.id.rv_series_content).isShown());
        for (String model : new String[] {"平板 T1", "平板 T2", "平板 T3"}) {
            // Each model's row, the parent of its text, must fit wholly on the 360x800dp screen,
            // so all three share one screen.
            assertTrue(model, TestApp.wholeOnScreen((View) TestApp.showing(root, model).getParent()));
        }
        // Counting posts before the tap makes get(before) the first one the tap caused: with 2
        // earlier posts, get(2) is read.
        int before = backend.posted(CHECK).size();
        TestApp.tap((View) TestApp.showing(root, "平板 T2").getParent());
        TestApp.waitFor(() -> backend.posted(CHECK).size() > before);
        // The tapped model's check must carry its id, 62.
        assertTrue(backend.posted(CHECK).get(before).contains("62"));
    }

    /**
     * Read in methods above its declaration, which Java allows for a static field used inside
     * method bodies.
     */
    private static final String CHECK = "/sj-api/quick-inquiry/products/check";

    /**
     * Searches depth first in child order and returns the first EditText met, or null when the
     * tree has none.
     */
    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEditText(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
