package com.didi.common;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int black = 2131099711;

    public static final int darker_gray_font = 2131100253;

    public static final int purple_200 = 2131101185;

    public static final int purple_500 = 2131101186;

    public static final int purple_700 = 2131101187;

    public static final int teal_200 = 2131101299;

    public static final int teal_700 = 2131101300;

    public static final int white = 2131101363;

    private color() {
    }
  }

  public static final class string {
    public static final int app_name = 2131820745;

    public static final int back = 2131820757;

    public static final int offline_name = 2131822726;

    public static final int offline_package = 2131822727;

    public static final int offline_size = 2131822728;

    public static final int one_hybrid_cancel = 2131822749;

    public static final int one_hybrid_continue = 2131822750;

    public static final int one_hybrid_network_risk = 2131822751;

    private string() {
    }
  }
}
