/*
 * Shows a flat list of IPickerData as a vertical list with single or multiple selection, where
 * each group entry heads the item entries that follow it until the next group. setData stores the
 * list and splits it into group and item subsets, which supply each row's index within its own
 * kind. It also replays a click for the first preselected entry on the main thread. PickerAdapter
 * picks a group or item holder for each entry, and the holders' click handlers change the entries'
 * selection flags in place, enforce maxPickCount, keep group and total entries in step with their
 * items, track clickedPosition and report to OnItemClickedListener. Row views come from the
 * pluggable IPickerGroup and IPickerItem.
 */
package com.qualador.luban.linkageview.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.luban.linkageview.picker.item.DefaultPickerGroup;
import com.qualador.luban.linkageview.picker.item.DefaultPickerItem;
import com.qualador.luban.linkageview.picker.item.IPickerGroup;
import com.qualador.luban.linkageview.picker.item.IPickerItem;

import java.util.ArrayList;
import java.util.List;

public class PickerView extends RecyclerView implements IPicker {
    /**
     * Runs the deferred click replay queued by setData. setData clears it first, so a replay
     * queued for an earlier list never runs against a new one.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PickerAdapter adapter;
    /**
     * The full list in display order, and adapter positions index into it. Selection state lives
     * on the entries themselves, and clicks change these objects in place.
     */
    private List<? extends IPickerData> data;
    /**
     * Group-only and item-only subsets of data, rebuilt by setData. Their indexOf gives the
     * per-kind index passed to the binders.
     */
    private List<? extends IPickerData> groupData;
    private List<? extends IPickerData> itemData;
    private IPickerGroup pickerGroup = new DefaultPickerGroup();
    private IPickerItem pickerItem = new DefaultPickerItem();
    private ItemDecoration pickerDecoration;

    private OnItemClickedListener onItemClickedListener;
    private OnExceedMaxPickListener onExceedMaxPickListener;

    public boolean isMultiSelect;
    public boolean isShowPickCount;
    public boolean isKeepPickCount;

    public float weight = 1;
    public int width;
    /**
     * A negative value means no limit, and reset returns it to -1.
     */
    public int maxPickCount = -1;
    /**
     * Adapter position of the last clicked or replayed row, or -1 for none. In single-select it
     * marks the one picked row, which the next click clears.
     */
    public int clickedPosition = -1;

    public PickerView(Context context) {
        super(context);
        initViews(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Counts the non-group entries after the header bean, up to the next header or the end,
     * matching the header by identity. With [G1, a, b, G2, c], G1 gives 2 and G2 gives 1; a bean
     * not in the list gives 0.
     */
    private int getGroupItemCount(IPickerData bean) {
        int count = 0;
        boolean hasFound = false;
        for (int i = 0; i < data.size(); i++) {
            IPickerData item = data.get(i);

            if (item.isGroup() && item == bean) {
                hasFound = true;
            } else if (hasFound && item.isGroup()) {
                return count;
            } else if (hasFound) {
                count++;
            }
        }

        return count;
    }

    /**
     * Returns the entry at getGroupLastSelectedIndex. Both 0 and -1 yield null.
     */
    private IPickerData getGroupLastSelectedData(IPickerData bean) {
        int index = getGroupLastSelectedIndex(bean);
        return index > 0 ? data.get(index) : null;
    }

    /**
     * Returns the position of the last entry in bean's group, whether or not it is selected. With
     * [G1, a, b, G2, c], G1 gives 2 and G2 gives 4. A header directly followed by another header
     * gives its own position, and a trailing header or a bean not found gives -1.
     */
    private int getGroupLastSelectedIndex(IPickerData bean) {
        boolean hasFound = false;
        for (int i = 0; i < data.size(); i++) {
            IPickerData item = data.get(i);

            if (item.isGroup() && item == bean) {
                hasFound = true;
            } else if (hasFound && i == data.size() - 1 && !item.isGroup()) {
                return i;
            } else if (hasFound && item.isGroup()) {
                return i - 1;
            }
        }

        return -1;
    }

    /**
     * Scans from the end so the selected entry with the highest position wins, with headers and
     * totals included. Returns null when nothing is selected.
     */
    private IPickerData getLastSelectedData() {
        for (int i = data.size() - 1; i >= 0; i--) {
            IPickerData item = data.get(i);

            if (item.isSelected()) {
                return item;
            }
        }

        return null;
    }

    private int getLastSelectedIndex() {
        for (int i = data.size() - 1; i >= 0; i--) {
            IPickerData item = data.get(i);

            if (item.isSelected()) {
                return i;
            }
        }

        return -1;
    }

    public List<? extends IPickerData> getData() {
        if (data != null) {
            return data;
        }

        return new ArrayList<>();
    }

    /**
     * Returns the selected entry whose id matches the id at clickedPosition, compared with
     * TextUtils.equals so two null ids match. Returns null when clickedPosition is out of range or
     * that id is not among the selected entries.
     */
    public IPickerData getSelectedNode() {
        List<IPickerData> items = getSelectedValues();
        for (int i = 0; i < items.size(); i++) {
            IPickerData item = items.get(i);

            if (data != null && data.size() > clickedPosition && clickedPosition >= 0
                    && TextUtils.equals(data.get(clickedPosition).getId(), item.getId())) {
                return item;
            }
        }
        return null;
    }

    public List<IPickerData> getSelectedValues() {
        List<IPickerData> results = new ArrayList<>();

        if (data != null) {
            for (IPickerData item : data) {
                if (item.isSelected()) {
                    results.add(item);
                }
            }
        }

        return results;
    }

    /**
     * Zero animator durations make the frequent notifyItemChanged and notifyDataSetChanged calls
     * repaint at once. The adapter is created here, so it exists before any setter runs.
     */
    protected void initViews(Context context) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(manager);
        setHasFixedSize(true);

        ItemAnimator itemAnimator = getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setAddDuration(0);
            itemAnimator.setChangeDuration(0);
            itemAnimator.setRemoveDuration(0);
        }

        adapter = new PickerAdapter();
        setAdapter(adapter);
    }

