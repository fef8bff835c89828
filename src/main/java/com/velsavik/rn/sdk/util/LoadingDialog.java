/*
 * Shows a small non-cancelable loading dialog from a layout that holds a circular progress ring
 * and a second progress bar. Callers can then advance the ring, swap it for the second bar, or
 * dismiss the dialog. showLoading must run first, because it inflates the views and creates the
 * dialog the other methods act on. A later call replaces the stored dialog and views, so
 * dismissLoading closes only the newest one.
 */
package com.velsavik.rn.sdk.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.pjt.reactnative.base.R;

public class LoadingDialog {

    private AlertDialog dialog;
    private CircularProgressBar circularProgressBar;
    private ProgressBar progressBar;

    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showLoading(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_loading, null);

        circularProgressBar = view.findViewById(R.id.circularProgressBar);
        progressBar = view.findViewById(R.id.progressBar_end);

        circularProgressBar.setProgress(0); // 初始化进度为0%

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        builder.setCancelable(false);

        dialog = builder.create();
        dialog.show();
        // The window is adjusted after show(): a transparent background leaves only the layout's
        // own content visible, the width is fixed at 110 dp (330 px at density 3), and dimAmount 0
        // leaves the screen behind undimmed.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // 使用dp单位，转换为px
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int widthInPixels = (int) (110 * displayMetrics.density);
            layoutParams.width = widthInPixels;
            layoutParams.dimAmount = 0.0f; // 设置背景遮罩透明度为0
            window.setAttributes(layoutParams);
        }
    }

    public void showProgress() {
        if (circularProgressBar == null && progressBar == null) {
            return;
        }
        circularProgressBar.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void updateProgress(int progress) {
        if (circularProgressBar != null) {
            circularProgressBar.setProgress(progress);
        }
    }

}
