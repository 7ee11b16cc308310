/*
 * A single two-argument lambda class that stands for many composable calls. The kind field picks a
 * branch in invoke, and receiver, data and flags carry that call's arguments. Constructors set
 * kind to 6, 11, 12 or 14, take it from a branchFlag argument, or take it directly. invoke casts
 * its first argument to a ComposerScope and its second to Integer, computes changed flags with
 * ResultUtils.changedFlags, calls the matching function with the stored values and returns
 * Unit.INSTANCE. Any kind outside 0 to 14 falls to the default branch, which renders through a
 * TransitionTarget.
 */
package unnamed;

public final class SwitchingLambda implements Lambda2 {
    public final int kind;
    public final Object receiver;
    public final Object data;
    public final int flags;

    /**
     * The int parameter named ignored is not stored. branchFlag becomes kind, so this constructor
     * can build any branch that takes a RowContent receiver.
     */
    public SwitchingLambda(final RowContent row, final int flags, final Object extra, final int ignored, final int branchFlag) {
        this.kind = branchFlag;
        this.receiver = row;
        this.flags = flags;
        this.data = extra;
    }

    /**
     * Kind is fixed to 14. The widget goes into data and the config into receiver, the reverse of
     * the parameter order, and case 14 reads them back the same way.
     */
    public SwitchingLambda(WidgetKey widget, LayoutConfig config, final int flags) {
        this.kind = 14;
        LambdaWrapper lambdaWrapper = ComposeLambdas.LAMBDA;
        this.data = widget;
        this.receiver = config;
        this.flags = flags;
    }

    public SwitchingLambda(final int flags, final RowContent receiver, final Object data) {
        this.kind = 6;
        this.receiver = receiver;
        this.flags = flags;
        this.data = data;
    }

    /**
     * Kind is fixed to 11, and the int named unused is dropped.
     */
    public SwitchingLambda(final String data, final LayoutConfig receiver, final int unused, final int flags) {
        this.kind = 11;
        this.data = data;
        this.receiver = receiver;
        this.flags = flags;
    }

    /**
     * Kind is fixed to 12. The label is stored as receiver and the action as data; case 12 casts
     * them back to String and ClickAction.
     */
    public SwitchingLambda(final int flags, final String label, final ClickAction data, final int unused) {
        this.kind = 12;
        this.flags = flags;
        this.receiver = label;
        this.data = data;
    }

