package com.qualador.opt.optpublic.home.buyerhome.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.optpublic.R;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job P6: goods search lists the backend's matches and keeps the keyword in the search history. */
@RunWith(RobolectricTestRunner.class)
public class BuyerHomeSearchActivityTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void searchListsMatchesAndTheNextSearchShowsTheKeywordInHistory() throws Exception {
        TestBackend.get().seed("/recycler-api/products/v2/summary/keyword-search",
                "[{\"id\":5,\"categoryId\":1,\"brandId\":2,\"name\":\"Phone X1 128G\"}]");
        String keyword = "Phone" + System.nanoTime();
        BuyerHomeSearchActivity search = Robolectric.buildActivity(BuyerHomeSearchActivity.class).setup().get();

        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView results = search.findViewById(R.id.rv_list);
        TestApp.waitFor(() -> results.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getItemCount());

        BuyerHomeSearchActivity again = Robolectric.buildActivity(BuyerHomeSearchActivity.class).setup().get();
        ViewGroup history = again.findViewById(R.id.tfl_record);
        TestApp.waitFor(() -> TestApp.showsExactly(history, keyword));
        assertTrue(TestApp.showsExactly(history, keyword));
    }
}
