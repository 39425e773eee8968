package weather;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the weather service (an outside server): a small HTTP server on this machine that
 * answers GET /forecast?lat=..&lon=.. with the forecast rows of the nearest place in its data file
 * (stubs/weather/forecast.csv), as a JSON array.
 * Run on its own: java -cp target/classes weather.WeatherServer 8085 [data file]
 */
public final class WeatherServer {
    private static final String[] FIELDS = {"date", "temperature", "description", "wind", "pressure", "humidity", "icon"};

    private WeatherServer() {
    }

    public static HttpServer start(int port, String dataFile) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("place,")) {
                rows.add(line.split(","));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/forecast", exchange -> {
            double lat = 0;
            double lon = 0;
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals("lat")) lat = Double.parseDouble(kv[1]);
                if (kv[0].equals("lon")) lon = Double.parseDouble(kv[1]);
            }
            byte[] body = answer(rows, lat, lon).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String answer(List<String[]> rows, double lat, double lon) {
        String nearest = null;
        double best = Double.MAX_VALUE;
        for (String[] row : rows) {
            double dLat = Double.parseDouble(row[1]) - lat;
            double dLon = (Double.parseDouble(row[2]) - lon) * Math.cos(Math.toRadians(lat));
            if (dLat * dLat + dLon * dLon < best) {
                best = dLat * dLat + dLon * dLon;
                nearest = row[0];
            }
        }
        StringBuilder json = new StringBuilder("[");
        for (String[] row : rows) {
            if (!row[0].equals(nearest)) continue;
            json.append(json.length() > 1 ? ",{" : "{");
            for (int i = 0; i < FIELDS.length; i++) {
                json.append(i > 0 ? "," : "").append('"').append(FIELDS[i]).append("\":\"").append(row[i + 3]).append('"');
            }
            json.append('}');
        }
        return json.append(']').toString();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/weather/forecast.csv");
    }
}
