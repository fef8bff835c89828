// Stand-in for FloatingView (com.imuxuan.floatingview): callbacks of the floating view.
package com.imuxuan.floatingview;

public interface MagnetViewListener {
    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);
}
