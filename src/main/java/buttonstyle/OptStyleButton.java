/*
 * A text view whose enabled state and opacity follow the OptStyle set through setOptStyle.
 */
package buttonstyle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button whose look and clickability follow an {@link OptStyle}.
 */
public class OptStyleButton extends AppCompatTextView {

    private OptStyle optStyle = OptStyle.COMMON;

    public OptStyleButton(Context context) {
        this(context, null);
    }

    public OptStyleButton(Context context, AttributeSet attrs) {
        // Uses the platform textViewStyle as the default style attribute, as a plain TextView
        // does.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public OptStyleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OptStyle getOptStyle() {
        return optStyle;
    }

    public void setOptStyle(OptStyle style) {
        // null resets to COMMON. DISABLE disables the view and draws it at 30% alpha; COMMON
        // enables it fully opaque.
        optStyle = style == null ? OptStyle.COMMON : style;
        boolean enabled = optStyle != OptStyle.DISABLE;
        setEnabled(enabled);
        setAlpha(enabled ? 1.0f : 0.3f);
    }
}
