/*
 * Wraps a ViewPager so that swiping and key navigation are on only when pagingEnabled is true.
 * Paging defaults to off, so the user cannot change pages until setPagingEnabled(true) is called.
 */
package com.soltavik.compass.helpers.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CustomViewPager extends ViewPager {
    private boolean pagingEnabled;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public CustomViewPager(Context context) {
        super(context);
        Intrinsics.checkNotNull(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // When paging is off, the short-circuit skips the pager and returns false, so touches pass
        // through to the child views.
        return this.pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Returning false while disabled means the pager never consumes a drag, so a swipe cannot
        // move the page.
        return this.pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Blocks arrow-key paging while disabled; setCurrentItem is not overridden, so code can
        // still change pages.
        return this.pagingEnabled && super.executeKeyEvent(event);
    }

    public final void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
