package app.panel

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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

/**
 * Shows saved apps. apps must be non-null, because getItemCount and onBindViewHolder dereference
 * it with !!. When inPanel is false, the remove button shows and tapping the icon also deletes.
 * When it is true, the button is hidden and tapping the icon opens the app.
 */
class RemoveAppAdapter(private val context: Context, private val apps: ArrayList<AppInfo>?,
                       private val listener: OnAppRemovedListener, private val panelView: View?,
                       private val inPanel: Boolean) : RecyclerView.Adapter<RemoveAppAdapter.RemoveAppViewHolder>() {

    private val removedApps: MutableList<AppInfo> = ArrayList()
    private val toast = Toast.makeText(context, context.getString(R.string.app_removed), Toast.LENGTH_SHORT)

    private lateinit var database: DatabaseHelper

    override fun onBindViewHolder(holder: RemoveAppViewHolder, position: Int) {
        val iconLoader = IconLoader(context)

        database = DatabaseHelper(context)

        val app = apps!![position]
        val packageName = app.getPackageName()
        val appName = iconLoader.getAppName(packageName)
        val icon = iconLoader.getAppIcon(packageName)

        holder.nameView.text = appName
        holder.packageView.text = packageName
        holder.icon.setImageDrawable(icon)


        // Deletes the row by package name and then tells the listener. The adapter never removes
        // the entry from apps itself, so notifyDataSetChanged redraws whatever the list holds at
        // that point.
        holder.removeButton.setOnClickListener { v ->
            database.openDatabase()
            val app = apps!![position]
            Log.e("TAG", "onClick: "+app.getPackageName(), )


            database.deleteApp(apps[position].getPackageName().toString())


            listener.onAppRemoved(apps[position])
            notifyDataSetChanged()
            toast.show()
        }

        // Every click listener is set again on each bind, so a recycled holder never keeps the
        // icon behaviour of its previous row.
        if (!inPanel) {
            holder.removeButton.visibility = View.VISIBLE
            holder.icon.setOnClickListener { v ->

                database.openDatabase()
                val app = apps!![position]
                Log.e("TAG", "onClick: "+app.getPackageName(), )


                database.deleteApp(apps[position].getPackageName().toString())


                listener.onAppRemoved(apps[position])
                notifyDataSetChanged()
                toast.show()
            }
        } else {
            holder.removeButton.visibility = View.GONE
            holder.icon.setOnClickListener { v ->
                launchApp(packageName)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemoveAppViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.apps_layout2, parent, false)
        return RemoveAppViewHolder(itemView)
    }



    override fun getItemCount(): Int {
        return apps!!.size
    }

    /**
     * Hides panelView if it is showing, then starts the package's launcher activity.
     * getLaunchIntentForPackage returns null for a package with no launcher entry or one that is
     * not installed. That case is turned into NameNotFoundException and swallowed, so the tap does
     * nothing. A null packageName fails at !!, and that exception is not caught here.
     */
    private fun launchApp(packageName: String?) {
        try {
            if (panelView != null && panelView.visibility == View.VISIBLE) {
                panelView.visibility = View.GONE
            }

            val pm = context.packageManager
            val intent = pm.getLaunchIntentForPackage(packageName!!)
            if (intent != null) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                context.startActivity(intent)
            } else {
                throw PackageManager.NameNotFoundException()
            }
        } catch (ignorable: PackageManager.NameNotFoundException) {
        }
    }

    class RemoveAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon = itemView.findViewById<ImageView>(R.id.imageview)
        val nameView = itemView.findViewById<TextView>(R.id.Apk_Name)
        val packageView = itemView.findViewById<TextView>(R.id.Apk_Package_Name)
        val removeButton = itemView.findViewById<ImageView>(R.id.imageview_remove)
    }

    interface OnAppRemovedListener {
        fun onAppRemoved(app: AppInfo)
    }
}
