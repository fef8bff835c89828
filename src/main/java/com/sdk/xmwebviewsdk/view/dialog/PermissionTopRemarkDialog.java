/*
 * Shows a title and message as a full-width banner pinned to the top of the screen, with no
 * dimming behind it and no closing on outside touch.
 */
package com.sdk.xmwebviewsdk.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sdk.xmwebviewsdk.R;

public class PermissionTopRemarkDialog extends Dialog {
   private String title;
   private String content;

   public PermissionTopRemarkDialog(Context context, String title, String content) {
      super(context);
      this.title=title;
      this.content=content;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.dialog_permission_top_remark);
      TextView mTv_title=findViewById(R.id.tv_title_PermissionTopRemark);
      TextView mTv_content=findViewById(R.id.tv_content_PermissionTopRemark);
      mTv_title.setText(title);
      mTv_content.setText(content);
      //设置dialog具体位置
      Window win = this.getWindow();
      WindowManager.LayoutParams lp_root = win.getAttributes();
      // Assignment replaces every existing flag with NOT_TOUCH_MODAL alone, so touches outside the
      // banner pass through to the window beneath instead of being consumed.
      lp_root.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
      lp_root.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp_root.height = WindowManager.LayoutParams.WRAP_CONTENT;
      win.setAttributes(lp_root);
      win.setGravity(Gravity.TOP);
      // Zero dim keeps the screen behind fully visible while the banner shows.
      win.setDimAmount(0.0f);
      setCanceledOnTouchOutside(false);
   }
}
