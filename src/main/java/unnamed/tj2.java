package unnamed;

/** Compose's TextAlign (boxed) under its minified name: the alignment's number (3 = Center). */
public final class tj2 {
    public final int value;

    public tj2(int value) {
        this.value = value;
    }
}
