/*
 * Hosts CropFragment in its layout's container and gets a FirebaseAnalytics instance on create.
 * The fragment is added only on a fresh start, because after recreation the fragment manager
 * restores it, and adding it again would stack a second copy. Permission results count as granted
 * only when every entry is granted, and request code 1 logs that outcome.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.gallery

import android.app.Activity
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.gallery.CropFragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.solneno.edge.screen.action.smart.panel.sidebar.R

class CropActivity : AppCompatActivity() {
    val self: Activity = this

    val viewCache = mutableMapOf<Int,View?>()

    lateinit var analytics: FirebaseAnalytics
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Returns early on an empty array, because all() over an empty grantResults would be true
        // and count as granted.
        if (permissions.size == 0) return
        val isPermitted =
            grantResults.all { x: Int -> x == PackageManager.PERMISSION_GRANTED }
        if (!isPermitted) {
            for (permission in permissions) {
            }
        } else {
            if (requestCode == 1) {
                Log.e("TAG", "Permission Allowed")
            }
        }
    }

    fun showCropFragment(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // Added without addToBackStack, so the back key finishes the activity rather than
            // removing the fragment.
            val cropFragment = CropFragment.create()
            supportFragmentManager.beginTransaction().add(R.id.container, cropFragment).commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_crop)
        analytics = FirebaseAnalytics.getInstance(this)
        showCropFragment(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
