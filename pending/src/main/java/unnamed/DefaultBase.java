/*
 * Concrete BaseBuilder with a no-argument constructor and a second constructor that hands a
 * BuilderSource to the superclass.
 */
package unnamed;

public class DefaultBase extends BaseBuilder {
    public DefaultBase() {
    }

    public DefaultBase(BuilderSource source) {
        super(source);
    }
}
