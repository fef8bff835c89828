/*
 * Scroller that eases out along a quintic curve and can be switched to jump instantly when
 * noDuration is set.
 */
package picture.ui;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class SwitchableScroller extends Scroller {
    private static final Interpolator scrollInterpolator = f -> easeOutQuint(f);

    public boolean noDuration;

    /**
     * Maps t to (t−1)^5 + 1, so 0 gives 0, 0.5 gives 0.96875 and 1 gives 1.
     */
    private static float easeOutQuint(float interpolatedTime) {
        interpolatedTime -= 1.0f;
        return interpolatedTime * interpolatedTime * interpolatedTime * interpolatedTime * interpolatedTime + 1.0f;
    }

    public SwitchableScroller(Context context) {
        this(context, scrollInterpolator);
    }

    public SwitchableScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // With noDuration set, every scroll gets zero duration whatever the caller asked for.
        if (noDuration) {
            super.startScroll(startX, startY, dx, dy, 0);
        } else {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }

    public void setNoDuration(boolean noDuration) {
        this.noDuration = noDuration;
    }
}
