package unnamed;

/**
 * Function of five arguments; invoke5 takes and returns plain objects. It is Kotlin's Function5, so a
 * body passes where Kotlin takes a four-flow combine transform.
 */
public interface ValueFunction5 extends Function, kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    Object invoke5(Object first, Object second, Object third, Object fourth, Object fifth);

    @Override
    default Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
        return invoke5(first, second, third, fourth, fifth);
    }
}
