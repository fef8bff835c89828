// Stand-in for ShadowLayout (com.lihang.ShadowLayout): a FrameLayout. The library's shadow/corner
// XML attributes are not read (no resources ship with the stand-in); a shadow can be given in code
// with setShadow(cornerRadiusPx, elevationPx, backgroundColor).
package com.lihang;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShadow(float cornerRadius, float elevation, int backgroundColor) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(cornerRadius);
        bg.setColor(backgroundColor);
        setBackground(bg);
        setElevation(elevation);
        setClipToOutline(false);
    }
}
