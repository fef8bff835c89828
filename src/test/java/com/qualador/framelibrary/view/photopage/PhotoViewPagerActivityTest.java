package com.qualador.framelibrary.view.photopage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import com.qualador.framelibrary.R;
import com.qualador.luban.goodspreview.GoodsViewPagerActivity;
import com.qualador.luban.goodspreview.SaveImageBottomSheet;
import com.qualador.opt.TestApp;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Preview goods photos full screen, paging through them; the goods picture viewer opens from its link and closes on its back icon. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewPagerActivityTest {

    private static PhotoViewPagerActivity start(ImagePreviewModel model) {
        // setArguments turns the model into the extras the activity reads when created.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewPagerActivity.class)
                .putExtras(PhotoViewPagerActivity.Companion.setArguments(model));
        // setup drives create, start and resume, so views are filled before any assertion.
        return Robolectric.buildActivity(PhotoViewPagerActivity.class, intent).setup().get();
    }

    private static String text(PhotoViewPagerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensAtTheGivenImageAndFollowsThePager() {
        ImagePreviewModel model = new ImagePreviewModel(Arrays.asList(
                new ImagePreviewModel.ImageModel("file:///a.png", "", ""),
                new ImagePreviewModel.ImageModel("file:///b.png", "Back", "Scratches"),
                new ImagePreviewModel.ImageModel("file:///c.png", "", "")), 1);
        PhotoViewPagerActivity activity = start(model);
        // The position is zero-based and the indicator one-based: position 1 of three images shows
        // "2/3".
        assertEquals("2/3", text(activity, R.id.tv_indicator));
        // The second image has the title "Back", so the description block is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_desc).getVisibility());
        assertEquals("Back", text(activity, R.id.tv_desc_title));

        ((PhotoViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        // Moving the pager updates the indicator right away; the third image has an empty title
        // and description, so the block is hidden.
        assertEquals("3/3", text(activity, R.id.tv_indicator));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_desc).getVisibility());
    }

    @Test
    public void aPositionPastTheEndStaysOnTheFirstImage() {
        PhotoViewPagerActivity activity = start(new ImagePreviewModel(
                Collections.singletonList(new ImagePreviewModel.ImageModel("file:///a.png", "", "")), 5));
        // Position 5 with one image falls back to the first: "1/1".
        assertEquals("1/1", text(activity, R.id.tv_indicator));
    }

    @Test
    public void anEmptyListOpensTheViewerWithNoImage() {
        PhotoViewPagerActivity activity = start(new ImagePreviewModel(Collections.emptyList(), 0));
        // An empty list neither finishes the activity nor fails; the pager just has zero pages.
        assertFalse(activity.isFinishing());
        assertEquals(0, ((PhotoViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void thePreviewLinkOpensTheGoodsViewerAtTheGivenPictureAndItsBackIconClosesIt() throws Exception {
        // The deep link is only handled once the app has been installed fresh and the user has
        // agreed.
        TestApp.freshInstall();
        TestApp.agreeAndStart();
        String pictures = "{\"imageList\":[{\"url\":\"file:///a.png\"},{\"url\":\"file:///b.png\"},{\"url\":\"file:///c.png\"}],\"position\":1}";
        // dataList carries the image list and a zero-based position as URL-encoded JSON.
        Intent viewer = TestApp.openLink("phtapp://imgPreview?dataList=" + Uri.encode(pictures));
        assertEquals(GoodsViewPagerActivity.class.getName(), viewer.getComponent().getClassName());
        Activity goods = Robolectric.buildActivity(GoodsViewPagerActivity.class, viewer).setup().get();
        // Polls until "2/3" appears, since the viewer may fill its views later; the assert below
        // reports the failure.
        TestApp.waitFor(() -> TestApp.showsExactly(goods.getWindow().getDecorView(), "2/3"));
        assertTrue(TestApp.showsExactly(goods.getWindow().getDecorView(), "2/3"));
        TestApp.tap(goods.findViewById(R.id.iv_back));
        assertTrue(goods.isFinishing());
    }

    @Test
    public void theSaveImageSheetIsRebuiltAfterARotation() throws Exception {
        TestApp.freshInstall();
        TestApp.agreeAndStart();
        Intent viewer = TestApp.openLink("phtapp://imgPreview?dataList=" + Uri.encode("{\"imageList\":[{\"url\":\"file:///a.png\"}],\"position\":0}"));
        ActivityController<GoodsViewPagerActivity> goods = Robolectric.buildActivity(GoodsViewPagerActivity.class, viewer).setup();
        TestApp.tap(goods.get().findViewById(R.id.iv_download));
        // recreate stands for a rotation: the sheet opened by the download icon must be restored
        // under its tag.
        goods.recreate();
        TestApp.waitFor(() -> goods.get().getSupportFragmentManager().findFragmentByTag("SaveImageBottomSheet") != null);
        assertTrue(goods.get().getSupportFragmentManager().findFragmentByTag("SaveImageBottomSheet") instanceof SaveImageBottomSheet);
    }
}
