package me.dm7.barcodescanner.core;

/** Application resources. */
public final class R {

  /** View (user-interface) resources. */
  public static final class id {
    public static final int camera_preview = 0x7F0900DA;
    public static final int view_finder_view = 0x7F090AD2;
  }

  /** Integral resources. */
  public static final class integer {
    public static final int viewfinder_border_length = 0x7F0A0011;
    public static final int viewfinder_border_width = 0x7F0A0012;
  }

  /** Color resources. */
  public static final class color {
    public static final int viewfinder_border = 0x7F0601C5;
    public static final int viewfinder_laser = 0x7F0601C6;
    public static final int viewfinder_mask = 0x7F0601C7;
  }

  /** Layout resources. */
  public static final class layout {
    public static final int merge_camera_preview_view_finder = 0x7F0B01F9;
  }
}
