/*
 * Sets DefaultWidth to 200 in a static block, after calling av.a(16, 8).
 */
package unnamed;

public abstract class WidgetDefaults {
    public static final float DefaultWidth;

    static {
        av.a(16.0F, 8.0F);
        DefaultWidth = 200.0F;
    }
}
