/*
 * Holds integer ids for drawable resources as public static final fields. Most are compile-time
 * constants initialised inline. Five are blank finals assigned in the static block.
 */
package app.resources;

public final class DrawableIds {

  /**
   * This is a blank final whose value comes from the static block, so it is not a compile-time
   * constant. Other classes read it from this class at run time instead of inlining the number.
   */
  public static final int common_full_open_on_phone;
  public static final int common_google_signin_btn_icon_dark;
  public static final int common_google_signin_btn_icon_dark_focused = 2131230855;
  public static final int common_google_signin_btn_icon_dark_normal = 2131230856;
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230857;
  public static final int common_google_signin_btn_icon_disabled = 2131230858;
  public static final int common_google_signin_btn_icon_light;
  public static final int common_google_signin_btn_icon_light_focused = 2131230860;
  public static final int common_google_signin_btn_icon_light_normal = 2131230861;
  public static final int common_google_signin_btn_icon_light_normal_background = 2131230862;
  public static final int common_google_signin_btn_text_dark;
  public static final int common_google_signin_btn_text_dark_focused = 2131230864;
  public static final int common_google_signin_btn_text_dark_normal = 2131230865;
  public static final int common_google_signin_btn_text_dark_normal_background = 2131230866;
  public static final int common_google_signin_btn_text_disabled = 2131230867;
  public static final int common_google_signin_btn_text_light;
  public static final int common_google_signin_btn_text_light_focused = 2131230869;
  public static final int common_google_signin_btn_text_light_normal = 2131230870;
  public static final int common_google_signin_btn_text_light_normal_background = 2131230871;
  public static final int googleg_disabled_color_18 = 2131230878;
  public static final int googleg_standard_color_18 = 2131230879;

  static {
    // These five assignments fill the blank finals declared above. Each must be assigned exactly
    // once here, or the class will not compile.
    common_full_open_on_phone = 2131230853;
    common_google_signin_btn_icon_dark = 2131230854;
    common_google_signin_btn_icon_light = 2131230859;
    common_google_signin_btn_text_dark = 2131230863;
    common_google_signin_btn_text_light = 2131230868;
  }
}
