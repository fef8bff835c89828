// Stand-in for StateLayout (com.drake.statelayout): a FrameLayout whose XML child is the content;
// showEmpty / showError / showLoading inflate the configured state layout (own value, else
// StateConfig's), show it and hide the rest; showContent brings the content back.
package com.drake.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.EnumMap;
import java.util.Map;

public class StateLayout extends FrameLayout {
    private final EnumMap<Status, View> stateViews = new EnumMap<>(Status.class);
    private View contentView;
    private Status status = Status.CONTENT;
    private int emptyLayout = View.NO_ID;
    private int errorLayout = View.NO_ID;
    private int loadingLayout = View.NO_ID;
    private OnStateListener onEmpty, onError, onLoading, onContent, onRefresh;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (contentView == null && getChildCount() > 0) contentView = getChildAt(0);
    }

    public Status getStatus() {
        return status;
    }

    /** The content view; defaults to the first child from XML. */
    public void setContent(View view) {
        if (view.getParent() == null) addView(view);
        contentView = view;
    }

    public int getEmptyLayout() {
        return emptyLayout == View.NO_ID ? StateConfig.getEmptyLayout() : emptyLayout;
    }

    public void setEmptyLayout(int layout) {
        if (emptyLayout != layout) removeState(Status.EMPTY);
        emptyLayout = layout;
    }

    public int getErrorLayout() {
        return errorLayout == View.NO_ID ? StateConfig.getErrorLayout() : errorLayout;
    }

    public void setErrorLayout(int layout) {
        if (errorLayout != layout) removeState(Status.ERROR);
        errorLayout = layout;
    }

    public int getLoadingLayout() {
        return loadingLayout == View.NO_ID ? StateConfig.getLoadingLayout() : loadingLayout;
    }

    public void setLoadingLayout(int layout) {
        if (loadingLayout != layout) removeState(Status.LOADING);
        loadingLayout = layout;
    }

    public StateLayout onEmpty(OnStateListener block) {
        onEmpty = block;
        return this;
    }

    public StateLayout onError(OnStateListener block) {
        onError = block;
        return this;
    }

    public StateLayout onLoading(OnStateListener block) {
        onLoading = block;
        return this;
    }

    public StateLayout onContent(OnStateListener block) {
        onContent = block;
        return this;
    }

    /** Runs (with this layout as view) when showLoading(tag, silent, refresh = true) is called. */
    public StateLayout onRefresh(OnStateListener block) {
        onRefresh = block;
        return this;
    }

    public void showLoading() {
        showLoading(null, false, true);
    }

    public void showLoading(Object tag) {
        showLoading(tag, false, true);
    }

    public void showLoading(Object tag, boolean silent, boolean refresh) {
        if (!silent) show(Status.LOADING, tag);
        if (refresh && onRefresh != null) onRefresh.onState(this, tag);
    }

    public void showEmpty() {
        show(Status.EMPTY, null);
    }

    public void showEmpty(Object tag) {
        show(Status.EMPTY, tag);
    }

    public void showError() {
        show(Status.ERROR, null);
    }

    public void showError(Object tag) {
        show(Status.ERROR, tag);
    }

    public void showContent() {
        show(Status.CONTENT, null);
    }

    public void showContent(Object tag) {
        show(Status.CONTENT, tag);
    }

    private int layoutOf(Status s) {
        switch (s) {
            case EMPTY:
                return getEmptyLayout();
            case ERROR:
                return getErrorLayout();
            case LOADING:
                return getLoadingLayout();
            default:
                return View.NO_ID;
        }
    }

    private void removeState(Status s) {
        View v = stateViews.remove(s);
        if (v != null) removeView(v);
    }

    private View viewFor(Status s) {
        if (s == Status.CONTENT) return contentView;
        View v = stateViews.get(s);
        if (v != null) return v;
        int layout = layoutOf(s);
        if (layout == View.NO_ID || layout == 0) return null;
        v = LayoutInflater.from(getContext()).inflate(layout, this, false);
        addView(v);
        stateViews.put(s, v);
        return v;
    }

    private void show(Status s, Object tag) {
        View target = viewFor(s);
        if (contentView != null) contentView.setVisibility(s == Status.CONTENT ? View.VISIBLE : View.GONE);
        for (Map.Entry<Status, View> e : stateViews.entrySet()) {
            e.getValue().setVisibility(e.getKey() == s ? View.VISIBLE : View.GONE);
        }
        status = s;
        if (target == null) return;
        OnStateListener block;
        switch (s) {
            case EMPTY:
                block = onEmpty;
                break;
            case ERROR:
                block = onError;
                break;
            case LOADING:
                block = onLoading;
                break;
            default:
                block = onContent;
                break;
        }
        if (block != null) {
            block.onState(target, tag);
        } else {
            kotlin.jvm.functions.Function2<View, Object, kotlin.Unit> global = StateConfig.callbackFor(s);
            if (global != null) global.invoke(target, tag);
        }
    }
}
