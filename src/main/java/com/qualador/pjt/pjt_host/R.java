package com.qualador.pjt.pjt_host;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int node_modules_reactnavigation_elements_src_assets_backicon = 2131232246;
  }
}
