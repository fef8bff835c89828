package com.qualador.opt.buyer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** What the buyer tests read off a screen. */
public final class Screens {
    private Screens() {
    }

    /** Whether a TextView under view shows text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView) return ((TextView) view).getText().toString().contains(text);
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
