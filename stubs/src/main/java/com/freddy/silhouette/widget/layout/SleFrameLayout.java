// Stand-in for Silhouette (com.freddy.silhouette): FrameLayout container. The library's shape/colour XML
// attributes are not applied (no resources ship with the stand-in); it behaves as a plain FrameLayout.
package com.freddy.silhouette.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SleFrameLayout extends FrameLayout {
    public SleFrameLayout(Context context) {
        super(context);
    }

    public SleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
