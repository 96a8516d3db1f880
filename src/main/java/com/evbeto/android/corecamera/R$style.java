package com.evbeto.android.corecamera;

/**
 * Style resource IDs, type byte 0x0C. Example: AppBaseTheme 2131492879 = 0x7F0C000F.
 */
public final class R$style
{
  public static final int AppBaseTheme = 2131492879;
  public static final int Theme_HelpOverlay = 2131492880;
  public static final int HelpOverlayTitle = 2131492881;
  public static final int HelpOverlayText = 2131492882;
  public static final int PreferencesTheme = 2131492883;
  public static final int PreferenceAccent = 2131492884;
  public static final int ToolButton = 2131492878;
  public static final int Animations = 2131492869;
  public static final int Animations_FocusTap = 2131492877;
  public static final int Animations_PopDownMenu = 2131492876;
  public static final int Animations_GrowFromTop = 2131492871;
  /**
   * Set in the static block, so not a compile-time constant. See the block below.
   */
  public static final int Animations_GrowFromBottom;
  public static final int Animations_GrowFromCenter;
  public static final int Animations_GrowFromLeft;
  public static final int Animations_GrowFromBottomLeft;
  public static final int Animations_GrowFromBottomRight;

  /**
   * Each blank final above must be assigned exactly once here.
   */
  static
  {
    Animations_GrowFromBottom = 2131492870;

    Animations_GrowFromCenter = 2131492872;

    Animations_GrowFromLeft = 2131492873;

    Animations_GrowFromBottomLeft = 2131492874;

    Animations_GrowFromBottomRight = 2131492875;
  }
}
