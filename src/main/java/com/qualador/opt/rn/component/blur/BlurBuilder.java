/*
 * Shrinks a bitmap and then blurs the smaller copy with the RenderScript Toolkit. The
 * three-argument form derives a scale and a radius from a requested blur strength and passes them
 * to the four-argument form.
 */
package com.qualador.opt.rn.component.blur;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.google.android.renderscript.Toolkit;

public class BlurBuilder {

    public static Bitmap blur(Context context, Bitmap image, float blurRadius) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Denser screens and stronger blur shrink the image more. Density 2 and blurRadius 8 give
        // 1.3 / sqrt(16) = 0.325, so a 1000x600 image becomes 325x195. A blurRadius of zero or
        // below gives an infinite or NaN scale.
        float bitmapScale = 1.3f / (float) Math.sqrt(density * blurRadius);
        // Doubles the request and clamps it to 8..25, so 8 becomes 16 and 20 becomes 25.
        float radius = Math.max(8f, Math.min(25f, blurRadius*2));

        return blur(context, image, radius, bitmapScale);
    }

    public static Bitmap blur(Context context, Bitmap image, float blurRadius, float bitmapScale) {
        int width = Math.round(image.getWidth() * bitmapScale);
        int height = Math.round(image.getHeight() * bitmapScale);

        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        // The float radius is truncated, so 12.9 blurs with 12.
        return Toolkit.INSTANCE.blur(inputBitmap, (int)blurRadius);
    }
}
