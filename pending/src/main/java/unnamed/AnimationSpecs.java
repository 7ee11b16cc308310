/*
 * Builds three shared uq2 values once at class load. mediumTweenSpec and shortEasedSpec share one
 * b00 and differ only in 150 versus 120.
 */
package unnamed;

public abstract class AnimationSpecs {
    public static final uq2 mediumTweenSpec;
    public static final uq2 shortEasedSpec;
    public static final uq2 shortTweenSpec;

    static {
        b00 easing = new b00(0.4f, 0.0f, 0.6f, 1.0f);
        mediumTweenSpec = new uq2(150, easing);
        shortEasedSpec = new uq2(120, easing);
        shortTweenSpec = new uq2(120, m90.a);
    }
}
