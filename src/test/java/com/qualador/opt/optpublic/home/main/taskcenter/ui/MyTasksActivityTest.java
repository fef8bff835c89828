package com.qualador.opt.optpublic.home.main.taskcenter.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The task centre lists the merchant's tasks from the backend, under its title bar. (Nothing in the app starts it but its launch().) */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MyTasksActivityTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void theSeededTasksAreListed() throws Exception {
        TestBackend.get().seed("/sj-api/task-activity/list", "[{\"id\":1,\"activityPlanId\":\"11\",\"activityPlanName\":\"Sell 10 phones\"}]");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyTasksActivity.class).putExtra("STATUS", 0); // as launch(context, 0)
        MyTasksActivity screen = Robolectric.buildActivity(MyTasksActivity.class, open).setup().get();

        View root = screen.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(root, "Sell 10 phones"));
        assertTrue(TestApp.showsText(root, "Sell 10 phones"));
        TestApp.tap(TestApp.showing(root, "Sell 10 phones")); // a finger on the task opens its detail
        TestApp.nextStarted(screen);
        assertTrue(TestApp.showsExactly(screen.findViewById(R.id.public_common_toolbar), "我的任务")); // the title bar, whose arrow goes back
        TestApp.tap(screen.findViewById(R.id.iv_left_back_icon));
        assertTrue(screen.isFinishing());
    }
}
