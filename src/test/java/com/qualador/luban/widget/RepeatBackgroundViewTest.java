package com.qualador.luban.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;
import com.qualador.luban.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The quality report's tiled background, drawn from the drawable its report type picks. */
@RunWith(RobolectricTestRunner.class)
public class RepeatBackgroundViewTest {

    /** Native graphics: the drawn pixels are read back. A drawable picked after layout (a report bound again) is the one drawn. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDrawablePickedAfterLayoutIsDrawn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RepeatBackgroundView view = new RepeatBackgroundView(activity);
        view.setRepeatBackgroundDrawableRes(R.drawable.repeat_bg_v3_official);
        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        shadowOf(Looper.getMainLooper()).idle();

        view.setRepeatBackgroundDrawableRes(R.drawable.repeat_bg_v3_thirdparty);
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        int thirdParty = BitmapFactory.decodeResource(activity.getResources(), R.drawable.repeat_bg_v3_thirdparty).getPixel(0, 0);
        assertEquals(thirdParty, shot.getPixel(view.getWidth() / 2, 2));
    }
}
