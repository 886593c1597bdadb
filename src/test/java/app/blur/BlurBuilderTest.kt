/*
 * Robolectric tests with native graphics that blur a half-black, half-white bitmap through
 * BlurBuilder, via the asynchronous into path and via blur directly, and read back red values.
 */
package app.blur

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BlurBuilderTest {
    // 50x50: left half black, right half white
    private fun halfAndHalf(): Bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).apply {
        for (x in 0 until 50) for (y in 0 until 50) setPixel(x, y, if (x < 25) Color.BLACK else Color.WHITE)
    }

    /**
     * Every source row is identical, so row 5 stands for the whole image.
     */
    private fun red(bitmap: Bitmap, x: Int) = Color.red(bitmap.getPixel(x, 5))

    @Test
    fun intoShowsTheBlurredBitmapOnTheMainThread() {
        val source = halfAndHalf()
        val view = ImageView(RuntimeEnvironment.getApplication())
        BlurBuilder().setBitmap(source).setRadius(2f).into(view)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls up to ten seconds, running queued main-thread work each round, until the view gets
        // its drawable.
        while (view.drawable == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val shown = (view.drawable as BitmapDrawable).bitmap
        assertEquals(10, shown.width)
        assertEquals(0, red(shown, 0))
        assertTrue(red(shown, 4) in 1..254)
        // Scaled to 10 px, pixels 0-4 are black and 5-9 white; a 5-wide window at pixel 4 holds
        // two white ones, so 2*255/5 = 102.
        assertEquals(255, red(shown, 9))
        // One box blur of radius 2 across the 10 px edge, not two
        assertEquals(listOf(0, 0, 0, 51, 102, 153, 204, 255, 255, 255), (0 until 10).map { red(shown, it) })
        assertTrue(source.isRecycled)
    }

    @Test
    fun radiusOutsideTheRangeBlursAt25() {
        // At radius 25 each window on the short row spans both halves, so even the end pixels turn
        // grey.
        val blurred = BlurBuilder().setBitmap(halfAndHalf()).setRadius(0f).blur()!!
        assertTrue(red(blurred, 0) in 1..254)
        assertTrue(red(blurred, 9) in 1..254)
    }
}
