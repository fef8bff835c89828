// Stand-in for Silhouette (com.freddy.silhouette): RelativeLayout container. The library's shape/colour XML
// attributes are not applied (no resources ship with the stand-in); it behaves as a plain RelativeLayout.
package com.freddy.silhouette.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SleRelativeLayout extends RelativeLayout {
    public SleRelativeLayout(Context context) {
        super(context);
    }

    public SleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
