/*
 * Maps styleable attribute arrays to the index of each attribute within them. The
 * LoadingImageView_ and SignInButton_ constants are positions 0 to 2 in the array with the same
 * prefix.
 */
package app.resources;

public final class StyleableIds {

  public static final int LoadingImageView_circleCrop = 0;
  public static final int LoadingImageView_imageAspectRatio = 1;
  public static final int LoadingImageView_imageAspectRatioAdjust = 2;
  public static final int[] LoadingImageView = new int[]{2130968775, 2130969107, 2130969108};
  public static final int SignInButton_buttonSize;
  public static final int SignInButton_colorScheme;
  public static final int SignInButton_scopeUris = 2;
  public static final int[] SignInButton = new int[]{2130968715, 2130968842, 2130969491};

  static {
    // Assigned here rather than inline, so these two are not compile-time constants.
    SignInButton_buttonSize = 0;
    SignInButton_colorScheme = 1;
  }
}
