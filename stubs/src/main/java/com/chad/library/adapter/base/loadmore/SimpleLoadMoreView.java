// Stand-in for BaseRecyclerViewAdapterHelper 2.x (BRVAH): default load-more row, built in code
// (the stand-in carries no resources).
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class SimpleLoadMoreView extends LoadMoreView {
    private final int loadingId = View.generateViewId();
    private final int failId = View.generateViewId();
    private final int endId = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        Context c = parent.getContext();
        float d = c.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(c);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * d)));

        LinearLayout loading = new LinearLayout(c);
        loading.setId(loadingId);
        loading.setGravity(Gravity.CENTER);
        ProgressBar bar = new ProgressBar(c, null, android.R.attr.progressBarStyleSmall);
        loading.addView(bar, new LinearLayout.LayoutParams((int) (16 * d), (int) (16 * d)));
        TextView loadingText = new TextView(c);
        loadingText.setText("正在加载中...");
        loadingText.setPadding((int) (8 * d), 0, 0, 0);
        loading.addView(loadingText);
        root.addView(loading, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        root.addView(text(c, failId, "加载失败，请点我重试"), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(text(c, endId, "没有更多数据"), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return root;
    }

    private static TextView text(Context c, int id, String s) {
        TextView t = new TextView(c);
        t.setId(id);
        t.setGravity(Gravity.CENTER);
        t.setText(s);
        t.setVisibility(View.GONE);
        return t;
    }

    @Override
    public int getLayoutId() {
        // Returns 0 here, while the library's SimpleLoadMoreView names its bundled layout
        // resource. The row is built in createView instead, so code that inflates getLayoutId()
        // itself fails.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingId;
    }

    @Override
    protected int getLoadFailViewId() {
        return failId;
    }

    @Override
    protected int getLoadEndViewId() {
        return endId;
    }
}
