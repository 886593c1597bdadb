// Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview, not served here): an
// ImageView that loads an image, rotates it and crops the largest centred frame of the crop mode's
// ratio (a circle for CIRCLE), handing the bitmap over and saving it where asked.
// Like the library, load and crop run after the caller returns and answer on the main thread.
package com.isseiaoki.simplecropview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import com.isseiaoki.simplecropview.callback.CropCallback
import com.isseiaoki.simplecropview.callback.LoadCallback
import com.isseiaoki.simplecropview.callback.SaveCallback
import java.io.IOException

class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ImageView(context, attrs, defStyle) {

    enum class CropMode { FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM, CIRCLE, CIRCLE_SQUARE }

    /**
     * Only quarter turns either way; the library's enum also has 180 and 270 degrees in both
     * directions.
     */
    enum class RotateDegrees(val value: Int) { ROTATE_90D(90), ROTATE_M90D(-90) }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var cropMode = CropMode.SQUARE
    private var customRatioX = 1f
    private var customRatioY = 1f
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3f
    }

    /** The bitmap shown, rotated as the user rotated it; null while nothing is shown. */
    val imageBitmap: Bitmap?
        get() = (drawable as? BitmapDrawable)?.bitmap

    fun setCropMode(mode: CropMode) {
        cropMode = mode
        invalidate()
    }

    /** Switches to CUSTOM with the frame's sides in the proportion ratioX : ratioY. */
    fun setCustomRatio(ratioX: Int, ratioY: Int) {
        customRatioX = ratioX.toFloat()
        customRatioY = ratioY.toFloat()
        setCropMode(CropMode.CUSTOM)
    }

    fun rotateImage(degrees: RotateDegrees) {
        val source = imageBitmap ?: return
        val matrix = Matrix().apply { postRotate(degrees.value.toFloat()) }
        setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true))
    }

    /** Decodes the image at sourceUri and shows it. */
    fun startLoad(sourceUri: Uri?, callback: LoadCallback) {
        mainHandler.post {
            try {
                // Decodes on the main thread, while the library decodes on a background thread and
                // only answers on the main one.
                val bitmap = context.contentResolver.openInputStream(sourceUri!!)
                    .use { BitmapFactory.decodeStream(it) }
                    ?: throw IOException("Cannot decode $sourceUri")
                setImageBitmap(bitmap)
                callback.onSuccess()
            } catch (e: Exception) {
                callback.onError(e)
            }
        }
    }

    /** Crops the image shown, hands the bitmap to cropCallback, then saves it as PNG to saveUri. */
    fun startCrop(saveUri: Uri, cropCallback: CropCallback, saveCallback: SaveCallback) {
        mainHandler.post {
            val cropped = try {
                croppedBitmap()
            } catch (e: Exception) {
                cropCallback.onError(e)
                return@post
            }
            cropCallback.onSuccess(cropped)
            try {
                context.contentResolver.openOutputStream(saveUri)!!.use {
                    cropped.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                saveCallback.onSuccess(saveUri)
            } catch (e: Exception) {
                saveCallback.onError(e)
            }
        }
    }

    private fun croppedBitmap(): Bitmap {
        val source = imageBitmap ?: throw IllegalStateException("No image loaded")
        // The frame is always the largest centred one for the mode, so FREE and FIT_IMAGE take the
        // whole image; in the library the user can drag and resize the frame, and the crop follows
        // it.
        val frame = frameIn(RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()))
        val width = Math.round(frame.width()).coerceIn(1, source.width)
        val height = Math.round(frame.height()).coerceIn(1, source.height)
        val square = Bitmap.createBitmap(
            source, (source.width - width) / 2, (source.height - height) / 2, width, height
        )
        if (cropMode != CropMode.CIRCLE) return square
        val circle = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(circle)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawOval(RectF(0f, 0f, width.toFloat(), height.toFloat()), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(square, 0f, 0f, paint)
        return circle
    }

    /** The largest frame of the mode's ratio centred in bounds; FIT_IMAGE and FREE take all of it. */
    private fun frameIn(bounds: RectF): RectF {
        val (ratioX, ratioY) = when (cropMode) {
            CropMode.FIT_IMAGE, CropMode.FREE -> bounds.width() to bounds.height()
            CropMode.RATIO_4_3 -> 4f to 3f
            CropMode.RATIO_3_4 -> 3f to 4f
            CropMode.RATIO_16_9 -> 16f to 9f
            CropMode.RATIO_9_16 -> 9f to 16f
            CropMode.CUSTOM -> customRatioX to customRatioY
            CropMode.SQUARE, CropMode.CIRCLE, CropMode.CIRCLE_SQUARE -> 1f to 1f
        }
        var width = bounds.width()
        var height = width * ratioY / ratioX
        if (height > bounds.height()) {
            height = bounds.height()
            width = height * ratioX / ratioY
        }
        val left = bounds.centerX() - width / 2
        val top = bounds.centerY() - height / 2
        return RectF(left, top, left + width, top + height)
    }

    /** Draws the crop frame over the image shown: an oval in the circle modes. */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = drawable ?: return
        val shown = RectF(image.bounds)
        imageMatrix.mapRect(shown)
        shown.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        // Only the frame's outline is drawn, whereas the library also dims the image outside the
        // frame and draws handles.
        val frame = frameIn(shown)
        if (cropMode == CropMode.CIRCLE || cropMode == CropMode.CIRCLE_SQUARE) {
            canvas.drawOval(frame, framePaint)
        } else {
            canvas.drawRect(frame, framePaint)
        }
    }
}
