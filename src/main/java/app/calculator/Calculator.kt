/*
 * Implements calculator logic as a state machine driven by button handlers: digits build an entry
 * string, setOperation records a pending operator and handleEquals applies it through
 * OperationEvaluator. The text in currentValue is the only source of operands, and it is parsed
 * back with NumberFormatter. lastOperation decides whether a key chains, repeats or is ignored,
 * and waitingForOperand makes the next digit start a fresh entry. Each result becomes
 * firstOperand, so later operators continue from it.
 */
package app.calculator

import android.content.Context
import android.util.Log
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import operations.OperationEvaluator

class Calculator(calcDisplay: CalcDisplay, val context: Context) {
    var display: CalcDisplay?
    var firstOperand = 0.0
    var secondOperand = 0.0
    var waitingForOperand = false
    var pendingOperator: String? = null
    var currentValue: String? = null
    var lastExpression: String? = null
    var freshEntry = false
    var lastOperation: String? = null

    init {
        display = calcDisplay
        resetState()
        updateValue("0")
        updateExpression("")
    }

    /**
     * A digit after equals sets pendingOperator to "equals", which has no operator symbol, so no
     * expression is drawn for it.
     */
    fun onDigitPressed(digit: Int) {
        if (lastOperation == "equals") {
            pendingOperator = "equals"
        }
        lastOperation = "digit"
        prepareForDigit()
        when (digit) {
            R.id.btn_one -> addDigit(1)
            R.id.btn_two -> addDigit(2)
            R.id.btn_three -> addDigit(3)
            R.id.btn_four -> addDigit(4)
            R.id.btn_five -> addDigit(5)
            R.id.btn_six -> addDigit(6)
            R.id.btn_seven -> addDigit(7)
            R.id.btn_eight -> addDigit(8)
            R.id.btn_nine -> addDigit(9)
            R.id.btn_zero -> appendZero()
            R.id.btn_point -> addDecimalPoint()
        }
    }

    /**
     * After 2 then plus, the digit branch chains the still-empty pending operator; if the
     * evaluator gives no result, firstOperand takes the entered 2. root and factorial skip
     * chaining and are evaluated at once.
     */
    fun setOperation(operation: String) {
        if (lastOperation == "digit" && operation != "root" && operation != "factorial") {
            chainOperation()
        }
        waitingForOperand = true
        lastOperation = operation
        pendingOperator = operation
        if (operation == "root") {
            applyRoot()
            waitingForOperand = false
        }
        if (operation == "factorial") {
            applyFactorial()
            waitingForOperand = false
        }
    }

    /**
     * Repeated equals reruns the operation with the last result as firstOperand: after 2+3 shows
     * 5, the next press builds "5+3". Equals right after an operator key does nothing.
     */
    fun handleEquals() {
        if (lastOperation == "equals") {
            calculate()
        }
        if (lastOperation != "digit") {
            return
        }
        secondOperand = currentValueAsDouble()
        calculate()
        lastOperation = "equals"
    }

    fun clearAll() {
        resetState()
        updateValue("0")
        updateExpression("")
    }

    fun backspace() {
        val str = currentValue

        // "NaN" is what Double.toString gives for a NaN result, so it is cleared rather than
        // edited.
        str.equals(
            "NaN",
            false
        ).let {
            if (it) {
                clearAll()
            } else {
                val length = str!!.length
                // A leading minus sign counts as part of the last remaining digit
                val minLength = if (!str.contains("-")) 1 else 2
                // Short values fall back to "0" and a trailing dot is stripped: "1.5" becomes "1",
                // and "-7" becomes "0".
                val newValue = if (length > minLength) str.substring(0, length - 1) else "0"
                updateValue(Regex("\\.\$").replace(newValue, ""))
            }
        }
    }


    fun chainOperation() {
        secondOperand = currentValueAsDouble()
        calculate()
        firstOperand = currentValueAsDouble()
    }

    fun calculate() {
        buildExpression()
        // A null result leaves the display and firstOperand unchanged.
        OperationEvaluator.evaluate(pendingOperator!!, firstOperand, secondOperand)?.let {
            setResult(it.result)
        }
        freshEntry = false
    }

    fun applyRoot() {
        firstOperand = currentValueAsDouble()
        calculate()
    }

    fun applyFactorial() {
        firstOperand = currentValueAsDouble()
        calculate()
    }

    fun addDecimalPoint() {
        val str = currentValue!!
        updateValue(if (!str.contains(".")) "$str." else str)
    }


    fun addDigit(digit: Int) {
        Log.e("CALC", "addDigit:$digit")

        // A lone zero is cleared so the digit replaces it: "0" plus 5 gives "5".
        if (currentValue.equals(
                "0",
                false
            )
        ) {
            currentValue = ""
        }
        val str = currentValue
        Log.e("CALC", "currentValue:$str")

        // Plain text replacement, the pattern is not treated as a regular expression
        val newValue = "${str!!}$digit".replaceFirst(
            "^0+(?!\$)",
            "",
            false
        )
        Log.e("CALC", "newValue:$newValue")
        updateValue(newValue)
    }

    /**
     * After an operator, the next digit starts from "0" instead of appending to the result.
     */
    fun prepareForDigit() {
        if (waitingForOperand) {
            updateValue("0")
        }
        waitingForOperand = false
    }

    fun appendZero() {
        if (currentValue != "0") {
            addDigit(0)
        }
    }

    fun resetState() {
        firstOperand = 0.0
        secondOperand = 0.0
        waitingForOperand = false
        pendingOperator = ""
        currentValue = ""
        lastExpression = ""
        freshEntry = true
        lastOperation = ""
    }

    fun updateExpression(str: String?) {
        display!!.showExpression(str, context)
        lastExpression = str
    }

    fun updateValue(value: String) {
        display!!.showValue(value, context)
        currentValue = value
    }

    /**
     * Commas are stripped first, so "1,234.5" reads as 1234.5.
     */
    fun currentValueAsDouble(): Double {
        return NumberFormatter.parse(currentValue!!)
    }

    /**
     * Root is drawn prefix, factorial postfix and binary operators infix, as in "1,234.5+2"; an
     * unmapped operator leaves the expression line unchanged.
     */
    fun buildExpression() {
        val format = NumberFormatter.format(firstOperand)
        val format2 = NumberFormatter.format(secondOperand)
        val operatorSymbol = operatorSymbol(pendingOperator)
        when (operatorSymbol) {
            "√" -> updateExpression(operatorSymbol + format)
            "!" -> updateExpression(format + operatorSymbol)
            else -> {
                if (!operatorSymbol.isEmpty()) {
                    updateExpression(format + operatorSymbol + format2)
                }
            }
        }
    }

    fun operatorSymbol(str: String?): String {
        return when (str) {
            "plus" -> "+"
            "minus" -> "-"
            "multiply" -> "*"
            "divide" -> "/"
            "power" -> "^"
            "root" -> "√"
            "percent" -> "%"
            "factorial" -> "!"
            else -> ""
        }
    }

    /**
     * The raw Double text, such as "5.0", is shown, and the result becomes firstOperand for
     * chaining.
     */
    fun setResult(d: Double) {
        updateValue(d.toString())
        firstOperand = d
    }


}
