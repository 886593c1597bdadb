/*
 * Tests the gallery chain: album list, album grid, crop and the panel background. FakeMediaStore
 * is registered under the MediaStore authority so images inserted by the test are what the app's
 * queries return. Generated PNGs are red on the left half and blue on the right, so the surviving
 * colour shows which part a crop kept. The last test walks from MainActivity through settings,
 * picker, album and crop with follow. follow stops each screen before building the next, so
 * restarting them later replays the way back.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.gallery

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds
import com.bumptech.glide.Glide
import com.isseiaoki.simplecropview.CropImageView
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.activity.MainActivity
import com.solneno.edge.screen.action.smart.panel.sidebar.activity.SettingsActivity
import com.solneno.edge.screen.action.smart.panel.sidebar.common.Share
import com.solneno.edge.screen.action.smart.panel.sidebar.service.end
import com.solneno.edge.screen.action.smart.panel.sidebar.service.openPanel
import com.solneno.edge.screen.action.smart.panel.sidebar.service.startService
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import prefs.SettingsStore

/** The MediaStore images table: rows as added, the _ID their place. */
class FakeMediaStore : ContentProvider() {
    /**
     * Rows are kept in insertion order, and a row's position is its identity.
     */
    private val rows = ArrayList<ContentValues>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Null values throw here.
        rows.add(values!!)
        // The returned uri ends in the row count, which is the new row's 1-based position,
        // matching the _ID that query reports.
        return Uri.withAppendedPath(uri, rows.size.toString())
    }
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // The columns follow the projection, which must not be null.
        val cursor = MatrixCursor(projection)
        // _ID is computed as position + 1; other columns come from the stored values and are null
        // when a row lacks them.
        rows.forEachIndexed { i, row ->
            cursor.addRow(projection!!.map { if (it == MediaStore.Images.Media._ID) i + 1 else row.get(it) })
        }
        return cursor
    }
    override fun getType(uri: Uri): String? = null
    /**
     * Delete and update never change anything and report 0 rows.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Registered under MediaStore's authority, so the app's image queries reach this provider.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        SettingsStore.putInt(app, "screen_height", 1200)
        // Share keeps crop, album and premium state in static fields, so every test starts from
        // the same values.
        Share.imageCropped = false
        Share.cropPath = null
        Share.closeOnResume = false
        Share.setPremiumValue(false)
        Share.albumPhotoPaths.clear()
    }

    @After
    fun tearDown() = Glide.tearDown()

    private fun grant() = shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

    /** A PNG of the given size: left half red, right half blue. */
    private fun photo(name: String, width: Int = 400, height: Int = 200): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) for (y in 0 until height) {
            // With the default 400 × 200 size, columns 0–199 are red and 200–399 are blue.
            bitmap.setPixel(x, y, if (x < width / 2) Color.RED else Color.BLUE)
        }
        val file = File(app.cacheDir, name)
        // PNG is lossless, so the pixel colours survive decoding exactly.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun addImage(file: File, bucket: String) {
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DATA, file.path)
            put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket)
        })
    }

    /** Glide and the crop view answer on the main thread after background work. */
    private fun waitFor(check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    @Test
    fun albumsListTheirCoverAndCountAndOpenTheirPhotos() {
        grant()
        val a = photo("a.png"); val b = photo("b.png")
        addImage(a, "Camera"); addImage(b, "Camera"); addImage(photo("c.png"), "Screenshots")
        val picker = Robolectric.buildActivity(PhotoPickupActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Photo", picker.findViewById<TextView>(R.id.tv_title).text)
        val list = picker.findViewById<RecyclerView>(R.id.rcv_album)
        // Three images in two buckets make two albums.
        assertEquals(2, list.adapter!!.itemCount)
        val camera = list.getChildAt(0)
        assertEquals("Camera", camera.findViewById<TextView>(R.id.album_name).text)
        // Camera has two images and Screenshots one.
        assertEquals("2", camera.findViewById<TextView>(R.id.album_media_count).text)
        assertEquals("1", list.getChildAt(1).findViewById<TextView>(R.id.album_media_count).text)
        // The cover image is loaded asynchronously; the loop waits until it is a decoded bitmap.
        waitFor { camera.findViewById<android.widget.ImageView>(R.id.album_cover).drawable is BitmapDrawable }

        camera.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AlbumImagesActivity::class.java.name, next.component!!.className)
        assertEquals("Camera", next.getStringExtra("album_name"))
        // Opening an album puts its image paths into Share in insertion order.
        assertEquals(listOf(a.path, b.path), Share.albumPhotoPaths)
    }

    @Test
    fun withoutStoragePermissionThePhotoScreenRelaunchesTheApp() {
        val picker = Robolectric.buildActivity(PhotoPickupActivity::class.java).setup().get()
        val next = shadowOf(app).nextStartedActivity
        // Without the storage permission the picker restarts the app's launch activity with
        // CLEAR_TOP and never inflates its own layout.
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, next.component)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertNull(picker.findViewById<View>(R.id.simpleFrameLayout))
    }

    @Test
    fun albumGridShowsPhotosAndACorruptedOneAsBroken() {
        grant()
        val good = photo("good.png")
        val broken = File(app.cacheDir, "broken.jpg").apply { writeText("not an image") }
        Share.albumPhotoPaths = arrayListOf(good.path, broken.path)
        val intent = Intent(app, AlbumImagesActivity::class.java).putExtra("album_name", "Camera")
        val album = Robolectric.buildActivity(AlbumImagesActivity::class.java, intent).setup().get()
        assertEquals("Camera", album.findViewById<TextView>(R.id.tv_album_title).text)
        val grid = album.findViewById<RecyclerView>(R.id.rcv_album_images)
        // The album grid shows three columns.
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        shadowOf(Looper.getMainLooper()).idle()
        val goodItem = grid.getChildAt(0); val brokenItem = grid.getChildAt(1)
        waitFor {
            // The broken file shows the corrupted marker, while the good one decodes to a bitmap.
            brokenItem.findViewById<View>(R.id.iv_currpt_image).visibility == View.VISIBLE &&
                goodItem.findViewById<android.widget.ImageView>(R.id.iv_album_image).drawable is BitmapDrawable
        }
        assertEquals(View.GONE, goodItem.findViewById<View>(R.id.iv_currpt_image).visibility)

        brokenItem.performClick()
        // Tapping a broken image shows a message and starts nothing.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("This image is corrupted. please select another image",
            dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertNull(shadowOf(app).nextStartedActivity)

        goodItem.performClick()
        assertEquals(CropActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // A good image opens CropActivity with its path as a file uri in Share.cropUri.
        assertEquals(Uri.parse("file:///" + good.path), Share.cropUri)
    }

    /** The activity that the last one started, run up to resumed; the one before is left stopped. */
    private inline fun <reified T : Activity> follow(from: ActivityController<*>): ActivityController<T> {
        // Pops the next launch and checks it is the expected screen.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        // The previous screen is paused and stopped, so a later restart().resume() runs its return
        // path.
        from.pause().stop()
        return Robolectric.buildActivity(T::class.java, intent).setup()
    }

    @Test
    fun aPhotoPickedAndCroppedFromSettingsBecomesTheFullScreenPanelBackground() {
        grant()
        addImage(photo("made.png"), "Camera")
        Share.screenWidth = 1080
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Lets the main screen's delayed opening work run, then empties the queue of launches, the
        // same way MainActivityTest's start does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        while (shadowOf(app).nextStartedActivity != null) continue
        main.get().findViewById<View>(ResourceIds.iv_settings).performClick()
        val settings = follow<SettingsActivity>(main)
        settings.get().findViewById<View>(R.id.clbackground).performClick()
        val picker = follow<PhotoPickupActivity>(settings)
        shadowOf(Looper.getMainLooper()).idle()
        picker.get().findViewById<RecyclerView>(R.id.rcv_album).getChildAt(0).performClick()
        val album = follow<AlbumImagesActivity>(picker)
        val photo = album.get().findViewById<RecyclerView>(R.id.rcv_album_images).getChildAt(0)
        waitFor { photo.findViewById<android.widget.ImageView>(R.id.iv_album_image).drawable is BitmapDrawable }
        photo.performClick()
        val crop = follow<CropActivity>(album)
        waitFor { crop.get().findViewById<CropImageView>(R.id.cropImageView).imageBitmap != null }
        // The 1:1 ratio makes the crop square.
        crop.get().findViewById<View>(R.id.button1_1).performClick()
        crop.get().findViewById<View>(R.id.buttonDone).performClick()
        // Saving runs in the background; the crop screen finishes once it is done.
        waitFor { crop.get().isFinishing }
        crop.pause().stop().destroy()

        // Each screen of the chain closes as it comes back, down to settings, which keeps the crop.
        album.restart().resume()
        assertTrue(album.get().isFinishing)
        picker.restart().resume()
        assertTrue(picker.get().isFinishing)
        settings.restart().resume()
        assertEquals(Share.cropPath, SettingsStore.getSavedString(app, "background_image"))

        // The fullscreen flag is set before the service starts, so the panel uses the stored crop
        // as its background.
        SettingsStore.putBoolean(app, "fullscreen", true)
        val service = startService()
        val background = openPanel().findViewById<View>(R.id.bgimage).background as BitmapDrawable
        // The 1:1 crop gives the background a square bitmap.
        assertEquals(background.bitmap.width, background.bitmap.height)
        // The left edge of the bitmap comes from the red half of the source image.
        assertEquals(Color.RED, background.bitmap.getPixel(0, background.bitmap.height / 2))
        service.end()
    }
}
