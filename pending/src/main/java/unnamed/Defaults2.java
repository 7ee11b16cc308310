/*
 * Offers one shared instance and exposes Layout2.DEFAULT under the name defaultLayout.
 */
package unnamed;

public final class Defaults2 {

    public static final Defaults2 INSTANCE = new Defaults2();
    public static final Layout2 defaultLayout = Layout2.DEFAULT;
}
