/*
 * Immutable value holder for image loading settings: execution scopes for the interceptor, fetcher
 * and decoder stages, placeholder, error and fallback factories, a size resolver, scale and
 * precision. equals, hashCode and toString are written by hand and cover the same nine fields. The
 * file system and the three cache policies exist only as fixed nulls in the printed text and as
 * skipped steps in the hash.
 */
package unnamed;

public final class ImageLoaderConfig {
    public final ExecutionScope interceptorContext;
    public final ExecutionScope fetcherContext;
    public final ExecutionScope decoderContext;
    public final Callback placeholderFactory;
    public final Callback errorFactory;
    public final Callback fallbackFactory;
    public final SizeResolver sizeResolver;
    public final Scale scale;
    public final Precision precision;

    public ImageLoaderConfig(ExecutionScope interceptorContext, ExecutionScope fetcherContext, ExecutionScope decoderContext, Callback placeholderFactory, Callback errorFactory, Callback fallbackFactory, SizeResolver sizeResolver, Scale scale, Precision precision) {
        this.interceptorContext = interceptorContext;
        this.fetcherContext = fetcherContext;
        this.decoderContext = decoderContext;
        this.placeholderFactory = placeholderFactory;
        this.errorFactory = errorFactory;
        this.fallbackFactory = fallbackFactory;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.precision = precision;
    }

    @Override
    public final String toString() {
        // Labels are printed as interceptorCoroutineContext and so on rather than the field names,
        // and the segments with no backing field are constant text.
        return "Defined(fileSystem=null, interceptorCoroutineContext=" + this.interceptorContext + ", fetcherCoroutineContext=" + this.fetcherContext + ", decoderCoroutineContext=" + this.decoderContext + ", memoryCachePolicy=null, diskCachePolicy=null, networkCachePolicy=null, placeholderFactory=" + this.placeholderFactory + ", errorFactory=" + this.errorFactory + ", fallbackFactory=" + this.fallbackFactory + ", sizeResolver=" + this.sizeResolver + ", scale=" + this.scale + ", precision=" + this.precision + ")";
    }

    @Override
    public final int hashCode() {
        // Each field adds its hash after the running total is multiplied by 31, and a null field
        // adds 0, so with every field null the result stays 0.
        int result = interceptorContext == null ? 0 : interceptorContext.hashCode();
        result = result * 31 + (fetcherContext == null ? 0 : fetcherContext.hashCode());
        result = result * 31 + (decoderContext == null ? 0 : decoderContext.hashCode());
        // 923521 = 31^4: the three always-null cache policies add nothing
        result = result * 923521 + (placeholderFactory == null ? 0 : placeholderFactory.hashCode());
        result = result * 31 + (errorFactory == null ? 0 : errorFactory.hashCode());
        result = result * 31 + (fallbackFactory == null ? 0 : fallbackFactory.hashCode());
        result = result * 31 + (sizeResolver == null ? 0 : sizeResolver.hashCode());
        result = result * 31 + (scale == null ? 0 : scale.hashCode());
        result = result * 31 + (precision == null ? 0 : precision.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once, and a null or foreign other fails the instanceof test and
        // returns false.
        if (this != other) {
            if (other instanceof ImageLoaderConfig) {
                ImageLoaderConfig config = (ImageLoaderConfig) other;
                // Any single mismatch returns false. Scale and precision are compared by
                // reference, while the other seven fields go through ComposeUtils.objectsEqual.
                if (!ComposeUtils.objectsEqual(interceptorContext, config.interceptorContext) || !ComposeUtils.objectsEqual(fetcherContext, config.fetcherContext) || !ComposeUtils.objectsEqual(decoderContext, config.decoderContext) || !ComposeUtils.objectsEqual(placeholderFactory, config.placeholderFactory) || !ComposeUtils.objectsEqual(errorFactory, config.errorFactory) || !ComposeUtils.objectsEqual(fallbackFactory, config.fallbackFactory) || !ComposeUtils.objectsEqual(sizeResolver, config.sizeResolver) || scale != config.scale || precision != config.precision) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }
}
