/*
 * Lists package names with their app label and icon, and adds a package to the "apps" table when
 * its add icon or app icon is tapped. Each tap stores the package through DatabaseHelper, removes
 * it from the caller-owned packageNames list, shows one shared toast, reports it to
 * OnPackagesInsertedListener and redraws every row. Any exception during a tap is caught and
 * ignored, so the tap then has no further effect.
 */
package app.panel

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import app.database.DatabaseHelper
import model.AppInfo
import contacts.IconLoader

class InsertAppAdapter(private val context: Context, private val packageNames: ArrayList<String>, private val listener: OnPackagesInsertedListener) : RecyclerView.Adapter<InsertAppAdapter.InsertAppViewHolder>() {

    /**
     * Built once in the constructor, so repeated taps show the same Toast.
     */
    private val toast = Toast.makeText(context, context.getString(R.string.app_inserted), Toast.LENGTH_SHORT)

    /**
     * These fields are reset on each bind and read when a tap happens, so handlers use the
     * instances from the latest bind, not their own row's.
     */
    private lateinit var database: DatabaseHelper
    private lateinit var selectedApp: AppInfo
    private lateinit var appList: ArrayList<AppInfo>

    override fun onBindViewHolder(holder: InsertAppViewHolder, position: Int) {
        val iconLoader = IconLoader(context)

        database = DatabaseHelper(context)
        selectedApp = AppInfo()
        appList = ArrayList()
        // Reloaded from database.apps on every bind.
        appList.addAll(database.apps)

        val packageName = packageNames[position]
        // Label and icon are looked up from the package name on every bind.
        val appName = iconLoader.getAppName(packageName)
        val icon = iconLoader.getAppIcon(packageName)

        holder.nameView.text = appName
        holder.packageView.text = packageName
        holder.icon.setImageDrawable(icon)

        holder.addButton.setOnClickListener { v ->
            try {
                Log.e("TAG", "onClick:123 ", )
                selectedApp.setPackageName(packageNames[position])
                database.insertApp("apps", selectedApp)
                Log.e("STRINGLIST", "onClick:POSITION "+packageNames[position], )

                // Removed before the listener call, so the listener sees the shortened list.
                packageNames.removeAt(position);
                toast.show()
                Log.e("TAG", "onClick: "+packageName, )
                // packageName is the bind-time value, sent as a one-item list.
                listener.onPackagesInserted(listOf(packageName))
                // Rebinds all rows so each row's captured position matches the shortened list.
                notifyDataSetChanged()
            }
            catch (e:Exception){

            }
        }

        // Does the same steps as the add icon.
        holder.icon.setOnClickListener { v ->
            Log.e("TAG", "onClick:123 "+position, )
       try {
           selectedApp.setPackageName(packageNames[position])
           database.insertApp("apps", selectedApp)
           Log.e("Database", "onClick: "+packageNames[position], )


           packageNames.removeAt(position);
           toast.show()
           Log.e("TAG", "onClick: "+packageName, )
           listener.onPackagesInserted(listOf(packageName))
           notifyDataSetChanged()
       }
       catch (e:Exception){

       }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsertAppViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.apps_layout, parent, false)
        return InsertAppViewHolder(itemView)
    }


    override fun getItemCount(): Int {
        // Follows packageNames directly, so taps that remove names shrink the count at once.
        return packageNames.size
    }

    class InsertAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val icon = itemView.findViewById<ImageView>(R.id.imageview)
        val nameView = itemView.findViewById<TextView>(R.id.Apk_Name)
        val packageView = itemView.findViewById<TextView>(R.id.Apk_Package_Name)
        val addButton = itemView.findViewById<ImageView>(R.id.imageview_add)

    }

    /**
     * Gets the packages just saved and removed from the list; each call here sends one.
     */
    interface OnPackagesInsertedListener {
        fun onPackagesInserted(packages: List<String>)
    }
}
