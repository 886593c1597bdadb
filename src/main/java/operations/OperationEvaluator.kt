/*
 * Computes the result in one when; root and factorial read only first, the rest use both operands.
 */
package operations

import kotlin.math.pow
import kotlin.math.sqrt

/** Applies the calculator's operations by name; null for a name that is no operation. */
object OperationEvaluator {

    class Operation(val result: Double)

    fun evaluate(operation: String, first: Double, second: Double): Operation? {
        /**
         * 1/0 gives Infinity and 0/0 gives NaN, not an exception; percent of 200 and 15 gives 30.
         */
        val result = when (operation) {
            "plus" -> first + second
            "minus" -> first - second
            "multiply" -> first * second
            "divide" -> first / second
            "power" -> first.pow(second)
            "percent" -> first * second / 100
            "root" -> sqrt(first)
            "factorial" -> factorial(first)
            else -> return null
        }
        return Operation(result)
    }

    private fun factorial(n: Double): Double {
        // Negative or fractional n, such as 2.5, gives NaN.
        if (n < 0 || n != Math.floor(n)) return Double.NaN
        var result = 1.0
        var i = 2
        // For n = 4 the loop yields 2*3*4 = 24; 0 and 1 skip it and give 1.
        while (i <= n) {
            result *= i
            i++
        }
        return result
    }
}
