/*
 * Resolves a font request to an Android Typeface through a locked cache. resolve shifts the
 * requested weight by the configured adjustment and passes a FontRequest to loadTypeface.
 * loadTypeface returns a cacheable cached result or evicts an uncacheable one, builds the typeface
 * outside the lock, and stores it only if it is cacheable and no other thread stored one first.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontFamilyResolver implements TypefaceResolver {
    public final EmptyMarker2 owner;
    public final FontWeightInterceptor fontConfig;
    public final SavedStateController cache;
    public final FontLoader loader;
    public final MutationFlag holder;

    public FontFamilyResolver(EmptyMarker2 owner, FontWeightInterceptor fontConfig) {
        SavedStateController cache = Pools.pool;
        FontLoader loader = new FontLoader();
        ScopeHolder scope = FontLoader.zeroKind;
        DisposableRenderScope otherwise2 = DispatcherHolder.main;
        scope.getClass();
        AppBanner.launchIn(Sizes.combine(scope, otherwise2).plus(Job.main).plus(new QuietHandler(null)));
        MutationFlag mutationFlag = new MutationFlag(29);
        this.owner = owner;
        this.fontConfig = fontConfig;
        this.cache = cache;
        this.loader = loader;
        this.holder = mutationFlag;
        new Observer(14, this);
    }

    public final TypefaceResult loadTypeface(FontRequest request) {
        SavedStateController c = this.cache;
        TypefaceResult result;
        // The lookup and any eviction happen under the cache lock, but the load below runs without
        // it, so two threads may load the same request.
        synchronized ((LazyHolder) c.lock) {
            TypefaceResult data = (TypefaceResult) ((FontCache) c.entries).get(request);
            result = null;
            if (data != null) {
                if (data.cacheable) {
                    return data;
                }
                // A result that may not be cached is evicted and loaded again
                FontCache cacheX = (FontCache) c.entries;
                Object remove;
                // Removal and the size decrement happen together under the map's own lock;
                // entryRemoved is called after that lock is released, and only when something was
                // removed.
                synchronized (cacheX.lock) {
                    CacheMap map2 = cacheX.map;
                    map2.getClass();
                    remove = map2.map.remove(request);
                    if (remove != null) {
                        cacheX.size--;
                    }
                }
                if (remove != null) {
                    cacheX.entryRemoved(request, remove, null);
                }
                TypefaceResult unused = (TypefaceResult) remove;
            }
        }
        try {
            this.loader.getClass();
            FontFamily family = request.fontFamily;
            Object obj = this.holder.value;
            int style = request.fontStyle;
            Color weight = request.fontWeight;
            load: {
                Typeface typeface;
                // A null family or a DefaultFontFamily gets the platform default family, any
                // GenericFontFamily gets "sans-serif", and any other family leaves result null.
                if (family != null && !(family instanceof DefaultFontFamily)) {
                    if (!(family instanceof GenericFontFamily)) {
                        break load;
                    }
                    typeface = LazyHolder.createTypeface("sans-serif", weight, style);
                } else {
                    typeface = LazyHolder.createTypeface(null, weight, style);
                }
                result = new TypefaceResult(typeface);
            }
            if (result == null) {
                throw new IllegalStateException("Could not load font");
            }
        } catch (Exception e) {
            Exception exc = e;
            throw new IllegalStateException("Could not load font", exc);
        }
        synchronized ((LazyHolder) c.lock) {
            // A result that another thread stored while this one was loading is kept; this call
            // still returns its own result, uncached.
            if (((FontCache) c.entries).get(request) == null && result.cacheable) {
                ((FontCache) c.entries).put(request, result);
            }
        }
        return result;
    }

    public final TypefaceResult resolve(FontFamily family, Color fontWeight, int fontStyle, int fontSynthesis) {
        FontWeightInterceptor weightConfig = this.fontConfig;
        // A null config ends in a NullPointerException.
        if (weightConfig == null) {
            throw null;
        }
        int minWeight = weightConfig.fontWeightAdjustment;
        // 0 and Integer.MAX_VALUE mean no change. Otherwise the sum is clamped to 1..1000: 400 +
        // 300 gives 700, 900 + 300 becomes 1000, and 100 - 200 becomes 1.
        if (minWeight != 0 && minWeight != Integer.MAX_VALUE) {
            fontWeight = new Color(MathUtils.clamp(fontWeight.value + minWeight, 1, 1000));
        }
        this.owner.getClass();
        return loadTypeface(new FontRequest(family, fontWeight, fontStyle, fontSynthesis, null));
    }
}
