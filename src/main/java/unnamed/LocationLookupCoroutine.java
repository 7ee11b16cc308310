/*
 * A two-argument suspend body that does one of two unrelated jobs, chosen by caseIndex. create
 * copies the captured arguments into a fresh instance and stores the value it is given, the
 * coroutine scope, in result; invoke does that and then runs invokeSuspend once with Unit. Case 0
 * launches two coroutines in that scope, one for the pointer input handler and one for the tap
 * handler owner. The other case reads the last known location, fetches weather at rounded
 * coordinates, resolves a place name and publishes the merged snapshot to the provider's state
 * flow, clearing the provider's started flag on every exit.
 */
package unnamed;

import android.location.Location;

import java.util.Locale;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LocationLookupCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    public Object result;
    public final Object thirdArg;
    public final Object firstArg;
    public final Object secondArg;
    public final int caseIndex;

    public LocationLookupCoroutine(Object firstArg, Object secondArg, Object thirdArg, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Case 0 expects a pointer scope, a handler and a tap owner as its three arguments, and
        // case 1 a weather provider, a locale and a label string; the casts fail on other types.
        switch (this.caseIndex) {
            case 0:
                LocationLookupCoroutine locationLookupCoroutine = new LocationLookupCoroutine((PointerInputScope) this.firstArg, (PointerInputEventHandler) this.secondArg, (TapHandlerOwner) this.thirdArg, continuation, 0);
                locationLookupCoroutine.result = obj;
                return locationLookupCoroutine;
            default:
                LocationLookupCoroutine locationLookupCoroutine2 = new LocationLookupCoroutine((WeatherLocationProvider) this.firstArg, (Locale) this.secondArg, (String) this.thirdArg, continuation, 1);
                locationLookupCoroutine2.result = obj;
                return locationLookupCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ((LocationLookupCoroutine) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            default:
                ((LocationLookupCoroutine) create(continuation, scope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.caseIndex;
        switch (i) {
            case 0:
                // A failed resume value is rethrown before any work starts.
                ResultUtils.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.result;
                // Both coroutines are launched in the scope that create stored in result.
                CoroutineBuilder.launch(coroutineScope, null, new WidgetUpdateLambda((PointerInputScope) this.firstArg, (PointerInputEventHandler) this.secondArg, null, 0), 1);
                CoroutineBuilder.launch(coroutineScope, null, new ContinuationWorker((PointerInputScope) this.firstArg, (TapHandlerOwner) this.thirdArg, null, 20), 1);
                return Unit.INSTANCE;
            default:
                Unit unit = Unit.INSTANCE;
                CoroutineScope coroutineScope2 = (CoroutineScope) this.result;
                ResultUtils.throwOnFailure(obj);
                // The finally block clears the provider's started flag on success, when there is
                // no location, and on any exception.
                try {
                    // A null location ends the work without publishing anything.
                    Location location = WeatherLocationProvider.findLastKnownLocation((WeatherLocationProvider) this.firstArg);
                    if (location != null) {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        // Coordinates rounded to two decimals for the weather lookup
                        double roundedLat = Math.round(latitude * 100.0d) / 100.0d;
                        // Example: 51.5074 becomes round(5150.74) = 5151 and then 51.51; -0.1278
                        // becomes round(-12.78) = -13 and then -0.13.
                        double roundedLng = Math.round(longitude * 100.0d) / 100.0d;
                        WeatherLocationProvider provider = (WeatherLocationProvider) this.firstArg;
                        Object fetched;
                        try {
                            // A fetch that throws becomes a Result failure, which maps to a null
                            // snapshot below, so a failed fetch publishes nothing.
                            fetched = WeatherLocationProvider.fetchCurrentWeather(provider, roundedLat, roundedLng);
                        } catch (Throwable th) {
                            fetched = ResultKt.createFailure(th);
                        }
                        WeatherSnapshot weatherResult = (WeatherSnapshot) (fetched instanceof Result.Failure ? null : fetched);
                        if (weatherResult != null) {
                            WeatherLocationProvider weatherLocationProvider = (WeatherLocationProvider) this.firstArg;
                            Locale locale = (Locale) this.secondArg;
                            String str = (String) this.thirdArg;
                            boolean z2 = weatherLocationProvider.pending;
                            // The place lookup gets both the raw and the rounded coordinates, plus
                            // the pending flag read before the call.
                            PlaceResult locationResult = WeatherLocationProvider.resolvePlaceName(weatherLocationProvider, latitude, longitude, roundedLat, roundedLng, z2, locale);
                            // A missing result, or a fallback name while pending is now false, is
                            // dropped, so the snapshot is published without a place name.
                            if (locationResult == null || locationResult.fromFallback && !weatherLocationProvider.pending) {
                                locationResult = null;
                            }
                            // running takes the pending value read before the place lookup, and
                            // label takes the third argument.
                            weatherLocationProvider.running = z2;
                            weatherLocationProvider.label = str;
                            MutableStateFlow cacheFlow = weatherLocationProvider.state;
                            String str2 = locationResult != null ? locationResult.name : null;
                            boolean z3 = locationResult != null && locationResult.fromFallback;
                            // The published snapshot carries the kept place name, if any, and
                            // whether that name came from the fallback.
                            WeatherSnapshot weatherResultMerge = WeatherSnapshot.merge(weatherResult, str2, z3);
                            cacheFlow.getClass();
                            cacheFlow.setValue(weatherResultMerge);
                        }
                    }
                } finally {
                    ((WeatherLocationProvider) this.firstArg).started.set(false);
                }
                return unit;
        }
    }
}
