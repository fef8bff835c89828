package com.qualador.framelibrary.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.qualador.framelibrary.FrameCore;

/**
 * <pre>
 *     desc   : 屏幕相关工具类
 * </pre>
 */
public class ScreenUtils {

    /**
     * 获取屏幕宽
     */
    public static int getScreenWidth() {
        int screenWidth = 0;
        // getRealMetrics reports the full physical display, including system bars. The resource
        // metrics used when no WindowManager is available can be smaller.
        WindowManager wm = (WindowManager) FrameCore.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display defaultDisplay = wm.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            defaultDisplay.getRealMetrics(dm);
            screenWidth = dm.widthPixels;// 获取屏幕分辨率宽度
        }else{
            DisplayMetrics dm = FrameCore.getContext().getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;// 获取屏幕分辨率宽度
        }

        return screenWidth;
    }

    /**
     * 获取屏幕高
     */
    public static int getScreenHeight() {
        int screenHeight = 0;
        WindowManager wm = (WindowManager) FrameCore.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display defaultDisplay = wm.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            defaultDisplay.getRealMetrics(dm);
            screenHeight = dm.heightPixels;
        }else{
            DisplayMetrics dm = FrameCore.getContext().getResources().getDisplayMetrics();
            screenHeight = dm.heightPixels;
        }
        return screenHeight;
    }

    /**
     * 获取当前屏幕密度因子
     */
    public static float getDensity() {
        return FrameCore.getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * 获取当前屏幕密度DPI
     */
    public static int getDensityDPI() {
        return FrameCore.getContext().getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * 获取导航栏的高度
     *
     * @param context
     * @return
     */
    public static int getNavigationBarHeight(Context context) {
        if (context == null) {
            return 0;
        }

        Resources resources = context.getResources();
        // Reads the platform dimen, whatever the navigation bar's current visibility; the value is
        // not taken from a visible bar.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
    public static int getActionBarHeight(Context context) {
        int actionBarHeight = 0;
        TypedValue typedValue = new TypedValue();
        // context must be non-null. Returns 0 when the theme does not resolve actionBarSize.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data,context.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    public static  float  dp2px(float dp) {
        // Uses system display metrics rather than the app context and returns an unrounded float;
        // the sp variant below also applies the font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
    public static  float  sp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dp, Resources.getSystem().getDisplayMetrics());
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px( float dpValue) {
        final float scale = FrameCore.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip( float pxValue) {
        final float scale = FrameCore.getContext().getResources().getDisplayMetrics().density;
        // The same rounding in reverse: 28px at density 2.75 gives 10.18 + 0.5, truncated to 10.
        return (int) (pxValue / scale + 0.5f);
    }

    public  static int getStatusBarHeight(){
        return StatusBarUtil.getStatusBarHeight(FrameCore.getContext());
    }
}
