/*
 * One callback type whose kind selects the action on an EditorState. Kind 0 hands an event to the
 * text layout, 1 applies a new text value, 2 runs an action and returns Unit, 3 runs an action and
 * returns its result, and any other kind sets the focus state.
 */
package unnamed;

public final class ViewModelAction implements Callback {
    public final int kind;
    public final EditorState viewModel;

    public ViewModelAction(EditorState viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        EditorState viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                Event event = (Event) p0;
                AxisMapper mapper = viewModel.getTextLayout();
                // With no text layout, the event is dropped and Unit is still returned.
                if (mapper != null) {
                    mapper.target = event;
                }
                return unit;
            }
            case 1: {
                MutableState toolbarVisible = viewModel.toolbarVisible;
                TextValue value = (TextValue) p0;
                String newText = value.annotated.text;
                StyledText current = viewModel.currentText;
                // The text itself changed: reset the handle state and hide the shown handle UI.
                if (!ComposeUtils.objectsEqual(newText, current != null ? current.text : null)) {
                    HandleState none = HandleState.None;
                    viewModel.handleState.setValue(none);
                    // Only one of the two is hidden: the toolbar if it is showing, otherwise the
                    // cursor handle.
                    if (((Boolean) toolbarVisible.getValue()).booleanValue()) {
                        toolbarVisible.setValue(Boolean.FALSE);
                    } else {
                        viewModel.cursorHandleVisible.setValue(Boolean.FALSE);
                    }
                }
                // Both selection ends are reset to TextRanges.ZERO on every value, changed or not,
                // before onValueChange runs.
                long offset = TextRanges.ZERO;
                viewModel.setSelectionEnd(offset);
                viewModel.setSelectionStart(offset);
                viewModel.onValueChange.invoke(value);
                RecomposeScope session = viewModel.inputSession;
                Resource owner = session.owner;
                // The input session is invalidated only when it has an owner.
                if (owner != null) {
                    owner.invalidate(session, null);
                }
                return unit;
            }
            case 2: {
                ActionCode code = (ActionCode) p0;
                viewModel.actionRunner.runAction(code.value);
                return unit;
            }
            case 3: {
                ActionCode code = (ActionCode) p0;
                // Same action as kind 2, but the runner's result is returned instead of Unit.
                return viewModel.actionRunner.runAction(code.value);
            }
            default: {
                Boolean value = (Boolean) p0;
                // Unboxing throws on a null value before focused is touched.
                value.booleanValue();
                viewModel.focused.setValue(value);
                return unit;
            }
        }
    }
}
