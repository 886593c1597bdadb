/*
 * Shows the photos of one album in a three-column grid, with a native ad block and a button that
 * opens the premium screen. onCreate goes on only when Share.hasStorageOrRestart reports storage
 * access. Otherwise it sets no layout and the app relaunches. The grid is fed from the shared
 * Share.albumPhotoPaths list, and the title comes from the "album_name" extra. onResume refreshes
 * the ad, shows or hides the remove-ads button according to AdStatus, and closes the screen when
 * Share.closeOnResume is set.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.gallery

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ads.AdStatus

import app.gallery.AlbumAdapter

import com.example.app.ads.helper.NativeAdsSize
import com.example.app.ads.helper.nativead.NativeAdModelHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.activity.BaseActivity
import com.solneno.edge.screen.action.smart.panel.sidebar.activity.PremiumActivity
import com.solneno.edge.screen.action.smart.panel.sidebar.common.Share

class AlbumImagesActivity : BaseActivity() {
    var recyclerView: RecyclerView? = null
    var albumAdapter: AlbumAdapter? = null
    var gridLayoutManager: GridLayoutManager? = null
    var titleView: TextView? = null
    val emptyText1: String = ""
    val emptyText2: String = ""
    var adHelper: NativeAdModelHelper? = null
    val viewCache = mutableMapOf<Int,View?>()
    companion object{
        // Assigned in onCreate only after the storage check passes. Reading it before any instance
        // gets that far throws UninitializedPropertyAccessException.
        lateinit var instance: AlbumImagesActivity
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A false result means the relaunch has already started, so everything below, including
        // the layout, is skipped.
        if (Share.ShareHelper.hasStorageOrRestart(this)) {
            setContentView(R.layout.activity_albumimages)

            // Initialize Firebase Analytics
            FirebaseAnalytics.getInstance(this)
            // Has to run before setupFonts, which styles the titleView assigned here.
            setupToolbar()
            instance = this




            setupRecyclerView()
            // The !! assumes the layout has this id, and this first lookup also puts the view into
            // viewCache.
            getCachedView(R.id.iv_remove_ads)!!.setOnClickListener {
                openPremium(it)
            }

            getCachedView(R.id.constraintAds)!!.visibility = View.VISIBLE
            val adplaceholder :FrameLayout = findViewById(R.id.fl_adplaceholder)
            // preload takes the current AdStatus answer, and onAdLoaded asks again, hiding the
            // placeholder if ads should not show. A failed load hides both the placeholder and the
            // surrounding constraintAds block. A click on the ad hides that block too.
            NativeAdModelHelper(this).also { adHelper = it }.loadNativeAdvancedAd(
                NativeAdsSize.Medium,
                adplaceholder, preload = AdStatus(this).shouldShowAds(),
                onAdLoaded = {
                    if (!AdStatus(this).shouldShowAds()){
                        adplaceholder.visibility = View.GONE
                    }else{
                        adplaceholder.visibility = View.VISIBLE
                    }
                },
                onFailToLoadAd = {
                    adplaceholder.visibility =  View.GONE
                    getCachedView(R.id.constraintAds)!!.visibility = View.GONE
                },
                onAddClicked = {
                    getCachedView(R.id.constraintAds)!!.visibility = View.GONE

                }
            )

            // Runs last because it needs titleView from setupToolbar.
            setupFonts()
        }

    }

    fun openPremium(view: View?) {
        startActivity(Intent(this, PremiumActivity::class.java))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag that hasStorageOrRestart sets before relaunching.
        Share.restartPending = false
    }

// Initialize recycler view

    fun setupRecyclerView() {
        recyclerView = findViewById(R.id.rcv_album_images)
        // A three-column grid over the shared Share.albumPhotoPaths list.
        gridLayoutManager =
            GridLayoutManager(
                this, 3
            )
        recyclerView!!.layoutManager = gridLayoutManager
        // Share.albumPhotoPaths has to be filled before this screen opens, and an empty list gives
        // an empty grid.
        albumAdapter = AlbumAdapter(this, Share.albumPhotoPaths)
        recyclerView!!.adapter = albumAdapter
    }

// initialize fonts and set on views

    fun setupFonts() {
        val light = Typeface.createFromAsset(assets, "fonts/gotham_light.otf")
        val book = Typeface.createFromAsset(assets, "fonts/gotham_book.otf")
        val medium = Typeface.createFromAsset(assets, "fonts/gotham_medium.otf")

        titleView!!.typeface = medium
    }

// Toolbar initiailize
    fun setupToolbar() {
        // Any exception here is caught and printed, for example a null extras bundle at the !!,
        // and then titleView may remain unset.
        try {

            val extras: Bundle? = intent.extras
            // A missing "album_name" gives a null title, which the TextView shows as empty text.
            val intentTitle = extras!!.getString("album_name")
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            titleView = findViewById<TextView>(R.id.tv_album_title)
            titleView!!.text = intentTitle
            val back = findViewById<ImageView>(R.id.iv_back)
            setSupportActionBar(toolbar)
            back.setOnClickListener { view ->
                onBackClicked(view)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onBackClicked(view: View?) {
        onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Does nothing until onCreate has made adHelper. The current AdStatus decides whether the
        // refreshed ad is shown.
        adHelper?.refreshAd(
            AdStatus(this).shouldShowAds(),
            NativeAdsSize.Medium,
            findViewById<FrameLayout>(R.id.fl_adplaceholder)
        )
        // The flag is used up here: premium is switched on and the flag reset before the screen
        // finishes.
        if (Share.closeOnResume){
            Share.setPremiumValue(true)
            Share.closeOnResume=false
            finish()
        }
        // Rechecked on every resume so the button follows any change in AdStatus while the screen
        // was hidden.
        if(AdStatus(baseContext).shouldShowAds()) {
            getCachedView(R.id.iv_remove_ads)!!.visibility = View.VISIBLE
        }else{
            getCachedView(R.id.iv_remove_ads)!!.visibility = View.GONE
        }
    }

    /**
     * Caches only non-null views. An id that is not found returns null and is looked up again on
     * the next call.
     */
    fun getCachedView(viewId: Int): View? {
        return  viewCache[viewId] ?:  findViewById<View>(viewId)?.also {
            viewCache[viewId] = it
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Sets the slide animation for the exit that super.onBackPressed has just begun.
        overridePendingTransition(R.anim.left_in, R.anim.right_out)
        finish()
    }
}
