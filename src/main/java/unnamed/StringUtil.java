package unnamed;

/** Kotlin's isBlank under the name the minified code gives it. */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean J(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
