/*
 * Receives calculator output: the value text and the expression line.
 */
package app.calculator

import android.content.Context

interface CalcDisplay {

    fun showValue(str: String, context: Context)

    fun showExpression(str: String?, context: Context)
}
