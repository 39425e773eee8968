/*
 * Draws compass readings through a CompassRenderer and redraws on a fixed timer. Construction
 * decides once whether the screen is tall and creates the renderer. Attaching starts a repeating
 * invalidate task on the handler, and detaching cancels it. Each frame's onDraw passes the canvas
 * and a shared static rotation to the renderer. onMeasure picks a size from the available width,
 * and onSizeChanged hands the final size to the renderer.
 */
package com.soltavik.compass.helpers.sensor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import render.AccelerometerRenderer;

import java.util.LinkedHashMap;
import java.util.Map;

import model.SensorValues;

public final class AccelerometerView extends View {
    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that builds the
     * view; construction must happen on a thread that has one, normally the main thread.
     */
    private final Handler handler = new Handler();
    // Redraws the view about 30 times a second while it is attached.
    private final Runnable invalidateTask = new Runnable() {
        @Override
        public void run() {
            AccelerometerView.this.invalidate();
            // Removing any queued copy before posting keeps at most one pending task, so the loop
            // never speeds up if it is posted again.
            AccelerometerView.this.handler.removeCallbacks(this);
            AccelerometerView.this.handler.postDelayed(this, 33L);
        }
    };
    private boolean isTallScreen;
    private AccelerometerRenderer renderer;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * The renderer is created by init, which every constructor calls, so it is set by the time
     * this can be called.
     */
    public final SensorValues getSensorValue() {
        return this.renderer.getSensorValues();
    }

    public AccelerometerView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.init(context);
    }

    public AccelerometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.init(context);
    }

    public AccelerometerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.init(context);
    }

    private final void init(Context context) {
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // Computed once, from the display's pixel size at construction; for example 2340 by 1080
        // gives about 2.17, which counts as tall, while 1080 by 2340 gives about 0.46, which does
        // not.
        this.isTallScreen = (float) displayMetrics.heightPixels / (float) displayMetrics.widthPixels > 1.4F;
        this.renderer = new AccelerometerRenderer(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the redraw loop; the first frame is invalidated as soon as the handler runs this
        // task.
        this.handler.post(this.invalidateTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this removal the handler would keep running the task against a view that is no
        // longer in a window.
        this.handler.removeCallbacks(this.invalidateTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Whatever the renderer draws depends on the canvas size it got through resize.
        this.renderer.draw(canvas);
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
        // Example for a screen that is not tall, width 1080: preferred width is 864 and preferred
        // height is 928, that is 1080 times 0.86 with the fraction dropped.
        int preferredWidth = (int) ((float) widthSize * ratio);
        int preferredHeight = (int) ((float) widthSize * 0.86F);
        int finalWidth;
        // AT_MOST caps the preferred size at the limit, EXACTLY takes the limit as given, and
        // UNSPECIFIED falls to the default branch and uses the preferred size.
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
        // With an AT_MOST height of 500, the 928 from the example above is cut to 500; with
        // EXACTLY 500 the height is 500 whatever the width.
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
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
        // Keeps the renderer's drawing geometry matched to the size the layout finally gave the
        // view.
        this.renderer.resize(w, h, oldw, oldh);
    }
}
