/*
 * Counts elapsed time as a held total plus the span since the latest start, and redraws a
 * minutes:seconds label once a second while running. Start, Stop and Reset only change that state;
 * showTime always works out the shown value from it.
 */
package com.soltavik.compass.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.Button
import android.widget.TextView

import com.King.Smart.Compass_2018.R

import java.util.Locale

/** Start runs the time on from where it stood, Stop holds it, Reset sets it back to zero. */
class StopWatchActivity : BaseActivity() {
    private val handler = Handler(Looper.getMainLooper())
    private var heldMillis = 0L
    private var startedAt = 0L
    private var running = false
    private lateinit var timeText: TextView
    /**
     * Posts itself again every second on the main looper until its callbacks are removed.
     */
    private val tick = object : Runnable {
        override fun run() {
            showTime()
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stop_watch)
        timeText = findViewById(R.id.stopwatchTime)
        findViewById<Button>(R.id.startButton).setOnClickListener {
            // Without this guard a second tap would start a second tick chain and restart the
            // span.
            if (!running) {
                running = true
                startedAt = SystemClock.elapsedRealtime()
                tick.run()
            }
        }
        findViewById<Button>(R.id.stopButton).setOnClickListener {
            if (running) {
                // Adds the running span to the total before running turns false; in the other
                // order the span would be lost.
                heldMillis = elapsedMillis()
                running = false
                handler.removeCallbacks(tick)
                showTime()
            }
        }
        findViewById<Button>(R.id.resetButton).setOnClickListener {
            heldMillis = 0
            // While running, the span restarts now; while stopped, Start sets startedAt again
            // before it is read.
            startedAt = SystemClock.elapsedRealtime()
            showTime()
        }
        showTime()
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        super.onDestroy()
    }

    /**
     * For example, 5000 ms held plus a span started 2500 ms ago gives 7500.
     */
    private fun elapsedMillis() = heldMillis + if (running) SystemClock.elapsedRealtime() - startedAt else 0

    private fun showTime() {
        val seconds = elapsedMillis() / 1000
        // Minutes do not wrap at the hour: 3725 seconds shows as 62:05.
        timeText.text = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
