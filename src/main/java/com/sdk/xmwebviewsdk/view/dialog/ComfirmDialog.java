/*
 * Shows a two-button confirmation dialog. The title, message and button labels are fixed at
 * construction and applied to the layout in onCreate. Each button passes the click, with the
 * dialog itself, to one listener: the left button calls onLeftClick and the right button calls
 * onRightClick. Neither button closes the dialog, so the listener must dismiss it.
 */
package com.sdk.xmwebviewsdk.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sdk.xmwebviewsdk.R;
import com.sdk.xmwebviewsdk.interf.OnComfirmDialogClickListener;

/**
 * 确认的dialog
 */
public class ComfirmDialog extends Dialog {
    /**
     * May be null. Clicks then do nothing, and because the buttons never dismiss, the dialog stays
     * open until it is cancelled another way.
     */
    private OnComfirmDialogClickListener listener;
    private String title;
    private String content;
    private String leftButtonName;
    private String rightButtonName;

    public ComfirmDialog(Context context,String title,String content,String leftButtonName,String rightButtonName,OnComfirmDialogClickListener listener) {
        super(context, R.style.HollyCrm_NoTitleDialog);
        this.title=title;
        this.content=content;
        this.leftButtonName=leftButtonName;
        this.rightButtonName=rightButtonName;
        this.listener=listener;
    }



    /**
     * Needs the content view already set so findViewById can resolve the four text views, which is
     * why onCreate calls it right after setContentView.
     */
    private void initView() {
        TextView mTv_title=findViewById(R.id.tv_title_ComfirmDialog);
        TextView mTv_content=findViewById(R.id.tv_content_ComfirmDialog);
        TextView mTv_lefgButton=findViewById(R.id.tv_leftButton_ComfirmDialog);
        TextView mTv_rightButton=findViewById(R.id.tv_rightButton_ComfirmDialog);
        mTv_title.setText(title);
        mTv_content.setText(content);
        mTv_lefgButton.setText(leftButtonName);
        mTv_rightButton.setText(rightButtonName);
        mTv_lefgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onLeftClick(ComfirmDialog.this);
                }
            }
        });
        mTv_rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onRightClick(ComfirmDialog.this);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comfirm);
        initView();
    }
}
