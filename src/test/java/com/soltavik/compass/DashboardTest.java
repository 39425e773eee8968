/*
 * Drives the dashboard MainActivity. It covers the start-up work (notification channel, permission
 * request, topic subscription, first analytics event), every navigation button together with the
 * navigation counter, and the exit dialog in a saved or default language.
 */
package com.soltavik.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import com.King.Smart.Compass_2018.R;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.messaging.MessagingKt;
import com.soltavik.compass.activities.AddReminderActivity;
import com.soltavik.compass.activities.CompassActivity;
import com.soltavik.compass.activities.LanguagueSelectionActivity;
import com.soltavik.compass.activities.MainActivity;
import com.soltavik.compass.activities.RemindersListActivity;
import com.soltavik.compass.activities.StopWatchActivity;
import com.soltavik.compass.activities.WeatherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.List;

import helpers.AppPreferences;
import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private MainActivity main;

    @Before
    public void start() {
        // The topics and logged events live on the shared Firebase.INSTANCE, so they are cleared
        // here to keep earlier tests from leaking into these asserts.
        MessagingKt.getMessaging(Firebase.INSTANCE).getTopics().clear();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).getLoggedEvents().clear();
        // German is saved before the activity is built, so the exit dialog test sees German text.
        new AppPreferences(RuntimeEnvironment.getApplication()).setLanguage("de");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the tasks the activity posted to the main looper during start-up, before any
        // test asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setsUpChannelPermissionMessagingAndAnalytics() {
        assertNotNull(main.getSystemService(NotificationManager.class).getNotificationChannel("reminders"));
        // POST_NOTIFICATIONS must be the first permission in the most recent request.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // subscribing follows a successful token fetch
        assertTrue(MessagingKt.getMessaging(Firebase.INSTANCE).getTopics().contains("compass"));
        List<Pair<String, Bundle>> events = AnalyticsKt.getAnalytics(Firebase.INSTANCE).getLoggedEvents();
        // events.get(0) must be the select_content event for MainActivity, which holds only
        // because start() cleared the earlier events.
        assertEquals("select_content", events.get(0).getFirst());
        assertEquals("MainActivity", events.get(0).getSecond().getString("item_name"));
    }

    @Test
    public void buttonsOpenTheirScreensTheFirstAndEveryThirdThroughTheSession() throws Exception {
        Field navCount = MainActivity.class.getDeclaredField("navCount");
        navCount.setAccessible(true);
        // navCount is static, so it outlives activities and tests; setting it to 2 makes the first
        // click a gated one, whatever ran before.
        navCount.setInt(null, 2);
        int[] buttons = {R.id.compassButton, R.id.stopWatchButton, R.id.battryWeatherButton, R.id.reminderButton,
                R.id.reminderListButton};
        Class<?>[] screens = {CompassActivity.class, StopWatchActivity.class, WeatherActivity.class,
                AddReminderActivity.class, RemindersListActivity.class};
        // a gated navigation (AppSession.runAction) sets the count back to 0
        int[] countAfter = {0, 1, 2, 0, 1};
        // Trace from 2: compass resets the count to 0, stopwatch makes 1, weather 2, add reminder
        // resets to 0, and the list makes 1; gated or not, every click still opens its screen.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(countAfter[i], navCount.getInt(null));
        }
        // The settings button opens language selection, and the counter is not checked for it.
        main.findViewById(R.id.settingButton).performClick();
        assertEquals(LanguagueSelectionActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitAsksInTheSavedLanguageAndNoCloses() {
        main.findViewById(R.id.exit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Möchten Sie die App beenden?", shadowOf(dialog).getMessage().toString());
        assertEquals("Ja", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Pressing No and then idling lets the dismissal run, so the dialog closes and
        // MainActivity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void exitWithoutASavedLanguageAsksInEnglish() {
        // commit writes synchronously, so the fresh activity built next finds no saved language
        // and falls back to English.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", 0).edit().clear().commit();
        MainActivity noLanguage = Robolectric.buildActivity(MainActivity.class).setup().get();
        noLanguage.findViewById(R.id.exit).performClick();
        assertEquals("Do you want to exit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
