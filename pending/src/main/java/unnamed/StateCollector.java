/*
 * Handles a shared ViewModelState in two modes. Mode 0 marks the state as interacted and runs its
 * interaction callback for each scroll event. Any other mode draws through the state's sender
 * under a scale taken from scaleX and scaleY.
 */
package unnamed;

public final class StateCollector extends ScopedLambda implements ValueListener {
    public final int mode;
    public final ViewModelState state;

    public StateCollector(ViewModelState state, int i) {
        super(1);
        this.mode = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ScrollEvent event = (ScrollEvent) obj;
                ViewModelState s = this.state;
                s.interacted = true;
                s.interactionCallback.invoke();
                return UnitResult.INSTANCE;
            default:
                DrawingScope drawScope = (DrawingScope) obj;
                ViewModelState s2 = this.state;
                ChannelSender channel = s2.sender;
                float f = s2.scaleX;
                float f2 = s2.scaleY;
                ItemFlowHolder itemFlowHolder = drawScope.drawContext();
                long savedSize = itemFlowHolder.size();
                // Saving before the scale and restoring in finally, even if send throws, keeps the
                // scale from reaching later drawing. For example, scaleX 2 and scaleY 0.5 draw the
                // content twice as wide and half as tall.
                itemFlowHolder.canvas().save();
                // Scale around the origin while the content draws, then restore the previous state.
                try {
                    ((LayerTransform) itemFlowHolder.transform).scale(f, f2, 0L);
                    channel.send(drawScope);
                } finally {
                    FloatHashing.restoreState(itemFlowHolder, savedSize);
                }
                return UnitResult.INSTANCE;
        }
    }
}
