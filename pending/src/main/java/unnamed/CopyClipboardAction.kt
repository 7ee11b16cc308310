/*
 * Copies the selected text of the controller's current value to the Android clipboard, and does
 * nothing when the selection is collapsed. When showFeedback is set, it also collapses the
 * selection to its end and sets the handle mode to None.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class CopyClipboardAction(
    private val viewModel: TextSelectionController,
    private val showFeedback: Boolean
) {
    suspend fun invoke(scope: CoroutineScope) {
        val clipData = if (SelectionSpan.isCollapsed(viewModel.currentValue().selection)) {
            null
        } else {
            // The text is read before any collapse below, so collapsing the selection does not
            // empty what gets copied.
            val account = ComposeUtil2.selectedText(viewModel.currentValue())
            if (showFeedback) {
                val state = SelectionSpan.end(viewModel.currentValue().selection)
                val newState = TextSelectionController.createValue(
                    viewModel.currentValue().text,
                    RangeFactory.create(state, state)
                )
                viewModel.valueCallback.dispatch(newState)
                viewModel.setHandleMode(HandleMode.None)
            }
            account
        }

        if (clipData != null) {
            // With no clipboard set, the selected text is dropped without error.
            viewModel.clipboard?.let { clipboardManager ->
                val clipEntry = AsyncKt.toClipEntry(clipData)
                (clipboardManager as AndroidClipboard).provider.manager().setPrimaryClip(clipEntry.clipData)
                Unit
            }
        }
    }
}
