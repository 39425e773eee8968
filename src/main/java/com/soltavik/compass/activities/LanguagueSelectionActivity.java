/*
 * Shows the offered language names in a list; a tap saves the matching code, opens
 * StartingActivity and closes this screen. TranslationLookup keeps three tables in the same
 * language order: codes, display names and rows of app texts. One index therefore links a list
 * position, a code and its texts, and each getter reads one fixed column of the row for a code.
 */
package com.soltavik.compass.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.King.Smart.Compass_2018.R;

import java.util.Arrays;

import helpers.AppPreferences;

/**
 * Lists the languages that TranslationLookup translates; the one picked is saved as lang_string
 * and StartingActivity opens.
 */
public final class LanguagueSelectionActivity extends AppCompatActivity {
    /**
     * TranslationLookup holds no per-instance state, so this shared instance answers the same as
     * any other.
     */
    public static final TranslationLookup companion = new TranslationLookup();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_languague_selection);
        ListView languageList = findViewById(R.id.languageList);
        languageList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, TranslationLookup.NAMES));
        // The list shows NAMES in order, so the position indexes CODES directly: a tap on the
        // third row saves "es".
        languageList.setOnItemClickListener((parent, view, position, id) -> {
            new AppPreferences(getApplicationContext()).setLanguage(TranslationLookup.CODES[position]);
            startActivity(new Intent(this, StartingActivity.class));
            // finish removes this screen, so Back from StartingActivity does not return here.
            finish();
        });
    }

    /**
     * The app's texts in each language it offers. An unknown code gives the English text.
     */
    public static final class TranslationLookup {
        static final String[] CODES = {"en", "fr", "es", "de"};
        static final String[] NAMES = {"English", "Français", "Español", "Deutsch"};
        // Per language: title, subtitle, exit message, yes, no, notice
        private static final String[][] TEXTS = {
                {"Smart Compass", "Compass, weather and reminders", "Do you want to exit?", "Yes", "No",
                        "Hold the phone flat and away from metal for an accurate heading."},
                {"Boussole intelligente", "Boussole, météo et rappels", "Voulez-vous quitter ?", "Oui", "Non",
                        "Tenez le téléphone à plat et loin du métal pour un cap précis."},
                {"Brújula inteligente", "Brújula, tiempo y recordatorios", "¿Quieres salir?", "Sí", "No",
                        "Mantén el teléfono plano y lejos del metal para un rumbo preciso."},
                {"Intelligenter Kompass", "Kompass, Wetter und Erinnerungen", "Möchten Sie die App beenden?", "Ja", "Nein",
                        "Halten Sie das Telefon flach und fern von Metall für eine genaue Richtung."}};

        /**
         * An unknown or null code gives index -1, which Math.max turns into 0, the English row.
         * For example, text("de", 4) gives "Nein".
         */
        private String text(String langCode, int which) {
            int index = Arrays.asList(CODES).indexOf(langCode);
            return TEXTS[Math.max(index, 0)][which];
        }

        /**
         * Each getter reads its own column; getExitMessage("fr") gives "Voulez-vous quitter ?".
         */
        public String localizedTitle(String langCode) {
            return text(langCode, 0);
        }

        /**
         * Returns the subtitle column, index 1.
         */
        public String getTranslation(String langCode) {
            return text(langCode, 1);
        }

        public String getExitMessage(String langCode) {
            return text(langCode, 2);
        }

        public String translateYes(String langCode) {
            return text(langCode, 3);
        }

        public String getNoWord(String langCode) {
            return text(langCode, 4);
        }

        public String getLocalizedNotice(String langCode) {
            return text(langCode, 5);
        }
    }
}
