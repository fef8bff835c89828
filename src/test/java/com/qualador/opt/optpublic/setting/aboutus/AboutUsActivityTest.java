/*
 * Exercises the about screen: the version label, the history list fed by a seeded backend page,
 * and the update check, whose reply leads either to the update screen or to an up-to-date dialog.
 * Tests reach screens either by ARouter route from a plain host activity or by building them
 * directly. They then chain activities through the intents each one starts. Asynchronous loads are
 * awaited with TestApp.waitFor before asserting. One test calls ShowUpdateTip directly, so the
 * minimum-version branch is covered without any backend reply.
 */
package com.qualador.opt.optpublic.setting.aboutus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.net.model.optcontent.AppVersionInfo;
import com.qualador.opt.optpublic.base.ActivityController;
import com.qualador.opt.optpublic.setting.historyversion.HistoryVersionActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import com.qualador.opt.optpublic.update.ShowUpdateTip;
import com.qualador.opt.optpublic.update.UpdateActivity;
import kotlin.Unit;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** "About" shows the version and its history; its update check opens a forced update. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AboutUsActivityTest {
    /**
     * History endpoint; its seeded reply fills the list, and its posted bodies carry the paging
     * request.
     */
    private static final String HISTORY = "/opt-content/app-update-popup/version-detail/history/v2";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void aboutShowsTheVersionAndTheHistoryListsTheSeededVersions() throws Exception {
        // Two versions, the second without a date, so the list must also render a row that has
        // none.
        backend.seed(HISTORY, "[{\"semVersion\":\"3.2.0\",\"date\":1700000000000},{\"semVersion\":\"3.1.0\"}]");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opening by route checks that this path maps to AboutUsActivity; the host only supplies a
        // context to start from.
        ARouter.getInstance().build("/account/setting/aboutus").navigation(host);
        AboutUsActivity about =
                Robolectric.buildActivity(AboutUsActivity.class, TestApp.nextStarted(host)).setup().get();
        // The label is "Version " followed by the name ActivityController holds, so the two must
        // agree.
        assertEquals("Version " + ActivityController.INSTANCE.getVERSION_NAME(),
                ((TextView) about.findViewById(R.id.tv_version_num)).getText().toString());

        TestApp.tap(about.findViewById(R.id.tv_history_version));
        HistoryVersionActivity history =
                Robolectric.buildActivity(HistoryVersionActivity.class, TestApp.nextStarted(about)).setup().get();
        RecyclerView rows = history.findViewById(R.id.rv_history);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The adapter fills only after the asynchronous history call returns, hence the wait
        // before counting.
        TestApp.waitFor(() -> adapter.getData().size() == 2);

        assertEquals(2, adapter.getData().size());
        // Rows are bound after the data arrives; waiting for the last seeded version makes sure
        // the layout has caught up.
        TestApp.waitFor(() -> TestApp.showsText(rows, "3.1.0"));
        assertTrue(TestApp.showsText(rows, "3.2.0") && TestApp.showsText(rows, "3.1.0")); // both rows shown
        // The seeded order is kept, so 3.2.0 comes first.
        assertEquals("3.2.0", ((AppVersionInfo) adapter.getData().get(0)).getSemVersion());
        String body = backend.posted(HISTORY).get(backend.posted(HISTORY).size() - 1);
        // The latest request asks for page index 0 with 20 entries; passing the body as the
        // message shows it if the check fails.
        assertTrue(body, body.contains("\"pageIndex\":0") && body.contains("\"pageSize\":20"));
    }

    @Test
    public void aForcedUpdateShowsTheUpdateScreenWithoutSkip() throws Exception {
        // updatedType 1 with appVersion 999.0.0 gives the forced case this test expects.
        backend.seed("/app-update/application-manager/application-version/newest", "{\"appVersion\":\"999.0.0\","
                + "\"updatedType\":1,\"updatedUrl\":\"http://localhost/app.apk\",\"updatedRemark\":\"Fixes\","
                + "\"updatedMd5\":\"\",\"updatedRemarkUrl\":\"\",\"usedMinAppVersion\":\"1.0.0\"}");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        View check = about.findViewById(R.id.btn_check_version).findViewById(R.id.ll_button); // clicks on a touch's end
        TestApp.tap(check);
        // The update check runs asynchronously, so the test waits until an activity start is
        // queued.
        TestApp.waitFor(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent next = TestApp.nextStarted(about);
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, next).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Fixes", ((TextView) dialog.findViewById(R.id.update_content)).getText().toString());
        // A forced update hides the option to skip this version.
        assertEquals(View.GONE, dialog.findViewById(R.id.skip_this_version).getVisibility());
        // The update screen stays open behind its dialog.
        assertFalse(update.isFinishing());
    }

    @Test
    public void anUpdateBelowTheMinimumVersionOpensTheUpdateScreenFromAScreen() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The arguments go straight to ShowUpdateTip with no backend reply involved; the callback
        // returns Unit.INSTANCE because a Kotlin function type requires a return value from Java.
        new ShowUpdateTip(screen).showUpdate(2, "http://localhost/app.apk", "Fixes", "999.2.0", "", 1, "999.1.0", "", shown -> Unit.INSTANCE);

        assertEquals(UpdateActivity.class.getName(), TestApp.nextStarted(screen).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void noNewerVersionSaysTheAppIsUpToDate() throws Exception {
        // A newest version of 0.0.1 is below the installed one, so the check should report the app
        // as current.
        backend.seed("/app-update/application-manager/application-version/newest", "{\"appVersion\":\"0.0.1\",\"updatedType\":2}");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        // Taps the same inner button as the forced-update test.
        TestApp.tap(about.findViewById(R.id.btn_check_version).findViewById(R.id.ll_button));
        TestApp.waitFor(() -> upToDateShown());
        assertTrue(upToDateShown());
    }

    /**
     * True only when a latest dialog exists, is showing and shows the up-to-date text; the null
     * check lets it be polled before any dialog has appeared.
     */
    private static boolean upToDateShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && TestApp.showsText(dialog.getWindow().getDecorView(), "当前已是最新版本");
    }
}
