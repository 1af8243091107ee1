package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend server (RetrofitService.NEWS_HOST): a plain HTTP server on 127.0.0.1 that
 * answers from a data folder. No answer is built into this code.
 * <ul>
 * <li>Any path: the file {@code <data>/answers/<path>.json} (e.g. /distmanage/X → answers/distmanage/X.json);
 * a request whose field pageNum is N takes {@code <path>.pageN.json} instead where that file is there; none → 404.</li>
 * <li>/LoginAction_login, /HiddenAccount_login: fields accid/accpwd (form or query) are checked against
 * {@code <data>/accounts.json} {"accounts":[{"account","password","reply":{..}}],"wrongPassword":{..}}; a match
 * answers its reply with a Set-Cookie session, anything else answers "wrongPassword".</li>
 * <li>After {@link #expireSessions()}, a request carrying a session issued before it answers 401 with
 * {@code <data>/expired.json}.</li>
 * <li>multipart/form-data with a file part: each file is stored under a new id and the reply is
 * {@code <data>/upload.json} with ${fileId} and ${url} replaced.</li>
 * <li>/UtilAction_findFile (field key): {@code <data>/findFile.json} with ${fileId} and ${url};
 * GET /files/&lt;id&gt; serves the stored bytes.</li>
 * </ul>
 * Every request is kept ({@link #requests()}) and appended as one JSON line to {@code <work>/requests.log};
 * uploads go to {@code <work>/uploads/}. The work folder is the system property {@code stubserver.work},
 * else a new temp folder. Command line: {@code StubServer <dataDir> [port]} prints the base URL.
 */
public class StubServer {

    /** One recorded request. */
    public static class Recorded {
        public String method;
        public String path;
        public Map<String, String> query = new LinkedHashMap<>();
        public Map<String, String> form = new LinkedHashMap<>();
        public List<Upload> files = new ArrayList<>();
        public int bodySize;
    }

    /** One uploaded file of a recorded request. */
    public static class Upload {
        public String field;
        public String name;
        public long size;
        public String id;
    }

    private static final Pattern SESSION = Pattern.compile("JSESSIONID=([\\w-]+)");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private final File dataDir;
    private final File workDir;
    private final File uploadsDir;
    private final File log;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Recorded> requests = new ArrayList<>();
    private final Map<String, File> stored = new ConcurrentHashMap<>();
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final Set<String> expired = ConcurrentHashMap.newKeySet();
    private final AtomicInteger nextId = new AtomicInteger(1000);
    private final Gson gson = new Gson();

    private StubServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        String work = System.getProperty("stubserver.work");
        workDir = work != null ? new File(work) : Files.createTempDirectory("stubserver").toFile();
        uploadsDir = new File(workDir, "uploads");
        uploadsDir.mkdirs();
        log = new File(workDir, "requests.log");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static StubServer start(File dataDir) throws IOException {
        return start(dataDir, 0);
    }

    public static StubServer start(File dataDir, int port) throws IOException {
        return new StubServer(dataDir, port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The requests received so far, oldest first. */
    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Ends every session issued so far, as the server does after a time-out. */
    public void expireSessions() {
        expired.addAll(sessions);
    }

    public File requestsLog() {
        return log;
    }

    public File workDir() {
        return workDir;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(s.baseUrl());
        System.out.println("requests log: " + s.log);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Recorded r = new Recorded();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            parseFields(ex.getRequestURI().getRawQuery(), r.query);
            byte[] body = ex.getRequestBody().readAllBytes();
            r.bodySize = body.length;
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseFields(new String(body, StandardCharsets.UTF_8), r.form);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, r);
            }
            record(r);
            answer(ex, r);
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, Recorded r) throws IOException {
        String path = r.path;
        Matcher session = SESSION.matcher(String.valueOf(ex.getRequestHeaders().get("Cookie")));
        if (session.find() && expired.contains(session.group(1))) {
            send(ex, 401, "application/json;charset=UTF-8", Files.readAllBytes(new File(dataDir, "expired.json").toPath()));
        } else if (path.equals("/LoginAction_login") || path.equals("/HiddenAccount_login")) {
            JsonObject accounts = new JsonParser().parse(read(new File(dataDir, "accounts.json"))).getAsJsonObject();
            String accid = field(r, "accid");
            String accpwd = field(r, "accpwd");
            for (JsonElement e : accounts.getAsJsonArray("accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("account").getAsString().equals(accid) && a.get("password").getAsString().equals(accpwd)) {
                    String id = UUID.randomUUID().toString();
                    sessions.add(id);
                    ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
                    send(ex, 200, "application/json;charset=UTF-8", a.get("reply").toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(ex, 200, "application/json;charset=UTF-8", accounts.get("wrongPassword").toString().getBytes(StandardCharsets.UTF_8));
        } else if (!r.files.isEmpty()) {
            sendTemplate(ex, "upload.json", r.files.get(0).id);
        } else if (path.equals("/UtilAction_findFile")) {
            sendTemplate(ex, "findFile.json", field(r, "key"));
        } else if (path.startsWith("/files/") && stored.containsKey(path.substring(7))) {
            File f = stored.get(path.substring(7));
            String type = URLConnection.guessContentTypeFromName(f.getName());
            send(ex, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(f.toPath()));
        } else {
            File f = new File(dataDir, "answers" + path + ".page" + field(r, "pageNum") + ".json");
            if (!f.isFile() || !String.valueOf(field(r, "pageNum")).matches("\\d+")) {
                f = new File(dataDir, "answers" + path + ".json");
            }
            if (path.contains("..") || !f.isFile()) {
                send(ex, 404, "text/plain", ("no answer for " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json;charset=UTF-8", Files.readAllBytes(f.toPath()));
            }
        }
    }

    private void sendTemplate(HttpExchange ex, String name, String id) throws IOException {
        String text = read(new File(dataDir, name))
                .replace("${fileId}", String.valueOf(id))
                .replace("${url}", baseUrl() + "files/" + id);
        send(ex, 200, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private void record(Recorded r) throws IOException {
        synchronized (requests) {
            requests.add(r);
            try (Writer w = new FileWriter(log, StandardCharsets.UTF_8, true)) {
                w.write(gson.toJson(r) + "\n");
            }
        }
    }

    private static String field(Recorded r, String name) {
        return r.form.containsKey(name) ? r.form.get(name) : r.query.get(name);
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static void parseFields(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Splits a multipart body; file parts are stored, other parts become form fields. */
    private void parseMultipart(byte[] body, String type, Recorded r) throws IOException {
        Matcher m = BOUNDARY.matcher(type);
        if (!m.find()) {
            return;
        }
        String boundary = "--" + m.group(1);
        // ISO-8859-1 maps each byte to one char, so string indexes are byte offsets.
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int i = s.indexOf(boundary);
        while (i >= 0 && !s.startsWith("--", i + boundary.length())) {
            int start = i + boundary.length() + 2;
            int headEnd = s.indexOf("\r\n\r\n", start);
            int next = headEnd < 0 ? -1 : s.indexOf("\r\n" + boundary, headEnd);
            if (next < 0) {
                return;
            }
            String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next);
            String name = param(headers, "name");
            String fileName = param(headers, "filename");
            if (fileName == null) {
                r.form.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                Upload u = new Upload();
                u.field = name;
                u.name = fileName;
                u.size = data.length;
                u.id = String.valueOf(nextId.incrementAndGet());
                File f = new File(uploadsDir, u.id + "_" + fileName.replaceAll("[^\\w.-]", "_"));
                Files.write(f.toPath(), data);
                stored.put(u.id, f);
                r.files.add(u);
            }
            i = next + 2;
        }
    }

    private static String param(String headers, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
