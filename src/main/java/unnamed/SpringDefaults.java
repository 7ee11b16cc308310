package unnamed;

/**
 * The factor works out to about 2.358 and is computed once, when the class loads.
 */
public abstract class SpringDefaults {
    // Deceleration exponent: ln(0.78) / ln(0.9).
    public static final float decayFactor = (float) (Math.log(0.78) / Math.log(0.9));
}
