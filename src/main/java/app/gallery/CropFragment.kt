/*
 * Shows an image taken from the shared Share state in a CropImageView, lets the user pick a crop
 * shape or rotate it, then crops it and hands the result back through Share before finishing the
 * host activity. onCreateView inflates the layout and keeps the shape buttons and progress layout,
 * and onViewCreated binds the crop view, root layout and click listeners before asking Glide for
 * the image at Share.cropUri. onPause empties the crop view and onResume loads the image again
 * when it finds no bitmap. The Done button runs startCrop, which shows a tagged progress dialog;
 * the crop callbacks remove that dialog or call saveAndFinish.
 */
package app.gallery

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.isseiaoki.simplecropview.CropImageView
import com.isseiaoki.simplecropview.callback.CropCallback
import com.isseiaoki.simplecropview.callback.LoadCallback
import com.isseiaoki.simplecropview.callback.SaveCallback
import com.isseiaoki.simplecropview.util.Utils
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.common.Share
import com.solneno.edge.screen.action.smart.panel.sidebar.widget.LayoutAdjuster
import java.io.ByteArrayOutputStream
import java.io.File

class CropFragment : Fragment() {

    /**
     * Content container that onResume hides while progressLayout is shown. It is assigned in
     * bindViews rather than onCreateView, so it is only usable from onViewCreated onward.
     */
    lateinit var rootLayout: LinearLayout
    /**
     * Loading indicator that is made visible when the crop view has no bitmap and hidden again
     * once Glide delivers one.
     */
    lateinit var progressLayout: LinearLayout
    /**
     * Assigned in bindViews. onPause clears its drawable, so onResume finds imageBitmap null and
     * loads the image again.
     */
    lateinit var cropImageView: CropImageView
    /**
     * These ten shape buttons are the exact set that resetButtonColors paints with
     * windowBackground. The rotate and Done buttons are not kept as fields; they only get their
     * listener in bindViews.
     */
    lateinit var button1_1: Button
    lateinit var button3_4: Button
    lateinit var button4_3: Button
    lateinit var button9_16: Button
    lateinit var button16_9: Button
    lateinit var buttonFree: Button
    lateinit var buttonCustom: Button
    lateinit var buttonCircle: Button
    lateinit var buttonShowCircleButCropAsSquare: Button
    lateinit var buttonFitImage: Button

    /**
     * Reset to false in onStop.
     */
    var imageRequested = false
    /**
     * Request code matched in onActivityResult; the Uri in the result Intent is loaded as is.
     */
    private val REQUEST_PICK_IMAGE = 10011
    val names = ArrayList<String>()

    /**
     * Request code matched in onActivityResult; the result goes through Utils.ensureUriPermission
     * before loading.
     */
    private val REQUEST_SAF_PICK_IMAGE = 10012
    /**
     * One listener is shared by every button bound in bindViews and dispatches on view id.
     */
    private val clickListener = View.OnClickListener { view ->
        handleButtonClick(view)
    }

    /**
     * Each shape branch first resets all ten backgrounds so that exactly one shape button is
     * highlighted with colorPrimary. The rotate and Done branches leave the highlight unchanged.
     */
    fun handleButtonClick(view: View) {
        when (view.id) {
            R.id.button16_9 -> {
                resetButtonColors()
                button16_9.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9)

            }

            R.id.button1_1 -> {
                resetButtonColors()
                button1_1.findViewById<Button>(R.id.button1_1)
                    .setBackgroundColor(resources.getColor(R.color.colorPrimary))
                cropImageView.setCropMode(CropImageView.CropMode.SQUARE)
            }

            R.id.button3_4 -> {
                resetButtonColors()
                button3_4.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4)
            }

