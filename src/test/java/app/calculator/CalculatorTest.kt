/*
 * Drives Calculator through button ids and operation names and records what it pushes to its
 * CalcDisplay, checking chained operations, decimals, backspace, all-clear and a NaN result.
 */
package app.calculator

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalculatorTest {
    private var value = ""
    private var expression: String? = null
    /**
     * Each callback overwrites its field, so assertions see only the latest push.
     */
    private val calc = Calculator(object : CalcDisplay {
        override fun showValue(str: String, context: Context) { value = str }
        override fun showExpression(str: String?, context: Context) { expression = str }
    }, RuntimeEnvironment.getApplication())

    private val digits = mapOf('0' to R.id.btn_zero, '1' to R.id.btn_one, '2' to R.id.btn_two,
        '3' to R.id.btn_three, '4' to R.id.btn_four, '5' to R.id.btn_five, '6' to R.id.btn_six,
        '7' to R.id.btn_seven, '8' to R.id.btn_eight, '9' to R.id.btn_nine, '.' to R.id.btn_point)

    /**
     * getValue throws for a character with no button, so typed strings may hold only digits and
     * points.
     */
    private fun type(number: String) = number.forEach { calc.onDigitPressed(digits.getValue(it)) }

    @Test
    fun chainsOperationsLeftToRight() {
        // Choosing multiply evaluates the pending 12+3 at once, showing 15.0; equals then gives
        // 15*2 = 30.0.
        type("12"); calc.setOperation("plus"); type("3"); calc.setOperation("multiply")
        assertEquals("15.0", value)
        assertEquals("12+3", expression)
        type("2"); calc.handleEquals()
        assertEquals("30.0", value)
        assertEquals("15*2", expression)
    }

    @Test
    fun dividesAndTypesADecimalPoint() {
        // The second point is ignored, giving 7.5; 7.5 / 2.5 = 3.0.
        type("7..5")
        assertEquals("7.5", value)
        calc.setOperation("divide"); type("2.5"); calc.handleEquals()
        assertEquals("3.0", value)
    }

    @Test
    fun backspaceAndAllClear() {
        type("1.5"); calc.backspace()
        assertEquals("1", value)
        calc.backspace()
        assertEquals("0", value)
        type("9"); calc.setOperation("minus"); type("4"); calc.handleEquals()
        // After clearAll the earlier 9-4 result must not leak into the next sum: 6+1 = 7.0.
        calc.clearAll()
        assertEquals("0", value)
        assertEquals("", expression)
        type("6"); calc.setOperation("plus"); type("1"); calc.handleEquals()
        assertEquals("7.0", value)
    }

    @Test
    fun zeroStartingTheNextOperandShows() {
        type("5"); calc.setOperation("plus"); type("0")
        assertEquals("0", value)
        // The second operand typed as 0 then 3 counts as 3, so 5+3 = 8.0.
        type("3"); calc.handleEquals()
        assertEquals("8.0", value)
    }

    @Test
    fun zeroByZeroIsNaNAndBackspaceClearsIt() {
        type("0"); calc.setOperation("divide"); type("0"); calc.handleEquals()
        assertEquals("NaN", value)
        // 0/0 yields NaN; backspace on it resets the display to 0 rather than trimming the text.
        calc.backspace()
        assertEquals("0", value)
    }
}
