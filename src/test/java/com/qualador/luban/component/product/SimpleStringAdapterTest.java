package com.qualador.luban.component.product;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;
import com.qualador.luban.R;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The plain text tag row of a product. */
@RunWith(RobolectricTestRunner.class)
public class SimpleStringAdapterTest {
    /** Without a label config the tags keep the default style but still show their strings. */
    @Test
    public void tagsWithoutAConfigShowTheirText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProductTagLayout tags = new ProductTagLayout(activity);

        tags.setAdapter(new SimpleStringAdapter(Arrays.asList("95新", "国行"), null));

        TextView first = tags.getChildAt(0).findViewById(R.id.tv_product_label);
        assertEquals("95新", first.getText().toString());
    }
}
