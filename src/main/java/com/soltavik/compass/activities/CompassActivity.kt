package com.soltavik.compass.activities

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.n_2

import exceptions.InvalidPositionException

import fragments.ForecastFragment

import com.King.Smart.Compass_2018.R
import com.soltavik.compass.helpers.view.CustomViewPager
import com.google.firebase.analytics.FirebaseAnalytics

import tracking.AnalyticsProvider
import screens.AnalyticsScreen

class CompassActivity : BaseActivity() {
    private var viewPager: CustomViewPager? = null
private lateinit var analytics: FirebaseAnalytics
    override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        setContentView(R.layout.activity_compass)

        // The cast throws if view_pager in activity_compass is not a CustomViewPager, and it must
        // run before setupViewPager, which uses this field.
        viewPager = findViewById<View>(R.id.view_pager) as CustomViewPager
        setupViewPager()

 // Initialize FirebaseAnalytics instance
    analytics = AnalyticsProvider.get(AnalyticsScreen.INSTANCE)

    // Log an event when the activity is created
    val params = Bundle()
    // Analytics tells screens apart by item_id, here "3"; RemindersListActivity logs "5" under the
    // same event name.
    params.putString("item_id", "3")
    params.putString("item_name", "CompassActivity")
    analytics.logEvent("select_content", params)
}

    private fun setupViewPager() {
        val adapter = CompassPagerAdapter(supportFragmentManager)
        viewPager?.apply {
            this.adapter = adapter
            currentItem = 1
        }
    }
class CompassPagerAdapter(fm: FragmentManager) :
        n_2(fm) {

        /**
         * Only position 0 yields a fragment; any other position throws InvalidPositionException.
         */
        override fun v(position: Int): Fragment {
            return when (position) {
                0 -> ForecastFragment()
                else -> throw InvalidPositionException()
            }
        }

        override fun e(): Int {
            return 1
        }
    }
}
