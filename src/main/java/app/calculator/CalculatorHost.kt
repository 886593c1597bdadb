/*
 * Holds no state; create just constructs one and keeps no context.
 */
package app.calculator

import android.content.Context

class CalculatorHost(context: Context) {

    companion object {
        fun create(context: Context): CalculatorHost {
            return CalculatorHost(context)
        }
    }


}
