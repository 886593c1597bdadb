/*
 * Binds each saved Contact to a grid cell showing its name and first letter, and wires taps
 * according to the inPanel mode. A deletion goes straight to the database through DatabaseHelper,
 * then the listener is told and the grid redrawn. This adapter never changes the contacts list
 * itself, so the listener is where the list has to drop the entry.
 */
package app.panel

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.database.DatabaseHelper
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import de.hdodenhof.circleimageview.CircleImageView
import model.Contact

/**
 * Shows saved contacts. When inPanel is false (the contacts editor), the remove button shows and
 * tapping it or the avatar deletes the contact and tells the listener. When it is true (the edge
 * panel), the button is hidden and tapping the avatar hides panelView and calls the number.
 */
class ContactGridAdapter(
    private val context: Context, private val contacts: List<Contact?>?,
    private val listener: OnContactDeletedListener, private val panelView: View?,
    private val inPanel: Boolean
) : RecyclerView.Adapter<ContactGridAdapter.ContactGridViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactGridViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.contacts_layout2, parent, false)
        return ContactGridViewHolder(itemView)
    }

    override fun getItemCount(): Int = contacts?.size ?: 0

    override fun onBindViewHolder(holder: ContactGridViewHolder, position: Int) {
        // Binding requires a non-null list and non-null entries; a null list only shows as zero
        // items.
        val contact = contacts!![position]!!
        val name: String? = contact.name
        holder.nameView.text = name
        holder.letterView.text = if (name.isNullOrEmpty()) "#" else name.substring(0, 1)

        if (!inPanel) {
            holder.removeButton.visibility = View.VISIBLE
            // Both taps capture the position from this bind. The full redraw after a removal
            // rebinds every cell with fresh positions.
            holder.removeButton.setOnClickListener { removeContact(contact, position) }
            holder.avatar.setOnClickListener { removeContact(contact, position) }
        } else {
            holder.removeButton.visibility = View.GONE
            holder.avatar.setOnClickListener { callContact(contact.number) }
        }
    }

    private fun removeContact(contact: Contact, position: Int) {
        val database = DatabaseHelper(context)
        database.openDatabase()
        // The row is deleted by the contact's pid, converted to text.
        database.deleteContact(contact.pid.toString())
        // The listener runs before the redraw so the redraw sees its change; a null name arrives
        // as the text "null".
        listener.onContactDeleted(position, contact.name.toString())
        notifyDataSetChanged()
        Toast.makeText(context, context.getString(R.string.contact_removed), Toast.LENGTH_SHORT).show()
    }

    private fun callContact(number: String?) {
        // No number means no call, and the panel stays open.
        if (number.isNullOrEmpty()) {
            return
        }
        if (panelView != null && panelView.visibility == View.VISIBLE) {
            panelView.visibility = View.GONE
        }
        // Without the call permission the dialer opens with the number filled in.
        val action = if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
            == PackageManager.PERMISSION_GRANTED
        ) Intent.ACTION_CALL else Intent.ACTION_DIAL
        val intent = Intent(action, Uri.parse("tel:$number"))
        // Android requires a new task when an activity is started from a context that is not an
        // Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Views are looked up once per holder and reused across binds.
     */
    class ContactGridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView = itemView.findViewById<TextView>(R.id.contact_name)
        val letterView = itemView.findViewById<TextView>(R.id.contact_letter)
        val avatar = itemView.findViewById<CircleImageView>(R.id.contacts_imageview)
        val removeButton = itemView.findViewById<ImageView>(R.id.imageview_remove)
    }

    /**
     * Told after a saved contact was deleted, with the index and name it had.
     */
    interface OnContactDeletedListener {
        fun onContactDeleted(position: Int, name: String)
    }
}
