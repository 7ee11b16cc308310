/*
 * Pairs an item key with its transition. Equality compares keys with ComposeUtils.objectsEqual but
 * compares transitions by identity.
 */
package unnamed;

public final class FadeInFadeOutItem {
    public final Object key;
    public final LambdaWrapper transition;

    public FadeInFadeOutItem(Object itemKey, LambdaWrapper lambdaWrapper) {
        this.key = itemKey;
        this.transition = lambdaWrapper;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FadeInFadeOutItem) {
                FadeInFadeOutItem fadeInFadeOutItem = (FadeInFadeOutItem) obj;
                if (ComposeUtils.objectsEqual(this.key, fadeInFadeOutItem.key)) {
                    // Two items with equal keys but separate transition objects are unequal.
                    return this.transition == fadeInFadeOutItem.transition;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.key;
        // A null key hashes as 0, so the result is then just transition.hashCode(); transition
        // itself must be non-null.
        return ((obj == null ? 0 : obj.hashCode()) * 31) + this.transition.hashCode();
    }

    @Override
    public final String toString() {
        return "FadeInFadeOutAnimationItem(key=" + this.key + ", transition=" + this.transition + ")";
    }
}
