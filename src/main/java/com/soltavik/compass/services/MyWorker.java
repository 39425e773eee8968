/*
 * Defines a WorkManager worker whose job only logs a debug line and reports success, plus an empty
 * companion holder.
 */
package com.soltavik.compass.services;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MyWorker extends Worker {
   public static final MyWorker.Companion Companion = new MyWorker.Companion(null);
   /**
    * Log tag for doWork's message.
    */
   private static final String TAG = "MyWorker";

   public MyWorker(Context appContext, WorkerParameters workerParams) {
      super(appContext, workerParams);
      Intrinsics.checkNotNullParameter(appContext, "appContext");
      Intrinsics.checkNotNullParameter(workerParams, "workerParams");
   }

   @Override
   public ListenableWorker.Result doWork() {
      Log.d(TAG, "Performing long running task in scheduled job");
      return ListenableWorker.Result.success();
   }

   /**
    * Holds no state or methods; the public constructor only delegates to the private one.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
