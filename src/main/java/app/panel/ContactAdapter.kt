/*
 * Shows Contact rows with a name and a one-letter badge, and saves a row's contact into the
 * "contacts" table when its avatar or add icon is tapped. Each tap handler inserts through
 * DatabaseHelper, removes the entry from the caller-owned contacts list and reports the bind-time
 * position to OnContactRemovedListener. The avatar path also calls notifyDataSetChanged; the add
 * path does not.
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
import de.hdodenhof.circleimageview.CircleImageView
import model.Contact

class ContactAdapter(private val context: Context, private val contacts: ArrayList<Contact>,
                     private val listener: OnContactRemovedListener) : RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {

    /**
     * Replaced on every bind, so a tap handler uses the DatabaseHelper created by the most recent
     * bind.
     */
    private lateinit var database: DatabaseHelper

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        database = DatabaseHelper(context)

        // Both click listeners capture this value, so each handler acts on the Contact that was at
        // position when the row was bound.
        var selectedContact : Contact? = null
        if(contacts.size >= position)
            selectedContact =  contacts[position]


         val name: String? = contacts[position].getName()
         // A null or empty name gives "#", otherwise the first character, e.g. "Anna" gives "A".
         val letter = if (name.isNullOrEmpty()) "#" else name.substring(0, 1)
         holder.nameView.text = name
         holder.letterView.text = letter


        // A contact with a null number throws at the !! before anything is inserted or removed.
        holder.avatar.setOnClickListener { v ->
            val number =selectedContact!!.getNumber()!!
            Log.e("MMMM", number)
            if (selectedContact != null) {
                database.insertContact("contacts", selectedContact)
                Toast.makeText(context, "Contact is inserted", Toast.LENGTH_SHORT).show()
            }

            if(contacts.size >= position)
                 contacts.removeAt(position)

            Log.e("TAG", "LISTSIZE onBindViewHolder: "+"---> position "+ position, )
            listener.onContactRemoved(position)
            notifyDataSetChanged()
        }

        // Copies name, number and photo from the current list entry onto the captured contact
        // before inserting it.
        holder.addButton.setOnClickListener { v ->
            val contact = selectedContact!!
            contact.setName(contacts[position].getName())
            contact.setNumber(contacts[position].getNumber())
            contact.setPhoto(contacts[position].getPhoto())
            val number =contact.getNumber()!!
            Log.e("MMMM", number)
            database.insertContact("contacts", contact)
            Toast.makeText(context, "Contact is inserted", Toast.LENGTH_SHORT).show()
            Log.e("TAG", "onClick: "+contacts[position].getNumber(), )
            contacts.removeAt(position)
            Log.e("TAG", "LISTSIZE onBindViewHolder: "+"---> imageview_add position "+ position, )
            // Called after removeAt, so the listener sees a list already shorter by one.
            listener.onContactRemoved(position)
        }


}

/**
 * Inflated without attaching to parent, since RecyclerView attaches the row itself.
 */
override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
    val itemView = LayoutInflater.from(context)
        .inflate(R.layout.contacts_layout, parent, false)
    return ContactViewHolder(itemView)
}



override fun getItemCount(): Int {
    // Reads contacts directly, so removals made in the tap handlers change the count at once.
    return contacts.size
}

class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameView = itemView.findViewById<TextView>(R.id.contact_name)
    val letterView = itemView.findViewById<TextView>(R.id.contact_letter)
    val avatar = itemView.findViewById<CircleImageView>(R.id.contacts_imageview)
    val addButton = itemView.findViewById<ImageView>(R.id.imageview_add)
}

/**
 * Receives the position a contact had when its row was bound, after that contact was saved and
 * removed.
 */
interface OnContactRemovedListener {
    fun onContactRemoved(position: Int)
}
}
