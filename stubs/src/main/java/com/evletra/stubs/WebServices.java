// Stand-in for the maker's web services, which can't be had here: a small HTTP server on
// 127.0.0.1 that answers the three GETs the apps' getInfoFromServer makes, from webservices.tsv.
// Start: java -cp stubs/target/classes com.evletra.stubs.WebServices <port>
package com.evletra.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class WebServices {
    private final Map<String, String> admobIDs = new HashMap<>();
    private final Map<String, List<String[]>> videos = new HashMap<>();
    private final AtomicLong lastUserID = new AtomicLong();

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("web services on http://127.0.0.1:" + server.getAddress().getPort() + "/webservices/");
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        WebServices services = new WebServices();
        services.read();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", services::answer);
        server.start();
        return server;
    }

    /** Each line: "admob", appID, ad unit ID; or "video", appID, ID, Name, Tag, path; tab-separated. */
    private void read() throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                WebServices.class.getResourceAsStream("webservices.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] f = line.split("\t");
                if (f[0].equals("admob")) {
                    admobIDs.put(f[1], f[2]);
                } else if (f[0].equals("video")) {
                    videos.computeIfAbsent(f[1], k -> new ArrayList<>()).add(new String[]{f[2], f[3], f[4], f[5]});
                }
            }
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String appID = appID(exchange.getRequestURI().getRawQuery());
        String body = null;
        if (exchange.getRequestMethod().equals("GET") && appID != null) {
            switch (path) {
                case "/webservices/fileDownload.asmx/getUserID":
                    body = appID + "-" + lastUserID.incrementAndGet();
                    break;
                case "/webservices/KZ.asmx/getAdmobID":
                    body = admobIDs.getOrDefault(appID, "X");
                    break;
                case "/webservices/KZ.asmx/getKZupdate":
                    body = videosAsJson(videos.getOrDefault(appID, new ArrayList<>()));
                    break;
            }
        }
        byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String appID(String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("appID=")) {
                    return URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    /** A JSON array of objects keyed by the video table's columns: ID, Name, Tag, path. */
    private static String videosAsJson(List<String[]> rows) {
        StringBuilder json = new StringBuilder("[");
        for (String[] row : rows) {
            json.append(json.length() > 1 ? "," : "")
                    .append("{\"ID\":").append(Integer.parseInt(row[0]))
                    .append(",\"Name\":").append(quote(row[1]))
                    .append(",\"Tag\":").append(quote(row[2]))
                    .append(",\"path\":").append(quote(row[3])).append('}');
        }
        return json.append(']').toString();
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
