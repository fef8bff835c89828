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

    /** On the second line of a layout (top 40, bottom 80) the tag is drawn inside that line. */
    @Test
    public void theTagSitsOnItsOwnLine() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        SpannableStringExtKt.unbrokenTag(text, RuntimeEnvironment.getApplication(), 8, "正品", false, b -> {
            b.append("A");
            return Unit.INSTANCE;
        });
        GoodsTagSpan span = text.getSpans(0, text.length(), GoodsTagSpan.class)[0];
        Bitmap bitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);

        span.draw(new Canvas(bitmap), text, 0, text.length(), 0f, 40, 70, 80, new Paint());

        int left = bitmap.getPixel(3, 60); // inside the box, before the title text
        assertTrue(Integer.toHexString(left), Color.red(left) > 200 && Color.green(left) < 128);
    }

    /** With the arrow, on the second line, the arrow is drawn inside the tag on that line. */
    @Test
    public void theArrowSitsOnItsOwnLine() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        SpannableStringExtKt.unbrokenTag(text, RuntimeEnvironment.getApplication(), 8, "正品", true, b -> {
            b.append("A");
            return Unit.INSTANCE;
        });
        GoodsTagSpan span = text.getSpans(0, text.length(), GoodsTagSpan.class)[0];
        int tagWidth = span.getSize(new Paint(), text, 0, text.length(), null) - 8;
        Bitmap bitmap = Bitmap.createBitmap(tagWidth, 80, Bitmap.Config.ARGB_8888);

        span.draw(new Canvas(bitmap), text, 0, text.length(), 0f, 40, 70, 80, new Paint());

        int arrow = bitmap.getPixel(tagWidth - 8, 59); // mid-arrow: it is 6dp wide and ends 5dp inside the tag
        assertTrue(Integer.toHexString(arrow), Color.blue(arrow) > Color.red(arrow));
    }

    /** An outlined tag with no level (a space) shows its title in red, not white on the pale box. */
    @Test
    public void theLoneTitleIsRed() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        SpannableStringExtKt.unbrokenTag(text, RuntimeEnvironment.getApplication(), 4, "正品", false, b -> {
            b.append(" ");
            return Unit.INSTANCE;
        });
        GoodsTagSpan span = text.getSpans(0, text.length(), GoodsTagSpan.class)[0];
        Bitmap bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);

        span.draw(new Canvas(bitmap), text, 0, text.length(), 0f, 0, 30, 40, new Paint());

        boolean red = false;
        for (int i = 0; i < 100 * 40; i++) {
            int p = bitmap.getPixel(i % 100, i / 100);
            red |= Color.red(p) > 200 && Color.green(p) < 128;
        }
        assertTrue(red);
    }
}
