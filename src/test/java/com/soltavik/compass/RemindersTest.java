/*
 * Walks through the reminders feature. The list opens the add screen, saved reminders appear in
 * the RecyclerView, the next alarm targets AlarmReceiver, and the alarm's service and notification
 * lead back to a dialog that stops it. Each test starts from the list after adding Dentist and
 * then Buy milk.
 */
package com.soltavik.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.King.Smart.Compass_2018.R;
import com.soltavik.compass.activities.AddReminderActivity;
import com.soltavik.compass.activities.RemindersListActivity;
import com.soltavik.compass.services.AlarmReceiver;
import com.soltavik.compass.services.ReminderService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<RemindersListActivity> controller;
    private RemindersListActivity list;

    @Before
    public void openListWithTwoReminders() {
        controller = Robolectric.buildActivity(RemindersListActivity.class).setup();
        list = controller.get();
        // Opening the list first starts the battery-optimisation request, and taking that intent
        // off the queue here keeps later intents in order.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(list).getNextStartedActivity().getAction());
        assertEquals(View.VISIBLE, list.findViewById(R.id.noData).getVisibility());
        save(add(), "Dentist", "Check-up at noon");
        save(add(), "Buy milk", "Two litres");
        refresh();
    }

    /**
     * Returns the intent the list started for the add screen, so save can build that screen with
     * the same extras.
     */
    private Intent add() {
        list.findViewById(R.id.addReminderButton).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    private static AddReminderActivity save(Intent intent, String title, String description) {
        // Builds the add screen from the intent, fills in the title and description and presses
        // save; the screen is returned so a test can check whether it stayed open.
        AddReminderActivity screen = Robolectric.buildActivity(AddReminderActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.titleET)).setText(title);
        ((EditText) screen.findViewById(R.id.descriptionET)).setText(description);
        screen.findViewById(R.id.saveButton).performClick();
        return screen;
    }

    private RecyclerView refresh() {
        // Pausing and resuming the list is how these tests make it show saved changes.
        controller.pause().resume();
        RecyclerView recycler = list.findViewById(R.id.recycler_view_reminder);
        // Measuring and then laying out at 1000 by 2000 creates the view holders; without it
        // findViewHolderForAdapterPosition returns null.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        return recycler;
    }

    private int shown() {
        return ((RecyclerView) list.findViewById(R.id.recycler_view_reminder)).getAdapter().getItemCount();
    }

    private void choose(int row, int item) {
        // Clicks a row, then calls the popup's item listener directly with the chosen menu item
        // instead of tapping the menu.
        refresh().findViewHolderForAdapterPosition(row).itemView.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    private ShadowAlarmManager alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    @Test
    public void addedRemindersAreListedAndTheAlarmIsScheduled() {
        assertEquals(2, shown());
        assertEquals(View.GONE, list.findViewById(R.id.noData).getVisibility());
        Intent alarm = shadowOf(alarms().peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), alarm.getComponent().getClassName());
        // reminderId 2 belongs to the second reminder, Buy milk, as the notification test
        // confirms; a missing extra would read as the default 0 and fail.
        assertEquals(2, alarm.getLongExtra("reminderId", 0));
    }

    @Test
    public void anEmptyTitleIsRefused() {
        // A title of only spaces is refused like an empty one: a toast appears, the screen stays
        // open and no row is added.
        AddReminderActivity screen = save(add(), "  ", "No title");
        assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        refresh();
        assertEquals(2, shown());
    }

    @Test
    public void searchMatchesTitleOrDescriptionIgnoringCase() {
        SearchView search = list.findViewById(R.id.searchET);
        // Upper-case MILK finds Buy milk by its title, and check-UP finds Dentist by its
        // description.
        search.setQuery("MILK", false);
        assertEquals(1, shown());
        search.setQuery("check-UP", false);
        assertEquals(1, shown());
        // dentistry is longer than Dentist, so no title or description contains it; the empty
        // query afterwards shows both rows again.
        search.setQuery("dentistry", false);
        assertEquals(0, shown());
        search.setQuery("", false);
        assertEquals(2, shown());
    }

    @Test
    public void updateChangesTheReminderAndDeleteRemovesIt() {
        choose(1, R.id.menuUpdate);
        Intent update = shadowOf(list).getNextStartedActivity();
        assertEquals(AddReminderActivity.class.getName(), update.getComponent().getClassName());
        // Saving through the update intent edits row 1 in place, so the count stays at 2 and the
        // row shows the new title.
        save(update, "Buy oat milk", "Two litres");
        View row = refresh().findViewHolderForAdapterPosition(1).itemView;
        assertEquals(2, shown());
        assertEquals("Buy oat milk", StartFlowTest.text(row, R.id.reminderTitle));

        // Deleting position 0 twice removes both rows, because the remaining row moves up to 0
        // after the first delete.
        choose(0, R.id.menuDelete);
        choose(0, R.id.menuDelete);
        assertEquals(0, shown());
        assertEquals(View.VISIBLE, list.findViewById(R.id.noData).getVisibility());
    }

    @Test
    public void theAlarmNotifiesAndItsDialogStopsIt() {
        Intent alarm = shadowOf(alarms().peekNextScheduledAlarm().operation).getSavedIntent();
        // The receiver is called directly with the scheduled intent, and it must start
        // ReminderService.
        new AlarmReceiver().onReceive(app, alarm);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ReminderService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start id 1; the service then posts the
        // notification for the reminder.
        Robolectric.buildService(ReminderService.class, started).create().startCommand(0, 1);
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Buy milk", notification.extras.getString(Notification.EXTRA_TITLE));

        // The notification's content intent opens the list, which shows a dialog; its positive
        // button must cancel the alarm and stop the service.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildActivity(RemindersListActivity.class, open).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(alarms().peekNextScheduledAlarm());
        assertEquals(ReminderService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(!dialog.isShowing());
    }
}
