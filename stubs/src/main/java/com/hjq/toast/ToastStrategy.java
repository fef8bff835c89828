// Stand-in for Toaster (com.hjq.toast): how toasts are shown. Subclasses may override
// getToastDuration(text) to choose Toast.LENGTH_SHORT / LENGTH_LONG per message.
package com.hjq.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

public class ToastStrategy {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private Toast lastToast;

    /** Default: LENGTH_LONG for text over 20 characters, else LENGTH_SHORT. */
    public int getToastDuration(CharSequence text) {
        return text != null && text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
    }

    /** Shows text with the given style (null = the system toast look); safe from any thread. */
    public void showToast(final Context context, final CharSequence text, final IToastStyle<?> style) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> showToast(context, text, style));
            return;
        }
        if (lastToast != null) lastToast.cancel();
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Toast toast;
        if (style == null) {
            toast = Toast.makeText(app, text, getToastDuration(text));
        } else {
            toast = new Toast(app);
            View view = style.createView(app);
            TextView message = view.findViewById(android.R.id.message);
            if (message == null) message = firstTextView(view);
            if (message != null) message.setText(text);
            toast.setView(view);
            toast.setDuration(getToastDuration(text));
            toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
            toast.setMargin(style.getHorizontalMargin(), style.getVerticalMargin());
        }
        lastToast = toast;
        toast.show();
    }

    public void cancelToast() {
        if (lastToast != null) lastToast.cancel();
        lastToast = null;
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView t = firstTextView(group.getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
