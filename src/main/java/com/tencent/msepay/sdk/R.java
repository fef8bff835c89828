package com.tencent.msepay.sdk;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int msepay_arrow = 2131232198;
    
    public static final int msepay_loading = 2131232199;
    
    public static final int msepay_loading_back_bg = 2131232200;
    
    public static final int msepay_loading_snapshot = 2131232201;
    
    public static final int msepay_rounded_rect_white_bg = 2131232202;

    private drawable() {}
  }
  
  public static final class layout {
    public static final int msepay_circle_progess = 2131559409;
    
    public static final int msepay_common_dialog = 2131559410;
    
    public static final int msepay_lite_webview = 2131559411;
    
    public static final int msepay_webview = 2131559412;

    private layout() {}
  }
  
  public static final class string {
    public static final int msepay_app_name = 2131887040;
    
    public static final int msepay_common_error = 2131887041;
    
    public static final int msepay_ok = 2131887042;
    
    public static final int msepay_user_cancel = 2131887043;
    
    public static final int msepay_wait_moment = 2131887044;
    
    public static final int msepay_wx_not_installed = 2131887045;

    private string() {}
  }
  
  public static final class style {
    public static final int msepay_dialog = 2131952619;
    
    public static final int msepay_loading_big = 2131952620;
    
    public static final int msepay_no_title_and_full_screen_style = 2131952621;
    
    public static final int msepay_transparent = 2131952622;

    private style() {}
  }
  
  public static final class id {
    public static final int button_cancel = 2131362340;

    public static final int button_confirm = 2131362341;

    public static final int text_msg = 2131365598;

    public static final int title = 2131365631;

    public static final int navigation_bar = 2131364343;

    public static final int msepay_lite_navigation_bar = 2131364300;

    public static final int back = 2131362109;

    public static final int msepay_lite_back = 2131364299;

    public static final int msepay_lite_title = 2131364301;

    public static final int webview = 2131366934;

    public static final int msepay_lite_webview = 2131364302;

    public static final int tenpay_progress_txt = 2131365570;

    private id() {}
  }
}
