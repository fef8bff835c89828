/*
 * Shows a row of picker lists side by side, where each level lists the child nodes of the item
 * selected in the level to its left. setData rebuilds the row along the currently selected path. A
 * click on an item refreshes or creates the next picker, hides levels deeper than the selected
 * chain, and emits a PickerResult once every visible picker reports its selection complete.
 * Pickers are children of pickerLayout, either directly or wrapped in a SwipeRefreshLayout, so
 * index lookups unwrap them. A single empty overlay covers the area right of the parent picker
 * when a level has no data.
 */
package com.qualador.luban.linkageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualador.luban.linkageview.picker.IPicker;
import com.qualador.luban.linkageview.picker.IPickerData;
import com.qualador.luban.linkageview.picker.PickerResult;
import com.qualador.luban.linkageview.picker.PickerView;

import java.util.ArrayList;
import java.util.List;

public class LinkageView extends RelativeLayout implements ILinked, IPicker.OnItemClickedListener {
    // -----------------------------------------------------------------------------------------------
    private Context context;
    /**
     * Horizontal container of the pickers, where the child index equals the picker level. A child
     * may be a SwipeRefreshLayout holding the picker.
     */
    private LinearLayout pickerLayout;
    /**
     * A single overlay shared by all levels; setEmptyLayout moves it with a left margin instead of
     * placing one per picker.
     */
    private FrameLayout emptyLayout;
    /**
     * Read only when a picker is created, so it affects pickers added after it is set; level 0
     * never gets pull-to-refresh.
     */
    private boolean pickerRefresh;

    private OnCreatePickerViewListener onCreatePickerViewListener;
    private OnSetDataListener onSetDataListener;
    private OnPickedListener onPickedListener;
    private OnPickerViewItemClickedListener onPickerViewItemClickedListener;
    /**
     * Clears selections below the top-level list last passed to setData or setPickerData(0, ...);
     * reset runs it.
     */
    private Runnable clearRunnable;

    // -----------------------------------------------------------------------------------------------
    public LinkageView(Context context) {
        super(context);
        // All constructors share initViews, so the inflated layout exists whichever one the
        // framework calls.
        this.initViews(context);
    }

