package com.qualador.opt.simutordetected;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class color {
    public static final int black = 0x7f06002d;
    public static final int purple_200 = 0x7f060263;
    public static final int purple_500 = 0x7f060264;
    public static final int purple_700 = 0x7f060265;
    public static final int teal_200 = 0x7f0602a7;
    public static final int teal_700 = 0x7f0602a8;
    public static final int white = 0x7f0602dd;

    private color() {}
  }

  public static final class drawable {
    public static final int ic_launcher_background = 0x7f0803a7;
    public static final int ic_launcher_foreground = 0x7f0803a8;

    private drawable() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0f0018;
    public static final int ic_launcher_round = 0x7f0f001a;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 0x7f120079;

    private string() {}
  }

  public static final class style {
    public static final int Theme_Simutordetected = 0x7f1302c5;

    private style() {}
  }
}
