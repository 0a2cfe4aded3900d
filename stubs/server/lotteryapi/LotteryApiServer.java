/*
 * Stand-in for the lottery data API at apis.juhe.cn, which cannot be reached here. A small HTTP
 * server on this machine that answers /lottery/types and /lottery/history from types.json and
 * history.json beside it, in the API's form {"reason", "result", "error_code"}. The app's
 * unchanged URLs reach it through the JVM's http.proxyHost/http.proxyPort, so it sees absolute
 * URLs: it routes on the path and answers 404 to any other host or path. It counts the requests
 * it serves, and after refuseKeys() it answers every request as the API answers an unknown key.
 */
package lotteryapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

public class LotteryApiServer {
    private static final String HOST = "apis.juhe.cn";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final List<Map<String, String>> types = read("types.json", new TypeToken<List<Map<String, String>>>() {});
    private final Map<String, List<Map<String, String>>> history =
            read("history.json", new TypeToken<Map<String, List<Map<String, String>>>>() {});
    private final AtomicInteger requests = new AtomicInteger();
    private volatile boolean refuseKeys;
    private final HttpServer server;

    public LotteryApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public int requestCount() {
        return requests.get();
    }

    /** Points the JVM's HTTP proxy at this server, so that the app's URLs reach it. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public void refuseKeys() {
        refuseKeys = true;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestURI().getHost() != null
                ? exchange.getRequestURI().getHost() : exchange.getRequestHeaders().getFirst("Host");
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        params.putAll(parse(body.hasNext() ? body.next() : ""));
        if (!HOST.equals(host) || !(path.equals("/lottery/types") || path.equals("/lottery/history"))) {
            send(exchange, 404, "Not Found");
            return;
        }
        requests.incrementAndGet();
        Map<String, Object> answer;
        if (refuseKeys || params.get("key") == null || params.get("key").isEmpty()) {
            answer = answer(10001, "错误的请求KEY", null);
        } else if (path.equals("/lottery/types")) {
            answer = answer(0, "查询成功!", types);
        } else {
            answer = history(params);
        }
        send(exchange, 200, gson.toJson(answer));
    }

    private Map<String, Object> history(Map<String, String> params) {
        List<Map<String, String>> draws = history.get(params.get("lottery_id"));
        if (draws == null) {
            return answer(22302, "暂不支持该彩种", null);
        }
        List<Map<String, String>> newestFirst = new ArrayList<>(draws);
        newestFirst.sort(Comparator.comparing((Map<String, String> draw) -> draw.get("lottery_no")).reversed());
        int pageSize = number(params.get("page_size"), 10);
        int page = number(params.get("page"), 1);
        int from = Math.min((page - 1) * pageSize, newestFirst.size());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("lotteryResList", newestFirst.subList(from, Math.min(from + pageSize, newestFirst.size())));
        result.put("page", page);
        result.put("pageSize", pageSize);
        result.put("totalPage", (newestFirst.size() + pageSize - 1) / pageSize);
        return answer(0, "查询成功!", result);
    }

    private static Map<String, Object> answer(int errorCode, String reason, Object result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("reason", reason);
        answer.put("result", result);
        answer.put("error_code", errorCode);
        return answer;
    }

    private static int number(String value, int otherwise) {
        try {
            return Math.max(1, Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            String[] nameValue = pair.split("=", 2);
            params.put(URLDecoder.decode(nameValue[0], "UTF-8"),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private <T> T read(String name, TypeToken<T> type) {
        try (InputStream in = LotteryApiServer.class.getResourceAsStream(name)) {
            return gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
