package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A stand-in for the forecast server WeatherLocationProvider calls: GET /v1/forecast answers
 * {"current":{"temperature_2m":T,"weather_code":C}} with the values set here, or the status set
 * with {@link #failWith(int)}. Each request's query and User-Agent are recorded. Runs on a free
 * local port; point the app at {@link #baseUrl()} through WeatherLocationProvider's setting.
 */
public final class WeatherStubServer implements AutoCloseable {
    private final HttpServer server;
    private final List<String> queries = Collections.synchronizedList(new ArrayList<>());
    private final List<String> userAgents = Collections.synchronizedList(new ArrayList<>());
    private volatile double temperature;
    private volatile int weatherCode;
    private volatile int status = 200;

    public WeatherStubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/forecast", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            userAgents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            byte[] body = status == 200
                    ? String.format(Locale.US, "{\"current\":{\"time\":\"2026-01-01T12:00\",\"temperature_2m\":%s,\"weather_code\":%d}}", temperature, weatherCode)
                            .getBytes(StandardCharsets.UTF_8)
                    : "{\"error\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public WeatherStubServer answer(double temperature, int weatherCode) {
        this.temperature = temperature;
        this.weatherCode = weatherCode;
        this.status = 200;
        return this;
    }

    public WeatherStubServer failWith(int status) {
        this.status = status;
        return this;
    }

    public List<String> queries() {
        return new ArrayList<>(queries);
    }

    public List<String> userAgents() {
        return new ArrayList<>(userAgents);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
