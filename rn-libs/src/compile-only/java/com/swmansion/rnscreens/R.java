package com.swmansion.rnscreens;

/** COMPILE-ONLY stand-in (deleted from target/classes after compile): the real com.swmansion.rnscreens.R
 *  comes from the app's aapt (--extra-packages com.swmansion.rnscreens, -S node_modules/react-native-screens/android/src/main/res).
 *  Fields are not final, so no id is inlined into the compiled classes. */
public final class R {
  public static final class anim {
    public static int rns_default_enter_in;
    public static int rns_default_enter_out;
    public static int rns_default_exit_in;
    public static int rns_default_exit_out;
    public static int rns_fade_from_bottom;
    public static int rns_fade_in;
    public static int rns_fade_out;
    public static int rns_fade_to_bottom;
    public static int rns_no_animation_20;
    public static int rns_no_animation_250;
    public static int rns_no_animation_350;
    public static int rns_no_animation_medium;
    public static int rns_slide_in_from_bottom;
    public static int rns_slide_in_from_left;
    public static int rns_slide_in_from_right;
    public static int rns_slide_out_to_bottom;
    public static int rns_slide_out_to_left;
    public static int rns_slide_out_to_right;
  }
  public static final class attr {
    public static int colorPrimary;
  }
}
