/*
 * A title bar that inflates view_titleview into itself and has setters for the title text, a left
 * back button and three right-side controls: two image buttons and an image-plus-text button. Only
 * the XML constructor exists, so the bar is built from layouts, and initView finds every view the
 * setters use. Each show method switches a control between VISIBLE and GONE, so a hidden control
 * also gives up its space.
 */
package com.sdk.xmwebviewsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.xmwebviewsdk.R;

public class TitileView extends LinearLayout {

    private RelativeLayout rlTitleView;

    // 标题
    private TextView tv_title;

    // iv_btn
    private LinearLayout ll_back;
    private ImageView img_back;

    // iv_btn_right
    private LinearLayout ll_imgText_right;
    private ImageView img_imgText_right;
    private TextView tv_imgText_right;
    private ImageView img_right;
    private ImageView img_right1;

    public TitileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as root attaches the inflated children to this LinearLayout, so the
        // returned view is this bar and the lookups below search those children.
        View view = View.inflate(context, R.layout.view_titleview, this);

        rlTitleView = view.findViewById(R.id.rl_TitleView);

        // 标题
        tv_title = view.findViewById(R.id.tv_title_TitleView);

        // iv_btn
        LinearLayout ll_left = view.findViewById(R.id.ll_left_TitleView);
        ll_back = view.findViewById(R.id.ll_back_TitleView);
        img_back = view.findViewById(R.id.img_back_TitleView);

        // iv_btn_right
        LinearLayout ll_right = view.findViewById(R.id.ll_right_TitleView);
        ll_imgText_right = view.findViewById(R.id.ll_imgText_right_TitleView);
        img_imgText_right = view.findViewById(R.id.img_imgText_right_TitleView);
        tv_imgText_right = view.findViewById(R.id.tv_imgText_right_TitleView);
        img_right = view.findViewById(R.id.img_right_TitleView);
        img_right1 = view.findViewById(R.id.img_right1_TitleView);
    }

    public void setFontColor(int fontColor) {
        tv_title.setTextColor(fontColor);
        // The same color tints the back icon through a color filter, so the title text and the
        // back arrow stay the same color.
        img_back.setColorFilter(fontColor);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void showBack(boolean isShow) {
        ll_back.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setBackClickListener(OnClickListener l) {
        ll_back.setOnClickListener(l);
    }

    /**
     * Overridden so the color goes to the inner RelativeLayout instead of this LinearLayout.
     * Calling it on the bar colors only the inflated title area.
     */
    @Override
    public void setBackgroundColor(int color) {
        rlTitleView.setBackgroundColor(color);
    }

    public void showImgRight(boolean isShow) {
        img_right.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Sets the background, not the image source, so the drawable is stretched to the view's
     * bounds; the other right-side drawable setters work the same way.
     */
    public void setImageRightDrawable(int resId) {
        img_right.setBackgroundResource(resId);
    }

    public void setImageRightClickListener(OnClickListener l) {
        img_right.setOnClickListener(l);
    }

    public void showImgRight1(boolean isShow) {
        img_right1.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setImageRight1Drawable(int resId) {
        img_right1.setBackgroundResource(resId);
    }

    public void setImageRight1ClickListener(OnClickListener l) {
        img_right1.setOnClickListener(l);
    }

    public void showImgTextRight(boolean isShow) {
        // Shows or hides the icon and text of this control together as one group.
        ll_imgText_right.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setImageTextRightDrawable(int resId) {
        img_imgText_right.setBackgroundResource(resId);
    }

    public void setImageTextRightText(String text) {
        tv_imgText_right.setText(text);
    }

    public void setImageTextRightClickListener(OnClickListener l) {
        // The listener sits on the group, so a tap on either the icon or the text triggers it.
        ll_imgText_right.setOnClickListener(l);
    }
}