            R.id.button4_3 -> {
                resetButtonColors()
                button4_3.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3)
            }

            R.id.button9_16 -> {
                resetButtonColors()
                button9_16.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16)
            }

            R.id.buttonCircle -> {
                resetButtonColors()
                buttonCircle.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                cropImageView.setCropMode(CropImageView.CropMode.CIRCLE)
            }

            
            // A fixed 7:5 ratio set through setCustomRatio instead of a CropMode value.
            R.id.buttonCustom -> {
                resetButtonColors()
                buttonCustom.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                cropImageView.setCustomRatio(7, 5)
            }

            // Starts the crop; the result arrives later through bitmapCallback and uriCallback.
            R.id.buttonDone -> startCrop()
            R.id.buttonFitImage -> {
                resetButtonColors()
                buttonFitImage.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE)
            }

            R.id.buttonFree -> {
                resetButtonColors()
                buttonFree.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                cropImageView.setCropMode(CropImageView.CropMode.FREE)
            }

            // Rotation is skipped when there is no drawable, for example after onPause cleared it
            // or before Glide has delivered the bitmap.
            R.id.buttonRotateLeft -> {
                if (cropImageView != null) {
                    if (cropImageView.drawable != null) {
                        cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D)
                    }
                }
            }

            R.id.buttonRotateRight -> {
                if (cropImageView != null) {
                    if (cropImageView.drawable != null) {
                        cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D)
                    }
                }
            }

            R.id.buttonShowCircleButCropAsSquare -> {
                resetButtonColors()
                buttonShowCircleButCropAsSquare.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                cropImageView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE)
            }
        }
    }

    /**
     * Used only by the startLoad calls in onActivityResult. Success and failure are handled the
     * same way: the progress dialog is removed.
     */
    private val loadCallback = object : LoadCallback {
        override fun onSuccess() {
            dismissProgress()
        }

        override fun onError(e: Throwable?) {
            dismissProgress()
        }
    }
    /**
     * On success the dialog is not dismissed here; saveAndFinish finishes the activity instead. On
     * error the dialog is removed so the crop screen can be used again.
     */
    private val bitmapCallback = object : CropCallback {
        override fun onSuccess(cropped: Bitmap) {
            Log.e("Hello", "onSuccess:--> $cropped")
            saveAndFinish(cropped)
        }

        override fun onError(e: Throwable?) {
            dismissProgress()
        }
    }
    /**
     * Receives the outcome of saving to the cache Uri from createCacheUri. Both outcomes remove
     * the progress dialog.
     */
    private val uriCallback = object : SaveCallback {
        override fun onSuccess(outputUri: Uri) {
            dismissProgress()
        }

        override fun onError(e: Throwable?) {
            dismissProgress()
        }
    }


    private val requestCode: Int = 23

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null parent and attachToRoot false, the layout_* attributes of the layout's root
        // element are not applied against the container.
        val view = inflater.inflate(R.layout.fragment_main, null, false)
        buttonFitImage = view.findViewById<Button>(R.id.buttonFitImage)
        button1_1 = view.findViewById<Button>(R.id.button1_1)
        button3_4 = view.findViewById<Button>(R.id.button3_4)
        button4_3 = view.findViewById<Button>(R.id.button4_3)
        button9_16 = view.findViewById<Button>(R.id.button9_16)
        button16_9 = view.findViewById<Button>(R.id.button16_9)
        buttonFree = view.findViewById<Button>(R.id.buttonFree)
        buttonCustom = view.findViewById<Button>(R.id.buttonCustom)
        buttonCircle = view.findViewById<Button>(R.id.buttonCircle)
        buttonShowCircleButCropAsSquare =
            view.findViewById<Button>(R.id.buttonShowCircleButCropAsSquare)
        // rootLayout is not looked up here but later, in bindViews.
        progressLayout = view.findViewById<LinearLayout>(R.id.ly_progress)

        setupToolbar(view)
        return view
    }

    /**
     * Clears Share.restartPending and requests finalization and garbage collection, so the bitmaps
     * that were dropped can be reclaimed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Share.restartPending = false
        System.runFinalization()
        Runtime.getRuntime().gc()
        System.gc()
    }

    /**
     * Drops the displayed image while the fragment is paused. onResume relies on this to decide
     * whether to reload.
     */
    override fun onPause() {
        super.onPause()
        cropImageView.setImageDrawable(null)
    }

    override fun onResume() {
        super.onResume()
        // The same condition is tested twice: first to show the progress layout, then to choose
        // the load path.
        if (cropImageView.imageBitmap == null) {
            progressLayout.visibility = View.VISIBLE
            rootLayout.visibility = View.GONE
        }
        if (cropImageView.imageBitmap == null) {
            // With no crop Uri there is nothing to load, so hasStorageOrRestartAlt is called
            // instead.
            if (Share.cropUri != null) {
                // The flag is consumed here. Apart from clearing it, both branches run the same
                // load.
                if (Share.fullscreenFlag) {
                    Share.fullscreenFlag = false
                    // Disk and memory caches are both bypassed, so each resume decodes the Uri
                    // again. The bitmap is requested at a 300×300 target size, and this decoded
                    // bitmap, not the full-size file, is what gets cropped.
                    Glide.with(requireActivity()).asBitmap().load(Share.cropUri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(300, 300)
                        .into(object : SimpleTarget<Bitmap?>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                cropImageView.setImageBitmap(resource)
                                progressLayout.visibility = View.GONE
                                rootLayout.visibility = View.VISIBLE
                            }
                        })
                } else {
                    Glide.with(requireActivity()).asBitmap().load(Share.cropUri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(300, 300)
                        .into(object : SimpleTarget<Bitmap?>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                cropImageView.setImageBitmap(resource)
                                progressLayout.visibility = View.GONE
                                rootLayout.visibility = View.VISIBLE
                            }
                        })
                }
            } else {
                // When there is no crop Uri, this Share call is made instead of loading.
                Share.hasStorageOrRestartAlt(requireActivity())
            }
        }
    }

    override fun onStop() {
        super.onStop()
        imageRequested = false
    }

    companion object {
        private const val PROGRESS_DIALOG = "ProgressDialog"

        /**
         * Attaches an empty arguments bundle; the fragment reads its input from Share instead.
         */
        fun create(): CropFragment {
            val fragment = CropFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * bindViews must run before anything touches cropImageView or rootLayout. onResume follows
     * this method, and since the Glide load here is asynchronous, onResume may still see a null
     * bitmap and start a second load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        LayoutAdjuster.adjust(rootLayout)
        if (cropImageView.imageBitmap == null) {
            if (Share.fullscreenFlag) {
                Share.fullscreenFlag = false
                Glide.with(requireActivity()).asBitmap().load(Share.cropUri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(300, 300)
                    .into(object : SimpleTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            cropImageView.setImageBitmap(resource)
                            progressLayout.visibility = View.GONE
                            rootLayout.visibility = View.VISIBLE
                        }
                    })
            } else {
                Glide.with(requireActivity()).asBitmap().load(Share.cropUri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(300, 300)
                    .into(object : SimpleTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            cropImageView.setImageBitmap(resource)
                            progressLayout.visibility = View.GONE
                            rootLayout.visibility = View.VISIBLE
                        }
                    })
            }
        }
    }

    /**
     * Encodes losslessly to PNG; the quality value 100 is ignored for PNG. Base64.DEFAULT inserts
     * line breaks, and the text is about four thirds the size of the PNG bytes, so a 3000-byte PNG
     * yields about 4000 characters plus newlines.
     */
    fun encodeBitmap(bitmap: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
    }

    /**
     * The Done and rotate buttons are wired only here, by id, without being kept as fields.
     */
    private fun bindViews(view: View) {
        cropImageView = view.findViewById(R.id.cropImageView)
        view.findViewById<View>(R.id.buttonDone).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.buttonFitImage).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.button1_1).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.button3_4).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.button4_3).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.button9_16).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.button16_9).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.buttonFree).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.buttonRotateLeft).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.buttonRotateRight).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.buttonCustom).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.buttonCircle).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.buttonShowCircleButCropAsSquare)
            .setOnClickListener(clickListener)
        rootLayout = view.findViewById(R.id.layout_root)
    }

    /**
     * Sets all ten shape buttons back to the unselected color; each shape branch in
     * handleButtonClick then highlights one of them.
     */
    fun resetButtonColors() {
        buttonFitImage.setBackgroundColor(resources.getColor(R.color.windowBackground))
        button1_1.setBackgroundColor(resources.getColor(R.color.windowBackground))
        button3_4.setBackgroundColor(resources.getColor(R.color.windowBackground))
        button4_3.setBackgroundColor(resources.getColor(R.color.windowBackground))
        button9_16.setBackgroundColor(resources.getColor(R.color.windowBackground))
        button16_9.setBackgroundColor(resources.getColor(R.color.windowBackground))
        buttonFree.setBackgroundColor(resources.getColor(R.color.windowBackground))
        buttonCustom.setBackgroundColor(resources.getColor(R.color.windowBackground))
        buttonCircle.setBackgroundColor(resources.getColor(R.color.windowBackground))
        buttonShowCircleButCropAsSquare.setBackgroundColor(resources.getColor(R.color.windowBackground))
    }

    /**
     * The file name in the cache directory is fixed, so each crop writes to the same file.
     */
    private fun createCacheUri(): Uri {
        return Uri.fromFile(File(requireActivity().getCacheDir(), "cropped"))
    }

    /**
     * The progress dialog is shown before the asynchronous crop starts; the callbacks decide when
     * it is removed.
     */
    private fun startCrop() {
        showProgress()
        cropImageView.startCrop(createCacheUri(), bitmapCallback, uriCallback)
    }

    /**
     * Returns early when the fragment is detached, because requireFragmentManager would throw
     * then. The dialog is found by the same tag that showProgress used. commitAllowingStateLoss
     * lets removal proceed even after state has been saved.
     */
    private fun dismissProgress() {
        if (!isAdded) {
            return
        }
        val fragmentManager: FragmentManager? = getFragmentManager()
        if (fragmentManager == null) {
            return
        }
        val fragment =
            fragmentManager.findFragmentByTag(PROGRESS_DIALOG) as ProgressDialogFragment?
        if (fragment != null) {
            requireFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    /**
     * Writes theme_key as 0 with commit, which writes synchronously. The crop is then published to
     * Share both as Base64 text and as the Bitmap, together with the flags for the next screen,
     * and the activity is finished without dismissing the progress dialog.
     */
    fun saveAndFinish(cropped: Bitmap) {
        Log.e("Hello", "check-->$cropped")
        val imagePath = encodeBitmap(cropped)
        val sharedPrefs: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)
        val edit = sharedPrefs.edit()
        edit.putInt("theme_key", 0)
        edit.commit()
        // Hand the cropped image over through the shared state before closing
        Share.cropPath = imagePath
        Share.cropBitmap = cropped
        Share.imageCropped = true
        Share.closeOnResume = true
        requireActivity().finish()
    }

    /**
     * The back text finishes the activity, then sets the left_in/right_out transition; this runs
     * right after finish so the transition applies to that exit.
     */
    private fun setupToolbar(view: View) {
        val toolbar: Toolbar =
            view.findViewById(R.id.toolbar)
        toolbar.setTitleTextColor(Color.WHITE)
        val tvBack: TextView = toolbar.findViewById(R.id.tv_back)
        tvBack.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.left_in, R.anim.right_out)
        }

    }


    /**
     * The dialog fragment is added under PROGRESS_DIALOG; that tag is the only way dismissProgress
     * can find it again.
     */
    private fun showProgress() {
        val fragment = ProgressDialogFragment.newInstance()
        requireFragmentManager().beginTransaction().add(fragment, PROGRESS_DIALOG).commitAllowingStateLoss()
    }


    /**
     * Only RESULT_OK results for the two pick request codes start a load. Anything else is ignored
     * and shows no progress.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            showProgress()
            cropImageView.startLoad(data!!.data, loadCallback)
        } else if (requestCode == REQUEST_SAF_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            showProgress()
            cropImageView.startLoad(Utils.ensureUriPermission(context, data), loadCallback)
        }
    }


    /**
     * A retained instance keeps its fields and callbacks across configuration changes. onCreate
     * and onDestroy are then not called again for such changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRetainInstance(true)
    }
}
