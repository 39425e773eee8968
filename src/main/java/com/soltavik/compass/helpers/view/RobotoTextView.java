/*
 * Provides a text view whose typeface is always the bundled Roboto-Regular font, whichever
 * constructor builds it.
 */
package com.soltavik.compass.helpers.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import font.FontUtils;

public final class RobotoTextView extends AppCompatTextView {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public RobotoTextView(Context context) {
        super(context);
        Intrinsics.checkNotNull(context);
        // Set after the superclass constructor, so it replaces any typeface applied from XML
        // attributes or style.
        this.setTypeface(FontUtils.createTypeface(context, "Roboto-Regular.ttf"));
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
        // Same font as the other constructors; the layout-inflation path also ends on Roboto
        // regardless of attributes.
        this.setTypeface(FontUtils.createTypeface(context, "Roboto-Regular.ttf"));
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNull(context);
        // Runs after the style in defStyle has been applied, so the typeface from the style is
        // overridden.
        this.setTypeface(FontUtils.createTypeface(context, "Roboto-Regular.ttf"));
    }
}
