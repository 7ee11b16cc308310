/*
 * Describes an image effect by alpha, radius and an image key. equals and hashCode compare all
 * three fields. createEffect turns the key into an ImageSource through the render context's
 * converter, or passes null when the key is null, and wraps it with alpha and radius in a
 * DelegateWrapper.
 */
package unnamed;

public final class ImageEffectSpec implements Transform {
    public final float alpha;
    public final float radius;
    public final Object imageKey;

    public ImageEffectSpec(float f, float f2, Object obj) {
        this.alpha = f;
        this.radius = f2;
        this.imageKey = obj;
    }

    @Override
    public final Effect createEffect(RenderContext renderContext) {
        Object obj = this.imageKey;
        return new DelegateWrapper(this.alpha, this.radius, obj == null ? null : (ImageSource) renderContext.converter.convert(obj));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ImageEffectSpec) {
            ImageEffectSpec imageEffectSpec = (ImageEffectSpec) obj;
            if (imageEffectSpec.alpha == this.alpha && imageEffectSpec.radius == this.radius && ComposeUtils.objectsEqual(imageEffectSpec.imageKey, this.imageKey)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.imageKey;
        return Float.hashCode(this.radius) + LayerUtils.hashStep(this.alpha, (obj != null ? obj.hashCode() : 0) * 31, 31);
    }

    public ImageEffectSpec(Object obj) {
        this(1.0f, 1500.0f, obj);
    }
}
