/*
 * Builds a full-screen popup with a title, a list of title-and-description rows and a cancel
 * button, all inflated from one layout. The constructors store the title, items and callbacks in
 * fields before calling initView, which reads those fields to fill the views and wire the clicks.
 * A row tap passes its position and this popup to the item listener, which decides whether to
 * close it. The cancel button runs the optional cancel callback and then always dismisses.
 */
package com.sdk.xmwebviewsdk.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.xmwebviewsdk.R;
import com.sdk.xmwebviewsdk.adapter.CommonAdapter;
import com.sdk.xmwebviewsdk.adapter.CommonViewHolder;
import com.sdk.xmwebviewsdk.interf.OnCancelClickListener;
import com.sdk.xmwebviewsdk.interf.OnItemPopupWindowClickListener;
import com.sdk.xmwebviewsdk.resource.PopupItem;

import java.util.List;

/**
 * description: 自定义popupwindow
 */
public class CustomPopupWindow extends PopupWindow {
    private String title;
    private List<PopupItem> popupItems;
    private OnItemPopupWindowClickListener listener;
    private OnCancelClickListener onCancelClickListener;

    public CustomPopupWindow(final Context context, String title, List<PopupItem> items, OnItemPopupWindowClickListener listener) {
        this.title = title;
        this.popupItems = items;
        this.listener = listener;

        initView(context);
    }

    /**
     * Same as the four-argument form, but also stores a callback that runs before the popup closes
     * on cancel. With the other constructor that callback stays null, so cancel only dismisses.
     */
    public CustomPopupWindow(final Context context, String title, List<PopupItem> items, OnItemPopupWindowClickListener listener, OnCancelClickListener onCancelClickListener) {
        this.title = title;
        this.popupItems = items;
        this.listener = listener;
        this.onCancelClickListener = onCancelClickListener;

        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.popupwindow_custom, null);

        RelativeLayout rlPopupWindowCustom = view.findViewById(R.id.rl_popupwindow_custom);
        TextView tvTitlePopupWindowCustom = view.findViewById(R.id.tv_title_popupwindow_custom);
        ListView mListViewPopupWindowCustom = view.findViewById(R.id.mListView_popupwindow_custom);
        Button btCancelPopupWindowCustom = view.findViewById(R.id.bt_cancel_popupwindow_custom);

        tvTitlePopupWindowCustom.setText(title);

        // Each row is inflated from item_popupwindow_custom and filled by
        // MyListViewAdapter.setView from the PopupItem for that row.
        mListViewPopupWindowCustom.setAdapter(new MyListViewAdapter(context, popupItems, R.layout.item_popupwindow_custom));
        mListViewPopupWindowCustom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup stays open after a row tap; the listener receives this instance so it
                // can call dismiss itself. With a null listener, rows do nothing when tapped.
                if (listener != null) {
                    listener.onItemClick(position, CustomPopupWindow.this);
                }
            }
        });

        btCancelPopupWindowCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick();
                }
                // Dismissal runs after the callback and also when no cancel callback was given.
                CustomPopupWindow.this.dismiss();
            }
        });

        setContentView(view);
        // Both sizes are MATCH_PARENT, so the popup spans the whole window it is shown over.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // PopupWindow needs a non-null background for outside touches to dismiss it on older
        // platform versions, so an empty BitmapDrawable is set before outside touch is enabled.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);//点击外面消失
    }

    private class MyListViewAdapter extends CommonAdapter<PopupItem> {
        public MyListViewAdapter(Context context, List<PopupItem> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void setView(CommonViewHolder holder, int position, PopupItem item) {
            TextView tvTitlePopupWindowCustom = holder.getView(R.id.tv_title_item_popupwindow_custom);
            TextView tvDescPopupWindowCustom = holder.getView(R.id.tv_desc_item_popupwindow_custom);

            tvTitlePopupWindowCustom.setText(item.getTitle());
            tvDescPopupWindowCustom.setText(item.getDesc());
        }
    }
}
