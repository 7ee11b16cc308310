/*
 * Every answer comes from readings a test has reported, not from live forecasts, and the
 * coordinates sent back are those of the chosen station, not the requested ones. The station is
 * picked by great-circle distance on a sphere of radius 6371 km, and on a tie the station reported
 * first is kept. Nothing but the forecast path is served.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the outside forecast server that WeatherLocationProvider calls (not the real
 * service): weather stations report readings with {@link #report}, and GET /v1/forecast answers
 * {"latitude":..,"longitude":..,"current":{...}} with the variables that `current` asks for, read
 * from the station nearest to the requested coordinates. Coordinates that are missing or out of
 * range get 400 with an error reason, as do unknown variables; no station at all gives 503. Each
 * request's query and User-Agent are recorded. Runs on a free loopback port; point the app at
 * {@link #baseUrl()} through WeatherLocationProvider's setting.
 */
public final class WeatherStubServer implements AutoCloseable {
    private static final class Station {
        final double latitude;
        final double longitude;
        final Map<String, Object> current = new HashMap<>();

        Station(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private final HttpServer server;
    private final List<Station> stations = Collections.synchronizedList(new ArrayList<>());
    private final List<String> queries = Collections.synchronizedList(new ArrayList<>());
    private final List<String> userAgents = Collections.synchronizedList(new ArrayList<>());

    public WeatherStubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/forecast", this::forecast);
        server.start();
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    /** A station at these coordinates reports its current temperature and WMO weather code. */
    public WeatherStubServer report(double latitude, double longitude, double temperature, int weatherCode) {
        Station station = new Station(latitude, longitude);
        station.current.put("temperature_2m", temperature);
        station.current.put("weather_code", weatherCode);
        stations.add(station);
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

    private void forecast(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        queries.add(query);
        userAgents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(params.get("latitude"));
            longitude = Double.parseDouble(params.get("longitude"));
        } catch (NullPointerException | NumberFormatException e) {
            send(exchange, 400, error("latitude and longitude are required numbers"));
            return;
        }
        if (latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180) {
            send(exchange, 400, error("coordinates out of range"));
            return;
        }
        Station nearest = null;
        double best = Double.MAX_VALUE;
        synchronized (stations) {
            for (Station station : stations) {
                double distance = distanceKm(latitude, longitude, station.latitude, station.longitude);
                if (distance < best) {
                    best = distance;
                    nearest = station;
                }
            }
        }
        if (nearest == null) {
            send(exchange, 503, error("no station reports"));
            return;
        }
        StringBuilder current = new StringBuilder();
        for (String variable : params.getOrDefault("current", "").split(",")) {
            if (variable.isEmpty()) {
                continue;
            }
            Object value = nearest.current.get(variable);
            if (value == null) {
                send(exchange, 400, error("unknown variable " + variable));
                return;
            }
            current.append(current.length() == 0 ? "" : ",").append('"').append(variable).append("\":").append(value);
        }
        send(exchange, 200, String.format(Locale.US, "{\"latitude\":%s,\"longitude\":%s,\"current\":{%s}}",
                nearest.latitude, nearest.longitude, current));
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String error(String reason) {
        return "{\"error\":true,\"reason\":\"" + reason + "\"}";
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
