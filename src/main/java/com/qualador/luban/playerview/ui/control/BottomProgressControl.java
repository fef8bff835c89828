/*
 * Drives a thin progress bar from the controller's CalcTime. It scales played and buffered
 * progress to the bar's max and caps both at it. Along the way it adds up the wall-clock time that
 * passes between updates while the play position keeps moving.
 */
package com.qualador.luban.playerview.ui.control;

import android.view.View;
import android.widget.ProgressBar;

import com.qualador.luban.playerview.ui.Controller;

public class BottomProgressControl extends AbsControl {

    private ProgressBar mProgressBar;

    /**
     * These two fields hold the position and wall-clock time from the previous update. Zero means
     * unset, so the first call only seeds them.
     */
    private long latestPlayPosition;

    private long latestPlayTime;

    public long playTime;

    public BottomProgressControl(Controller controller) {
        super(controller);
    }

    @Override
    public void onViewCreate(View view) {
        if(view instanceof ProgressBar){
            mProgressBar = (ProgressBar) view;
        }
    }

    @Override
    public void setVisibility(boolean visibleControl) {
        if(mProgressBar!=null){
            mProgressBar.setVisibility(visibleControl ? View.VISIBLE:View.INVISIBLE);
            updateProgress();
        }
    }

    @Override
    public boolean isVisible() {
        return  mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE;
    }

    public void updateProgress() {
        if (mProgressBar == null) return;

        CalcTime playCalc = controller.getCalcTime();

        if (latestPlayTime == 0) {
            latestPlayTime = System.currentTimeMillis();
        }
        if (latestPlayPosition == 0) {
            latestPlayPosition = playCalc.position;
        }

        //只有重新播放才计算时间
        if (latestPlayPosition != playCalc.position) {
            // Elapsed time counts only when the position moved since the last call. For example,
            // calls at 1000 ms and 1500 ms wall clock with positions 2000 and 2400 add 500 to
            // playTime. A stalled position adds nothing.
            playTime += System.currentTimeMillis() - latestPlayTime;
        }

        latestPlayTime = System.currentTimeMillis();
        latestPlayPosition = playCalc.position;

        int primary = playCalc.calcProgress(mProgressBar.getMax());

        // Caps the played value at the bar's max, and the buffered value gets the same cap below.
        if (primary > mProgressBar.getMax()) {
            primary = mProgressBar.getMax();
        }
        mProgressBar.setProgress(primary);
        int secondaryProgress = playCalc.calcSecondaryProgress(mProgressBar.getMax());
        if (secondaryProgress > mProgressBar.getMax()) {
            secondaryProgress = mProgressBar.getMax();
        }
        mProgressBar.setSecondaryProgress(secondaryProgress);
    }
}
