/*
 * Wraps one private preferences file: it reads all values back as strings and checks or saves the
 * chosen language.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's saved settings; "lang_string" holds the chosen language code.
 */
public final class AppPreferences {
    private static final String LANG_KEY = "lang_string";
    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public HashMap<String, String> getPreferences() {
        HashMap<String, String> values = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // Every value becomes text, so a stored true becomes "true".
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return values;
    }

    public boolean isLanguageSelected() {
        // Any stored value counts as a choice, even an empty code.
        return preferences.contains(LANG_KEY);
    }

    public void setLanguage(String langCode) {
        // apply writes to disk later, but reads through this file see the new value at once.
        preferences.edit().putString(LANG_KEY, langCode).apply();
    }
}
