/*
 * Holds two default Spec instances. Each is built at class load from its own SpecBuilder with the
 * same argument 4.
 */
package unnamed;

public abstract class DefaultSpecs {
    public static final Spec defaultSpecA;
    public static final Spec defaultSpecB;

    static {
        SpecBuilder builder = new SpecBuilder(4);
        defaultSpecA = new Spec(builder);
        SpecBuilder builder2 = new SpecBuilder(4);
        defaultSpecB = new Spec(builder2);
    }
}