    public boolean isSelected() {
        if (data != null) {
            for (IPickerData item : data) {
                if (item.isSelected()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * In multi-select the user may keep picking, so this is always false. In single-select it
     * becomes true as soon as any entry is selected.
     */
    public boolean isSelectedOver() {
        if (isMultiSelect) {
            return false;
        }

        return isSelected();
    }

    /**
     * With isKeepPickCount, counts can show on unselected rows too, so every row is rebound.
     * Otherwise only selected rows show a count, and only those rows are refreshed.
     */
    public void refreshPickCount() {
        if (adapter != null && data != null) {
            if (isKeepPickCount) {
                adapter.notifyDataSetChanged();
            } else {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelected()) {
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Clears the pick limit and every entry's selection without calling the listener.
     */
    public void reset() {
        maxPickCount = -1;
        clickedPosition = -1;

        if (data == null) {
            return;
        }

        for (IPickerData item : data) {
            item.setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A null or empty list gives empty group and item subsets.
     */
    public void setData(List<? extends IPickerData> data) {
        List<IPickerData> tmpGroupData = new ArrayList<>();
        List<IPickerData> tmpItemData = new ArrayList<>();

        if (data != null && data.size() > 0) {
            for (IPickerData item : data) {
                if (item.isGroup()) {
                    tmpGroupData.add(item);
                } else {
                    tmpItemData.add(item);
                }
            }
        }

        // The caller's list is stored by reference, and clicks later change its entries' selection
        // flags.
        this.data = data;
        groupData = tmpGroupData;
        itemData = tmpItemData;

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Drops any replay still queued from an earlier setData, so its stale position and entry
        // never reach the listener.
        clickedPosition = -1;
        mainHandler.removeCallbacksAndMessages(null);
        if (data == null) {
            return;
        }

        // Only the first preselected entry in list order is replayed. The replay is posted and
        // reads onItemClickedListener when it runs, so a listener set right after setData on the
        // main thread still receives it.
        for (int i = 0; i < this.data.size(); i++) {
            IPickerData item = this.data.get(i);

            if (item.isSelected()) {
                // A preselected total in multi-select stands for the whole list. Every entry is
                // selected and the reported position is the last one, e.g. 4 for a five-entry
                // list, and no scroll happens.
                if (item.isTotal() && isMultiSelect) {
                    for (IPickerData item2 : data) {
                        item2.setSelected(true);
                    }

                    adapter.notifyDataSetChanged();
                    mainHandler.post(() -> {
                        clickedPosition = data.size() - 1;

                        if (onItemClickedListener != null) {
                            onItemClickedListener.onItemClicked(this, clickedPosition, item);
                        }
                    });
                } else {
                    // Otherwise the replay records the entry's position as clickedPosition,
                    // reports it and scrolls it into view.
                    final int index = i;
                    mainHandler.post(() -> {
                        clickedPosition = index;

                        if (onItemClickedListener != null) {
                            onItemClickedListener.onItemClicked(this, index, item);
                        }

                        scrollToPosition(index);
                    });
                }
                break;
            }
        }
    }

    /**
     * Only one decoration is managed here: the one set previously is removed before the new one is
     * added.
     */
    public void setItemDecoration(ItemDecoration decoration) {
        if (pickerDecoration != null) {
            removeItemDecoration(pickerDecoration);
        }

        addItemDecoration(decoration);
        pickerDecoration = decoration;
    }

    /**
     * Turning this off rebinds every row so counts on unselected rows disappear.
     */
    public void setKeepPickCount(boolean keepPickCount) {
        isKeepPickCount = keepPickCount;

        if (keepPickCount) {
            refreshPickCount();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setMaxPickCount(int count, OnExceedMaxPickListener listener) {
        maxPickCount = count;
        onExceedMaxPickListener = listener;
    }

    @Override
    public void setMultiSelect(boolean multiSelect) {
        isMultiSelect = multiSelect;
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        onItemClickedListener = listener;
    }

    public void setPickerGroup(IPickerGroup pickerGroup) {
        this.pickerGroup = pickerGroup;
        adapter.notifyDataSetChanged();
    }

    public void setPickerItem(IPickerItem pickerItem) {
        this.pickerItem = pickerItem;
        adapter.notifyDataSetChanged();
    }

    /**
     * Turning counts on refreshes through refreshPickCount, and turning them off rebinds every row
     * so all counts are hidden.
     */
    public void setShowPickCount(boolean showPickCount) {
        isShowPickCount = showPickCount;

        if (showPickCount) {
            refreshPickCount();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The field is always stored, but it reaches layout only when the current params are
     * LinearLayout params.
     */
    public void setWeight(float weight) {
        this.weight = weight;

        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).weight = weight;
            requestLayout();
        }
    }

    public void setWidth(int width) {
        this.width = width;
        ViewGroup.LayoutParams params = this.getLayoutParams();
        if (params != null) {
            params.width = width;
            requestLayout();
        }
    }

    @Override
    public PickerAdapter getAdapter() {
        return adapter;
    }

    public class PickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public int getItemCount() {
            return PickerView.this.data == null ? 0 : PickerView.this.data.size();
        }

        /**
         * 1 marks a header row and 0 an item row; onCreateViewHolder relies on the same two
         * values.
         */
        public int getItemViewType(int position) {
            IPickerData bean = PickerView.this.data.get(position);

            if (bean.isGroup()) {
                return 1;
            }

            return 0;
        }

        /**
         * The second argument is the entry's index among entries of its own kind, found by indexOf
         * over groupData or itemData. For example, b in [G1, a, b, G2, c] gets item index 1.
         */
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            IPickerData item = PickerView.this.data.get(position);

            if (holder instanceof PickerGroupHolder) {
                ((PickerGroupHolder) holder).bind(item, PickerView.this.groupData.indexOf(item));
            }

            if (holder instanceof PickerItemHolder) {
                ((PickerItemHolder) holder).bind(item, PickerView.this.itemData.indexOf(item));
            }
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;

            if (viewType == 1) {
                View itemView = pickerGroup.getItemView(parent);
                holder = new PickerView.PickerGroupHolder(itemView);
            } else {
                View itemView = pickerItem.getItemView(parent);
                holder = new PickerView.PickerItemHolder(itemView);
            }

            return holder;
        }
    }

    /**
     * Header row showing the group name with a bullet and, in multi-select only, a check box that
     * selects or clears the whole group.
     */
    class PickerGroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tvGroup;
        private final CheckedTextView tvCheck;
        private IPickerData bean;

        public PickerGroupHolder(View itemView) {
            super(itemView);
            tvGroup = pickerGroup.getGroupTextView(itemView);
            tvCheck = pickerGroup.getCheckedTextView(itemView);
        }

        @SuppressLint("SetTextI18n")
        private void bind(IPickerData bean, int index) {
            this.bean = bean;

            tvGroup.setText("• " + bean.getName());
            tvCheck.setChecked(bean.isSelected());
            // Only the check box gets this holder's click handler, not the whole row.
            tvCheck.setOnClickListener(this);
            if (isMultiSelect) {
                tvCheck.setVisibility(View.VISIBLE);
            } else {
                tvCheck.setVisibility(View.GONE);
            }

            pickerGroup.onBind(itemView, bean, getAdapterPosition(), index, PickerView.this);
        }

        /**
         * Toggles the header and applies the same state to every entry under it. It then brings
         * the total entries in line and reports to the listener.
         */
        public void onClick(View v) {
            int position = getAdapterPosition();
            boolean isSelected = bean.isSelected();
            isSelected = !isSelected;

            // The limit is checked against the group's size alone, ignoring selections elsewhere,
            // and blocks only when the size is strictly above maxPickCount. With a limit of 2, a
            // two-item group may be selected, but a three-item group triggers onExceedMaxPick and
            // nothing changes.
            if (isSelected && maxPickCount > -1) {
                int totalPick = getGroupItemCount(bean);

                if (totalPick > maxPickCount) {
                    if (onExceedMaxPickListener != null) {
                        onExceedMaxPickListener.onExceedMaxPick();
                    }
                    return;
                }
            }

            bean.setSelected(isSelected);
            tvCheck.setChecked(isSelected);

            // Walks from the header to the next header, setting each member to the header's new
            // state and rebinding it.
            boolean hasGroupStarted = false;
            for (int i = 0; i < data.size(); i++) {
                IPickerData item = data.get(i);

                if (!hasGroupStarted && item == bean) {
                    hasGroupStarted = true;
                    continue;
                }

                if (hasGroupStarted && item.isGroup()) {
                    break;
                }

                if (hasGroupStarted) {
                    item.setSelected(isSelected);
                    adapter.notifyItemChanged(i);
                }
            }

            clickedPosition = position;
            adapter.notifyItemChanged(position);

            // Totals and headers are skipped, so a total becomes selected only when every ordinary
            // item is, and is cleared as soon as one is not.
            boolean areAllItemSelected = true;
            for (int i = 0; i < data.size(); i++) {
                IPickerData item = data.get(i);

                if (item.isTotal() || item.isGroup()) {
                    continue;
                }

                if (!item.isSelected()) {
                    areAllItemSelected = false;
                    break;
                }
            }

            for (int i = 0; i < data.size(); i++) {
                IPickerData item = data.get(i);

                if (item.isTotal()) {
                    if (item.isSelected() != areAllItemSelected) {
                        item.setSelected(areAllItemSelected);
                        adapter.notifyItemChanged(i);
                    }
                }
            }

            // When the group was just cleared, the listener gets the group's last member by
            // position instead of the header, and this can be null.
            if (onItemClickedListener != null) {
                if (bean.isSelected()) {
                    onItemClickedListener.onItemClicked(PickerView.this, position, bean);
                } else {
                    IPickerData obj = getGroupLastSelectedData(bean);
                    onItemClickedListener.onItemClicked(PickerView.this, position, obj);
                }
            }
        }
    }

    /**
     * Item row, which may also be a total entry; the whole row is clickable.
     */
    class PickerItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final CheckedTextView tvName;
        private final TextView tvCount;
        private IPickerData bean;

        PickerItemHolder(View itemView) {
            super(itemView);
            tvName = pickerItem.getCheckedTextView(itemView);
            tvCount = pickerItem.getCountTextView(itemView);
            itemView.setOnClickListener(this);
        }

        private void bind(IPickerData bean, int index) {
            this.bean = bean;

            boolean isSelected = bean.isSelected();
            tvName.setChecked(isSelected);
            tvName.setText(bean.getName());

            // A count shows when counts are on and the row is selected, or on every row when
            // isKeepPickCount is set. The value comes from PickerUtils.getNextCount: 100 or more
            // shows as 99+ (e.g. 150), and zero or less hides the count.
            if (isShowPickCount && (isSelected || isKeepPickCount)) {
                int pickCount = PickerUtils.getNextCount(bean);

                if (pickCount > 0) {
                    if (pickCount < 100) {
                        tvCount.setText(String.valueOf(pickCount));
                    } else {
                        tvCount.setText("99+");
                    }

                    tvCount.setVisibility(View.VISIBLE);
                } else {
                    tvCount.setVisibility(View.GONE);
                }
            } else {
                tvCount.setVisibility(View.GONE);
            }

            pickerItem.onBind(itemView, bean, getAdapterPosition(), index, PickerView.this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // In single-select, tapping the already picked row changes nothing and does not call
            // the listener.
            if (!isMultiSelect && position == clickedPosition) {
                return;
            }

            boolean isSelected = bean.isSelected();
            isSelected = !isSelected;

            // Only selecting is limited. For a total, the count is every non-total entry, headers
            // included; otherwise it is every entry already selected, headers and totals included.
            // Selection is blocked once that count reaches maxPickCount, so with a limit of 3 and
            // three entries selected, a fourth tap triggers onExceedMaxPick.
            if (isSelected && maxPickCount > -1) {
                int totalPick = 0;

                if (bean.isTotal()) {
                    for (IPickerData item : data) {
                        if (!item.isTotal()) {
                            totalPick++;
                        }
                    }
                } else {
                    for (IPickerData item : data) {
                        if (item.isSelected()) {
                            totalPick++;
                        }
                    }
                }

                if (totalPick >= maxPickCount) {
                    if (onExceedMaxPickListener != null) {
                        onExceedMaxPickListener.onExceedMaxPick();
                    }
                    return;
                }
            }

            // In multi-select the row toggles. After a clear, clickedPosition falls back to the
            // highest selected position, or -1.
            if (isMultiSelect) {
                bean.setSelected(isSelected);
                tvName.setChecked(isSelected);

                if (isSelected) {
                    clickedPosition = position;
                } else {
                    // find last selected index
                    clickedPosition = getLastSelectedIndex();
                }
            } else {
                // Single-select clears the previously picked row first, so at most the clicked row
                // stays selected through this path.
                if (clickedPosition > -1) {
                    data.get(clickedPosition).setSelected(false);
                    adapter.notifyItemChanged(clickedPosition);
                }

                clickedPosition = position;
                bean.setSelected(true);
                tvName.setChecked(true);
            }


            adapter.notifyItemChanged(position);

            // A total in multi-select copies its new state to every entry, headers included.
            if (bean.isTotal() && isMultiSelect) {
                for (IPickerData item : data) {
                    item.setSelected(bean.isSelected());
                }

                adapter.notifyDataSetChanged();
            } else if (isMultiSelect) {
                // Otherwise headers and totals are recomputed from the items. A header counts as
                // selected only when every entry from it to the next header is selected.
                List<IPickerData> selectedGroups = new ArrayList<>();
                IPickerData currentGroup = null;
                boolean isAllItemSelected = true;
                for (int i = 0; i < data.size(); i++) {
                    IPickerData item = data.get(i);

                    if (!item.isTotal() && !item.isGroup() && !item.isSelected()) {
                        isAllItemSelected = false;
                    }

                    // with group
                    if (groupData != null && groupData.size() > 0) {
                        // collect selected group
                        // a group with any unselected item will not be added
                        if (item.isGroup()) {
                            // Reaching a new header closes the previous one, which is kept only if
                            // no unselected entry reset currentGroup.
                            if (currentGroup != null) {
                                selectedGroups.add(currentGroup);
                            }
                            currentGroup = item;
                        } else if (currentGroup != null && item.isSelected() == false) {
                            currentGroup = null;
                        }

                        // the last item in the data
                        if (currentGroup != null && i == data.size() - 1) {
                            selectedGroups.add(currentGroup);
                            currentGroup = null;
                        }
                    }
                }

                // Only totals and headers whose state differs are changed and rebound.
                for (int i = 0; i < data.size(); i++) {
                    IPickerData item = data.get(i);

                    if (item.isTotal()) {
                        if (item.isSelected() != isAllItemSelected) {
                            item.setSelected(isAllItemSelected);
                            adapter.notifyItemChanged(i);
                        }
                    }

                    if (item.isGroup()) {
                        final boolean isGroupSelected = selectedGroups.contains(item);
                        if (item.isSelected() != isGroupSelected) {
                            item.setSelected(isGroupSelected);
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }

            // A selected ordinary item is reported itself. For a cleared item or any total, the
            // listener gets the highest selected entry, which may be a header or total, or null.
            if (onItemClickedListener != null) {
                if (bean.isSelected() && !bean.isTotal()) {
                    onItemClickedListener.onItemClicked(PickerView.this, position, bean);
                } else {
                    IPickerData obj = getLastSelectedData();
                    onItemClickedListener.onItemClicked(PickerView.this, position, obj);
                }
            }
        }
    }
}