    // -----------------------------------------------------------------------------------------------
    public LinkageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    // -----------------------------------------------------------------------------------------------
    public LinkageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context);
    }

    // -----------------------------------------------------------------------------------------------

    /**
     * 初始化
     */
    private void initViews(Context context) {
        this.context = context;

        // Inflating with this as root attaches the layout, so both lookups search the inflated
        // tree.
        final View    view        = LayoutInflater.from(context).inflate(R.layout.linkage_linked_view, this);
        this.pickerLayout = view.findViewById(R.id.pickerLayout);
        this.emptyLayout  = view.findViewById(R.id.emptyLayout);
    }

    // -----------------------------------------------------------------------------------------------
    @Override public void onItemClicked(final PickerView view, int position, final IPickerData data) {
        final int           index       = getPickerViewPosition(view);
        final List<? extends IPickerData> rightData = data != null ? data.nodes() : null;
        int                 divider     = index + 1;

        int pStart = divider;
        // Example: a click at index 0 where the nodes hold a selected item whose own nodes have
        // nothing selected. getNextLevelCount gives 2, so pLimit is 3: pickers 0 to 2 stay visible
        // and 3 onward are hidden. Null nodes keep only the clicked picker; an empty list keeps
        // the next one too.
        int pLimit = pStart + getNextLevelCount(rightData);
        for (int i = index, count = getPickerViewCount(); i < count; i++) {
            boolean visible = i < pLimit;
            setPickerViewVisible(i, visible);
        }

        // 新增picker，没有的话
        boolean isHasRightPicker = getPickerViewCount() > divider;

        // Reuses the next picker when it exists; otherwise a new one is appended, which happens
        // only when the clicked picker is the last one.
        if (isHasRightPicker) {
            PickerView rightPickerView = getPickerView(divider);

            rightPickerView.setData(rightData);

            boolean isEmptyLayout = rightData == null || rightData.size() == 0;
            // The overlay stays shown for empty data only when no data listener is registered,
            // because the listener branch hides it again before notifying.
            setEmptyLayout(view, rightPickerView, isEmptyLayout);

            OnSetDataListener onSetDataListener = this.onSetDataListener;
            if (onSetDataListener != null) {
                setEmptyLayout(view, rightPickerView, false);

                onSetDataListener.onSetData(index, data, divider, rightData);
            }
        } else {
            createPickerView(index, data, divider, rightData);
        }

        // 之前选择的个数要进行刷新，需要展示的
        if (index - 1 >= 0 && getPickerView(index - 1).isShowPickCount) {
            getPickerView(index - 1).refreshPickCount();
        }

        // 刷新当前picker的选择个数
        if (divider < getPickerViewCount() && getPickerView(divider).isMultiSelect && view.isShowPickCount) {
            view.refreshPickCount();
        }

        OnPickerViewItemClickedListener onPickerViewItemClickedListener = this.onPickerViewItemClickedListener;
        if (onPickerViewItemClickedListener != null) {
            onPickerViewItemClickedListener.onPickerViewItemClicked(view, index, data);
        }

        // 选择完毕
        if (isAllSelectedOver()) {
            // Fires the picked listener each time a click leaves every visible picker complete.
            pick();
        }
    }

    // -----------------------------------------------------------------------------------------------
    @Override
    public PickerView getPickerView(int index) {
        // getChildAt gives null for an out-of-range index, including -1, so setPickerData(0, ...)
        // gets null for the absent parent.
        View view = pickerLayout.getChildAt(index);

        if (view instanceof PickerView) return (PickerView) view;
        if (view instanceof SwipeRefreshLayout) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view;

            // Wrappers built by addPickerView hold only the picker, so the first PickerView child
            // is it.
            for (int i = 0; i < refreshLayout.getChildCount(); i++) {
                View child = refreshLayout.getChildAt(i);

                if (child instanceof PickerView) {
                    return (PickerView) child;
                }
            }
        }
        return null;
    }

    // -----------------------------------------------------------------------------------------------
    @Override
    public void setPickerViewVisible(int index, boolean isVisible) {
        View child = pickerLayout.getChildAt(index);
        if (child != null) {
            // Only VISIBLE and GONE are used, and setVisibility is skipped when the state already
            // matches.
            if (isVisible && child.getVisibility() != View.VISIBLE) {
                child.setVisibility(View.VISIBLE);
            }
            if (!isVisible && child.getVisibility() != View.GONE) {
                child.setVisibility(View.GONE);
            }
        }
    }

    // -----------------------------------------------------------------------------------------------
    @Override
    public void setPickerViewRefreshing(int index, boolean isRefreshing) {
        View child = pickerLayout.getChildAt(index);
        // Pickers added without a refresh listener are not wrapped, so this does nothing for them.
        if (child instanceof SwipeRefreshLayout) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) child;
            if (refreshLayout.isRefreshing() != isRefreshing) {
                refreshLayout.setRefreshing(isRefreshing);
            }
        }
    }

    // -----------------------------------------------------------------------------------------------
    @Override
    public void setPickerViewRefresh(boolean isRefresh) {
        pickerRefresh = isRefresh;
    }

    // -----------------------------------------------------------------------------------------------
    @Override
    public void setOnCreatePickerViewListener(OnCreatePickerViewListener onCreatePickerViewListener) {
        this.onCreatePickerViewListener = onCreatePickerViewListener;
    }

    // -----------------------------------------------------------------------------------------------
    @Override
    public void setOnSetDataListener(OnSetDataListener onSetDataListener) {
        this.onSetDataListener = onSetDataListener;
    }

    // -----------------------------------------------------------------------------------------------
    @Override
    public void setOnPickedListener(OnPickedListener onPickedListener) {
        this.onPickedListener = onPickedListener;
    }

    // -----------------------------------------------------------------------------------------------
    @Override
    public void setOnPickerViewItemClickedListener(OnPickerViewItemClickedListener onPickerViewItemClickedListener) {
        this.onPickerViewItemClickedListener = onPickerViewItemClickedListener;
    }

    // -----------------------------------------------------------------------------------------------
    public void setPickerMarginTop(int index, int marginTop) {
        View child = pickerLayout.getChildAt(index);
        if (child != null) {
            // Children of pickerLayout carry LinearLayout params because addPickerView always
            // gives them such params; reassigning them requests a new layout pass.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            params.topMargin = marginTop;
            child.setLayoutParams(params);
        }
    }

    // -----------------------------------------------------------------------------------------------
    public void setPickerData(int index, List<? extends IPickerData> data) {
        // Level 0 data becomes the root that reset clears; other levels leave clearRunnable
        // unchanged.
        if (index == 0) {
            setClearRunnable(data);
        }

        PickerView lastPicker  = getPickerView(index - 1);
        PickerView pickerView  = getPickerView(index);
        if (pickerView != null) {
            pickerView.setData(data);

            boolean isEmptyLayout = data == null || data.size() == 0;
            // The overlay starts at the parent picker's width; at level 0 there is no parent, so
            // it starts at the left edge.
            setEmptyLayout(lastPicker, pickerView, isEmptyLayout);
            // Non-empty data makes the picker visible, but empty data does not hide it; the picker
            // is only made transparent under the overlay.
            if (!isEmptyLayout) {
                setPickerViewVisible(index, true);
            }

            // 之前选择的个数要进行刷新，需要展示的
            if (lastPicker != null && lastPicker.isShowPickCount) {
                lastPicker.refreshPickCount();
            }
        }
    }

    // -----------------------------------------------------------------------------------------------
    @Override
    public void setData(List<? extends IPickerData> data) {
        // A null group makes the first picker's onSetData report null as the selected item.
        setData(null, data);
    }

    // -----------------------------------------------------------------------------------------------
    @Override
    public void setEmptyLayout(View emptyView) {
        // Adds to the overlay without removing earlier views, so repeated calls stack views inside
        // it.
        this.emptyLayout.addView(emptyView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    // -----------------------------------------------------------------------------------------------
    /**
     *
     * @param group
     * @param data 数据，null有可能是第一级
     */
    public void setData(IPickerData group, List<? extends IPickerData> data) {
        // Rebuilds every level from scratch: existing pickers are dropped, then autoCreate
        // recreates level 0 and one more level per selected item along the path.
        setClearRunnable(data);

        // 如果有数据，需要先清空
        if (getPickerViewCount() > 0) {
            this.pickerLayout.removeAllViews();
        }

        this.autoCreate(-1, group, data);
    }

    // -----------------------------------------------------------------------------------------------
    private void autoCreate(final int index, final IPickerData parent, final List<? extends IPickerData> data) {
        // Creates the picker for data, then descends into the first selected item with a non-null
        // node list; a selected item with null nodes is skipped and the scan goes on. Example:
        // roots holding selected A, whose nodes hold selected B with nodes, yield three pickers:
        // roots, A's nodes, B's nodes.
        final int divider = index + 1;
        this.createPickerView(index, parent, divider, data);

        if (data != null) for (IPickerData item : data) {
            if (!item.isSelected()) continue;

            List<? extends IPickerData> nodes = item.nodes();
            if (nodes == null) continue;

            this.autoCreate(divider, item, nodes);
            break;
        }
    }

    // -----------------------------------------------------------------------------------------------
    private void setClearRunnable(final List<? extends IPickerData> data) {
        // Captures the list itself, so the later clear acts on the same item objects. The
        // top-level items keep their own selection; only their descendants are cleared.
        clearRunnable = () -> {
            if (data != null) for (IPickerData item : data) {
                clearNodesSelected(item);
            }
        };
    }

    // -----------------------------------------------------------------------------------------------
    private void clearNodesSelected(IPickerData item) {
        // Depth-first, so every descendant at any depth is unselected, leaves included.
        if (item.nodes() == null) {
            return;
        }

        for (IPickerData data : item.nodes()) {
            data.setSelected(false);
            if (data.nodes() != null) {
                clearNodesSelected(data);
            }
        }
    }

    // -----------------------------------------------------------------------------------------------
    private void createPickerView(final int index, final IPickerData data, final int divider, List<? extends IPickerData> rightData) {
        // The parent picker is the one at index, or null when index is -1. The creation listener
        // runs before addPickerView reads the picker's width and weight, so values set there apply
        // to its layout.
        final LinkageView $this = this;
        final PickerView pickerView = new PickerView(this.context);
        PickerView lastView = getPickerView(index);

        if (onCreatePickerViewListener != null) {
            onCreatePickerViewListener.onCreatePickerView(pickerView, divider);
        }

        SwipeRefreshLayout.OnRefreshListener onRefreshListener = null;
        // Pull-to-refresh clears the parent's selected item's nodes and asks the data listener to
        // reload them. Without a parent, a selection or a listener, it only stops the spinner.
        // Otherwise the spinner keeps running until setPickerViewRefreshing(divider, false) is
        // called.
        if (pickerRefresh && divider > 0) {
            onRefreshListener = () -> {
                if (lastView == null) {
                    $this.setPickerViewRefreshing(divider, false);
                    return;
                }

                IPickerData selectedNode = lastView.getSelectedNode();
                if (selectedNode == null) {
                    $this.setPickerViewRefreshing(divider, false);
                    return;
                }

                selectedNode.clearNodes();

                if (onSetDataListener != null) {
                    $this.setEmptyLayout(lastView, pickerView, false);
                    onSetDataListener.onSetData(index, selectedNode, divider, selectedNode.nodes());
                } else {
                    $this.setPickerViewRefreshing(divider, false);
                }
            };
        }

        this.addPickerView(pickerView, onRefreshListener);
        pickerView.setData(rightData);

        final boolean isEmptyLayout = rightData == null || rightData.size() == 0;
        setEmptyLayout(lastView, pickerView, isEmptyLayout);
        // Unlike setPickerData, a null or empty list hides the child at divider, leaving only the
        // overlay showing.
        setPickerViewVisible(divider, rightData != null && rightData.size() > 0);

        // As in onItemClicked, a registered data listener always finds the overlay hidden when it
        // is notified.
        if (onSetDataListener != null) {
            $this.setEmptyLayout(lastView, pickerView, false);
            onSetDataListener.onSetData(index, data, divider, rightData);
        }
    }

    // -----------------------------------------------------------------------------------------------
    private void addPickerView(PickerView pickerView, SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        final LinkageView $this = this;
        // Every picker reports clicks back to this view's onItemClicked.
        pickerView.setOnItemClickedListener($this);

        if (onRefreshListener != null) {
            SwipeRefreshLayout refreshLayout = new SwipeRefreshLayout(context);
            // The wrapper takes the picker's width and, when positive, its weight, while the
            // picker itself fills the wrapper.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pickerView.width, LayoutParams.MATCH_PARENT);
            refreshLayout.setLayoutParams(params);
            final float weight = pickerView.weight;
            if (weight > 0) {
                params.weight = weight;
            }

            refreshLayout.setColorSchemeColors($this.getContext().getResources().getColor(R.color.colorPrimary));
            refreshLayout.addView(pickerView);
            refreshLayout.setOnRefreshListener(onRefreshListener);

            pickerView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pickerLayout.addView(refreshLayout);
        } else {
            // Keeps layout params set earlier, for example by the creation listener, and only
            // creates them when missing.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pickerView.getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(pickerView.width, LayoutParams.MATCH_PARENT);
            }
            final float weight = pickerView.weight;
            if (weight > 0) {
                params.weight = weight;
            }
            pickerView.setLayoutParams(params);
            pickerLayout.addView(pickerView);
        }
    }

    // -----------------------------------------------------------------------------------------------
    private void setEmptyLayout(PickerView lastView, PickerView pickerView, boolean isEmptyLayout) {
        if (isEmptyLayout) {
            // The overlay's left margin equals the parent picker's width. The empty picker is made
            // transparent instead of GONE, so it keeps its slot under the overlay.
            ViewGroup.MarginLayoutParams params = (MarginLayoutParams) emptyLayout.getLayoutParams();
            params.leftMargin = 0;
            if (lastView != null) {
                params.leftMargin = lastView.width;
            }

            pickerView.setAlpha(0f);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            pickerView.setAlpha(1f);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    // -----------------------------------------------------------------------------------------------
    public IPickerData getGroupByIndex(int pickerViewIndex, int index) {
        // Returns the nearest group item at or before index in that picker. Example: with data
        // [G1, a, b, G2, c], index 2 gives G1 and index 3 gives G2. With no group up to index, or
        // with index out of range, it returns null.
        PickerView view = getPickerView(pickerViewIndex);
        List<? extends IPickerData> data = view.getData();

        if (index >= data.size() || index < 0) {
            return null;
        }

        for (int i = index; i >= 0; i--) {
            IPickerData item = data.get(i);
            if (item.isGroup()) {
                return item;
            }
        }
        return null;
    }

    // -----------------------------------------------------------------------------------------------
    private boolean isAllSelectedOver() {
        // Hidden levels are ignored; with no pickers the loop finds nothing and the result is
        // true.
        for (int i = 0; i < getPickerViewCount(); i++) {
            if (!getPickerViewVisible(i)) continue;
            if (!getPickerView(i).isSelectedOver()) {
                return false;
            }
        }
        return true;
    }

    // -----------------------------------------------------------------------------------------------
    private List<List<IPickerData>> getSelectValues() {
        List<List<IPickerData>> values = new ArrayList<>();
        for (int i = 0; i < getPickerViewCount(); i++) {
            // One list per visible picker, ordered left to right, so a hidden level leaves no
            // entry.
            if (getPickerViewVisible(i)) {
                values.add(getPickerView(i).getSelectedValues());
            }
        }
        return values;
    }

    // -----------------------------------------------------------------------------------------------
    public PickerResult pick() {
        // Callable directly as well as from onItemClicked; the listener is notified on every call.
        PickerResult selected = new PickerResult(getSelectValues());

        OnPickedListener onPickedListener = this.onPickedListener;
        if (onPickedListener != null) {
            onPickedListener.onPicked(selected);
        }
        return selected;
    }

    // -----------------------------------------------------------------------------------------------
    @Override
    public void reset() {
        int size = getPickerViewCount();

        // Resets levels from the last down to 1 but not level 0, then clears selections below the
        // root list. Level 0 keeps its own selection and only has its count refreshed.
        for (int i = size - 1; i >= 1; i--) {
            getPickerView(i).reset();
        }

        if (clearRunnable != null) {
            clearRunnable.run();
        }

        if (size > 0) {
            getPickerView(0).refreshPickCount();
        }
    }

    // -----------------------------------------------------------------------------------------------
    public void scrollToPosition(int index, int position) {
        // PickerView is a RecyclerView; an offset of 0 puts the item at the top edge instead of
        // merely bringing it into view.
        RecyclerView pickerView = getPickerView(index);

        if (pickerView != null) {
            pickerView.scrollToPosition(position);
            LinearLayoutManager layoutManager = (LinearLayoutManager) pickerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    // -----------------------------------------------------------------------------------------------
    @Override
    public void setDivider(boolean isHasDivider) {
        if (isHasDivider) {
            // Dividers appear only between pickers; turning them off clears the drawable and
            // leaves the show-dividers mode as set.
            pickerLayout.setDividerDrawable(getResources().getDrawable(R.drawable.linkage_divider_horizontal));
            pickerLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        } else {
            pickerLayout.setDividerDrawable(null);
        }
    }

    // -----------------------------------------------------------------------------------------------
    @Override
    public void hide() {
        // 倒序隐藏
        for (int i = getPickerViewCount() - 1; i >= 0; i--) {
            // Hides every level, last first, while data and selection are kept.
            setPickerViewVisible(i, false);
        }
    }

    // -----------------------------------------------------------------------------------------------
    private int getLevelCount(List<? extends IPickerData> rightData, int level) {
        // Counts levels along the selected path, starting from level. Only the first selected item
        // is followed, and a selected item without nodes ends the count. A null list returns level
        // unchanged.
        if (rightData == null) {
            return level;
        }

        for (IPickerData item : rightData) {
            if (!item.isSelected()) continue;

            if (item.nodes() != null && item.nodes().size() > 0) {
                return getLevelCount(item.nodes(), level + 1);
            }
            break;
        }
        return level;
    }

    // -----------------------------------------------------------------------------------------------
    private int getNextLevelCount(List<? extends IPickerData> rightData) {
        // Null gives 0, so no level after the clicked one stays visible; any non-null list, even
        // an empty one, counts as at least one level.
        if (rightData == null) return 0;
        return getLevelCount(rightData, 1);
    }

    // -----------------------------------------------------------------------------------------------
    private int getPickerViewPosition(final PickerView view) {
        // Compares by identity and returns -1 when the view is not one of this row's pickers.
        for (int i = 0; i < getPickerViewCount(); i++) {
            if (getPickerView(i) == view) {
                return i;
            }
        }
        return -1;
    }

    // -----------------------------------------------------------------------------------------------
    private int getPickerViewCount() {
        // Counts wrappers and bare pickers alike, one per level.
        return pickerLayout.getChildCount();
    }

    // -----------------------------------------------------------------------------------------------
    private boolean getPickerViewVisible(int index) {
        // Checks the direct child, so for a wrapped picker the wrapper's visibility is what
        // counts.
        return pickerLayout.getChildAt(index).getVisibility() == View.VISIBLE;
    }

    // -----------------------------------------------------------------------------------------------
}
