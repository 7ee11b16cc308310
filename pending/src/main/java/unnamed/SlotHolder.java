package unnamed;

public final class SlotHolder implements SlotSource {
    public final RectManagerHolder source;
    /**
     * Public and mutable; the constructor leaves it null until assigned.
     */
    public SlotState state;

    public SlotHolder(RectManagerHolder source) {
        this.source = source;
        // reads SlotState.DEFAULT so that SlotState is initialised; state itself stays unset
        SlotState.DEFAULT.getClass();
    }
}
