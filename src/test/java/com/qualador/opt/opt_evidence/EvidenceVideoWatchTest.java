/*
 * Turns on the merchant's video-proof property through the user service. It then seeds an on-sale
 * item's detail and one video URL, and opens the product detail screen. It finds the video row
 * that has at least one thumbnail, taps the first thumbnail, and checks that the player intent
 * carries that URL. The row is found by scrolling the detail list one position at a time and
 * searching the laid-out views depth first. This is needed because a RecyclerView only holds views
 * for positions it has laid out.
 */
package com.qualador.opt.opt_evidence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.qualador.libservice.ServiceManager;
import com.qualador.luban.draglayout.picture.PictureDragList;
import com.qualador.luban.playerview.PlayerActivity;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.pop.PopViews;
import com.qualador.opt.pop.product.detail.ui.PopProductDetailActivity;
import com.qualador.opt.user.OptUserService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The evidence videos of a POP item on sale show on its detail, and tapping one starts the player. */
@RunWith(RobolectricTestRunner.class)
public class EvidenceVideoWatchTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    public void aSeededVideoShowsAndTappingItStartsThePlayer() throws Exception {
        BackendStandIn backend = TestBackend.get();
        backend.seed("/sj-api/merchant/properties", "{\"isVideoProof\":true}");
        OptUserService user = ServiceManager.INSTANCE.getService(OptUserService.class);
        // observeForever makes the returned LiveData active, which is what lets its fetch deliver;
        // the empty observer ignores the value.
        user.updateMerchantBaseInfo().observeForever(info -> { });
        // Waits until the property is in place, so the detail screen opens with video proof turned
        // on.
        TestApp.waitFor(() -> user.getMerchantProperties().isVideoProof());
        backend.seed("/supply-pop-api/app/items/detail/V2", "{\"inspectionReport\":{},"
                + "\"item\":{\"itemNo\":\"IT-4\",\"productName\":\"Phone E4\",\"status\":1,\"statusName\":\"on sale\"}}");
        backend.seed("/supply-pop-api/app/items/videos", "[\"https://cdn.test/v/IT-4.mp4\"]");

        Intent next = PopViews.open("phtpop://product-detail?productNo=IT-4");
        Activity detail = Robolectric.buildActivity(PopProductDetailActivity.class, next).setup().get();
        View root = detail.getWindow().getDecorView();
        // A one-element array lets the lambda below store the found row, since a lambda can only
        // capture effectively final locals.
        PictureDragList[] videos = new PictureDragList[1];
        // The assignment sits inside the wait's condition, so the last successful search is kept
        // when the wait ends.
        TestApp.waitFor(() -> (videos[0] = videoRow(root)) != null);
        assertNotNull(videos[0]);

        RecyclerView thumbs = videos[0].findViewById(com.qualador.opt.R.id.recyclerView);
        // Lays out the thumbnail list so that getChildAt(0) returns a bound thumbnail rather than
        // null.
        PopViews.laidOut(videos[0], com.qualador.opt.R.id.recyclerView);
        assertTrue(thumbs.getChildAt(0).performClick());
        Intent player = TestApp.nextStarted(detail);
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player receives the URL under the VIDEO_URL extra, exactly as seeded.
        assertEquals("https://cdn.test/v/IT-4.mp4", player.getStringExtra("VIDEO_URL"));
    }

    /** The video row of the detail list (each row of the build's layouts fills the list, so it scrolls to each). */
    private static PictureDragList videoRow(View root) {
        // For each adapter position i, scrolls to i, lays the list out again, and searches it. The
        // first row with thumbnails is returned, or null when none has any, so the caller's wait
        // retries. An empty adapter returns null at once.
        RecyclerView list = (RecyclerView) PopViews.laidOut(root, com.qualador.opt.R.id.pop_product_detail_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            PopViews.laidOut(root, com.qualador.opt.R.id.pop_product_detail_list);
            PictureDragList found = find(list);
            if (found != null) return found;
        }
        return null;
    }

    private static PictureDragList find(View v) {
        // A PictureDragList counts only when its inner list has items, so a video row with no
        // videos yet is passed over.
        if (v instanceof PictureDragList && ((RecyclerView) v.findViewById(com.qualador.opt.R.id.recyclerView))
                .getAdapter().getItemCount() > 0) return (PictureDragList) v;
        if (v instanceof ViewGroup) {
            // Searches depth first, with children in index order; the first match found is
            // returned.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                PictureDragList f = find(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }
}
