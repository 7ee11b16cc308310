/*
 * Asks a TextClassifier to suggest a selection around the span that in2.f and in2.e take from
 * selectionOffset, using the owner's default locales, and returns the suggested range as in2. On
 * SDK 31 or later with a classification, that classification is stored in owner.g; otherwise wr1.a
 * gets the range and classifier.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection

class SelectionSuggester(
    private val selectionOffset: Long,
    private val owner: wr1,
    private val text: CharSequence
) {

    suspend operator fun invoke(classifier: TextClassifier): in2 {
        val start = in2.f(selectionOffset)
        val end = in2.e(selectionOffset)

        val builder = TextSelection.Request.Builder(text, start, end)
        val locales = owner.b()
        val updatedBuilder = builder.setDefaultLocales(locales)

        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            m5.y(updatedBuilder)
        }

        val request = updatedBuilder.build()
        val suggestion = classifier.suggestSelection(request)

        val range = f42.g(suggestion.selectionStartIndex, suggestion.selectionEndIndex)
        val classification = suggestion.textClassification

        if (sdk < 31 || classification == null) {
            wr1.a(owner, text, range, classifier)
            return in2(range)
        }

        val lock = owner.e
        lock.e()
        // lock.b(null) sits in finally, so the lock taken by lock.e() is released even if building
        // xj2 throws.
        try {
            val details = xj2(text, range, classification)
            owner.g.value = details
        } finally {
            lock.b(null)
        }
        return in2(range)
    }
}
