/*
 * Holds process-wide state shared across screens in one companion object, together with
 * storage-permission checks and settings readers. Screens read and write its fields directly, so
 * the values last only as long as the process. Both restart helpers set restartPending and
 * relaunch the app's launch activity when neither storage permission is granted, and
 * AlbumImagesActivity clears that flag in onDestroy. Preference readers go through SettingsStore
 * with fixed keys and defaults. Premium status sits in a private flag behind isPremiumUser and
 * setPremiumValue.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment

import androidx.core.content.ContextCompat

import com.solneno.edge.screen.action.smart.panel.sidebar.model.AdModel
import com.solneno.edge.screen.action.smart.panel.sidebar.service.NavigationService

import accessibility.AccessibilityChecker
import prefs.SettingsStore

import utils.ServiceUtils

import java.io.File

class Share {

    /**
     * The value type of backgroundMode, which starts at NONE.
     */
    enum class MODE_BACKGROUND {
        NONE,
        COLOR,
        BGIMAGE,
        CAMETA
    }

    companion object ShareHelper {
        /**
         * getAds hands out this list object itself, so anything a caller adds is seen by every
         * other caller.
         */
        private var ads = arrayListOf<AdModel>()
        private var premiumActive = false

        /**
         * Set to true by both restart helpers just before they relaunch, and reset to false in
         * AlbumImagesActivity.onDestroy.
         */
        var restartPending = false

        var cropUri: Uri? = null
        var cropBitmap: Bitmap? = null
        var cropPath: String? = null
        var imageCropped = false


        /**
         * Both start at 0 and are not assigned anywhere in this object.
         */
        var screenWidth: Int = 0
        var screenHeight: Int = 0

        /** The last rating picked in the rating dialog, 1 to 5; -1 until one is picked. */
        var rating: Int = -1



        /**
         * Starts at -1 and is reached only through selectedIndexValue.
         */
        private var selectedIndex = -1
        var adModels = arrayListOf<AdModel>()
        var adModelsCopy = arrayListOf<AdModel>()
        var objectsA = arrayListOf<Any?>()
        var objectsB = arrayListOf<Any?>()
        var objectsC = arrayListOf<Any?>()

        @JvmField
        var packagePrefix = "com+mirrors+edge+screen+action+smart+panel+sidebar"

        var defaultTab = "HOME"


        var names1 = java.util.ArrayList<String>()
        var names2 = java.util.ArrayList<String>()
        var names3 = java.util.ArrayList<String>()
        var color = 11

        var shape = ""

        var enableFreeRam = true


        /**
         * Computed once, when the companion object is first loaded, as the external storage root
         * joined to the folder name "Men's Shirt".
         */
        val storagePath: String =
            Environment.getExternalStorageDirectory().path + File.separator + "Men's Shirt"

        var fileList: java.util.ArrayList<String> = java.util.ArrayList<String>()
        var backgroundMode = MODE_BACKGROUND.NONE


        /**
         * Declared as a read-only List, so changing it means assigning a new list.
         */
        var backgroundDrawables: List<Drawable> = java.util.ArrayList()

        var iOutOfSkuList: java.util.ArrayList<File?> = java.util.ArrayList()
        var iSkuList: java.util.ArrayList<File?> = java.util.ArrayList()
        var iCoupleList: java.util.ArrayList<File?> = java.util.ArrayList()

        var FRAGMENT_NAME = "MyPhotosFragment"

        var albumPhotoPaths: java.util.ArrayList<String> = java.util.ArrayList()
        var defaultSuitName: String? = "SuitBG.png"
        var photoList: java.util.ArrayList<String> = java.util.ArrayList()

        var isCreateAlbumFirstTime: Boolean = true

        var defaultActivityName: String? = "SelectPhotoFrameActivity"

        var pathList: java.util.ArrayList<String> = java.util.ArrayList()
        var count: Int = 25
        var optionalCount: Int = 9

        @JvmField
        var iCropFiles: java.util.ArrayList<File> = java.util.ArrayList()

        var flagJ = false
        var fullscreenFlag = false

        /**
         * When true, AlbumImagesActivity.onResume turns premium on, sets this back to false and
         * finishes.
         */
        var closeOnResume: Boolean = false

        /**
         * Either permission alone is enough. For example, read granted and write denied still
         * returns true.
         */
        fun hasStoragePermission(act: Activity, requestCode: Int): Boolean {
            val permissionWrite =
                ContextCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val permissionRead =
                ContextCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE)
            return (permissionWrite == PackageManager.PERMISSION_GRANTED) ||
                    (permissionRead == PackageManager.PERMISSION_GRANTED)
        }

        // Relaunches the app from its launcher activity when storage access is missing.
        fun hasStorageOrRestart(activity: Activity): Boolean {
            // On failure it starts the launch intent with CLEAR_TOP and returns false, and callers
            // must skip their own setup. The !! assumes the package has a launch activity.
            if (!hasStoragePermission(activity, 1)) {
                restartPending = true
                val i =
                    activity.baseContext.packageManager.getLaunchIntentForPackage(activity.baseContext.packageName)
                i!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(i)
                return false
            }
            return true
        }

        /**
         * Same flow as hasStorageOrRestart, but checks through checkStoragePermission.
         */
        fun hasStorageOrRestartAlt(activity: Activity): Boolean {
            // Takes the same steps as above, except that it calls checkStoragePermission, whose
            // activity parameter is nullable.
            if (!checkStoragePermission(activity, 1)) {
                restartPending = true
                val i =
                    activity.baseContext.packageManager.getLaunchIntentForPackage(activity.baseContext.packageName)
                i!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(i)
                return false
            }
            return true
        }

        /**
         * A null act throws at the !!. Otherwise it gives the same either-permission result as
         * hasStoragePermission.
         */
        fun checkStoragePermission(act: Activity?, requestCode: Int): Boolean {
            val permissionWrite = ContextCompat.checkSelfPermission(
                act!!, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            val permissionRead = ContextCompat.checkSelfPermission(
                act, Manifest.permission.READ_EXTERNAL_STORAGE
            )
            return ((permissionWrite == PackageManager.PERMISSION_GRANTED)
                    || (permissionRead == PackageManager.PERMISSION_GRANTED))
        }

        fun getAds(): ArrayList<AdModel> {
            return ads
        }

        fun isPremiumUser(): Boolean {
            return premiumActive
        }

        /**
         * Returns 2 when "shape" was never stored, and throws at the !! if given a null context.
         */
        fun getShapePref(application: Context?): Int {
            return SettingsStore.getInt(application!!, "shape", 2)
        }

        fun isFullscreenPref(application: Context?): Boolean {
            return SettingsStore.getBoolean(
                application!!, "fullscreen", false
            )
        }

        /**
         * True while the edge service is turned on in the accessibility settings.
         */
        fun isPermissionGranted(context: Context): Boolean {
            return AccessibilityChecker.getInstance(context).isServiceEnabled()
        }

        /**
         * Asks ServiceUtils whether NavigationService is running. context must not be null.
         */
        fun isNavigationServiceRunning(context: Context?): Boolean {
            return ServiceUtils.isServiceRunning(
                context!!, NavigationService::class.java
            )
        }

        fun isVibratePref(application: Context?): Boolean {
            return SettingsStore.getBoolean(
                application!!, "vibrate", false
            )
        }

        /**
         * The contains check falls back to false, the same as getBoolean's default, so an absent
         * key and a stored false both give false.
         */
        fun isDoubleTapPref(application: Activity?): Boolean {
            return if (SettingsStore.contains(
                    application!!,
                    "doubletap"
                )
            ) SettingsStore.getBoolean(
                application,
                "doubletap",
                false
            ) else false
        }

        /**
         * The only writer of premiumActive. AlbumImagesActivity calls it with true when
         * closeOnResume is set.
         */
        fun setPremiumValue(premium: Boolean) {
            premiumActive = premium
        }

        /**
         * Passes straight through to selectedIndex with no range check, so -1 or any other value
         * is kept as given.
         */
        var selectedIndexValue: Int
            get() = selectedIndex
            set(value) {
                selectedIndex = value
            }
    }
}
