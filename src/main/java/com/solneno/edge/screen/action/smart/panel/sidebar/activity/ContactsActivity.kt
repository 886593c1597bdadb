/*
 * Shows two contact collections: rows from DatabaseHelper fill a grid (recycler2, columns from the
 * "column" setting, default 2), and contacts from ContactsReader fill a two-column list
 * (recycler), minus any whose name matches a database contact ignoring case, sorted by name.
 * onResume and both adapter callbacks repeat the same reload, filter, sort and adapter rebuild,
 * each time over new lists. onCreate must run first, since it sets context and finds both
 * RecyclerViews used later with !!. onPause, onStop and onDestroy empty filteredContacts, and
 * onResume fills it again.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.panel.ContactAdapter
import app.panel.ContactGridAdapter
import app.res.DebugLog
import app.res.ResourceIds
import app.database.DatabaseHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import prefs.SettingsStore
import contacts.ContactsReader
import model.Contact
import sidebar.ui.SidebarPanel
import java.util.ArrayList
import java.util.Collections

/**
 * Passed as the listener to both adapters, so row removals in the list call onContactRemoved and
 * deletions in the grid call onContactDeleted.
 */
class ContactsActivity : AppCompatActivity(), ContactAdapter.OnContactRemovedListener, ContactGridAdapter.OnContactDeletedListener {
    lateinit var context: Context
    /**
     * Adapter over filteredContacts; gridAdapter below is over allContacts.
     */
    var listAdapter: RecyclerView.Adapter<*>? = null
    var gridAdapter: RecyclerView.Adapter<*>? = null
    var listLayoutManager: RecyclerView.LayoutManager? = null
    var gridLayoutManager: RecyclerView.LayoutManager? = null
    var contactLoader: DatabaseHelper? = null
    /**
     * Backs getCachedView; entries are keyed by view id and stay for the activity's life.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Database rows as read; replaced with a new list on every reload rather than updated in
     * place.
     */
    var allContacts: ArrayList<Contact?>? = ArrayList()
    /**
     * Contacts from ContactsReader, reduced to those with no name match in allContacts.
     */
    var filteredContacts: ArrayList<Contact> = ArrayList()
    /**
     * Only the grid uses this; the list always has two columns.
     */
    var columnCount = 2
    var listRecycler: RecyclerView? = null
    var gridRecycler: RecyclerView? = null
    lateinit var analytics: FirebaseAnalytics
    lateinit var sidebarPanel: SidebarPanel
    /**
     * Handed to every ContactGridAdapter; set once in onCreate.
     */
    var panelView: View? = null

    /**
     * Detaches both adapters before finishing; both recyclers must already be set by onCreate.
     */
    override fun onBackPressed() {
        listRecycler!!.setAdapter(null)
        gridRecycler!!.setAdapter(null)
        listAdapter = null
        super.onBackPressed()

    }

    /**
     * Reloads both sources and rebuilds both adapters after a list row is removed; any exception,
     * including a null from the !! calls, ends the refresh silently, leaving whatever was set so
     * far.
     */
    override fun onContactRemoved(position: Int) {
        try {
            contactLoader = DatabaseHelper(context)
            contactLoader!!.openDatabase()
            allContacts!!.clear()
            allContacts = ArrayList()
            allContacts!!.addAll(contactLoader!!.contacts)
            contactLoader!!.close()
            filteredContacts.removeAll(filteredContacts)
            filteredContacts = ArrayList()
            filteredContacts.addAll(ContactsReader(context).loadContacts())
            DebugLog.log(context, "CCCOON", "LISTSIZE" + allContacts!!.size + "---> position "+ position)
            DebugLog.log(context, "CCCOON", "CONTACTLISTSIZE" + filteredContacts.size)
            if (allContacts!!.size != 0) {
                val iterations = allContacts!!.size

                // For each database contact, removes the first list contact with the same name
                // ignoring case, e.g. list [Ann, Bob, Cara] with database [bob] leaves [Ann,
                // Cara]. The break is required: the inner bound was read before removeAt shrank
                // the list, so continuing could index past its end.
                for (i in 0 until iterations) {
                    val iterations = filteredContacts.size

                    for (iteration in 0 until iterations) {
                        if ((allContacts!![i]!!.name).equals(
                                (filteredContacts[iteration]!!.name),
                                true
                            )
                        ) {
                            filteredContacts.removeAt(iteration)
                            break
                        }
                    }
                }
            }

            // Sorting comes after filtering so adapter positions follow the final name order.
            sortContacts()

            columnCount = SettingsStore.getInt(this@ContactsActivity, "column", 2)

            listLayoutManager = GridLayoutManager(this, 2)
            listRecycler!!.setLayoutManager(listLayoutManager)
            listAdapter = ContactAdapter(this, filteredContacts, this)
            listRecycler!!.setAdapter(listAdapter)

            // Aims at the entry before the removed one, e.g. position 3 scrolls to 2.
            listRecycler!!.scrollToPosition(position - 1)

            gridLayoutManager = GridLayoutManager(this, columnCount)
            gridRecycler!!.setLayoutManager(gridLayoutManager)
            // The grid gets the freshly loaded database list, so a removed row's effect shows only
            // if it changed the database.
            gridAdapter = ContactGridAdapter(this, allContacts, this, panelView, false)
            gridRecycler!!.setAdapter(gridAdapter)

            Log.e("New", "onContactRemove: " + filteredContacts.size)

        } catch (e: Exception) {
            // Refresh failures are ignored
        }

    }

