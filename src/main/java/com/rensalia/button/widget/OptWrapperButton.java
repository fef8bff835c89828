/*
 * A compound button that inflates its own layout, reads its label, style and disabled flags from
 * XML attributes, and shows one of three backgrounds with a matching text color. Every setter that
 * changes the look calls updateStyle. That method rewrites the label, shrinks it to fit the
 * measured width and reapplies the background and the disabled overlay. The width is known only
 * after layout, so initView posts a runnable that records it and runs updateStyle again. Touches
 * on the inner layout go through one touch listener that starts handleClick. Enabled clicks reach
 * the click listeners; disabled clicks go to a disabled-click listener or a toast hook shared by
 * all instances.
 */
package com.rensalia.button.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalia.button.R;

import toast.ToastListener;

public class OptWrapperButton extends FrameLayout {
    private Context context;
    private TextView mainText;
    private FrameLayout contentLayout;
    private LinearLayout buttonLayout;
    /**
     * Falls back to a built-in default label when the attribute is missing or empty, so
     * updateStyle always has text to show.
     */
    private CharSequence mainTextValue;
    private int optStyle;
    private String disableAlertText;
    private View disableView;
    private String unavailableText = "暂不可用";
    private boolean showDisableAlert;
    private boolean buttonDisable;
    /**
     * Both widths stay 0 until the posted runnable in initView copies getMeasuredWidth(); while
     * they are 0, fitTextSize gets a negative available width and leaves the size unchanged.
     */
    private int maxTextWidth;
    private int measuredWidth;

    public OptWrapperButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptWrapperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Every attribute is read before recycle(), because the TypedArray must not be used after
        // it is recycled; initView then draws with these values.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OptWrapperButton);

        mainTextValue = typedArray.getString(R.styleable.OptWrapperButton_opt_wrapper_shape_text);
        if (TextUtils.isEmpty(mainTextValue)){
            mainTextValue = "长按钮";
        }

        // Holds the int value of a ButtonStyle (0, 1 or 2); updateStyle switches on this raw
        // number.
        optStyle = typedArray.getInt(R.styleable.OptWrapperButton_opt_wrapper_shape_style, ButtonStyle.NORMAL.getType());
        disableAlertText = typedArray.getString(R.styleable.OptWrapperButton_opt_wrapper_shape_disable_alert_text);
        showDisableAlert = typedArray.getBoolean(R.styleable.OptWrapperButton_opt_wrapper_shape_disable_show_alert, false);
        buttonDisable = typedArray.getBoolean(R.styleable.OptWrapperButton_opt_wrapper_shape_disable, false);

        typedArray.recycle();

