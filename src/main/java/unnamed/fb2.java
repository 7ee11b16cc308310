package unnamed;

/** Compose's Size boxed: width in the high 32 bits of a, height in the low 32 (SwitchFunction kind 18). */
public final class fb2 {
    public final long a;

    public fb2(long a) {
        this.a = a;
    }
}
