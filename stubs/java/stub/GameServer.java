/*
 * Stand-in for the game's servers (games, music, languages), which can't be had here. It serves
 * the files of a data folder on 127.0.0.1 with the JDK's own HTTP server: each path the app asks
 * for maps to one file, and "{base}" in a JSON file becomes this server's own address, so the
 * image and music URLs it lists point back at it. Start: see README.md.
 */
package stub;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public final class GameServer {
    /** The data folder that ships with the stand-in. */
    public static final File DATA = new File(System.getProperty("stub.data", "stubs/data"));

    /** Request path to data file. Any other path is looked up as a file of the folder. */
    static final Map<String, String> ROUTES = Map.of(
            "/get-new-game-app-api.php", "cards.json",
            "/home-data.php", "home.json",
            "/music.php", "music.json",
            "/RIA/grid.php", "languages.json");

    public static HttpServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = new File(dataDir, ROUTES.getOrDefault(path, path.substring(1)));
            byte[] body;
            int status = 200;
            if (path.contains("..") || !file.isFile()) {
                status = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            } else if (file.getName().endsWith(".json")) {
                body = Files.readString(file.toPath()).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            } else {
                body = Files.readAllBytes(file.toPath());
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Runs until stopped: java stubs/java/stub/GameServer.java [port] [data folder]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File data = args.length > 1 ? new File(args[1]) : DATA;
        HttpServer server = start(port, data);
        System.out.println("stand-in server on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
