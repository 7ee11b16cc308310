package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Kotlin's Charsets under the name the code gives them. */
public final class TextCharsets {
    public static final Charset utf8 = StandardCharsets.UTF_8;

    private TextCharsets() {
    }
}