        initView(context);
    }
    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The listener is stored rather than passed to the frame, because the inner layout's touch
        // listener consumes every event; it is called only from handleClick after an ACTION_UP
        // inside the bounds.
        this.clickListener = listener;
    }

    /**
     * Starts from the view's current pixel size and lowers it 1px at a time until the text is no
     * wider than the space left after padding and a 20dp margin. It then applies that size to the
     * view and returns it.
     */
    private float fitTextSize(TextView textView, int maxWidth, int maxHeight, CharSequence text) {
        int horizontalPadding = textView.getPaddingLeft() + textView.getPaddingRight();
        // Example: maxWidth 400, no padding, density 3 gives 20dp = 60px, so the text must fit in
        // 340px.
        int availableTextWidth = maxWidth - horizontalPadding - dpToPx(context, 20);
        if (availableTextWidth <= 0 || TextUtils.isEmpty(text)) {
            return textView.getPaint().getTextSize();
        }

        // Measures with a copy of the paint, so the view's own size changes only once, at the
        // final setTextSize.
        TextPaint textPaint = new TextPaint(textView.getPaint());
        float fittedTextSize = textPaint.getTextSize();
        while (textPaint.measureText(text.toString()) > availableTextWidth) {
            fittedTextSize -= 1f;
            textPaint.setTextSize(fittedTextSize);
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fittedTextSize);

        return fittedTextSize;
    }

    /**
     * Resets the size to maxTextSize sp before fitting, so each update shrinks from the full size
     * rather than from an earlier, already reduced size.
     */
    private void applyText(TextView textView, CharSequence text, float maxTextSize) {
        if (!TextUtils.isEmpty(text)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxTextSize);
            textView.setText(text);
            fitTextSize(
                    textView,
                    maxTextWidth,
                    measuredWidth,
                    text);
        }
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.opt_wrapper_shape_button, this);
        buttonLayout = view.findViewById(R.id.ll_button);
        mainText = view.findViewById(R.id.tv_main);
        disableView = view.findViewById(R.id.view_disable);
        contentLayout = view.findViewById(R.id.fl_content);
        // Returning true consumes every event. ACTION_DOWN, ACTION_UP and ACTION_CANCEL swap the
        // pressed background for SELECTED, and ACTION_UP is the only place a click is raised.
        buttonLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // Only an enabled SELECTED button swaps in the pressed drawable; NORMAL
                        // and BLACK show no press state here.
                        if (optStyle == OptWrapperButton.ButtonStyle.SELECTED.getType() && !buttonDisable) {
                            setBackgroundRes(R.drawable.btn_with_fix_shape_selected_clicked);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (optStyle == OptWrapperButton.ButtonStyle.SELECTED.getType() && !buttonDisable) {
                            setBackgroundRes(R.drawable.btn_with_fix_shape_selected);
                        }
                        // A click counts only if the finger lifts inside the view's bounds; an
                        // ACTION_UP after dragging out, or any ACTION_CANCEL, restores the
                        // background without clicking.
                        if (event.getAction() == MotionEvent.ACTION_UP
                                && event.getX() >= 0 && event.getX() <= v.getWidth()
                                && event.getY() >= 0 && event.getY() <= v.getHeight()) {
                            handleClick(v);
                        }
                        break;
                }
                return true;
            }
        });
        // Runs after the layout pass, when getMeasuredWidth() is valid, so the second updateStyle
        // can shrink the label to the real width.
        buttonLayout.post(new Runnable() {
            @Override
            public void run() {
                measuredWidth = getMeasuredWidth();
                maxTextWidth = measuredWidth;
                updateStyle(optStyle);
            }
        });
        // First pass, before layout: text, color and overlay are set right away, and fitting waits
        // for the posted pass above.
        updateStyle(optStyle);
    }

    /**
     * If disabled, a disabled-click listener takes priority; without one, the static toast hook
     * shows the alert text only when showDisableAlert is on and the text is not empty. If enabled,
     * the plain click listener runs first and then the shape listener, and either may be absent.
     */
    private void handleClick(View view) {
        if (buttonDisable) {
            if (disableClickListener != null) {
                disableClickListener.onClick(view);
            } else {
                if (showDisableAlert && !TextUtils.isEmpty(disableAlertText)) {
                    disableToastListener.show(view, disableAlertText);
                }
            }
        } else {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
            if (null != shapeClickListener) {
                shapeClickListener.onShapeClick(view);
            }
        }
    }

    private OnShapeClickListener shapeClickListener;
    private OnClickListener clickListener;
    private OnClickListener disableClickListener;

    public void setOptShapClick(OnShapeClickListener shapeClickListener) {
        this.shapeClickListener = shapeClickListener;
    }

    public interface OnShapeClickListener {

        void onShapeClick(View view);
    }

    public void setButtonDisableClickListener(OnClickListener disableClickListener) {
        this.disableClickListener = disableClickListener;
    }

    /**
     * Reapplies everything that depends on state: label and fitted size, the background for the
     * style, the disabled overlay's visibility and the text color. The three cases differ only in
     * drawable and color.
     */
    private void updateStyle(int optStyle) {
        mainText.setText(mainTextValue);
        applyText(
                mainText,
                mainTextValue,
                14);

        // Cases match the ButtonStyle numbers; any other value keeps the text but leaves the
        // background, overlay and color as they were.
        switch (optStyle) {
            case 1:
                // The background is posted, so it changes on a later frame than the text color set
                // below.
                buttonLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        buttonLayout.setBackground(context.getResources().getDrawable(R.drawable.btn_with_fix_shape_black));
                    }
                });
                if (buttonDisable) {
                    disableView.setVisibility(VISIBLE);
                } else {
                    disableView.setVisibility(GONE);
                }
                mainText.setTextColor(Color.parseColor("#333333"));
                break;
            case 2:
                buttonLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        buttonLayout.setBackground(context.getResources().getDrawable(R.drawable.btn_with_fix_shape_selected));
                    }
                });
                if (buttonDisable) {
                    disableView.setVisibility(VISIBLE);
                } else {
                    disableView.setVisibility(GONE);
                }
                mainText.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 0:
                buttonLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        buttonLayout.setBackground(context.getResources().getDrawable(R.drawable.btn_with_fix_shape_normal));
                    }
                });
                if (buttonDisable) {
                    disableView.setVisibility(VISIBLE);
                } else {
                    disableView.setVisibility(GONE);
                }
                mainText.setTextColor(Color.parseColor("#FF542A"));
                break;

        }
    }

    /**
     * Each of these setters changes one field and then reruns updateStyle, so the change shows
     * right away.
     */
    public void setButtonDisable(boolean disable) {
        this.buttonDisable = disable;
        updateStyle(optStyle);
    }

    public void setMainText(CharSequence mainText) {
        this.mainTextValue = mainText;
        updateStyle(optStyle);
    }

    public void setOptShapType(ButtonStyle optShapType) {
        this.optStyle = optShapType.getType();
        updateStyle(optStyle);
    }

    /**
     * Posted like the backgrounds in updateStyle, so press and release changes stay queued in
     * order with them on the layout's message queue.
     */
    private void setBackgroundRes(int resId){
        buttonLayout.post(new Runnable() {
            @Override
            public void run() {
                buttonLayout.setBackground(context.getResources().getDrawable(resId));
            }
        });
    }


    public void setDisableAlertText(String disableAlertText) {
        this.disableAlertText = disableAlertText;
    }

    public void setShowDisableAlert(boolean showDisableAlert) {
        this.showDisableAlert = showDisableAlert;
    }

    public int getOptStyle() {
        return optStyle;
    }

    public enum ButtonStyle{
        NORMAL(0),
        BLACK(1),
        SELECTED(2);

        int type;

        ButtonStyle(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 20dp at density 2.75 gives 55.5,
     * which becomes 55.
     */
    private int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Static, so one toast hook serves every OptWrapperButton; it is used only for disabled clicks
     * that have no disabled-click listener.
     */
    private static ToastListener disableToastListener;
    public static void setOnToastWhenDisableListener(ToastListener disableToastListener) {
        OptWrapperButton.disableToastListener = disableToastListener;
    }
}
