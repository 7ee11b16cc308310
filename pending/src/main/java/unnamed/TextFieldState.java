/*
 * Mutable state for one text field, mostly kept in observable holders created with
 * Invalidator.stateOf and read through getValue. The constructor seeds everything with an empty
 * text, a zero selection and flags off. It also wires three ViewModelAction objects and an
 * ItemFlowHolder to this state and the given TextLayoutDelegate. Accessors unwrap the holders:
 * selection bounds as PackedRange wrappers of a long, input mode as a HandleMode, focus as a
 * Boolean.
 */
package unnamed;

public final class TextFieldState {
    public final TextLayoutDelegate textDelegate;
    public final StateHolder layoutCache;
    public boolean firstFrame;
    public final zm1 isSelectingState;
    public final zm1 isEditingState;

    public final zm1 focusedState;
    public StateObserverPair stateObserver;
    public StyledText lastTextLayout;

    public Callback onValueChange;

    public final zm1 isDraggingState;

    public final zm1 isDragSelectingState;

    public final zm1 isHandleVisibleState;

    public final ViewModelAction startHandleAction;
    public final ViewModelAction endHandleAction;
    public final ViewModelAction cursorAction;

    public final TrackerHandle selectionTracker;

    public long lastClickOffset;
    public final zm1 selectionEndState;

    public final zm1 selectionStartState;

    public final void setSelectionStart(long j) {
        this.selectionStartState.setValue(new PackedRange(j));
    }

    public final void setSelectionEnd(long selection) {
        this.selectionEndState.setValue(new PackedRange(selection));
    }

    public final HandleMode getInputMode() {
        return (HandleMode) this.inputModeState.getValue();
    }

    public final zm1 inputModeState;
    public final zm1 enabledState;
    public final bx1 inputSession;

    public final boolean isFocused() {
        return ((Boolean) this.focusedState.getValue()).booleanValue();
    }

    public final ItemFlowHolder itemFlowHolder;

    public Event layoutResult;

    /**
     * Returns the cached Event only while it reports isAttached(); a null or detached result both
     * give null.
     */
    public final Event getLayoutResult() {
        Event layoutResult = this.layoutResult;
        if (layoutResult != null && layoutResult.isAttached()) {
            return layoutResult;
        }
        return null;
    }

    public TextFieldState(TextLayoutSpec textLayoutState, bx1 inputSession, TextLayoutDelegate textDelegate) {
        this.textLayoutState = textLayoutState;
        this.inputSession = inputSession;
        this.textDelegate = textDelegate;
        StateHolder holder = new StateHolder(9);
        StyledText emptyText = StyledTexts.EMPTY;
        long emptySelection = PackedRange.ZERO;
        // The FieldValue and the TextBuffer share the same empty text and selection, so the cache
        // starts with its value and buffer in agreement.
        FieldValue value = new FieldValue(emptyText, emptySelection, null);
        holder.value = value;
        holder.buffer = new TextBuffer(emptyText, value.selection);
        this.layoutCache = holder;
        this.focusedState = Invalidator.stateOf(Boolean.FALSE);
        this.scrollOffsetState = Invalidator.stateOf(new FloatValue(0.0f));
        this.textLayoutResultState = Invalidator.stateOf(null);
        this.inputModeState = Invalidator.stateOf(HandleMode.None);
        this.showHandlesState = Invalidator.stateOf(Boolean.FALSE);
        this.isSelectingState = Invalidator.stateOf(Boolean.FALSE);
        this.isEditingState = Invalidator.stateOf(Boolean.FALSE);
        this.isDraggingState = Invalidator.stateOf(Boolean.FALSE);
        this.firstFrame = true;
        // enabledState is the only Boolean holder that starts TRUE; firstFrame also starts true as
        // a plain field, and every other Boolean holder starts FALSE.
        this.enabledState = Invalidator.stateOf(Boolean.TRUE);
        this.itemFlowHolder = new ItemFlowHolder(9, textDelegate);
        this.isDragSelectingState = Invalidator.stateOf(Boolean.FALSE);
        this.isHandleVisibleState = Invalidator.stateOf(Boolean.FALSE);
        this.onValueChange = new HomeItemsTask(26);
        this.startHandleAction = new ViewModelAction(this, 1);
        this.endHandleAction = new ViewModelAction(this, 2);
        this.cursorAction = new ViewModelAction(this, 3);
        this.selectionTracker = FloatMath.createTracker();
        // lastClickOffset starts at PackedDefaults.UNSET rather than a real offset, and both
        // selection holders start from the same zero range.
        this.lastClickOffset = PackedDefaults.UNSET;
        this.selectionEndState = Invalidator.stateOf(new PackedRange(emptySelection));
        this.selectionStartState = Invalidator.stateOf(new PackedRange(emptySelection));
    }

    public final zm1 scrollOffsetState;

    public final zm1 textLayoutResultState;

    public TextLayoutSpec textLayoutState;

    /**
     * textLayoutResultState starts holding null, so this returns null until a layout result is
     * stored.
     */
    public final AxisMapper getTextLayout() {
        return (AxisMapper) this.textLayoutResultState.getValue();
    }

    public final zm1 showHandlesState;
}
