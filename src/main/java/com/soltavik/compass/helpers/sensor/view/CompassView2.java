/*
 * Draws compass readings through a CompassRenderer and redraws on a timer of about 16 ms.
 * Construction records whether the screen is tall and creates the renderer. Attaching to a window
 * starts a self-reposting invalidate task, and detaching stops it. Outside code sets an angle
 * through Companion.updateRotation. That angle is stored in a static field that every instance
 * reads, and it reaches the renderer on the next onDraw. Sizing follows the same width-based rule
 * as onMeasure below, and each new size is passed to the renderer.
 */
package com.soltavik.compass.helpers.sensor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import render.CompassRenderer;

import java.util.LinkedHashMap;
import java.util.Map;

import model.SensorValues;

public final class CompassView2 extends View {
    /**
     * Binds to the constructing thread's Looper, so the view must be created on a thread that has
     * one, normally the main thread.
     */
    private final Handler handler = new Handler();
    // Redraws the view about 60 times a second while it is attached.
    private final Runnable invalidateTask = new Runnable() {
        @Override
        public void run() {
            CompassView2.this.invalidate();
            // Clearing queued copies before reposting leaves a single pending task, so an extra
            // post cannot double the frame rate.
            CompassView2.this.handler.removeCallbacks(this);
            CompassView2.this.handler.postDelayed(this, 16L);
        }
    };
    private boolean isTallScreen;
    private CompassRenderer renderer;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Static, so one angle is shared by every CompassView2 instance; it stays 0 until
     * updateRotation is called.
     */
    private static int rotation = 0;
    public static final Companion Companion = new Companion();

    public CompassView2(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.init(context);
    }

    public CompassView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.init(context);
    }

    public CompassView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.init(context);
    }

    private final void init(Context context) {
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // Fixed at construction; a ratio above 1.4, such as 1920 by 1200 giving 1.6, selects the
        // full-width layout.
        this.isTallScreen = (float) displayMetrics.heightPixels / (float) displayMetrics.widthPixels > 1.4F;
        this.renderer = new CompassRenderer(context);
    }

    public final SensorValues getSensorValue() {
        return this.renderer.getSensorValues();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the redraw loop once the view is in a window.
        this.handler.post(this.invalidateTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop; otherwise the handler would keep invalidating the view after it left the
        // window.
        this.handler.removeCallbacks(this.invalidateTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Rotation is read at draw time, so a new angle shows on the next frame, at most about 16
        // ms after it is set.
        this.renderer.draw(canvas, rotation);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Both preferred sizes derive from the available width.
        float ratio = this.isTallScreen ? 1.0F : 0.8F;
        // For example, on a tall screen with width 1200 the preferred width is 1200 and the
        // preferred height is 1032.
        int preferredWidth = (int) ((float) widthSize * ratio);
        int preferredHeight = (int) ((float) widthSize * 0.86F);
        int finalWidth;
        // AT_MOST takes the smaller of the preferred size and the limit, EXACTLY takes the limit,
        // and UNSPECIFIED takes the preferred size.
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                finalWidth = Math.min(preferredWidth, widthSize);
                break;
            case MeasureSpec.EXACTLY:
                finalWidth = widthSize;
                break;
            default:
                finalWidth = preferredWidth;
        }

        int finalHeight;
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                // With the example above and an AT_MOST height of 800, the result is 800 rather
                // than 1032.
                finalHeight = Math.min(preferredHeight, heightSize);
                break;
            case MeasureSpec.EXACTLY:
                finalHeight = heightSize;
                break;
            default:
                finalHeight = preferredHeight;
        }

        this.setMeasuredDimension(finalWidth, finalHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Lets the renderer rescale to the size the layout settled on.
        this.renderer.resize(w, h, oldw, oldh);
    }

    /**
     * Holds the one static entry point for changing the shared angle; the private constructor
     * leaves the Companion field as the only instance.
     */
    public static final class Companion {

        private Companion() {
            super();
        }

        public final void updateRotation(int angle) {
            // Affects every instance at its next draw, not only one view.
            CompassView2.rotation = angle;
        }
    }
}
