package com.soltavik.compass.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.King.Smart.Compass_2018.R;
import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import helpers.AppPreferences;

public final class StartingActivity extends AppCompatActivity {


    private AppPreferences prefs;
    private String langCode;
    private TextView dialogText;
    private Button startButton;
    private LottieAnimationView lottieView;
    /**
     * The string "true" is the preference key name, not a stored value.
     */
    private String firstRunFlagKey = "true";

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private final void navigateToMain() {
        this.startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }

    private static final void onStartClicked(StartingActivity activity, View it) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starting);
        this.lottieView = findViewById(R.id.lottie);

        // Get your preferences
        Context context = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
        this.prefs = new AppPreferences(context);
        this.langCode = this.prefs.getPreferences().get("lang_string");

        // Get button and text view
        this.startButton = this.findViewById(R.id.btn_start);
        this.dialogText = this.findViewById(R.id.dialog_text);

        // Set start button click listener
        if (startButton != null) {
            // Both this button and navigateToMain start MainActivity and finish this activity, so
            // Back from MainActivity leaves the app.
            startButton.setOnClickListener(v -> onStartClicked(StartingActivity.this, v));
        }

        // Set localized notice text
        if (dialogText != null) {
            // Without a saved language, the notice text is set to null and shows as empty.
            dialogText.setText(langCode != null ? LanguagueSelectionActivity.companion.getLocalizedNotice(langCode) : null);
        }

        // Animate the Lottie view after a delay
        if (lottieView != null) {
            // Start delay is 5000 - 1000 = 4000 ms and duration is 2000 ms.
            lottieView.animate()
                    .setDuration(2000)
                    .setStartDelay(5000 - 1000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The file is named by the app_name string.
        SharedPreferences preferences = this.getSharedPreferences(this.getString(R.string.app_name), Context.MODE_PRIVATE);

        boolean firstRunDone = preferences.getBoolean(this.firstRunFlagKey, false);
        // On the first resume, the code only records the flag and stays here so the notice and
        // Start button are shown. Every later resume goes straight to MainActivity.
        if (!firstRunDone) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(this.firstRunFlagKey, true);
            // apply writes to disk asynchronously, but the in-memory value changes at once, so the
            // next resume reads true.
            editor.apply();
        } else {
            this.navigateToMain();
        }
    }

}
