/*
 * Supplies weather and location data through static helpers that take the provider as an argument.
 * fetchCurrentWeather reads the current temperature and weather code over HTTP.
 * findLastKnownLocation picks the newest cached fix among the location providers, and
 * resolvePlaceName names a place through an exact lookup and then a rounded one, falling back to
 * placeCache. The constructor sets up a state flow that starts at null, a read-only view of it, a
 * User-Agent supplier and that cache.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class WeatherLocationProvider {

    public volatile boolean running;
    public volatile String label;
    public volatile boolean pending;
    public final Context context;
    public final CoroutineScope scope;
    public final MutableStateFlow state;
    public final StateFlow stateView;
    public final AtomicBoolean started;
    public final LazyValue userAgent;
    public final LocationCache placeCache;

    public WeatherLocationProvider(Context context, CoroutineScope scope) {
        scope.getClass();
        this.context = context;
        this.scope = scope;
        MutableStateFlow c = StateFlowKt.MutableStateFlow(null);
        this.state = c;
        // stateView exposes the same flow read-only, so values can only be set through state.
        this.stateView = FlowKt.asStateFlow(c);
        this.started = new AtomicBoolean(false);
        // The lambda builds the User-Agent from this context, and fetchCurrentWeather reads it on
        // each request through getValue().
        this.userAgent = new LazyValue(() -> userAgent(context));
        this.placeCache = new LocationCache();
    }

    // Requests the current temperature and weather code for the given coordinates.
    public static final WeatherSnapshot fetchCurrentWeather(WeatherLocationProvider weatherLocationProvider, double latitude, double longitude) throws IOException, JSONException {
        weatherLocationProvider.getClass();
        // Locale.US formats both coordinates with two decimals and a dot whatever the device
        // locale, so 52.5167 becomes 52.52. The cast fails with ClassCastException if apiBase()
        // yields a scheme that is not HTTP.
        URLConnection connection = new URL(apiBase() + String.format(Locale.US,
                "/v1/forecast?latitude=%.2f&longitude=%.2f&current=temperature_2m,weather_code",
                Arrays.copyOf(new Object[]{Double.valueOf(latitude), Double.valueOf(longitude)}, 2))).openConnection();
        HttpURLConnection httpConnection = (HttpURLConnection) connection;
        try {
            httpConnection.setRequestProperty("User-Agent", (String) weatherLocationProvider.userAgent.getValue());
            // The connect and the read each give up after 10 seconds with an IOException, which
            // propagates to the caller.
            httpConnection.setConnectTimeout(10000);
            httpConnection.setReadTimeout(10000);
            // HttpURLConnection throws an IOException here for error statuses such as 404 or 500,
            // so only a successful body reaches the parser.
            InputStream inputStream = httpConnection.getInputStream();
            Charset charset = StandardCharsets.UTF_8;
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
            String body;
            try {
                // If reading fails, closeFinally closes the reader and the read failure stays the
                // thrown exception; on success the reader is closed right after this block.
                body = TextStreamsKt.readText(reader);
            } catch (Throwable t) {
                CloseableKt.closeFinally(reader, t);
                throw t;
            }
            reader.close();
            // A missing "current" object or field, or a value that is not numeric, throws
            // JSONException to the caller.
            JSONObject current = new JSONObject(body).getJSONObject("current");
            return new WeatherSnapshot(current.getDouble("temperature_2m"), current.getInt("weather_code"), null,
                    System.currentTimeMillis(), false);
        } finally {
            // disconnect() runs on success and on every exception.
            httpConnection.disconnect();
        }
    }

    public static final Location findLastKnownLocation(WeatherLocationProvider weatherLocationProvider) {
        LocationManager locationManager = (LocationManager) weatherLocationProvider.context.getSystemService(LocationManager.class);
        if (locationManager == null) {
            return null;
        }
        ArrayList providers = new ArrayList();
        // The fused provider is queried only from API 31, and the order fused, network, passive,
        // gps also decides ties below.
        if (Build.VERSION.SDK_INT >= 31) {
            providers.add("fused");
        }
        providers.add("network");
        providers.add("passive");
        providers.add("gps");
        List builtProviders = providers;
        ArrayList arrayList2 = new ArrayList();
        ListIterator it = builtProviders.listIterator(0);
        while (it.hasNext()) {
            String str = (String) it.next();
            Object lastKnown;
            try {
                // A provider that throws, for example because permission is missing or the
                // provider is unknown, is treated as having no fix instead of failing the whole
                // lookup.
                lastKnown = locationManager.getLastKnownLocation(str);
            } catch (Throwable e) {
                lastKnown = ResultKt.createFailure(e);
            }
            if (lastKnown instanceof Result.Failure) {
                lastKnown = null;
            }
            Location location = (Location) lastKnown;
            if (location != null) {
                arrayList2.add(location);
            }
        }
        // Pick the most recent fix among all providers.
        Iterator it2 = arrayList2.iterator();
        if (!it2.hasNext()) {
            return null;
        }
        Object next = it2.next();
        if (!it2.hasNext()) {
            return (Location) next;
        }
        // The strict less-than keeps the earlier provider when times are equal. For example,
        // network at 1000 and gps at 2000 return the gps fix, while equal times keep network.
        long time = ((Location) next).getTime();
        do {
            Object next2 = it2.next();
            long time2 = ((Location) next2).getTime();
            if (time < time2) {
                next = next2;
                time = time2;
            }
        } while (it2.hasNext());
        return (Location) next;
    }

    public static final PlaceResult resolvePlaceName(WeatherLocationProvider weatherLocationProvider, double latitude, double longitude, double roundedLatitude, double roundedLongitude, boolean tryRounded, Locale locale) {
        LocationCache cache = weatherLocationProvider.placeCache;
        String languageTag = locale.toLanguageTag();
        // The key is roundedLatitude and roundedLongitude to two decimals plus the locale's
        // language tag, so 48.8566, 2.3522 in en-US gives "48.86,2.35@en-US".
        String cacheKey = String.format(Locale.US, "%.2f,%.2f@%s",
                Arrays.copyOf(new Object[]{roundedLatitude, roundedLongitude, languageTag}, 3));
        PlaceNameLookup lookup = new PlaceNameLookup(weatherLocationProvider, latitude, longitude, locale, 0);
        PlaceNameLookup roundedLookup;
        // The rounded lookup is built only when tryRounded is set, and a successful exact lookup
        // returns before the rounded one runs.
        if (tryRounded) {
            roundedLookup = new PlaceNameLookup(weatherLocationProvider, roundedLatitude, roundedLongitude, locale, 1);
        } else {
            roundedLookup = null;
        }
        kotlin.jvm.functions.Function0<Long> clock = cache.clock;
        String name = (String) lookup.invoke();
        // A hit overwrites the whole cache entry with the current key and clock time, and
        // fromFallback records whether the name came from the rounded lookup.
        if (name != null) {
            cache.cachedName = name;
            cache.cachedKey = cacheKey;
            cache.cachedAtMillis = ((Number) clock.invoke()).longValue();
            cache.fromFallback = false;
            return new PlaceResult(name, false);
        }
        if (roundedLookup != null) {
            String roundedName = (String) roundedLookup.invoke();
            if (roundedName != null) {
                cache.cachedName = roundedName;
                cache.cachedKey = cacheKey;
                cache.cachedAtMillis = ((Number) clock.invoke()).longValue();
                cache.fromFallback = true;
                return new PlaceResult(roundedName, true);
            }
        }
        // Fall back to the cached name while it is fresh and was stored for the same key.
        boolean fresh = ((Number) clock.invoke()).longValue() - cache.cachedAtMillis < cache.maxAgeMillis;
        // When tryRounded is false, a name cached from a rounded lookup is not reused. With
        // maxAgeMillis 60000, an entry stored at 10000 still counts at 69999 but not at 70000.
        boolean usable = roundedLookup != null || !cache.fromFallback;
        String cachedName = cache.cachedName;
        if (cachedName != null && cacheKey.equals(cache.cachedKey) && fresh && usable) {
            return new PlaceResult(cachedName, cache.fromFallback);
        }
        return null;
    }

    /**
     * Callers must check this themselves: findLastKnownLocation does not call it and handles a
     * denied permission through the exceptions it catches.
     */
    public final boolean hasLocationPermission() {
        // Either coarse or fine access is enough.
        return this.context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED || this.context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The weather server's base address: the system property "org.evreto.launcher.weather_api" when
     * set (a stand-in server in tests), else the public forecast API.
     */
    public static String apiBase() {
        // The property is read on every call, so changing it at runtime redirects later requests.
        return System.getProperty(WEATHER_API_PROPERTY, "https://api.open-meteo.com");
    }

    public static final String WEATHER_API_PROPERTY = "org.evreto.launcher.weather_api";

    /** The User-Agent of weather requests: the app's package name and version. */
    static String userAgent(Context context) {
        String version;
        try {
            // A missing package and a null versionName both yield "0", so a package p without a
            // version gives "p/0".
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            version = null;
        }
        return context.getPackageName() + "/" + (version != null ? version : "0");
    }
}
