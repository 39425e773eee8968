/*
 * Shows a pager holding the forecast page and records an analytics event when the screen is
 * created. onCreate inflates the layout, gives the pager a fragment adapter, and then logs a
 * select_content event carrying this screen's item id and name. The nested adapter reports a count
 * of 1, so the pager asks it only for position 0.
 */
package com.soltavik.compass.activities

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import exceptions.InvalidPositionException

import fragments.ForecastFragment

import com.King.Smart.Compass_2018.R
import com.soltavik.compass.helpers.view.CustomViewPager
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

class CompassActivity : BaseActivity() {
    private var viewPager: CustomViewPager? = null
private lateinit var analytics: FirebaseAnalytics
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compass)

        // The cast throws ClassCastException if the view with this id in the layout is not a
        // CustomViewPager.
        viewPager = findViewById<View>(R.id.view_pager) as CustomViewPager
        setupViewPager()

 // Initialize FirebaseAnalytics instance
    analytics = Firebase.analytics

    // Log an event when the activity is created
    val params = Bundle()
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
        FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return when (position) {
                // Position 0 is the only valid page; any other index throws
                // InvalidPositionException.
                0 -> ForecastFragment()
                else -> throw InvalidPositionException()
            }
        }

        override fun getCount(): Int {
            return 1
        }
    }
}
