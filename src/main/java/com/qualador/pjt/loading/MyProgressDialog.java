/*
 * A modal loading dialog with one message line. Both constructors run init, which sets the content
 * view and finds the message TextView, so setMsg can be used as soon as construction returns.
 */
package com.qualador.pjt.loading;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class MyProgressDialog extends Dialog {

    private TextView tvMsg;

    public MyProgressDialog(Context context) {
        super(context, R.style.loading_dialog);
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.dialog_loading_layout);
        tvMsg = findViewById(R.id.loading_msg);
        // Touches outside the dialog no longer dismiss it; this call does not change how the back
        // key behaves.
        setCanceledOnTouchOutside(false);

    }

    public MyProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public void setMsg(CharSequence msg) {
        tvMsg.setText(msg);
    }

    @Override
    public void show() {
        super.show();
    }
}