    /**
     * The general form takes kind directly. The caller must pair it with a receiver and data of
     * the types that branch casts to, or invoke throws ClassCastException.
     */
    public SwitchingLambda(final int flags, final int kind, final Object receiver, final Object data) {
        this.kind = kind;
        this.receiver = receiver;
        this.data = data;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, final Object changed) {
        // Each branch casts the stored Objects to the types its target expects. A mismatch between
        // kind and the stored types shows up only here, as a ClassCastException.
        int invocationKind = this.kind;
        int flagResult;
        Object extra;
        Object receiverObj;
        switch(invocationKind) {
            case 0:
                receiverObj = this.receiver;
                extra = this.data;
                ComposerScope composer1 = (ComposerScope) composer;
                ((Integer) changed).getClass();
                // Most branches OR 1 into the stored flags before changedFlags, so flags 4 becomes
                // 5. Cases 5, 7, 9, 11 and 12 instead pass changedFlags(1) and hand flags on as an
                // ordinary argument.
                flagResult = ResultUtils.changedFlags(this.flags | 1);
                ComposableLambdas.showContent((LayoutConfig)receiverObj, (OkState)extra, composer1, flagResult);
                return Unit.INSTANCE;
            case 1:
                receiverObj = this.receiver;
                extra = this.data;
                ComposerScope composer2 = (ComposerScope) composer;
                ((Integer) changed).getClass();
                flagResult = ResultUtils.changedFlags(this.flags | 1);
                AppGridContent.show((LayoutConfig)receiverObj, (Callback)extra, composer2, flagResult);
                return Unit.INSTANCE;
            case 2:
                extra = this.receiver;
                ComposerScope composer3 = (ComposerScope)composer;
                ((Integer) changed).getClass();
                // Here 1 is ORed in after changedFlags rather than before, so the low bit is set
                // in the result whatever changedFlags returns.
                flagResult = ResultUtils.changedFlags(this.flags) | 1;
                ((LambdaWrapper) extra).invoke(this.data, composer3, flagResult);
                return Unit.INSTANCE;
            case 3:
                extra = this.receiver;
                Object extra2 = this.data;
                ComposerScope composer4 = (ComposerScope) composer;
                ((Integer) changed).intValue();
                flagResult = ResultUtils.changedFlags(this.flags | 1);
                Vectors.withState((VectorState)extra, (Lambda2)extra2, composer4, flagResult);
                return Unit.INSTANCE;
            case 4:
                extra = this.receiver;
                extra2 = this.data;
                ComposerScope composer5 = (ComposerScope) composer;
                ((Integer) changed).getClass();
                flagResult = ResultUtils.changedFlags(this.flags | 1);
                Vectors.withStates((VectorState[])extra, (Lambda2)extra2, composer5, flagResult);
                return Unit.INSTANCE;
            case 5:
                extra = this.receiver;
                ComposerScope composer6 = (ComposerScope) composer;
                ((Integer) changed).getClass();
                flagResult = ResultUtils.changedFlags(1);
                ((ContentHost) extra).show(this.flags, this.data, composer6, flagResult);
                return Unit.INSTANCE;
            case 6:
                extra = this.receiver;
                ComposerScope composer7 = (ComposerScope) composer;
                int changedInt = (Integer) changed;
                // Case 6 makes its own skip test, and skip is false only when the low two bits of
                // changed equal 2 (changed 2 gives false, changed 3 gives true). If skipping
                // returns true, show runs with changed flags 0; otherwise the composer skips to
                // the group end.
                boolean skip = (changedInt & 3) != 2;
                if (composer7.skipping(changedInt & 1, skip)) {
                    ((RowContent) extra).show(this.flags, this.data, composer7, 0);
                } else {
                    composer7.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            case 7:
                extra = this.receiver;
                ComposerScope composer8 = (ComposerScope) composer;
                ((Integer) changed).getClass();
                flagResult = ResultUtils.changedFlags(1);
                ((LabelContent) extra).show(this.flags, this.data, composer8, flagResult);
                return Unit.INSTANCE;
            case 8:
                receiverObj = this.receiver;
                extra = this.data;
                ComposerScope composer9 = (ComposerScope) composer;
                ((Integer) changed).getClass();
                flagResult = ResultUtils.changedFlags(this.flags | 1);
                ResultUtils.showItem((LayoutConfig)receiverObj, (WidgetItemData)extra, composer9, flagResult);
                return Unit.INSTANCE;
            case 9:
                extra = this.receiver;
                ComposerScope composer10 = (ComposerScope) composer;
                ((Integer) changed).getClass();
                flagResult = ResultUtils.changedFlags(1);
                ((IconContent) extra).show(this.flags, this.data, composer10, flagResult);
                return Unit.INSTANCE;
            case 10:
                receiverObj = this.receiver;
                extra = this.data;
                ComposerScope composer11 = (ComposerScope) composer;
                ((Integer) changed).getClass();
                flagResult = ResultUtils.changedFlags(this.flags | 1);
                ComposableLambdas.showDecor((LayoutConfig)receiverObj, (ContentDecor)extra, composer11, flagResult);
                return Unit.INSTANCE;
            case 11:
                extra = this.data;
                receiverObj = this.receiver;
                ComposerScope composer12 = (ComposerScope) composer;
                ((Integer) changed).getClass();
                flagResult = ResultUtils.changedFlags(1);
                // Case 11 passes the stored flags after the computed changed value, unlike the
                // other branches.
                ComposeSections.showSection((String)extra, (LayoutConfig)receiverObj, composer12, flagResult, this.flags);
                return Unit.INSTANCE;
            case 12:
                extra = this.receiver;
                receiverObj = this.data;
                ComposerScope composer13 = (ComposerScope) composer;
                ((Integer) changed).getClass();
                flagResult = ResultUtils.changedFlags(1);
                ComposeSections.showSectionWithTitle(this.flags, (String)extra, (ClickAction)receiverObj, composer13, flagResult);
                return Unit.INSTANCE;
            case 13:
                extra = this.receiver;
                receiverObj = this.data;
                ComposerScope composer14 = (ComposerScope) composer;
                ((Integer) changed).getClass();
                flagResult = ResultUtils.changedFlags(this.flags | 1);
                WidgetPickerUi.WidgetPickerScreen((LayoutConfig)extra, (WidgetPickerState)receiverObj, composer14, flagResult);
                return Unit.INSTANCE;
            case 14:
                extra = this.data;
                receiverObj = this.receiver;
                LambdaWrapper lambdaWrapper = ComposeLambdas.LAMBDA;
                ComposerScope composer15 = (ComposerScope) composer;
                ((Integer) changed).getClass();
                flagResult = ResultUtils.changedFlags(this.flags | 1);
                WidgetKeyUi.showWidgetKey((WidgetKey)extra, (LayoutConfig)receiverObj, composer15, flagResult);
                return Unit.INSTANCE;
            // Any kind not listed above, including negative values, lands here.
            default:
                extra = this.receiver;
                ComposerScope composer16 = (ComposerScope) composer;
                ((Integer) changed).intValue();
                flagResult = ResultUtils.changedFlags(this.flags | 1);
                ((TransitionTarget)extra).render(this.data, composer16, flagResult);
                return Unit.INSTANCE;
        }
    }
}
