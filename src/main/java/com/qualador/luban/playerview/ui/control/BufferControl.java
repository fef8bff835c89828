/*
 * Shows or hides a buffering spinner. It uses INVISIBLE rather than GONE so the spinner keeps its
 * layout space, and it tells the visibility listener only when the shown state actually flips.
 */
package com.qualador.luban.playerview.ui.control;

import android.view.View;
import android.widget.ProgressBar;

import com.qualador.luban.playerview.ui.Controller;

public class BufferControl extends AbsControl {

    private ProgressBar bufferProgress;

    public BufferControl(Controller controller) {
        super(controller);
    }

    @Override
    public void onViewCreate(View view) {
        // Views of any other type are ignored, which leaves the control doing nothing.
        if(view instanceof ProgressBar)
        this.bufferProgress = (ProgressBar) view;
    }

    @Override
    public void setVisibility(boolean visibleControl) {
        if(bufferProgress!=null) {
            // Read before the change so that repeated calls with the same value fire no callback.
            boolean wasShowingBuffering = isVisible();
                if (visibleControl) {
                    bufferProgress.setVisibility(View.VISIBLE);
                } else {
                   bufferProgress.setVisibility(View.INVISIBLE);
                }

                if (wasShowingBuffering != visibleControl&&visibilityListener!=null) {
                    visibilityListener.onVisibilityChange(this,visibleControl);
                }
        }
    }

    @Override
    public boolean isVisible() {
        return bufferProgress != null && bufferProgress.getVisibility() == View.VISIBLE;
    }
}
