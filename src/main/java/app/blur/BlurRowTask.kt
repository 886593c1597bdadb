/*
 * Wraps one slice of one blur pass as a Callable for an executor; call passes every field to
 * BlurExecutor.shared.blurRow and returns null.
 */
package app.blur

import java.util.concurrent.Callable

internal class BlurRowTask(
    private val pixels: IntArray,
    private val width: Int,
    private val height: Int,
    private val radius: Int,
    private val taskCount: Int,
    private val taskIndex: Int,
    private val pass: Int
) : Callable<Void?> {
    override fun call(): Void? {
        BlurExecutor.shared.blurRow(
            pixels, width, height, radius, taskCount, taskIndex, pass
        )
        return null
    }
}
