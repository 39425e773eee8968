/*
 * Receives a reminder broadcast and starts ReminderService with the reminder id, unless the intent
 * reports that the service is already running.
 */
package com.soltavik.compass.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmReceiver extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
      Intrinsics.checkNotNullParameter(context, "context");
      // A missing extra yields 0.
      Long reminderId = intent != null ? intent.getLongExtra("reminderId", 0L) : null;
      Boolean isServiceRunning = intent != null ? intent.getBooleanExtra("isServiceRunning", false) : null;
      Intent serviceIntent = new Intent(context, ReminderService.class);
      serviceIntent.putExtra("reminderId", reminderId);
      // A null intent leaves this null, and the check throws before any service is started.
      Intrinsics.checkNotNull(isServiceRunning);
      // Also starts the service when the extra is absent, since its default is false.
      if (!isServiceRunning.booleanValue()) {
         context.startService(serviceIntent);
      }

   }
}
