package unnamed;

/**
 * Function of five arguments; invoke5 takes and returns plain objects.
 */
public interface ValueFunction5 extends Function {
    Object invoke5(Object first, Object second, Object third, Object fourth, Object fifth);
}
