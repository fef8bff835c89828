package com.qualador.luban.widget.span;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The 正品 tag in front of a level. Native graphics, to read the drawn pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsTagSpanTest {
    /** With a title and a level, the title part of the tag is the red gradient under the white title. */
    @Test
    public void theTitlePartIsRed() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        SpannableStringExtKt.unbrokenTag(text, RuntimeEnvironment.getApplication(), 8, "正品", false, b -> {
            b.append("A");
            return Unit.INSTANCE;
        });
        GoodsTagSpan span = text.getSpans(0, text.length(), GoodsTagSpan.class)[0];
        Bitmap bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);

        span.draw(new Canvas(bitmap), text, 0, text.length(), 0f, 0, 30, 40, new Paint());

        int left = bitmap.getPixel(3, 20); // inside the box, before the title text
        assertTrue(Integer.toHexString(left), Color.red(left) > 200 && Color.green(left) < 128);
    }

    /** After other text on the line, the tag is drawn where its span starts, leaving that text clear. */
    @Test
    public void theTagStartsAtItsSpan() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        SpannableStringExtKt.unbrokenTag(text, RuntimeEnvironment.getApplication(), 8, "正品", false, b -> {
            b.append("A");
            return Unit.INSTANCE;
        });
        GoodsTagSpan span = text.getSpans(0, text.length(), GoodsTagSpan.class)[0];
        Bitmap bitmap = Bitmap.createBitmap(150, 40, Bitmap.Config.ARGB_8888);

        span.draw(new Canvas(bitmap), text, 0, text.length(), 60f, 0, 30, 40, new Paint());

        assertTrue(Integer.toHexString(bitmap.getPixel(3, 20)), Color.alpha(bitmap.getPixel(3, 20)) == 0);
        int left = bitmap.getPixel(63, 20); // inside the box, before the title text
        assertTrue(Integer.toHexString(left), Color.red(left) > 200 && Color.green(left) < 128);
    }
}
