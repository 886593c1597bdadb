/*
 * Shows the tiles it is given, each with a name and an icon, and saves a tapped tile to the
 * database straight away. The items list is not changed here, so the tile stays listed until the
 * TilesChangedListener acts on the saved item it receives.
 */
package app.panel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.database.DatabaseHelper
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import model.QuickSettingItem

/**
 * Lists quick-setting tiles not yet saved. Tapping a tile or its add button stores it in the
 * "quicksettings" table and tells the listener, which redraws both grids.
 */
class SettingsAdapter(
    private val context: Context, private val items: ArrayList<QuickSettingItem>,
    private val listener: TilesChangedListener
) : RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.quicksettings_layout, parent, false)
        return SettingsViewHolder(itemView)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val item = items[position]
        holder.nameView.text = item.name
        holder.icon.setImageResource(item.icon)
        // The icon and the add button share one path, so either one saves the item bound at this
        // position.
        holder.icon.setOnClickListener { addTile(item) }
        holder.addButton.setOnClickListener { addTile(item) }
    }

    private fun addTile(item: QuickSettingItem) {
        // Each tap uses a fresh DatabaseHelper; the table name is passed in and the item is saved
        // as given.
        DatabaseHelper(context).insertQuickSetting("quicksettings", item)
        Toast.makeText(context, context.getString(R.string.tile_added), Toast.LENGTH_SHORT).show()
        // The listener is told only after the insert call returns, so its redraw can read the
        // saved tile.
        listener.onTilesChanged(item)
    }

    class SettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon = itemView.findViewById<ImageView>(R.id.imageview)
        val nameView = itemView.findViewById<TextView>(R.id.widget_name)
        val addButton = itemView.findViewById<ImageView>(R.id.imageview_add)
    }

    /**
     * Called after a tile was added, with that tile.
     */
    interface TilesChangedListener {
        fun onTilesChanged(item: QuickSettingItem)
    }
}
