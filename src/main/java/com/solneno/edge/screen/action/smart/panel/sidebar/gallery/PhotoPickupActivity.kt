/*
 * Shows a photo picker screen: a gallery fragment from FragmentProvider sits in simpleFrameLayout
 * below a toolbar titled from a string resource. onCreate runs the setup in a fixed order, and
 * initToolbar must come before initTypefaces because the latter dereferences titleView. The
 * companion activeInstance points at the live screen from setup until onDestroy. Resuming while
 * Share reports a premium user closes the screen at once.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.gallery

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.google.firebase.analytics.FirebaseAnalytics
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.activity.BaseActivity
import com.solneno.edge.screen.action.smart.panel.sidebar.common.Share

import app.gallery.FragmentProvider

class PhotoPickupActivity : BaseActivity() {

    var titleView: TextView? = null

    var closeView: ImageView? = null

    lateinit var frameLayout: FrameLayout

    val activity: Activity = this

    fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitleTextColor(Color.WHITE)
        titleView = toolbar.findViewById<TextView>(R.id.tv_title)
        titleView?.text = resources.getString(R.string.Photo)
        this.setSupportActionBar(toolbar)
    }

    /**
     * The fragment must be non-null, or the !! throws a NullPointerException before any
     * transaction is committed.
     */
    fun replaceFragment(fragment: Fragment?) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.simpleFrameLayout, fragment!!)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.commit()
    }

    fun initFragment() {
        replaceFragment(FragmentProvider.getFragment())
        replaceFragment(FragmentProvider.getFragment())
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Photo paths are cleared each time the screen is left through back or the close handler.
        Share.albumPhotoPaths.clear()
        // finish() follows the transition override, so the screen closes with the
        // left_in/right_out animation.
        overridePendingTransition(R.anim.left_in, R.anim.right_out)
        finish()
    }

    fun bindViews() {
        closeView = findViewById(R.id.iv_close)
        frameLayout = findViewById(R.id.simpleFrameLayout)
        // activeInstance stays set until onDestroy clears it, so code holding it must not use it
        // after the screen is destroyed.
        activeInstance = this
    }

    fun initTypefaces() {
        Typeface.createFromAsset(assets, "fonts/gotham_light.otf")
        Typeface.createFromAsset(assets, "fonts/gotham_book.otf")
        // titleView is assigned only in initToolbar, so calling this first would throw.
        titleView!!.typeface = Typeface.createFromAsset(assets, "fonts/gotham_medium.otf")
    }

    fun onCloseFace(v: View) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If Share.hasStorageOrRestart returns false, setup stops before setContentView, so none of
        // the views or fragments below exist for this instance.
        if(!Share.hasStorageOrRestart(this)) return
        setContentView(R.layout.activity_photo_pickup)

        FirebaseAnalytics.getInstance(this)
        initToolbar()
        activeInstance = this
        bindViews()
        initFragment()
        initTypefaces()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This reset also runs for an instance whose onCreate returned early.
        Share.restartPending = false
        activeInstance = null
    }

    override fun onResume() {
        super.onResume()
        // The premium flag is set back to false before finishing, so one premium signal closes the
        // screen once rather than on every resume.
        if(Share.isPremiumUser()) {
            Share.setPremiumValue(false)
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    companion object {
        val TAG: String = PhotoPickupActivity::class.java.simpleName
        var activeInstance: PhotoPickupActivity? = null
    }
}
