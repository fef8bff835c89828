package com.rensalia.button.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small text button with three looks: NORMAL, SELECT (drawn selected) and DISABLE (faded). The
 * style is a look only: its callers keep DISABLE buttons as live actions (e.g. change price, close).
 */
public class OptSmallButton extends AppCompatTextView {

    public enum Style {
        NORMAL, SELECT, DISABLE
    }

    public interface OnOptSmallClickListener {
        void onClick(View view);
    }

    private Style optSmallStyle = Style.NORMAL;
    private OnOptSmallClickListener optSmallClick;

    public OptSmallButton(Context context) {
        this(context, null);
    }

    public OptSmallButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public OptSmallButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnClickListener(v -> {
            if (optSmallClick != null) {
                optSmallClick.onClick(v);
            }
        });
    }

    public Style getOptSmallStyle() {
        return optSmallStyle;
    }

    public void setOptSmallStyle(Style style) {
        optSmallStyle = style == null ? Style.NORMAL : style;
        setSelected(optSmallStyle == Style.SELECT);
        setAlpha(optSmallStyle == Style.DISABLE ? 0.3f : 1.0f);
    }

    public void setOptSmallClick(OnOptSmallClickListener listener) {
        optSmallClick = listener;
    }
}
