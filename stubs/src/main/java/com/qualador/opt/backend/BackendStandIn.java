// Stand-in for the app's backend (the API server behind ApiConstant's base URLs, which can't be
// had): an HTTP server on loopback (okhttp's MockWebServer) that answers each API path from what
// the run or the test seeds for it, in the app's response envelope (BaseResponse: code, data,
// resultMessage; code 200 is success), and keeps the bodies that the app posts. A path that
// nothing seeded answers HTTP 404 with code 404. It holds no business data of its own.
// The app reaches it when the preference OPT_API_URL (ApiConstant.getApiUrl) holds url().
package com.qualador.opt.backend;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BackendStandIn {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    private final Map<String, List<String>> posted = new ConcurrentHashMap<>();

    public BackendStandIn() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = pathOf(request.getPath());
                String body = request.getBody().readUtf8();
                if (!"GET".equals(request.getMethod())) {
                    posted.computeIfAbsent(path, k -> new ArrayList<>()).add(body);
                }
                MockResponse answer = answers.get(path);
                if (answer != null) {
                    return answer.clone();
                }
                return json(404, envelope(404, "null", "no answer for " + path));
            }
        });
    }

    /** Starts on a free port of the loopback address. */
    public BackendStandIn start() throws IOException {
        return start(0);
    }

    public BackendStandIn start(int port) throws IOException {
        server.start(InetAddress.getLoopbackAddress(), port);
        return this;
    }

    /** The base URL for ApiConstant / MyRetrofit, ending in "/". */
    public String url() {
        return server.url("/").toString();
    }

    /** Answers path (no query, e.g. "/sj-api/v2/auth/login") with code 200 and dataJson as data. */
    public void seed(String path, String dataJson) {
        answers.put(pathOf(path), json(200, envelope(200, dataJson, "success")));
    }

    /** Answers path with the app's error envelope: code and message, no data. */
    public void seedError(String path, int code, String message) {
        answers.put(pathOf(path), json(200, envelope(code, "null", message)));
    }

    /** The bodies that the app sent to path (every method but GET), oldest first. */
    public List<String> posted(String path) {
        List<String> bodies = posted.get(pathOf(path));
        return bodies == null ? new ArrayList<>() : new ArrayList<>(bodies);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    private static String pathOf(String path) {
        String p = path == null ? "/" : path;
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        return p.startsWith("/") ? p : "/" + p;
    }

    private static String envelope(int code, String dataJson, String message) {
        return "{\"code\":" + code + ",\"data\":" + dataJson + ",\"resultMessage\":" + quote(message) + "}";
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static MockResponse json(int status, String body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    /**
     * java ... com.qualador.opt.backend.BackendStandIn [port] [seed-dir]: each file
     * seed-dir/a/b/c.json seeds the path /a/b/c with its content as data.
     */
    public static void main(String[] args) throws Exception {
        BackendStandIn standIn = new BackendStandIn();
        if (args.length > 1) {
            File dir = new File(args[1]);
            List<File> files = new ArrayList<>();
            collect(dir, files);
            for (File f : files) {
                String rel = dir.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/');
                standIn.seed("/" + rel.substring(0, rel.length() - ".json".length()),
                        new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            }
        }
        standIn.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + standIn.url());
        Thread.currentThread().join();
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File c : children) {
            if (c.isDirectory()) collect(c, out);
            else if (c.getName().endsWith(".json")) out.add(c);
        }
    }
}
