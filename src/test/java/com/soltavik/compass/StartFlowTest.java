/*
 * Walks the app's start screens under Robolectric by following the activities they launch. The
 * splash timer is run out first. After that, each launched intent is taken from the shadow of the
 * current screen, its target class is checked, and that activity is built from the same intent.
 * The language is either picked from the list or stored beforehand through AppPreferences. The
 * tests then check that the onboarding notice and the dashboard titles come out in that language.
 */
package com.soltavik.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.King.Smart.Compass_2018.R;
import com.soltavik.compass.activities.LanguagueSelectionActivity;
import com.soltavik.compass.activities.MainActivity;
import com.soltavik.compass.activities.SplashActivity;
import com.soltavik.compass.activities.StartingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import helpers.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Takes the oldest not-yet-read intent that `from` started. If nothing was started, the intent
     * is null and the next line fails with a NullPointerException rather than an assertion
     * message. Passing the intent to buildActivity lets the new screen read its extras, and
     * setup() takes it through create, start and resume so its views can be clicked at once.
     */
    static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Throws a ClassCastException if the id belongs to a view that is not a TextView.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static SplashActivity splashRunOut() {
        // Sampled before the splash is built, so any clock time used during setup() is subtracted
        // from the wait below.
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the next screen opens 2.5 s after the splash is created
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 2499 - SystemClock.uptimeMillis()));
        // The looper clock only moves through idleFor. For example, with `created` at 100 and the
        // clock still at 100, the wait is 2499 ms, which is 1 ms short of the deadline, so nothing
        // may have started yet. The extra 1 ms below reaches exactly 2.5 s.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        return splash;
    }

    static Activity chooseLanguage(LanguagueSelectionActivity screen, int position) {
        ListView list = screen.findViewById(R.id.languageList);
        // Passes no row view and reuses the position as the item id.
        list.performItemClick(null, position, position);
        // Returns the screen so that open() can read what the click started.
        return screen;
    }

    @Test
    public void firstRunChoosesLanguageThenOnboardsInIt() {
        LanguagueSelectionActivity languages = open(splashRunOut(), LanguagueSelectionActivity.class);
        // Row 1 of the list is the language stored as "fr", as the next line checks.
        StartingActivity starting = open(chooseLanguage(languages, 1), StartingActivity.class);
        assertEquals("fr", new AppPreferences(starting).getPreferences().get("lang_string"));
        assertEquals(LanguagueSelectionActivity.companion.getLocalizedNotice("fr"), text(starting, R.id.dialog_text));

        starting.findViewById(R.id.btn_start).performClick();
        MainActivity main = open(starting, MainActivity.class);
        // Back from the dashboard leaves the app rather than returning here
        assertTrue(starting.isFinishing());
        assertEquals("Boussole intelligente", text(main, R.id.dashboard_title));
        assertEquals("Boussole, météo et rappels", text(main, R.id.dashboard_subtitle));
    }

    @Test
    public void laterLaunchKeepsLanguageAndSkipsOnboarding() {
        new AppPreferences(RuntimeEnvironment.getApplication()).setLanguage("es");
        StartingActivity first = open(splashRunOut(), StartingActivity.class);
        assertEquals(LanguagueSelectionActivity.companion.getLocalizedNotice("es"), text(first, R.id.dialog_text));
        // With a stored language, the first StartingActivity waits for the start button and
        // launches nothing on its own.
        assertNull(shadowOf(first).getNextStartedActivity());

        // A second launch goes straight to the dashboard and finishes, which shows that onboarding
        // is only shown once.
        StartingActivity later = Robolectric.buildActivity(StartingActivity.class).setup().get();
        assertEquals("Brújula inteligente", text(open(later, MainActivity.class), R.id.dashboard_title));
        assertTrue(later.isFinishing());
    }

    @Test
    public void settingsOnTheDashboardChangesTheLanguage() {
        new AppPreferences(RuntimeEnvironment.getApplication()).setLanguage("en");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Smart Compass", text(main, R.id.dashboard_title));
        main.findViewById(R.id.settingButton).performClick();
        // Row 3 of the list is German, as the dashboard title checked below shows.
        StartingActivity starting = open(chooseLanguage(open(main, LanguagueSelectionActivity.class), 3), StartingActivity.class);
        starting.findViewById(R.id.btn_start).performClick();
        assertEquals("Intelligenter Kompass", text(open(starting, MainActivity.class), R.id.dashboard_title));
    }
}
