/*
 * Applies the language saved under lang_string to each activity that extends this class by
 * replacing the context the activity is attached to. attachBaseContext reads the preferences,
 * passes a non-empty code to LanguageManager.applyLanguage and hands the returned context to the
 * superclass. Otherwise it uses the context it was given.
 */
package com.soltavik.compass.activities;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import localization.LanguageManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import helpers.AppPreferences;

public class BaseActivity extends AppCompatActivity {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    protected void attachBaseContext(Context context) {
        String langCode = null;
        try {
            AppPreferences appPreferences;
            // AppPreferences needs a context, so a null context skips reading the preferences and
            // the saved language.
            if (context != null) {
                appPreferences = new AppPreferences(context);
            } else {
                appPreferences = null;
            }
            if (appPreferences != null) {
                HashMap<String, String> values = appPreferences.getPreferences();
                if (values != null) {
                    langCode = values.get("lang_string");
                }
            }
            // An empty string counts as no choice, just like null, so the device locale stays in
            // effect.
            if (langCode != null && langCode.length() > 0) {
                super.attachBaseContext(LanguageManager.INSTANCE.applyLanguage(context, langCode));
            } else {
                super.attachBaseContext(context);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // The activity still needs a base context, with the device locale.
            super.attachBaseContext(context);
        }
    }
}
