/*
 * Produces a default value for each kind through a(). Some kinds return a fresh object, such as a
 * random UUID or an f12 over a new LinkedHashMap. Others read a static field only to force that
 * class to initialize, then return a constant or null. Kinds 11 and 15 throw IllegalStateException
 * for a missing CompositionLocal, and kinds 22 and 23 work on lists held in o62. The constructor
 * ignores its marker and stores only kind, which a() switches on at each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.UUID;

/**
 * A piece of DefaultValueProvider (src/main/java/unnamed/DefaultValueProvider.java): its kinds that
 * name library internals no file holds, its default and its marker constructor, moved here whole;
 * nothing in the build constructs these kinds.
 */
public final class DefaultValueProvider implements ti0 {
    /**
     * Chooses the branch a() takes; it is set once by the constructor and never changes.
     */
    public final int kind;

    @Override
    public final Object a() {
        ArrayList list = null;
        switch (kind) {
            case 0: {
                // Reading the static field initializes its class.
                dg2 ignored = wu0.a;
                return null;
            }
            case 1: {
                kq0 ignored = pv0.a;
                return Boolean.TRUE;
            }
            case 2: {
                return new t60(48.0f);
            }
            case 6: {
                return new q11(0, 0);
            }
            case 7: {
                return new l31(0, 0);
            }
            case 8: {
                // Like kinds 0, 12, 13, 26 and 28, this branch exists for the class-initialization
                // side effect of the read alone and then returns null.
                cw ignored = b61.a;
                return null;
            }
            case 9: {
                dg2 ignored = c61.a;
                return og.a;
            }
            case 10: {
                return yg.a;
            }
            case 11: {
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            }
            case 12: {
                cw ignored = f61.a;
                return null;
            }
            case 13: {
                cw ignored = g61.a;
                return null;
            }
            case 14: {
                dg2 ignored = h61.a;
                return c3.I;
            }
            case 15: {
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }
            case 16: {
                dg2 ignored = n81.a;
                return Boolean.FALSE;
            }
            case 17: {
                return db1.a;
            }
            case 18: {
                // A new random UUID is made on every call, so two calls never share this default.
                return UUID.randomUUID();
            }
            case 20: {
                return new qk1();
            }
            case 21: {
                f30 ignored = p50.a;
                return w20.f;
            }
            case 22: {
                // jr.H0 gets the current value of o62.a and a ch0 built with 16; case 23 differs
                // only in using o62.b and 17.
                List sortedList = jr.H0((List) o62.a.getValue(), new ch0(16));
                ArrayList arrayList = new ArrayList<>();
                // An empty result yields a new empty ArrayList rather than null.
                if (sortedList.size() <= 0) {
                    list = arrayList;
                } else {
                    sortedList.get(0).getClass();
                    pb0.d();
                }
                return list;
            }
            case 23: {
                List sortedList2 = jr.H0((List) o62.b.getValue(), new ch0(17));
                ArrayList arrayList2 = new ArrayList<>();
                if (sortedList2.size() <= 0) {
                    list = arrayList2;
                } else {
                    sortedList2.get(0).getClass();
                    pb0.d();
                }
                return list;
            }
            case 24: {
                return new sz1();
            }
            case 25: {
                return new f12(new LinkedHashMap<>());
            }
            case 26: {
                dg2 ignored = j12.a;
                return null;
            }
            case 27: {
                return new w22(0);
            }
            case 28: {
                cw ignored = e52.a;
                return null;
            }
            // Kinds 3, 4, 5 and 19, and any number outside the listed cases, land here.
            default: {
                Iterator iterator;
                try {
                    // The iterator runs over a zero-length fd0 array and so yields no elements;
                    // any Throwable raised while building it is rethrown as
                    // ServiceConfigurationError carrying the same message and cause.
                    iterator = Arrays.asList(new fd0[0]).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                pr source = new pr(1, iterator);
                return z1.h0(j62.z(new yw(source)));
            }
        }
    }

    /**
     * marker is neither read nor stored; only kind is kept.
     */
    public DefaultValueProvider(pw0 marker, int kind) {
        this.kind = kind;
    }
}
