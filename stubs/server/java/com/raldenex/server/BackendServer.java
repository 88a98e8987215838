/*
 * A stand-in for the app's backend server: the JDK's HTTP server on ports 80 and 443 (TLS from
 * stubs/server/server.jks) answering every host name the app calls. JSON POSTs under /YCYL/app/
 * go to Api; other GETs under /YCYL/ serve uploaded files and the files in stubs/server/data/YCYL/.
 */
package com.raldenex.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    /** JVM-wide marker (System properties are shared by every class loader, Robolectric's too). */
    private static final String RUNNING = "com.raldenex.server.BackendServer.running";
    private static BackendServer instance;

    private HttpServer http;
    private HttpsServer https;
    private ExecutorService pool;
    private Api api;
    private Path uploads;

    /** Starts the server once per JVM; later calls (from any class loader) return a handle to it. */
    public static BackendServer start() {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(RUNNING) instanceof Closeable) {
                if (instance == null) {
                    instance = new BackendServer();
                }
                return instance;
            }
            BackendServer server = new BackendServer();
            try {
                server.open();
            } catch (Exception e) {
                server.close();
                throw new IllegalStateException("backend server did not start: " + e, e);
            }
            System.getProperties().put(RUNNING, (Closeable) server::close);
            instance = server;
            return server;
        }
    }

    /** Stops the server started in this JVM, whichever class loader started it. */
    public void stop() {
        synchronized (System.getProperties()) {
            Object running = System.getProperties().remove(RUNNING);
            if (running instanceof Closeable) {
                try {
                    ((Closeable) running).close();
                } catch (IOException ignored) {
                    // a stopped server has nothing left to close
                }
            }
            instance = null;
        }
    }

    public static void main(String[] args) {
        start();
        System.out.println("backend server listening on " + System.getProperty("backend.address", "127.0.0.1") + ":80 and :443");
    }

    private void open() throws Exception {
        uploads = Files.createTempDirectory("ycyl-uploads");
        api = new Api(uploads);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        InetAddress local = InetAddress.getByName(System.getProperty("backend.address", "127.0.0.1"));
        http = HttpServer.create(new InetSocketAddress(local, 80), 50);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        File keystore = locate("stubs/server/server.jks");
        if (keystore == null) {
            throw new IOException("stubs/server/server.jks not found");
        }
        {
            KeyStore ks = KeyStore.getInstance("JKS");
            try (InputStream in = new FileInputStream(keystore)) {
                ks.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            // sets up the JDK's TLS classes now, with the JDK's providers: under Robolectric, whose
            // Conscrypt provider later comes first, their first handshake would fail to set them up
            ssl.createSSLEngine();
            https = HttpsServer.create(new InetSocketAddress(local, 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", this::handle);
            https.setExecutor(pool);
            https.start();
        }
        http.start();
    }

    private void close() {
        if (http != null) {
            http.stop(0);
        }
        if (https != null) {
            https.stop(0);
        }
        if (pool != null) {
            pool.shutdownNow();
        }
    }

    /** A file of the project, looked for upwards from the working directory, then from these classes. */
    static File locate(String relative) {
        List<File> roots = new ArrayList<>();
        roots.add(new File(System.getProperty("user.dir")).getAbsoluteFile());
        try {
            roots.add(new File(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
            // no code source: the working directory alone
        }
        for (File root : roots) {
            for (File dir = root; dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, relative);
                if (f.isFile()) {
                    return f;
                }
            }
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            String query = ex.getRequestURI().getRawQuery();
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/YCYL/app/") && api.handles(path.substring(10))) {
                JsonObject req = parseBody(new String(raw, StandardCharsets.UTF_8));
                addForm(req, query);
                JsonObject resp = api.call(path.substring(10), req);
                System.out.println("[backend] " + path + " " + req.toString().replaceAll("\"[A-Za-z0-9+/=]{200,}\"", "\"<base64>\"") + " -> " + resp);
                send(ex, 200, "application/json;charset=UTF-8", resp.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/YCYL/app/")) {
                JsonObject q = new JsonObject();
                addForm(q, query);
                String html = api.page(path.substring(10), q);
                if (html != null) {
                    send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            byte[] file = path.startsWith("/YCYL/") ? readFile(path.substring(6)) : null;
            if (file == null) {
                System.out.println("[backend] 404 " + ex.getRequestMethod() + " " + path);
                send(ex, 404, "text/plain;charset=UTF-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, contentType(path), "HEAD".equals(ex.getRequestMethod()) ? null : file);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JsonObject parseBody(String body) {
        String text = body.trim();
        if (text.startsWith("{")) {
            return JsonParser.parseString(text).getAsJsonObject();
        }
        JsonObject form = new JsonObject();
        addForm(form, text);
        return form;
    }

    private static void addForm(JsonObject into, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** An uploaded file, else a file shipped in stubs/server/data/YCYL/ (class path or folder). */
    private byte[] readFile(String rel) throws IOException {
        if (rel.isEmpty() || rel.contains("..") || rel.endsWith("/")) {
            return null;
        }
        Path uploaded = uploads.resolve(rel);
        if (Files.isRegularFile(uploaded)) {
            return Files.readAllBytes(uploaded);
        }
        try (InputStream in = BackendServer.class.getResourceAsStream("/YCYL/" + rel)) {
            if (in != null) {
                return in.readAllBytes();
            }
        }
        File shipped = locate("stubs/server/data/YCYL/" + rel);
        return shipped == null ? null : Files.readAllBytes(shipped.toPath());
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".html")) return "text/html;charset=UTF-8";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (p.endsWith(".aac") || p.endsWith(".amr")) return "audio/aac";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
