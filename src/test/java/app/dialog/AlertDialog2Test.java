package app.dialog;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The alert dialog behind the seller's return and risk prompts. */
@RunWith(RobolectricTestRunner.class)
public class AlertDialog2Test {
    /** A view added beside the dialog's own content goes into its window. */
    @Test
    public void aViewCanBeAddedToTheContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog2 dialog = new AlertDialog2(activity);
        TextView extra = new TextView(activity);

        dialog.addContentView(extra, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        assertSame(dialog.getWindow().getDecorView(), extra.getRootView());
    }
}
