/*
 * Turns an asset path into a Typeface; the platform throws when no such asset exists.
 */
package font;

import android.content.Context;
import android.graphics.Typeface;

public final class FontUtils {
    private FontUtils() {
    }

    // The font file of that name in the app's assets
    public static Typeface createTypeface(Context context, String name) {
        return Typeface.createFromAsset(context.getAssets(), name);
    }
}