    /**
     * Same reload, filter and rebuild as onContactRemoved, but without the empty-list check; the
     * list scrolls to its last entry and the grid to the entry before the deleted position.
     */
    override fun onContactDeleted(position: Int, name: String) {
        try {
            contactLoader = DatabaseHelper(context)
            contactLoader!!.openDatabase()
            allContacts = ArrayList()
            allContacts!!.addAll(contactLoader!!.contacts)
            contactLoader!!.close()
            filteredContacts.removeAll(filteredContacts)
            filteredContacts = ArrayList()
            filteredContacts.addAll(ContactsReader(context).loadContacts())

            val iterations = allContacts!!.size

            for (i in 0 until iterations) {
                val iterations = filteredContacts.size

                for (iteration in 0 until iterations) {
                    if ((allContacts!![i]!!.name).equals(
                            (filteredContacts[iteration]!!.name),
                            true
                        )
                    ) {
                        filteredContacts.removeAt(iteration)
                        break
                    }
                }
            }


            columnCount = SettingsStore.getInt(this@ContactsActivity, "column", 2)
            sortContacts()

            Log.e("New", "onContactRemove: size --> "+filteredContacts.size)
            // After this loop i equals filteredContacts.size whether or not name matches, so i -
            // 1 below is the last index, e.g. 5 contacts gives 4; a match is only logged.
            var i=0
            for(contact in filteredContacts){
                Log.e("New", "onContactRemove: size nn --> "+i)
                if(name == contact!!.name) {
                    Log.e("New", "onContactRemove: size ff --> "+i + " size name --> "+name)
                }
                i++
            }

            listLayoutManager = GridLayoutManager(this, 2)
            listRecycler!!.setLayoutManager(listLayoutManager)
            listAdapter = ContactAdapter(this, filteredContacts, this)
            listRecycler!!.setAdapter(listAdapter)


            listRecycler!!.scrollToPosition(i-1)

            gridLayoutManager = GridLayoutManager(this, columnCount)
            gridRecycler!!.setLayoutManager(gridLayoutManager)
            gridAdapter = ContactGridAdapter(this, allContacts, this, panelView, false)
            gridRecycler!!.setAdapter(gridAdapter)

            // Position 4 scrolls the grid to index 3.
            gridRecycler!!.scrollToPosition(position-1)


            Log.e("New", "onContactRemove: " + filteredContacts.size + " --> pos " + i)

        } catch (e: Exception) {
            // Refresh failures are ignored
        }

    }


    /**
     * Loads database contacts, sets the title, finds the views, then loads, sorts and shows
     * ContactsReader contacts without the name filter; onResume, which follows onCreate, reloads
     * everything with the filter applied.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contacts)
        // Must be assigned before the DatabaseHelper below and before any callback, which all read
        // context.
        context = this
        analytics = FirebaseAnalytics.getInstance(this@ContactsActivity)
        allContacts = ArrayList()
        filteredContacts = ArrayList()

        filteredContacts.removeAll(filteredContacts)
        contactLoader = DatabaseHelper(context)
        contactLoader!!.openDatabase()
        allContacts!!.addAll(contactLoader!!.contacts)
        contactLoader!!.close()

        // Setting 0 uses the literal English title; any other value uses the contactshindi string
        // resource.
        if(SettingsStore.getInt(context,"language",0)==0){
            (getCachedView(ResourceIds.txt_contacts) as TextView).setText("Contacts")
        }else{
            (getCachedView(ResourceIds.txt_contacts) as TextView).setText(
                getString(
                    R.string.contactshindi
                )
            )
        }

        Log.e("Alex ", "onCreate: " + allContacts!!.size)

        listRecycler = findViewById<RecyclerView>(R.id.recycler)
        gridRecycler = findViewById<RecyclerView>(R.id.recycler2)

        // panelView must be fetched before the grid adapter is built, since it is passed into
        // ContactGridAdapter.
        sidebarPanel = SidebarPanel()
        panelView = SidebarPanel.getPanelView()

        filteredContacts.addAll(ContactsReader(context).loadContacts())

        sortContacts()
        Log.e("Listsize", "onCreate: " + filteredContacts.size)
        if (filteredContacts.size == 0) {
            filteredContacts = ArrayList()
        }
        listLayoutManager = GridLayoutManager(this, 2)
        listRecycler!!.setLayoutManager(listLayoutManager)

        listAdapter = ContactAdapter(this, filteredContacts, this)
        listRecycler!!.setAdapter(listAdapter)

        columnCount = SettingsStore.getInt(this@ContactsActivity, "column", 2)

        if (allContacts!!.size == 0) {
            allContacts = ArrayList()
        }

        gridLayoutManager = GridLayoutManager(this, columnCount)
        gridRecycler!!.setLayoutManager(gridLayoutManager)

        gridAdapter = ContactGridAdapter(this, allContacts, this, panelView, false)
        gridRecycler!!.setAdapter(gridAdapter)

        Log.e("New", "onCreate: " + filteredContacts.size)
    }

    /**
     * Sorts filteredContacts in place with String.compareTo, which is case-sensitive, so "Zed"
     * sorts before "amy"; a null contact or name throws. Returns the same list, which callers
     * ignore.
     */
    fun sortContacts(): ArrayList<Contact> {
        Collections.sort(filteredContacts, Comparator<Contact?> { contact1: Contact?, contact2: Contact? ->
            contact1!!.name!!.compareTo(contact2!!.name!!)
        })

        return filteredContacts
    }

