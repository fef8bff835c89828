/*
 * Builds a list dialog that cannot be cancelled, with a title, a list of strings and a cancel
 * text, sized to five sevenths of the screen width. Builder collects the data and listeners, and
 * its onCreate inflates the layout, wires the clicks and returns a new dialog on each call. An
 * item click reports the position and the dialog to the select listener without closing it. Cancel
 * calls the finish listener and then dismisses.
 */
package com.sdk.xmwebviewsdk.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sdk.xmwebviewsdk.R;
import com.sdk.xmwebviewsdk.adapter.CommonAdapter;
import com.sdk.xmwebviewsdk.adapter.CommonViewHolder;
import com.sdk.xmwebviewsdk.interf.OnFinishListener;
import com.sdk.xmwebviewsdk.interf.OnItemSelectListener;
import com.sdk.xmwebviewsdk.utils.CommonUtils;

import java.util.List;

public class ListViewDialog extends Dialog {
   public ListViewDialog(Context context) {
      super(context);
   }

   public ListViewDialog(Context context, int themeResId) {
      super(context, themeResId);
   }

   /**
    * Title and list data are read only inside onCreate, so set them first. The two listeners are
    * read from the builder's fields at click time, so setting them later still takes effect.
    */
   public static class Builder {
      private Context context;
      private List<String> datas;
      private OnItemSelectListener listener;
      private OnFinishListener finishListener;
      private String title;

      public Builder(Context context) {
         this.context=context;
      }

      public ListViewDialog onCreate() {
         View view = View.inflate(context, R.layout.dialog_listview, null);
         TextView mTv_title = view.findViewById(R.id.tv_title_ListViewDialog);
         ListView mListView = view.findViewById(R.id.mListView_ListViewDialogs);
         TextView mTv_cancel = view.findViewById(R.id.tv_cancel_ListViewDialog);
         mTv_title.setText(title);
         mListView.setAdapter(new MyListViewAdapter(context,datas,R.layout.item_tv_40));
         ListViewDialog dialog = new ListViewDialog(context);
         dialog.setContentView(view);
         // Back presses and outside touches will not close it, so the cancel text is the only
         // built-in way out.
         dialog.setCancelable(false);

         Window window=dialog.getWindow();
         if (window!=null){
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // Integer division runs first. With 1080 pixels, 1080/7 is 154 and 154 times 5 is 770,
            // a little under the exact five sevenths.
            windowParams.width=context.getResources().getDisplayMetrics().widthPixels/7*5;
            window.setAttributes(windowParams);
         }


         //listview点击事件
         mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
               if(listener!=null){
                  // The position i indexes datas. The dialog is passed so the listener decides
                  // whether to dismiss.
                  listener.onItemClick(i,dialog);
               }
            }
         });
         //取消按钮的点击事件
         mTv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (finishListener!=null){
                  finishListener.onFinish();
               }
               // Runs after the finish callback, and also when no finish listener is set.
               dialog.dismiss();
            }
         });
         return dialog;
      }
      private int dip2px(float dpValue) {
         final float scale = context.getResources().getDisplayMetrics().density;
         return (int) (dpValue * scale + 0.5f);
      }
      public Builder setDatas(List<String> datas) {
         this.datas = datas;
         return this;
      }
      public Builder setOnFinishListener(OnFinishListener listener){
         this.finishListener=listener;
         return this;
      }
      public Builder setOnItemClickListener(OnItemSelectListener listener){
         this.listener=listener;
         return this;
      }

      public Builder setTitle(String title) {
         this.title = title;
         return this;
      }
      //适配器
      private class MyListViewAdapter extends CommonAdapter<String> {
         public MyListViewAdapter(Context context, List<String> list, int layoutId) {
            super(context, list, layoutId);
         }
         @Override
         public void setView(CommonViewHolder holder, int position, String data) {
            TextView tv = holder.getView(R.id.tv_title_item_tv_40);
            tv.setText(data);
            tv.setTextColor(CommonUtils.getColor(context,R.color.hollycrm_deepblue));
         }
      }
   }
}
