package unnamed;

import java.io.Closeable;

/** Kotlin's closeFinally (the end of use {}): closes, keeping the body's failure as the one thrown. */
public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
