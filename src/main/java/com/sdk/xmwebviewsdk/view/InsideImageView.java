/*
 * A RelativeLayout that inflates a layout holding one ImageView, then sets that image's size and
 * background from XML attributes or from defaults. Field initializers give the defaults, the
 * attribute constructor overrides them, and initView applies them. setInsideDrawable later swaps
 * only the background.
 */
package com.sdk.xmwebviewsdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sdk.xmwebviewsdk.R;
import com.sdk.xmwebviewsdk.utils.CommonUtils;

public class InsideImageView extends RelativeLayout {

    private ImageView iv;
    /**
     * Initializers run after the super constructor, so getContext() is already available. Both
     * sizes default to CommonUtils.dip2px(context, 30f).
     */
    private float insideWidth = CommonUtils.dip2px(getContext(), 30f);
    private float insideHeight = CommonUtils.dip2px(getContext(), 30f);
    private int insideDrawable;

    public InsideImageView(Context context) {
        super(context);
        initView(context);
    }

    public InsideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.InsideImageView);
        // getDimension returns pixels and falls back to the defaults above. A missing drawable
        // attribute falls back to a fixed mipmap resource.
        insideWidth = ta.getDimension(R.styleable.InsideImageView_insideWidth, insideWidth);
        insideHeight = ta.getDimension(R.styleable.InsideImageView_insideHeight, insideHeight);
        insideDrawable = ta.getResourceId(R.styleable.InsideImageView_insideDrawable, R.mipmap.hollycrm_user);
        ta.recycle();
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.view_inside_imageview, this);

        iv = view.findViewById(R.id.img_view_inside_imageview);
        // The cast assumes the image's parent in the layout is a RelativeLayout. The float sizes
        // are truncated, so 30.6 px becomes 30.
        LayoutParams params = (LayoutParams) iv.getLayoutParams();
        params.width = (int) insideWidth;
        params.height = (int) insideHeight;
        iv.setLayoutParams(params);
        iv.setBackgroundResource(insideDrawable);
    }

    public void setInsideDrawable(int insideDrawable) {
        this.insideDrawable = insideDrawable;
        iv.setBackgroundResource(insideDrawable);
    }
}
