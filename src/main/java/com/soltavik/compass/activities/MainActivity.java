/*
 * Runs the home dashboard. On creation it sets up notifications (channel, permission request,
 * messaging token and topic subscription), shows the header texts in the saved language and wires
 * each button to a static handler. Five feature buttons share one gating rule kept in static
 * fields that outlive the activity: each click records its target in pendingTarget, and whenever
 * navCount has reached navLimit the launch goes through AppSession.runAction instead of starting
 * the screen directly. The gated callback reads pendingTarget when it runs, and onResume resets it
 * to 0. The exit button asks for confirmation and then ends the process.
 */
package com.soltavik.compass.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.King.Smart.Compass_2018.R;

import kotlin.Unit;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.MessagingKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import helpers.AppPreferences;
import helpers.AppSession;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MainActivity extends AppCompatActivity {
    /**
     * Single shared instance; OpenPendingTarget reads the current target through it.
     */
    public static final MainActivity.Companion companion = new MainActivity.Companion(null);
    private static int pendingTarget = 0;          // 0=none,1=weather,2=compass,3=stopwatch,4=addReminder,5=list
    private static int navCount = 2;               // navigations since the last gated one

    private FirebaseAnalytics analytics;
    private String langCode;
    private AppPreferences prefs;

    /**
     * Compared with navCount; because both start at 2, the first feature click is gated.
     */
    private int navLimit = 2;
    private final ActivityResultLauncher<String> notificationPermissionLauncher;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Registering in the constructor creates the launcher before the activity starts, which the
     * Activity Result API requires; each grant result is passed to onPermissionResult.
     */
    public MainActivity() {
        super();
        // register permission launcher once
        notificationPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                granted -> onPermissionResult(granted)
        );
    }

    public static final int getPendingTarget() {
        return pendingTarget;
    }

    private void requestNotificationPermission() {
        // Only needed on Android 13+ for POST_NOTIFICATIONS
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The request is made only when the permission is not yet granted, so a granted
            // permission is never requested again.
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    private void fetchFcmToken() {
        Log.e("Starting Activity", "getFCMToken");
        // Fetch the FCM registration token
        MessagingKt.getMessaging(Firebase.INSTANCE)
                .getToken()
                .addOnCompleteListener(task -> {
                    // A failed token fetch logs the exception and stops here, so the topic
                    // subscription is attempted only after a token is obtained.
                    if (!task.isSuccessful()) {
                        Log.e("Starting Activity", "Fetching FCM registration token failed", task.getException());
                        return;
                    }
                    String token = task.getResult();
                    Log.e("Starting Activity", "FCM Token: " + token);
                    subscribeToTopic();
                });
    }

    /**
     * Used by the exit dialog's No button; cancelling only closes the dialog and leaves the
     * activity running.
     */
    private static final void onExitCancelled(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public static final class Companion {

        /**
         * The marker argument is ignored; this only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }

        public final int getPendingTarget() {
            return MainActivity.getPendingTarget();
        }
    }

    private void navigateToPendingTarget() {
        // Wraps openTarget as a Kotlin Function0 so AppSession.runAction can call it; invoke
        // returns Unit because a Function0 must return a value.
        final class OpenPendingTarget extends Lambda implements Function0 {
            OpenPendingTarget() {
                super(0);
            }

            @Override
            public Object invoke() {
                openTarget();
                return Unit.INSTANCE;
            }

            public final void openTarget() {
                // The target is read when the callback runs, not when it was built. A value of 0,
                // or any value outside 1 to 5, matches no case and starts nothing.
                switch (MainActivity.companion.getPendingTarget()) {
                    case 1:
                        startActivity(new Intent(MainActivity.this, WeatherActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(MainActivity.this, CompassActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(MainActivity.this, StopWatchActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(MainActivity.this, AddReminderActivity.class));
                        break;
                    case 5:
                        startActivity(new Intent(MainActivity.this, RemindersListActivity.class));
                }
            }
        }
        // The screen opens only if and when AppSession calls invoke on this object.
        AppSession.Companion.getInstance().runAction(this, new OpenPendingTarget());
    }

    private void subscribeToTopic() {
        MessagingKt.getMessaging(Firebase.INSTANCE)
                .subscribeToTopic("compass")
                .addOnCompleteListener((Task<Void> task) -> {
                    // Starts with the success text and swaps in the failure text, so only one of
                    // them is logged.
                    String msg = getString(R.string.msg_subscribed);

                    if (!task.isSuccessful()) {
                        msg = getString(R.string.msg_subscribe_failed);
                    }
                    Log.e("Starting Activity", msg);

                });
    }

    private final void setupNotifications() {
        // (1) Notification channel (Android O+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both the id and the name come from resources; LOW importance lets notifications on
            // this channel appear without sound.
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager manager = getSystemService(NotificationManager.class);
            // getSystemService can return null, so the channel is created only when a manager is
            // available.
            if (manager != null) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
                manager.createNotificationChannel(channel);
            }
        }

        // (2) Runtime permission (Android 13+ / API 33)
        requestNotificationPermission();

        // (3) Fetch FCM token
        fetchFcmToken();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setupNotifications();

        // Prefs + language
        prefs = new AppPreferences(this.getApplicationContext());
        // langCode stays null when no language was saved; the header texts below and the exit
        // dialog both depend on that.
        this.langCode = this.prefs.getPreferences().get("lang_string");

        // Views
        ImageButton compassButton = this.findViewById(R.id.compassButton);
        ImageButton stopWatch = this.findViewById(R.id.stopWatchButton);
        ImageButton weatherButton = this.findViewById(R.id.battryWeatherButton);
        ImageButton settingBtn = this.findViewById(R.id.settingButton);
        ImageButton reminder = this.findViewById(R.id.reminderButton);
        ImageButton reminderList = this.findViewById(R.id.reminderListButton);
        Button exitBtn = this.findViewById(R.id.exit);

        // Localized header texts
        TextView titleView = this.findViewById(R.id.dashboard_title);
        TextView subtitleView = this.findViewById(R.id.dashboard_subtitle);
        String code = this.langCode;
        // Without a saved code, the header keeps the texts from the layout.
        if (code != null) {
            if (titleView != null)
                titleView.setText(LanguagueSelectionActivity.companion.localizedTitle(code));
            if (subtitleView != null)
                subtitleView.setText(LanguagueSelectionActivity.companion.getTranslation(code));
        }

        // Click listeners
        settingBtn.setOnClickListener((View it) -> onLanguageClicked(this, it));
        reminder.setOnClickListener((View it) -> onAddReminderClicked(this, it));
        reminderList.setOnClickListener((View it) -> onRemindersListClicked(this, it));
        exitBtn.setOnClickListener((View it) -> onExitClicked(this, it));
        weatherButton.setOnClickListener((View it) -> onWeatherClicked(this, it));
        compassButton.setOnClickListener((View it) -> onCompassClicked(this, it));
        stopWatch.setOnClickListener((View it) -> onStopWatchClicked(this, it));

        // Analytics example event
        analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "MainActivity");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the dashboard resets the target to 0, so an OpenPendingTarget that runs
        // after this point opens nothing.
        pendingTarget = 0;
    }

    private static final void onExitClicked(MainActivity activity, View it) {
        // setCancelable(false) means Back or a tap outside the dialog won't close it; the user
        // must choose Yes or No.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LanguagueSelectionActivity.TranslationLookup lookup = LanguagueSelectionActivity.companion;
        // Without a saved language langCode is null, and the lookup gives the English texts.
        AlertDialog.Builder dialogBuilder = builder.setMessage(lookup.getExitMessage(activity.langCode)).setCancelable(false);
        dialogBuilder = dialogBuilder.setPositiveButton(lookup.translateYes(activity.langCode),
                (dialog, which) -> MainActivity.exitApp(activity, dialog, which));
        dialogBuilder.setNegativeButton(lookup.getNoWord(activity.langCode),
                (dialog, which) -> MainActivity.onExitCancelled(dialog, which));
        // The setters return this same builder, so create() includes the message and both buttons.
        AlertDialog exitDialog = builder.create();
        exitDialog.show();
    }

    private static final void exitApp(MainActivity activity, DialogInterface dialog, int which) {
        // finishAffinity closes this task's activities, and then System.exit ends the process with
        // status 0.
        activity.finishAffinity();
        System.exit(0);
        // Reached only if System.exit returns.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    private static final void onPermissionResult(boolean granted) {
    }

    private static final void onWeatherClicked(MainActivity activity, View it) {
        // Trace with navLimit 2: navCount starts at 2, so the first click goes through
        // navigateToPendingTarget and resets the count to 0. The next two clicks raise it to 1 and
        // then 2 and start WeatherActivity directly, and the fourth click is gated again. The
        // count is static, so it carries across activity instances and across all five buttons.
        pendingTarget = 1;
        if (navCount >= activity.navLimit) {
            activity.navigateToPendingTarget();
            navCount = 0;
        } else {
            navCount++;
            activity.startActivity(new Intent(activity, WeatherActivity.class));
        }
    }

    private static final void onStopWatchClicked(MainActivity activity, View it) {
        // Same rule as onWeatherClicked with target 3; the direct path opens StopWatchActivity.
        pendingTarget = 3;
        if (navCount >= activity.navLimit) {
            activity.navigateToPendingTarget();
            navCount = 0;
        } else {
            navCount++;
            activity.startActivity(new Intent(activity, StopWatchActivity.class));
        }
    }

    private static final void onAddReminderClicked(MainActivity activity, View it) {
        // Same rule with target 4; the direct path opens AddReminderActivity.
        pendingTarget = 4;
        if (navCount >= activity.navLimit) {
            activity.navigateToPendingTarget();
            navCount = 0;
        } else {
            navCount++;
            activity.startActivity(new Intent(activity, AddReminderActivity.class));
        }
    }

    private static final void onRemindersListClicked(MainActivity activity, View it) {
        // Same rule with target 5; the direct path opens RemindersListActivity.
        pendingTarget = 5;
        if (navCount >= activity.navLimit) {
            activity.navigateToPendingTarget();
            navCount = 0;
        } else {
            navCount++;
            activity.startActivity(new Intent(activity, RemindersListActivity.class));
        }
    }

    private static final void onCompassClicked(MainActivity activity, View it) {
        // Same rule with target 2; the direct path opens CompassActivity.
        pendingTarget = 2;
        if (navCount >= activity.navLimit) {
            activity.navigateToPendingTarget();
            navCount = 0;
        } else {
            navCount++;
            activity.startActivity(new Intent(activity, CompassActivity.class));
        }
    }

    /**
     * Opening language selection is never gated and leaves pendingTarget and navCount unchanged.
     */
    private static final void onLanguageClicked(MainActivity activity, View it) {
        activity.startActivity(new Intent(activity, LanguagueSelectionActivity.class));
    }
}
