/*
 * Asks for fine location permission if needed, takes the device's last known location and fetches
 * a JSON array of forecast rows for it on a background thread. The rows are handed to the list
 * adapter on the main thread, because views may only change there. When permission is refused, no
 * location is known or the fetch fails, the list stays empty; only a failed fetch leaves a log
 * line.
 */
package fragments

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import adapters.ForecastViewHolder

import app.location.LocationServices

import com.King.Smart.Compass_2018.R

import org.json.JSONArray
import org.json.JSONObject

import java.net.HttpURLConnection
import java.net.URL

/** The forecast for the device's last location, fetched from the weather service of the weather_url setting. */
class ForecastFragment : Fragment(R.layout.fragment_forecast) {
    private val adapter = ForecastAdapter()
    /**
     * Registered as a property so it exists before the fragment starts, which the activity result
     * API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) loadForecast() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.forecastList).adapter = adapter
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            loadForecast()
        } else {
            permissionLauncher.launch(permission)
        }
    }

    private fun loadForecast() {
        // The URL is read here on the main thread while the fragment is attached, not inside the
        // background thread.
        val serviceUrl = getString(R.string.weather_url)
        LocationServices.getLocationProvider(requireContext()).lastLocation.addListener { location ->
            if (location != null) {
                // Network work runs off the main thread, where Android throws for blocking network
                // calls.
                Thread {
                    try {
                        val rows = fetch(serviceUrl, location)
                        Handler(Looper.getMainLooper()).post { adapter.show(rows) }
                    } catch (e: Exception) {
                        Log.e("ForecastFragment", "Fetching the forecast failed", e)
                    }
                }.start()
            }
        }
    }

    private fun fetch(serviceUrl: String, location: Location): List<JSONObject> {
        // For a location at 48.5, 2.25 the request is the setting's URL followed by
        // ?lat=48.5&lon=2.25.
        val connection = URL("$serviceUrl?lat=${location.latitude}&lon=${location.longitude}")
            .openConnection() as HttpURLConnection
        try {
            // An error status makes inputStream throw, which reaches the caller's catch; finally
            // still disconnects.
            val rows = JSONArray(connection.inputStream.bufferedReader().readText())
            return List(rows.length()) { rows.getJSONObject(it) }
        } finally {
            connection.disconnect()
        }
    }

    private class ForecastAdapter : RecyclerView.Adapter<ForecastViewHolder>() {
        private var rows: List<JSONObject> = emptyList()

        fun show(rows: List<JSONObject>) {
            this.rows = rows
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ForecastViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_forecast, parent, false))

        /**
         * Each row must hold all seven keys, because getString throws for a missing one. getString
         * also turns numbers into text, so 21.5 shows as "21.5 °C".
         */
        override fun onBindViewHolder(holder: ForecastViewHolder, position: Int) {
            val row = rows[position]
            holder.dateText.text = row.getString("date")
            holder.temperatureText.text = row.getString("temperature") + " °C"
            holder.descriptionText.text = row.getString("description")
            holder.windText.text = row.getString("wind") + " km/h"
            holder.pressureText.text = row.getString("pressure") + " hPa"
            holder.humidityText.text = row.getString("humidity") + " %"
            holder.iconText.text = row.getString("icon")
        }

        override fun getItemCount() = rows.size
    }
}