    /**
     * Returns the cached view if present, otherwise looks it up and caches it; a missing view is
     * not cached, so the lookup is retried on each call.
     */
    fun getCachedView(@IdRes idRes: Int): View? =
        viewCache[idRes] ?: findViewById<View>(idRes)?.also {
            viewCache[idRes] = it
        }

    /**
     * Empties the list and assigns a new empty one; onResume reloads it.
     */
    override fun onStop() {
        super.onStop()
        filteredContacts.clear()
        filteredContacts.removeAll(filteredContacts)
        filteredContacts = ArrayList()

        Log.e("====>", "onStop: ")
    }

    /**
     * Same emptying as onStop, so returning from pause always goes through onResume's full reload.
     */
    override fun onPause() {
        super.onPause()
        filteredContacts.clear()
        filteredContacts.removeAll(filteredContacts)
        filteredContacts = ArrayList()


        Log.e("====>", "onPause: ")

    }

    override fun onRestart() {
        super.onRestart()
        Log.e("====>", "onRestart: ")
    }


    /**
     * Full reload on every resume, with no try/catch, unlike the callbacks. If ContactsReader
     * returns nothing, the no-contacts text is shown and allContacts is also emptied, so the grid
     * shows nothing even when the database has rows.
     */
    override fun onResume() {
        super.onResume()
        contactLoader = DatabaseHelper(context)
        contactLoader!!.openDatabase()
        allContacts = ArrayList()
        allContacts!!.addAll(contactLoader!!.contacts)
        contactLoader!!.close()
        filteredContacts.removeAll(filteredContacts)
        filteredContacts = ArrayList()
        filteredContacts.addAll(ContactsReader(context).loadContacts())
        Log.e("Contactlist", "SIZE====>" + filteredContacts.size)
        if (filteredContacts.size == 0) {
            (getCachedView(ResourceIds.txt_nocontacts) as TextView).visibility = View.VISIBLE
            allContacts!!.removeAll(allContacts!!)
            allContacts!!.clear()
            allContacts = ArrayList()
        } else {
            (getCachedView(ResourceIds.txt_nocontacts) as TextView).visibility = View.GONE
        }
        Log.e("Mylist", "onResume: " + filteredContacts.size)

        // Same first-match name filter as in onContactRemoved.
        val iterations2 = allContacts!!.size

        for (i in 0 until iterations2) {
            val iterations = filteredContacts.size

            for (iteration in 0 until iterations) {
                if ((allContacts!![i]!!.name).equals(
                        (filteredContacts[iteration]!!.name),
                        true
                    )
                ) {
                    filteredContacts.removeAt(iteration)
                    break
                }
            }
        }

        columnCount = SettingsStore.getInt(this@ContactsActivity, "column", 2)
        sortContacts()

        // New layout managers and adapters each time, so a changed "column" setting takes effect
        // on resume.
        listLayoutManager = GridLayoutManager(this, 2)
        listRecycler!!.setLayoutManager(listLayoutManager)
        listAdapter = ContactAdapter(this, filteredContacts, this)
        listRecycler!!.setAdapter(listAdapter)

        gridLayoutManager = GridLayoutManager(this, columnCount)
        gridRecycler!!.setLayoutManager(gridLayoutManager)

        gridAdapter = ContactGridAdapter(this, allContacts, this, panelView, false)
        gridRecycler!!.setAdapter(gridAdapter)


        Log.e("New", "onContactRemove: " + filteredContacts.size)


    }

    /**
     * Empties filteredContacts as onStop does; nothing else is released here.
     */
    override fun onDestroy() {
        super.onDestroy()
        filteredContacts.clear()
        filteredContacts.removeAll(filteredContacts)
        filteredContacts = ArrayList()


        Log.e("====>", "onDestroy: ")
    }


}
