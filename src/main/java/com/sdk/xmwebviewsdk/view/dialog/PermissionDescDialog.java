/*
 * Shows a permission explanation dialog with a main text and a description, both fixed at
 * construction and set in onCreate. Its cancel and confirm buttons call the listener's onLeftClick
 * and onRightClick with the dialog, reusing the confirmation dialog's listener type. Neither
 * button closes the dialog by itself.
 */
package com.sdk.xmwebviewsdk.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sdk.xmwebviewsdk.R;
import com.sdk.xmwebviewsdk.interf.OnComfirmDialogClickListener;

public class PermissionDescDialog extends Dialog {
    private OnComfirmDialogClickListener listener;
    private String content;
    private String desc;

    public PermissionDescDialog(Context context, String content, String desc, OnComfirmDialogClickListener listener) {
        super(context, R.style.HollyCrm_NoTitleDialog);
        this.content=content;
        this.desc=desc;
        this.listener=listener;
    }


    /**
     * Only the two texts are set here; the button labels come from the layout. Must run after
     * setContentView so the views exist.
     */
    private void initView() {
        TextView mTv_content=findViewById(R.id.tv_content_PermissionDescDialog);
        TextView mTv_desc=findViewById(R.id.tv_desc_PermissionDescDialog);
        TextView mBt_cancel=findViewById(R.id.bt_cancel_PermissionDescDialog);
        TextView mBt_comfirm=findViewById(R.id.bt_comfirm_PermissionDescDialog);
        mTv_content.setText(content);
        mTv_desc.setText(desc);
        mBt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener leaves both buttons without effect.
                if(listener!=null){
                    listener.onLeftClick(PermissionDescDialog.this);
                }
            }
        });
        mBt_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onRightClick(PermissionDescDialog.this);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_desc);
        initView();
    }
}
