package unnamed

import java.math.BigDecimal
import java.math.MathContext

/** The calculator's answer to a search query that is an arithmetic expression: the query and its value. */
data class CalculationResult(@JvmField val expression: String, @JvmField val text: String) {
    companion object {
        /**
         * The value of [query] when it is an arithmetic expression (numbers, + - * / %, parentheses)
         * with at least one operator; null for any other text, and for a division by zero.
         */
        @JvmStatic
        fun of(query: String): CalculationResult? {
            val text = query.replace(" ", "").replace('×', '*').replace('÷', '/').replace(',', '.')
            if (text.none { it in "+-*/%" } || text.any { !it.isDigit() && it !in "+-*/%.()" }) return null
            val parser = Parser(text)
            val value = runCatching { parser.sum() }.getOrNull() ?: return null
            if (parser.pos != text.length) return null
            return CalculationResult(query.trim(), value.round(MathContext(12)).stripTrailingZeros().toPlainString())
        }
    }

    private class Parser(val text: String) {
        var pos = 0

        fun sum(): BigDecimal {
            var value = product()
            while (pos < text.length && text[pos] in "+-") {
                value = if (text[pos++] == '+') value.add(product()) else value.subtract(product())
            }
            return value
        }

        fun product(): BigDecimal {
            var value = factor()
            while (pos < text.length && text[pos] in "*/%") {
                val op = text[pos++]
                val right = factor()
                value = when (op) {
                    '*' -> value.multiply(right)
                    '/' -> value.divide(right, MathContext.DECIMAL64)
                    else -> value.remainder(right)
                }
            }
            return value
        }

        fun factor(): BigDecimal {
            if (text[pos] == '-') {
                pos++
                return factor().negate()
            }
            if (text[pos] == '(') {
                pos++
                val value = sum()
                check(text[pos++] == ')')
                return value
            }
            val start = pos
            while (pos < text.length && (text[pos].isDigit() || text[pos] == '.')) pos++
            return BigDecimal(text.substring(start, pos))
        }
    }
}
