/*
 * Converts between Doubles and the calculator's US-style display text with comma grouping.
 */
package app.calculator

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object NumberFormatter {

    fun format(num: Double): String {
        val decimalFormatSymbols = DecimalFormatSymbols(Locale.US).apply {
            decimalSeparator = '.'
            groupingSeparator = ','
        }
        val decimalFormat = DecimalFormat()
        // Allows up to twelve fraction digits, so 1234.5 formats as "1,234.5" and 2.0 as "2".
        decimalFormat.maximumFractionDigits = 12
        decimalFormat.decimalFormatSymbols = decimalFormatSymbols
        decimalFormat.isGroupingUsed = true
        return decimalFormat.format(num)
    }


    /**
     * Only grouping commas are stripped; any other text must already parse as a Double.
     */
    fun parse(str: String): Double {
        return str.replace(
            ",",
            "",
            false
        ).toDouble()
    }
}
