// Stand-in for the XM WebView SDK (com.sdk.xmwebviewsdk.adapter.CommonAdapter): a ListView
// adapter that inflates layoutId per row and lets the subclass bind it in setView.
package com.sdk.xmwebviewsdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final List<T> list;
    protected final int layoutId;

    public CommonAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.list = list == null ? new ArrayList<T>() : list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = CommonViewHolder.get(context, convertView, parent, layoutId);
        setView(holder, position, getItem(position));
        return holder.getConvertView();
    }

    public abstract void setView(CommonViewHolder holder, int position, T item);
}
