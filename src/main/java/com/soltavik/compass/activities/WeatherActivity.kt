/*
 * Shows ForecastFragment as the whole screen and adds it only on first creation, because the
 * fragment manager restores it after recreation.
 */
package com.soltavik.compass.activities

import android.os.Bundle

import fragments.ForecastFragment

class WeatherActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, ForecastFragment()).commit()
        }
    }
}
