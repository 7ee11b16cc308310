package unnamed;

public final class ItemMeasureState {
    public MeasurableItem measurable;
    public float weight;
    public final DensityInfo density;
    public long constraints;

    public ItemMeasureState(DensityInfo density) {
        this.density = density;

        // Constraints start from create(0, 0, 0, 0, 15). measurable starts null and weight starts
        // 0.
        this.constraints = ConstraintsUtil.create(0, 0, 0, 0, 15);
    }
}
