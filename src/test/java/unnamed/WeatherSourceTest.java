/*
 * Checks the app graph's weather provider against a local forecast server: requests for current
 * weather, a refresh that reads the last known device location, and a server error. Each test
 * starts a new server and points the provider at it through a system property before taking the
 * provider from the graph; @After clears the property and closes the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.util.Collections;
import java.util.Locale;

import android.location.Location;
import android.location.LocationManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import org.evreto.launcher.LauncherApplication;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.WeatherStubServer;

/** The graph's weather source (id 15) against the stand-in forecast server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherSourceTest {
    private WeatherStubServer server;
    private WeatherLocationProvider provider;

    @Before
    public void start() throws IOException {
        server = new WeatherStubServer();
        System.setProperty(WeatherLocationProvider.WEATHER_API_PROPERTY, server.baseUrl());
        // No @Config here, so Robolectric uses the application from the manifest, and the cast to
        // LauncherApplication depends on that.
        DependencyContainer graph = (DependencyContainer) ((LauncherApplication) RuntimeEnvironment.getApplication()).getComponent();
        provider = (WeatherLocationProvider) graph.lazyComponent15.get();
    }

    @After
    public void stop() {
        System.clearProperty(WeatherLocationProvider.WEATHER_API_PROPERTY);
        server.close();
    }

    @Test
    public void currentWeatherIsAskedForRoundedCoordinatesAndRead() throws Exception {
        // The request coordinates are rounded to two decimals, 60.16952 to 60.17 and 24.93545 to
        // 24.94, and the server answers from the nearer station, the first one, giving 21.5 and
        // code 3.
        server.report(60.17, 24.94, 21.5, 3).report(48.85, 2.35, 9.0, 61);

        WeatherSnapshot weather = WeatherLocationProvider.fetchCurrentWeather(provider, 60.16952, 24.93545);

        assertEquals(21.5, weather.temperature, 0.0);
        assertEquals(3, weather.weatherCode);
        assertEquals(Collections.singletonList("latitude=60.17&longitude=24.94&current=temperature_2m,weather_code"), server.queries());
        // "org.evreto.launcher/" is exactly 20 characters, so substring(0, 20) checks only the
        // prefix; a shorter User-Agent would throw StringIndexOutOfBoundsException.
        assertEquals("org.evreto.launcher/", server.userAgents().get(0).substring(0, 20));
    }

    @Test
    public void aRefreshPublishesTheWeatherAtTheLastKnownLocation() throws Exception {
        server.report(60.2, 24.9, 18.0, 61);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(60.16952);
        location.setLongitude(24.93545);
        location.setTime(1000L);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);

        // requestWeather returns the refresh as a Job, and joining it on the test thread waits
        // until the snapshot has been published.
        Job refresh = WeatherRefreshKt.requestWeather(provider, Locale.US, "smartspace");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> refresh.join(continuation));

        WeatherSnapshot weather = (WeatherSnapshot) provider.state.getValue();
        assertEquals(18.0, weather.temperature, 0.0);
        assertEquals(61, weather.weatherCode);
        assertEquals("smartspace", provider.label);
        // After the refresh ends, state holds the snapshot of the only station, the label given to
        // requestWeather is kept, and the started flag is clear again.
        assertFalse(provider.started.get());
    }

    @Test
    public void aServerErrorFailsTheFetch() {
        server.report(60.17, 24.94, 21.5, 3);

        // A latitude of 95 is outside -90..90, so the server answers 400 and the fetch throws
        // IOException instead of returning a snapshot.
        assertThrows(IOException.class, () -> WeatherLocationProvider.fetchCurrentWeather(provider, 95.0, 2.0));
    }
}
