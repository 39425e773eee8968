/*
 * Provides a content provider that holds no data. It reports successful creation. Queries and type
 * lookups return null, and inserts return no URI. Deletes and updates report zero affected rows.
 */
package com.soltavik.compass.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class StubContentProvider extends ContentProvider {
   @Override
   public boolean onCreate() {
      // Returning true tells the system that initialization succeeded.
      return true;
   }

   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      // Callers get no cursor, so they must handle a null result.
      return null;
   }

   @Override
   public String getType(Uri uri) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      return null;
   }

   @Override
   public Uri insert(Uri uri, ContentValues value) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      return null;
   }

   @Override
   public int delete(Uri uri, String selection, String[] selectionArgs) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      // Zero means no rows were deleted.
      return 0;
   }

   @Override
   public int update(Uri uri, ContentValues value, String selection, String[] selectionArgs) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      // Zero means no rows were updated.
      return 0;
   }
}
