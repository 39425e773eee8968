/*
 * Holds the views of one forecast list row. Each view is looked up by id once, when the holder is
 * created, so a RecyclerView adapter can fill the same row again for each item without looking the
 * views up again.
 */
package adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.King.Smart.Compass_2018.R

class ForecastViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var dateText: TextView = itemView.findViewById(R.id.itemDate)
    var temperatureText: TextView = itemView.findViewById(R.id.itemTemperature)
    var descriptionText: TextView = itemView.findViewById(R.id.itemDescription)
    var windText: TextView = itemView.findViewById(R.id.itemWind)
    var pressureText: TextView = itemView.findViewById(R.id.itemPressure)
    var humidityText: TextView = itemView.findViewById(R.id.itemHumidity)
    var iconText: TextView = itemView.findViewById(R.id.itemIcon)
    private var lineView: View = itemView.findViewById(R.id.lineView)
}
