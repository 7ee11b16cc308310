package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Kotlin's CoroutineSingletons under its minified name: the marker a suspended call returns. */
public final class nz {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private nz() {
    }
}
