// Stub server, standing in for the app's backend and the video search service, which can't be had
// here. Over the catalogue in catalogo.tsv (number, title, 11-character video id) it serves on
// 127.0.0.1:8089: the video list, a search whose answers hold every word of the query, thumbnails
// (the app's placeholder image) and a page for each video. JDK only; from the project's top folder:
//   java stubs/server/StubServer.java
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class StubServer {
    private static final String BASE = "http://127.0.0.1:8089";

    record Video(int numero, String titulo, String id) {
    }

    public static void main(String[] args) throws IOException {
        List<Video> catalogo = new ArrayList<>();
        for (String linea : Files.readAllLines(Path.of("stubs/server/catalogo.tsv"))) {
            String[] campos = linea.split("\t");
            catalogo.add(new Video(Integer.parseInt(campos[0]), campos[1], campos[2]));
        }
        byte[] miniatura = Files.readAllBytes(Path.of("src/main/res/drawable/valleclick.png"));

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/elvallenatow.php")) {
                send(exchange, 200, "application/json", catalogo.stream()
                        .map(v -> "{\"id\":" + v.numero() + ",\"titulo\":" + json(v.titulo()) + ",\"link\":" + json(v.id()) + "}")
                        .collect(Collectors.joining(",", "[", "]")).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/search")) {
                send(exchange, 200, "application/json", buscar(catalogo, exchange.getRequestURI().getRawQuery()));
            } else if (path.startsWith("/vi/")) {
                // Every thumbnail path gets the same placeholder PNG, whatever video id or .jpg
                // name it carries, where a real thumbnail host serves each video's own image.
                send(exchange, 200, "image/png", miniatura);
            } else if (path.startsWith("/embed/")) {
                String id = path.substring("/embed/".length());
                // The page only shows the id as a heading and plays nothing, unlike a real video
                // embed page, which plays the video.
                send(exchange, 200, "text/html; charset=utf-8",
                        ("<!DOCTYPE html><html><body><h1>Video " + id + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.out.println("Stub server on " + BASE);
    }

    /** The entries whose title holds every word of the q parameter, whatever their case. */
    private static byte[] buscar(List<Video> catalogo, String query) {
        String q = "";
        for (String parametro : query == null ? new String[0] : query.split("&")) {
            if (parametro.startsWith("q=")) {
                q = URLDecoder.decode(parametro.substring(2), StandardCharsets.UTF_8);
            }
        }
        String[] palabras = q.toLowerCase(Locale.ROOT).trim().split("\\s+");
        return catalogo.stream()
                .filter(v -> {
                    String titulo = v.titulo().toLowerCase(Locale.ROOT);
                    for (String palabra : palabras) {
                        if (!titulo.contains(palabra)) {
                            return false;
                        }
                    }
                    return true;
                })
                .map(v -> "{\"id\":{\"videoId\":" + json(v.id()) + "},\"snippet\":{\"title\":" + json(v.titulo())
                        + ",\"thumbnails\":{\"default\":{\"url\":" + json(BASE + "/vi/" + v.id() + "/default.jpg") + "}}}}")
                .collect(Collectors.joining(",", "{\"items\":[", "]}")).getBytes(StandardCharsets.UTF_8);
    }

    private static String json(String texto) {
        return "\"" + texto.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String tipo, byte[] cuerpo) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", tipo);
        exchange.sendResponseHeaders(status, cuerpo.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(cuerpo);
        }
    }
}
