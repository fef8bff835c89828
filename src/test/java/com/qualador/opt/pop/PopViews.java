package com.qualador.opt.pop;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.qualador.opt.TestApp;

/** What the pop and service tests share: opening a phtpop:// link and reading or clicking shown text. */
public final class PopViews {
    private PopViews() {
    }

    /** The screen that a phtpop:// link opens through PopDeepLinkActivity. */
    public static Intent open(String link) throws Exception {
        return TestApp.openLink(PopDeepLinkActivity.class, link);
    }

    /** Clicks the TextView showing exactly text. */
    public static boolean clickText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v.performClick();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (clickText(g.getChildAt(i), text)) return true;
        }
        return false;
    }


    /** The list view laid out on a phone-sized area (the build's layouts give it no height of its own). */
    public static View laidOut(View root, int listId) {
        View list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The TextView under view whose text contains part, or null. */
    public static TextView containing(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = containing(((ViewGroup) view).getChildAt(i), part);
            if (found != null) return found;
        }
        return null;
    }
}
