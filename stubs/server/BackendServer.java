// Stand-in for the app's backend server: serves WorkApi and AuthApi on 127.0.0.1 from in-memory state loaded from data.json.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend that app.api.WorkApi and app.api.AuthApi talk to. Users, jobs, products and the
 * updates received live in memory; everything starts from the data.json resource beside this class.
 */
public final class BackendServer {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    private static final Pattern RELATIVE_DATE = Pattern.compile("@(-?\\d+) (\\d\\d):(\\d\\d)");
    private static final int PRODUCT_PAGE_SIZE = 10;
    private static final List<String> CLAIMS = List.of("can_record_travel_times", "can_modify_job_start_time",
            "can_modify_job_finish_time", "can_add_job_item", "can_view_item_price_ex_tax_rate",
            "can_view_item_price_incl_tax_rate", "can_view_item_subtotal", "can_view_item_supplier_cost",
            "can_view_item_tax_rate", "can_view_other_fieldworkers_completed_jobs", "can_reject_job",
            "can_view_job_custom_fields", "can_view_client_custom_fields", "can_view_client_site_custom_fields",
            "can_modify_job_scheduled_times", "can_issue_clients_invoice", "can_accept_job_payments",
            "can_add_job_purchase_orders", "can_modify_clock_in_out_times", "can_view_start_questions",
            "can_view_finish_questions");

    private final List<Map<String, Object>> users = new ArrayList<>();
    private final Map<String, Object> company;
    private final Map<String, Object> fieldUser;
    private final List<Object> paymentTypes;
    private final Map<Long, Map<String, Object>> fieldworkers = new HashMap<>();
    private final Map<Long, Map<String, Object>> clients = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> jobs = new LinkedHashMap<>();
    private final Map<Long, Content> contents = new HashMap<>();
    private final List<Map<String, Object>> products = new ArrayList<>();
    private final List<Object> questions;
    private final Map<Long, Object> answers = new HashMap<>();
    private final Map<String, Map<String, Object>> tokens = new HashMap<>();
    private final Set<String> pushTokens = new LinkedHashSet<>();
    private final Set<Long> failingDetails = new LinkedHashSet<>();
    private int failingSettings;
    private final List<Map<String, Object>> updates = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 10000;

    private HttpServer http;
    private ExecutorService executor;

    private static final class Content {
        String name;
        String displayName;
        String contentType;
        String whenUploaded;
        byte[] bytes;
    }

    private static final class Request {
        String method;
        String[] segments;
        Map<String, List<String>> query;
        Map<String, String> headers = new HashMap<>();
        byte[] body;
    }

    private static final class Reply {
        int status;
        String contentType = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        Map<String, String> headers = new LinkedHashMap<>();
    }

    public BackendServer() {
        Map<String, Object> data;
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            if (in == null) {
                throw new IllegalStateException("server/data.json is not on the class path");
            }
            data = map(resolveDates(Json.parse(in.readAllBytes())));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Object user : list(data.get("users"))) {
            users.add(map(user));
        }
        company = map(data.get("company"));
        fieldUser = map(data.get("fieldUser"));
        paymentTypes = list(data.get("paymentTypes"));
        questions = list(data.get("questions"));
        for (Object fieldworker : list(data.get("fieldworkers"))) {
            fieldworkers.put(num(map(fieldworker).get("id")), map(fieldworker));
        }
        for (Object client : list(data.get("clients"))) {
            clients.put(num(map(client).get("id")), map(client));
        }
        for (Object item : list(data.get("content"))) {
            Map<String, Object> entry = map(item);
            Content content = new Content();
            content.name = str(entry.get("name"));
            content.displayName = str(entry.get("displayName"));
            content.contentType = str(entry.get("contentType"));
            content.whenUploaded = str(entry.get("whenUploaded"));
            content.bytes = entry.containsKey("base64")
                    ? Base64.getDecoder().decode(str(entry.get("base64")))
                    : str(entry.get("text")).getBytes(StandardCharsets.UTF_8);
            contents.put(num(entry.get("id")), content);
        }
        String now = now();
        for (Object item : list(data.get("products"))) {
            Map<String, Object> product = map(item);
            product.putIfAbsent("description", product.get("name"));
            product.putIfAbsent("isActive", true);
            product.putIfAbsent("isDeleted", false);
            product.putIfAbsent("isInCatalogue", true);
            product.putIfAbsent("applyTaxRate", true);
            product.putIfAbsent("taxRateId", 1L);
            product.putIfAbsent("marginPercentage", "0");
            product.putIfAbsent("createdOn", now);
            product.putIfAbsent("updatedOn", now);
            products.add(product);
        }
        for (Map.Entry<String, Object> entry : map(data.get("answers")).entrySet()) {
            answers.put(Long.parseLong(entry.getKey()), entry.getValue());
        }
        for (Object item : list(data.get("jobs"))) {
            Map<String, Object> job = map(item);
            job.put("modified", now);
            jobs.put(num(job.get("id")), job);
        }
    }

    /** Starts on 127.0.0.1 at a free port and returns that port. */
    public int start() {
        return start(0);
    }

    /** Starts on 127.0.0.1 at the given port (0 for a free one) and returns the port bound. */
    public synchronized int start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public synchronized int port() {
        return http.getAddress().getPort();
    }

    /** The base URL for Retrofit, ending with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The job as GET {workType}/{id} would serve it now, or null. */
    public synchronized Map<String, Object> job(long id) {
        Map<String, Object> job = jobs.get(id);
        return job == null ? null : details(job);
    }

    /** Each update received, in order: method, path and the body as parsed. */
    public synchronized List<Map<String, Object>> updates() {
        return Json.copy(updates);
    }

    /** The push registration ids now registered. */
    public synchronized Set<String> pushTokens() {
        return new LinkedHashSet<>(pushTokens);
    }

    /** Changes one field of a job as the office would; the value is JSON ("@D HH:mm" dates allowed). */
    public synchronized void changeJob(long id, String key, String json) {
        Map<String, Object> job = jobs.get(id);
        job.put(key, parseData(json));
        job.put("modified", now());
    }

    /** Replaces the manual payment types with the JSON list given. */
    public synchronized void changePaymentTypes(String json) {
        paymentTypes.clear();
        paymentTypes.addAll(list(parseData(json)));
    }

    /** Replaces the start/finish question templates with the JSON list given. */
    public synchronized void changeQuestions(String json) {
        questions.clear();
        questions.addAll(list(parseData(json)));
    }

    private static Object parseData(String json) {
        try {
            return resolveDates(Json.parse(json.getBytes(StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Changes one field of the field user's settings (e.g. the clock state) as the office would; the value is JSON. */
    public synchronized void changeFieldUser(String key, String json) {
        fieldUser.put(key, parseData(json));
    }

    /** From now on the job's details are not served: GET {workType}/past/{id} answers 500. */
    public synchronized void failDetails(long id) {
        failingDetails.add(id);
    }

    /** The next {@code times} GET fielduser/settings answer 500. */
    public synchronized void failFieldUserSettings(int times) {
        failingSettings = times;
    }

    public static void main(String[] args) {
        String port = args.length > 0 ? args[0] : System.getProperty("server.port", "8080");
        BackendServer server = new BackendServer();
        server.start(Integer.parseInt(port));
        System.out.println("Backend stand-in listening on " + server.baseUrl());
    }

    // ---- HTTP plumbing

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request();
            request.method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            List<String> segments = new ArrayList<>();
            for (String segment : path.split("/")) {
                if (!segment.isEmpty()) {
                    segments.add(URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8));
                }
            }
            request.segments = segments.toArray(new String[0]);
            request.query = decodePairs(exchange.getRequestURI().getRawQuery(), false);
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                request.headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue().get(0));
            }
            request.body = exchange.getRequestBody().readAllBytes();
            synchronized (this) {
                reply = route(request);
            }
        } catch (IllegalArgumentException e) {
            reply = json(400, Map.of("message", String.valueOf(e.getMessage())));
        } catch (RuntimeException e) {
            reply = json(500, Map.of("message", String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Request r) {
        String[] s = r.segments;
        if (is(r, "POST", "connect", "token")) {
            return token(r);
        }
        if (is(r, "POST", "connect", "revocation")) {
            return revoke(r);
        }
        if (is(r, "GET", "content", "*", "*")) {
            return content(num(s[1]));
        }
        Map<String, Object> user = authorise(r);
        if (user == null) {
            return json(401, Map.of("message", "Authorization has been denied for this request."));
        }
        if (is(r, "GET", "connect", "userinfo")) {
            return json(200, userInfo(user));
        }
        if (is(r, "GET", "company", "settings")) {
            return json(200, company);
        }
        if (is(r, "GET", "fielduser", "settings")) {
            if (failingSettings > 0) {
                failingSettings--;
                return json(500, Map.of("message", "The settings could not be loaded."));
            }
            return json(200, fieldUser);
        }
        if (is(r, "GET", "paymenttypes", "manual")) {
            return json(200, paymentTypes);
        }
        if (is(r, "GET", "company", "products")) {
            return productPage(r);
        }
        if (is(r, "POST", "company", "products")) {
            return addProducts(r);
        }
        if (is(r, "GET", "questions", "startfinishtemplates")) {
            return questions(r);
        }
        if (is(r, "GET", "work", "*")) {
            return workList(r, user, s[1]);
        }
        if (is(r, "GET", "clients", "*", "work", "past")) {
            return pastWork(r, num(s[1]));
        }
        if (is(r, "GET", "clients", "*", "customfields")) {
            Map<String, Object> client = clients.get(num(s[1]));
            return client == null ? notFound() : json(200, fields(client));
        }
        if (is(r, "PUT", "clients", "*", "customfields")) {
            Map<String, Object> client = clients.get(num(s[1]));
            return client == null ? notFound() : editFields(r, fields(client));
        }
        if (is(r, "GET", "clients", "*", "sites", "*", "customfields")) {
            Map<String, Object> site = site(num(s[1]), num(s[3]));
            return site == null ? notFound() : json(200, fields(site));
        }
        if (is(r, "PUT", "clients", "*", "sites", "*", "customfields")) {
            Map<String, Object> site = site(num(s[1]), num(s[3]));
            return site == null ? notFound() : editFields(r, fields(site));
        }
        if (is(r, "GET", "jobs", "*", "customfields")) {
            Map<String, Object> job = jobs.get(num(s[1]));
            return job == null ? notFound() : json(200, fields(job));
        }
        if (is(r, "POST", "jobs", "*", "parts")) {
            return addParts(r, jobs.get(num(s[1])));
        }
        if (is(r, "PUT", "jobs", "*", "parts", "*")) {
            return updatePart(r, jobs.get(num(s[1])), num(s[3]));
        }
        if (is(r, "DELETE", "jobs", "*", "parts", "*")) {
            return deletePart(r, jobs.get(num(s[1])), num(s[3]));
        }
        if (is(r, "GET", "invoices", "preview", "*")) {
            return invoicePreview(jobs.get(num(s[2])));
        }
        if (is(r, "POST", "invoices", "send")) {
            return sendInvoice(r);
        }
        if (is(r, "POST", "payment")) {
            return payment(r);
        }
        if (is(r, "POST", "clockinout")) {
            return clockInOut(r);
        }
        if (is(r, "POST", "pushnotifications", "register")) {
            Map<String, Object> body = map(record(r));
            pushTokens.add(str(body.get("registrationId")));
            return json(200, str(body.get("registrationId")));
        }
        if (is(r, "DELETE", "pushnotifications", "register")) {
            Map<String, Object> body = map(record(r));
            pushTokens.remove(str(body.get("registrationId")));
            return empty(200);
        }
        if (s.length >= 2 && workType(s[0]) != 0) {
            return workRoute(r, s);
        }
        return notFound();
    }

    private Reply workRoute(Request r, String[] s) {
        if (is(r, "GET", "*", "past", "*")) {
            Map<String, Object> job = job(s[0], num(s[2]));
            if (job == null) {
                return notFound();
            }
            if (failingDetails.contains(num(job.get("id")))) {
                return json(500, Map.of("message", "The job could not be loaded."));
            }
            Map<String, Object> details = details(job);
            details.put("fieldworker", fieldworkers.get(num(job.get("fieldworkerId"))));
            return json(200, details);
        }
        Map<String, Object> job = job(s[0], num(s[1]));
        if (job == null) {
            return notFound();
        }
        if (is(r, "GET", "*", "*")) {
            return json(200, details(job));
        }
        if (is(r, "GET", "*", "*", "startfinishanswers")) {
            return json(200, answers.getOrDefault(num(job.get("id")), new ArrayList<>()));
        }
        if (is(r, "PUT", "*", "*", "startfinishanswers")) {
            answers.put(num(job.get("id")), record(r));
            return touched(job, empty(200));
        }
        if (is(r, "PUT", "*", "*", "customfields")) {
            return touched(job, editFields(r, fields(job)));
        }
        if (is(r, "PUT", "*", "*", "completionnotes")) {
            job.put("completionNotes", map(record(r)).get("completionNotes"));
            return touched(job, empty(200));
        }
        if (is(r, "POST", "*", "*", "statuses")) {
            return touched(job, changeStatuses(r, job));
        }
        if (is(r, "POST", "*", "*", "pause")) {
            return touched(job, pauseOrTravel(r, job, 3L));
        }
        if (is(r, "POST", "*", "*", "travel")) {
            return touched(job, pauseOrTravel(r, job, 2L));
        }
        if (is(r, "POST", "*", "*", "files")) {
            return touched(job, uploadFile(r, job));
        }
        if (is(r, "PUT", "*", "*", "files", "*")) {
            return touched(job, renameFile(r, job, num(s[3])));
        }
        if (is(r, "DELETE", "*", "*", "files", "*")) {
            return touched(job, deleteFile(r, job, num(s[3])));
        }
        if (is(r, "POST", "*", "*", "signatures")) {
            return touched(job, uploadSignature(r, job));
        }
        return notFound();
    }

    /** Matches the method and every path segment; "*" matches any one segment. */
    private static boolean is(Request r, String method, String... pattern) {
        if (!r.method.equals(method) || r.segments.length != pattern.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].equals("*") && !pattern[i].equalsIgnoreCase(r.segments[i])) {
                return false;
            }
        }
        return true;
    }

    private static Reply json(int status, Object value) {
        Reply reply = new Reply();
        reply.status = status;
        reply.body = Json.write(value).getBytes(StandardCharsets.UTF_8);
        return reply;
    }

    private static Reply empty(int status) {
        Reply reply = new Reply();
        reply.status = status;
        return reply;
    }

    private static Reply notFound() {
        return json(404, Map.of("message", "Not found"));
    }

    private Reply touched(Map<String, Object> job, Reply reply) {
        if (reply.status < 300) {
            job.put("modified", now());
        }
        return reply;
    }

    /** Parses the JSON body and keeps it among the updates received. */
    private Object record(Request r) {
        Object body;
        try {
            body = Json.parse(r.body);
        } catch (IOException e) {
            throw new IllegalArgumentException("Malformed JSON body");
        }
        recordUpdate(r, body);
        return body;
    }

    private void recordUpdate(Request r, Object body) {
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("method", r.method);
        update.put("path", String.join("/", r.segments));
        update.put("body", Json.copy(body));
        updates.add(update);
    }

    private static Map<String, List<String>> decodePairs(String raw, boolean form) {
        Map<String, List<String>> pairs = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return pairs;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (!form) {
                // A query keeps "+" as it is (a time zone offset such as +10:00).
                key = key.replace("+", "%2B");
                value = value.replace("+", "%2B");
            }
            pairs.computeIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8), k -> new ArrayList<>())
                    .add(URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return pairs;
    }

    private static String first(Map<String, List<String>> pairs, String key) {
        List<String> values = pairs.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    // ---- Auth

    private Reply token(Request r) {
        Map<String, List<String>> form = decodePairs(new String(r.body, StandardCharsets.UTF_8), true);
        if (!"password".equals(first(form, "grant_type"))) {
            return json(400, Map.of("error", "unsupported_grant_type"));
        }
        String username = first(form, "username");
        for (Map<String, Object> user : users) {
            if (str(user.get("username")).equalsIgnoreCase(username == null ? "" : username)
                    && str(user.get("password")).equals(first(form, "password"))) {
                if (Boolean.TRUE.equals(user.get("locked"))) {
                    return json(400, Map.of("error", "invalid_grant", "error_description", "3735928559"));
                }
                byte[] bytes = new byte[24];
                random.nextBytes(bytes);
                String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
                tokens.put(token, user);
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("access_token", token);
                // The token is reported to last 3600 seconds, but this stub never expires it: it
                // stays valid until revoked or the server stops. An OAuth server rejects a token
                // once that lifetime has passed.
                reply.put("expires_in", 3600L);
                reply.put("token_type", "Bearer");
                reply.put("scope", first(form, "scope"));
                return json(200, reply);
            }
        }
        return json(400, Map.of("error", "invalid_grant", "error_description", "invalid_username_or_password"));
    }

    private Reply revoke(Request r) {
        Map<String, List<String>> form = decodePairs(new String(r.body, StandardCharsets.UTF_8), true);
        String token = first(form, "token");
        if (token != null) {
            tokens.remove(token);
        }
        return empty(200);
    }

    private Map<String, Object> authorise(Request r) {
        String header = r.headers.get("authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        return tokens.get(header.substring(7).trim());
    }

    private Map<String, Object> userInfo(Map<String, Object> user) {
        Map<String, Object> info = new LinkedHashMap<>();
        List<Object> granted = list(user.get("claims"));
        for (String claim : CLAIMS) {
            info.put(claim, granted.contains(claim));
        }
        info.put("sub", user.get("sub"));
        info.put("updated_at", user.get("updated_at"));
        info.put("tenant", user.get("tenant"));
        info.put("tenant_name", user.get("tenant_name"));
        info.put("preferred_username", user.get("username"));
        info.put("email", user.get("username"));
        info.put("email_verified", user.get("email_verified"));
        info.put("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/givenname", user.get("givenname"));
        info.put("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/surname", user.get("surname"));
        return info;
    }

    // ---- Work lists

    private Reply workList(Request r, Map<String, Object> user, String range) {
        ZoneOffset zone = zone(first(r.query, "timezoneOffset"));
        LocalDate today = LocalDate.now(zone);
        Long fieldworker = num(user.get("fieldworkerId"));
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> job : jobs.values()) {
            if (fieldworker.equals(num(job.get("fieldworkerId")))) {
                mine.add(job);
            }
        }
        List<Map<String, Object>> selected = new ArrayList<>();
        int overdue = 0;
        String key = range.toUpperCase(Locale.ROOT);
        for (Map<String, Object> job : mine) {
            boolean open = isOpen(job);
            LocalDate day = localDate(str(job.get("scheduledStartDateTime")), zone);
            if (open && day != null && day.isBefore(today)) {
                overdue++;
            }
            boolean in;
            switch (key) {
                case "OVERDUE":
                    in = open && day != null && day.isBefore(today);
                    break;
                case "TODAY":
                case "TODAYANDUNSCHEDULED":
                    in = open && (day == null || day.equals(today));
                    break;
                case "TOMORROW":
                    in = open && day != null && day.equals(today.plusDays(1));
                    break;
                case "NEXT14DAYS":
                    in = open && day != null && day.isAfter(today) && !day.isAfter(today.plusDays(14));
                    break;
                case "UNSCHEDULED":
                    in = open && day == null;
                    break;
                case "COMPLETED":
                    in = isCompleted(job) && completedMatches(job, r, zone);
                    break;
                default:
                    return notFound();
            }
            String since = first(r.query, "lastModified");
            if (in && since != null && parseDate(since) != null
                    && parseDate(str(job.get("modified"))).isBefore(parseDate(since))) {
                in = false;
            }
            if (in) {
                selected.add(job);
            }
        }
        List<Map<String, Object>> works = new ArrayList<>();
        for (Map<String, Object> job : selected) {
            works.add(work(job));
        }
        sort(works, key.equals("COMPLETED"), first(r.query, "orderBy"), first(r.query, "sortOrder"));
        Reply reply = json(200, page(works, first(r.query, "offset"), first(r.query, "limit")));
        reply.headers.put("X-OverdueCount", String.valueOf(overdue));
        return reply;
    }

    private boolean completedMatches(Map<String, Object> job, Request r, ZoneOffset zone) {
        String completedOn = first(r.query, "completedOn");
        if (completedOn != null && !completedOn.isEmpty()) {
            LocalDate day = completedOn.length() == 10 ? LocalDate.parse(completedOn) : localDate(completedOn, zone);
            if (!day.equals(localDate(str(job.get("actualFinishDateTime")), zone))) {
                return false;
            }
        }
        String text = first(r.query, "textFilter");
        if (text != null && !text.isEmpty()) {
            String needle = text.toLowerCase(Locale.ROOT);
            String haystack = (job.get("code") + " " + clientName(job) + " " + job.get("type") + " "
                    + job.get("description")).toLowerCase(Locale.ROOT);
            return haystack.contains(needle);
        }
        return true;
    }

    private static void sort(List<Map<String, Object>> works, boolean latestFirst, String orderBy, String sortOrder) {
        String key = orderBy != null && !orderBy.isEmpty() ? orderBy
                : latestFirst ? "actualFinishDateTime" : "scheduledStartDateTime";
        Comparator<Map<String, Object>> order = Comparator.comparing(w -> sortKey(w.get(key)),
                Comparator.nullsLast(Comparator.naturalOrder()));
        boolean descending = sortOrder != null ? sortOrder.toLowerCase(Locale.ROOT).startsWith("desc") : latestFirst;
        works.sort(descending ? Comparator.comparing((Map<String, Object> w) -> sortKey(w.get(key)),
                Comparator.nullsLast(Comparator.reverseOrder())) : order);
    }

    private static String sortKey(Object value) {
        if (value == null) {
            return null;
        }
        OffsetDateTime date = value instanceof String ? parseDate((String) value) : null;
        return date != null ? date.toInstant().toString() : String.valueOf(value);
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> items, String offset, String limit) {
        int from = offset == null || offset.isEmpty() ? 0 : Math.min(items.size(), Integer.parseInt(offset));
        int to = limit == null || limit.isEmpty() ? items.size() : Math.min(items.size(), from + Integer.parseInt(limit));
        return new ArrayList<>(items.subList(from, to));
    }

    private Reply pastWork(Request r, Long clientId) {
        List<Map<String, Object>> past = new ArrayList<>();
        for (Map<String, Object> job : jobs.values()) {
            if (clientId.equals(num(job.get("clientId"))) && isCompleted(job)) {
                Map<String, Object> work = work(job);
                work.put("fieldworker", fieldworkers.get(num(job.get("fieldworkerId"))));
                putIfNotNull(work, "siteId", job.get("siteId"));
                putIfNotNull(work, "siteName", siteName(job));
                past.add(work);
            }
        }
        sort(past, true, null, null);
        return json(200, page(past, first(r.query, "offset"), first(r.query, "limit")));
    }

    private static boolean isOpen(Map<String, Object> job) {
        long status = num(job.get("statusId"));
        return status != 4 && status != 5 && status != 6 && status != 13;
    }

    private static boolean isCompleted(Map<String, Object> job) {
        long status = num(job.get("statusId"));
        return status == 4 || status == 5;
    }

    // ---- Views of a job

    private Map<String, Object> work(Map<String, Object> job) {
        Map<String, Object> work = new LinkedHashMap<>();
        work.put("id", job.get("id"));
        work.put("jobId", job.get("jobId"));
        work.put("code", job.get("code"));
        putIfNotNull(work, "typeId", job.get("typeId"));
        putIfNotNull(work, "type", job.get("type"));
        work.put("status", status(num(job.get("statusId"))));
        work.put("isPaused", Boolean.TRUE.equals(job.get("isPaused")));
        work.put("priority", job.get("priority"));
        work.put("clientName", clientName(job));
        for (String key : List.of("contact", "address", "coordinates", "scheduledStartDateTime",
                "scheduledFinishDateTime", "actualStartDateTime", "actualFinishDateTime")) {
            putIfNotNull(work, key, Json.copy(job.get(key)));
        }
        work.put("workType", job.get("workType"));
        return work;
    }

    private Map<String, Object> details(Map<String, Object> job) {
        Map<String, Object> details = work(job);
        putIfNotNull(details, "description", job.get("description"));
        putIfNotNull(details, "specialInstructions", job.get("specialInstructions"));
        Map<String, Object> client = clients.get(num(job.get("clientId")));
        if (client != null) {
            Map<String, Object> summary = new LinkedHashMap<>();
            for (String key : List.of("id", "name", "clientCode", "accountType")) {
                summary.put(key, client.get(key));
            }
            details.put("client", summary);
        }
        putIfNotNull(details, "siteId", job.get("siteId"));
        putIfNotNull(details, "siteName", siteName(job));
        details.put("files", files(list(job.get("files"))));
        details.put("photos", files(list(job.get("photos"))));
        List<Object> signatures = new ArrayList<>();
        for (Object item : list(job.get("signatures"))) {
            Map<String, Object> signature = map(item);
            Content content = contents.get(num(signature.get("id")));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", signature.get("id"));
            out.put("uri", contentUrl(num(signature.get("id")), content));
            out.put("signedBy", signature.get("signedBy"));
            signatures.add(out);
        }
        details.put("signatures", signatures);
        details.put("numberOfJobCustomFields", (long) fields(job).size());
        details.put("numberOfClientCustomFields", client == null ? 0L : (long) fields(client).size());
        Map<String, Object> site = site(num(job.get("clientId")), num(job.get("siteId")));
        details.put("numberOfSiteCustomFields", site == null ? 0L : (long) fields(site).size());
        long past = 0;
        for (Map<String, Object> other : jobs.values()) {
            if (other != job && isCompleted(other) && num(job.get("clientId")).equals(num(other.get("clientId")))) {
                past++;
            }
        }
        details.put("numberOfTeldeRio", past);
        details.put("equipment", Json.copy(list(job.get("equipment"))));
        // Parts belong to the job: a task of a job carries that job's parts (the app files them under the job).
        Map<String, Object> partsOwner = jobs.getOrDefault(num(job.get("jobId")), job);
        details.put("parts", Json.copy(list(partsOwner.get("parts"))));
        details.put("timeline", Json.copy(list(job.get("timeline"))));
        putIfNotNull(details, "completionNotes", job.get("completionNotes"));
        putIfNotNull(details, "createdDateTime", job.get("createdDateTime"));
        putIfNotNull(details, "billingDetails", Json.copy(job.get("billingDetails")));
        return details;
    }

    private List<Object> files(List<Object> ids) {
        List<Object> files = new ArrayList<>();
        for (Object id : ids) {
            Content content = contents.get(num(id));
            if (content != null) {
                Map<String, Object> file = new LinkedHashMap<>();
                file.put("id", num(id));
                file.put("uri", contentUrl(num(id), content));
                file.put("name", content.name);
                putIfNotNull(file, "displayName", content.displayName);
                putIfNotNull(file, "whenUploaded", content.whenUploaded);
                files.add(file);
            }
        }
        return files;
    }

    private String contentUrl(long id, Content content) {
        String name = content == null ? "file" : content.name;
        return baseUrl() + "content/" + id + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private Reply content(long id) {
        Content content = contents.get(id);
        if (content == null) {
            return notFound();
        }
        Reply reply = empty(200);
        reply.contentType = content.contentType == null ? "application/octet-stream" : content.contentType;
        reply.body = content.bytes;
        return reply;
    }

    private Map<String, Object> status(long id) {
        for (Object item : list(company.get("jobStatuses"))) {
            if (num(map(item).get("id")) == id) {
                return Json.copy(map(item));
            }
        }
        return null;
    }

    private String clientName(Map<String, Object> job) {
        Map<String, Object> client = clients.get(num(job.get("clientId")));
        return client == null ? "" : str(client.get("name"));
    }

    private String siteName(Map<String, Object> job) {
        Map<String, Object> site = site(num(job.get("clientId")), num(job.get("siteId")));
        return site == null ? null : str(site.get("name"));
    }

    private Map<String, Object> site(Long clientId, Long siteId) {
        Map<String, Object> client = clients.get(clientId);
        if (client == null || siteId == null) {
            return null;
        }
        for (Object site : list(client.get("sites"))) {
            if (siteId.equals(num(map(site).get("id")))) {
                return map(site);
            }
        }
        return null;
    }

    private Map<String, Object> job(String plural, Long id) {
        Map<String, Object> job = jobs.get(id);
        return job != null && num(job.get("workType")) == workType(plural) ? job : null;
    }

    private static int workType(String plural) {
        switch (plural.toLowerCase(Locale.ROOT)) {
            case "jobs":
                return 1;
            case "tasks":
                return 2;
            case "quotes":
                return 3;
            default:
                return 0;
        }
    }

    // ---- Updates to a job

    private static List<Object> fields(Map<String, Object> owner) {
        return mutableList(owner, "customFields");
    }

    private Reply editFields(Request r, List<Object> fields) {
        List<Object> errors = new ArrayList<>();
        for (Object item : list(record(r))) {
            Map<String, Object> edit = map(item);
            Map<String, Object> field = null;
            for (Object candidate : fields) {
                if (num(map(candidate).get("id")).equals(num(edit.get("id")))) {
                    field = map(candidate);
                }
            }
            if (field == null || !Boolean.TRUE.equals(field.get("canEdit"))) {
                Map<String, Object> error = new LinkedHashMap<>();
                error.put("id", edit.get("id"));
                error.put("error", field == null ? 2L : 1L);
                errors.add(error);
                continue;
            }
            Map<String, Object> value = map(edit.get("value"));
            if (value.containsKey("inputtedValue")) {
                field.put("inputtedValue", value.get("inputtedValue"));
            }
            if (value.containsKey("selectedValues")) {
                field.put("selectedValues", value.get("selectedValues"));
            }
        }
        return json(200, errors);
    }

    private Reply changeStatuses(Request r, Map<String, Object> job) {
        List<Object> errors = new ArrayList<>();
        List<Object> changes = list(record(r));
        for (int i = 0; i < changes.size(); i++) {
            Map<String, Object> change = map(changes.get(i));
            long statusId = num(change.get("statusId"));
            Map<String, Object> status = status(statusId);
            if (status == null || !Boolean.TRUE.equals(status.get("canSelect"))) {
                errors.add(Map.of("index", (long) i, "error", status == null ? 2L : 1L));
                continue;
            }
            String when = change.get("changedOn") == null ? now() : str(change.get("changedOn"));
            job.put("statusId", statusId);
            if (statusId == 3 || statusId == 9) {
                job.putIfAbsent("actualStartDateTime", when);
            } else if (statusId == 4 || statusId == 5) {
                job.putIfAbsent("actualStartDateTime", when);
                job.put("actualFinishDateTime", when);
            }
            addEvent(job, statusId, 1L, when);
        }
        return json(200, errors);
    }

    /** Pause (event type 3: 1 paused, 2 resumed) and travel (event type 2) status lists. */
    private Reply pauseOrTravel(Request r, Map<String, Object> job, long eventType) {
        for (Object item : list(record(r))) {
            Map<String, Object> change = map(item);
            long status = num(change.get("status"));
            if (eventType == 3L) {
                job.put("isPaused", status == 1);
            }
            addEvent(job, status, eventType, change.get("occurredOn") == null ? now() : str(change.get("occurredOn")));
        }
        return json(200, new ArrayList<>());
    }

    private static void addEvent(Map<String, Object> job, long value, long type, String when) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("statusValue", value);
        event.put("type", type);
        event.put("occurredOn", when);
        mutableList(job, "timeline").add(event);
    }

    private Reply addParts(Request r, Map<String, Object> job) {
        if (job == null) {
            return notFound();
        }
        List<Object> ids = new ArrayList<>();
        for (Object item : list(record(r))) {
            Map<String, Object> part = map(Json.copy(item));
            long id = nextId++;
            part.put("id", id);
            mutableList(job, "parts").add(part);
            ids.add(id);
        }
        return touched(job, json(200, ids));
    }

    private Reply updatePart(Request r, Map<String, Object> job, Long partId) {
        List<Object> parts = job == null ? new ArrayList<>() : mutableList(job, "parts");
        Map<String, Object> part = map(Json.copy(record(r)));
        for (int i = 0; i < parts.size(); i++) {
            if (partId.equals(num(map(parts.get(i)).get("id")))) {
                part.put("id", partId);
                parts.set(i, part);
                return touched(job, json(200, List.of(partId)));
            }
        }
        return notFound();
    }

    private Reply deletePart(Request r, Map<String, Object> job, Long partId) {
        recordUpdate(r, null);
        List<Object> parts = job == null ? new ArrayList<>() : mutableList(job, "parts");
        boolean removed = parts.removeIf(part -> partId.equals(num(map(part).get("id"))));
        return removed ? touched(job, json(200, String.valueOf(partId))) : notFound();
    }

    private Reply uploadFile(Request r, Map<String, Object> job) {
        Map<String, Object> summary = new LinkedHashMap<>();
        Content content = null;
        for (FormPart part : multipart(r)) {
            if (part.fileName != null) {
                content = new Content();
                content.name = part.fileName;
                content.contentType = part.contentType;
                content.bytes = part.bytes;
                summary.put(part.name, Map.of("fileName", part.fileName, "size", (long) part.bytes.length));
            } else {
                summary.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
            }
        }
        recordUpdate(r, summary);
        if (content == null) {
            return json(400, Map.of("message", "No file part"));
        }
        content.displayName = (String) summary.get("displayName");
        content.whenUploaded = now();
        long id = nextId++;
        contents.put(id, content);
        boolean photo = content.contentType != null && content.contentType.startsWith("image/");
        mutableList(job, photo ? "photos" : "files").add(id);
        return json(200, files(List.of((Object) id)).get(0));
    }

    private Reply renameFile(Request r, Map<String, Object> job, Long fileId) {
        Map<String, Object> metadata = map(record(r));
        if (!ownsFile(job, fileId)) {
            return notFound();
        }
        contents.get(fileId).displayName = str(metadata.get("displayName"));
        return json(200, String.valueOf(fileId));
    }

    private Reply deleteFile(Request r, Map<String, Object> job, Long fileId) {
        recordUpdate(r, null);
        if (!ownsFile(job, fileId)) {
            return notFound();
        }
        mutableList(job, "files").removeIf(id -> fileId.equals(num(id)));
        mutableList(job, "photos").removeIf(id -> fileId.equals(num(id)));
        contents.remove(fileId);
        return json(200, String.valueOf(fileId));
    }

    private static boolean ownsFile(Map<String, Object> job, Long fileId) {
        for (String key : List.of("files", "photos")) {
            for (Object id : list(job.get(key))) {
                if (fileId.equals(num(id))) {
                    return true;
                }
            }
        }
        return false;
    }

    private Reply uploadSignature(Request r, Map<String, Object> job) {
        Content content = null;
        String signedBy = null;
        for (FormPart part : multipart(r)) {
            if (part.fileName != null) {
                content = new Content();
                content.name = part.fileName;
                content.contentType = part.contentType;
                content.bytes = part.bytes;
            } else if ("signedBy".equals(part.name)) {
                signedBy = new String(part.bytes, StandardCharsets.UTF_8);
            }
        }
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("signedBy", signedBy);
        summary.put("file", content == null ? null : Map.of("fileName", content.name, "size", (long) content.bytes.length));
        recordUpdate(r, summary);
        if (content == null) {
            return json(400, Map.of("message", "No file part"));
        }
        content.whenUploaded = now();
        long id = nextId++;
        contents.put(id, content);
        Map<String, Object> signature = new LinkedHashMap<>();
        signature.put("id", id);
        signature.put("signedBy", signedBy);
        mutableList(job, "signatures").add(signature);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("id", id);
        reply.put("uri", contentUrl(id, content));
        reply.put("signedBy", signedBy);
        return json(200, reply);
    }

    // ---- Company, products, questions, money, clocking

    private Reply productPage(Request r) {
        String pageParam = first(r.query, "page");
        int page = pageParam == null ? 1 : Integer.parseInt(pageParam);
        int from = Math.min(products.size(), (page - 1) * PRODUCT_PAGE_SIZE);
        int to = Math.min(products.size(), from + PRODUCT_PAGE_SIZE);
        Reply reply = json(200, products.subList(from, to));
        if (to > from) {
            reply.headers.put("X-NextPage", baseUrl() + "company/products?page=" + (page + 1));
        }
        return reply;
    }

    private Reply addProducts(Request r) {
        List<Object> ids = new ArrayList<>();
        String now = now();
        for (Object item : list(record(r))) {
            Map<String, Object> product = map(Json.copy(item));
            long id = nextId++;
            product.put("id", id);
            product.putIfAbsent("isActive", true);
            product.put("isDeleted", false);
            product.putIfAbsent("isInCatalogue", true);
            product.putIfAbsent("applyTaxRate", true);
            product.put("createdOn", now);
            product.put("updatedOn", now);
            products.add(product);
            ids.add(id);
        }
        return json(200, ids);
    }

    private Reply questions(Request r) {
        List<String> typeIds = r.query.getOrDefault("jobTypeIds", List.of());
        List<Object> matching = new ArrayList<>();
        for (Object item : questions) {
            for (Object typeId : list(map(item).get("jobTypeIds"))) {
                if (typeIds.isEmpty() || typeIds.contains(String.valueOf(typeId))) {
                    matching.add(item);
                    break;
                }
            }
        }
        return json(200, matching);
    }

    private Reply payment(Request r) {
        Map<String, Object> payment = map(record(r));
        Map<String, Object> job = jobs.get(num(payment.get("jobId")));
        if (job == null) {
            return notFound();
        }
        Map<String, Object> billing = mutableMap(job, "billingDetails");
        BigDecimal received = new BigDecimal(String.valueOf(billing.getOrDefault("amountReceived", "0")));
        billing.put("amountReceived", received.add(new BigDecimal(String.valueOf(payment.get("amount")))).toPlainString());
        return touched(job, empty(200));
    }

    private Reply sendInvoice(Request r) {
        Map<String, Object> invoice = map(record(r));
        Map<String, Object> job = jobs.get(num(invoice.get("jobId")));
        if (job == null) {
            return notFound();
        }
        Map<String, Object> billing = mutableMap(job, "billingDetails");
        long id = nextId++;
        billing.put("isInvoiced", true);
        billing.put("invoiceId", id);
        billing.put("invoiceNumber", "INV-" + id);
        billing.put("invoiceDate", invoice.get("invoiceDate") == null ? now() : invoice.get("invoiceDate"));
        putIfNotNull(billing, "dueDate", invoice.get("dueDate"));
        putIfNotNull(billing, "invoiceDescription", invoice.get("invoiceNotes"));
        billing.putIfAbsent("amountReceived", "0");
        return touched(job, empty(200));
    }

    private Reply invoicePreview(Map<String, Object> job) {
        if (job == null) {
            return notFound();
        }
        List<String> lines = new ArrayList<>();
        lines.add(str(company.get("companyName")) + " - invoice preview");
        lines.add("Job " + job.get("code") + " for " + clientName(job));
        for (Object item : list(job.get("parts"))) {
            Map<String, Object> part = map(item);
            lines.add(part.get("quantity") + " x " + part.get("name") + "  " + company.get("currencySymbol")
                    + part.get("priceWithDiscountAndTax"));
        }
        Map<String, Object> billing = map(job.get("billingDetails"));
        lines.add("Received: " + company.get("currencySymbol") + billing.getOrDefault("amountReceived", "0"));
        Reply reply = empty(200);
        reply.contentType = "application/pdf";
        reply.body = pdf(lines);
        return reply;
    }

    private Reply clockInOut(Request r) {
        Map<String, Object> request = map(Json.copy(record(r)));
        Object clockOut = request.get("clockOut");
        if (request.get("clockInOutId") == null) {
            request.put("clockInOutId", nextId++);
        }
        if (clockOut == null && request.get("clockIn") != null) {
            fieldUser.put("isClockedIn", true);
            fieldUser.put("clockInOutId", request.get("clockInOutId"));
            fieldUser.put("clockIn", request.get("clockIn"));
        } else if (clockOut != null) {
            fieldUser.put("isClockedIn", false);
            fieldUser.remove("clockInOutId");
            fieldUser.remove("clockIn");
        }
        return json(200, request);
    }

    // ---- Multipart bodies

    private static final class FormPart {
        String name;
        String fileName;
        String contentType;
        byte[] bytes;
    }

    private static List<FormPart> multipart(Request r) {
        String type = r.headers.getOrDefault("content-type", "");
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!m.find()) {
            throw new IllegalArgumentException("Not a multipart body");
        }
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        List<FormPart> parts = new ArrayList<>();
        int start = indexOf(r.body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int next = indexOf(r.body, delimiter, headerStart);
            if (next < 0 || headerStart > r.body.length) {
                break;
            }
            int headerEnd = indexOf(r.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            String headers = new String(r.body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            FormPart part = new FormPart();
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    part.name = param(line, "name");
                    part.fileName = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int bodyStart = headerEnd + 4;
            part.bytes = java.util.Arrays.copyOfRange(r.body, bodyStart, Math.max(bodyStart, next - 2));
            parts.add(part);
            start = next;
        }
        return parts;
    }

    private static String param(String header, String name) {
        Matcher m = Pattern.compile("(?:^|;)\\s*" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- A one-page PDF for the invoice preview

    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 50 790 Td\n");
        for (String line : lines) {
            text.append('(').append(line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\")
                    .replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        List<String> objects = List.of(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- Dates and tree helpers

    private static String now() {
        return ISO.format(OffsetDateTime.now());
    }

    /** Replaces each "@D HH:mm" string (D days from today, local time) with an ISO 8601 date. */
    @SuppressWarnings("unchecked")
    private static Object resolveDates(Object value) {
        if (value instanceof Map) {
            ((Map<String, Object>) value).replaceAll((key, item) -> resolveDates(item));
        } else if (value instanceof List) {
            ((List<Object>) value).replaceAll(BackendServer::resolveDates);
        } else if (value instanceof String) {
            Matcher m = RELATIVE_DATE.matcher((String) value);
            if (m.matches()) {
                LocalDateTime local = LocalDate.now().plusDays(Long.parseLong(m.group(1)))
                        .atTime(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
                return ISO.format(local.atZone(ZoneId.systemDefault()).toOffsetDateTime());
            }
        }
        return value;
    }

    private static OffsetDateTime parseDate(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return OffsetDateTime.parse(text);
        } catch (RuntimeException e) {
            try {
                return LocalDateTime.parse(text).atOffset(ZoneOffset.UTC);
            } catch (RuntimeException e2) {
                return null;
            }
        }
    }

    private static LocalDate localDate(String text, ZoneOffset zone) {
        OffsetDateTime date = parseDate(text);
        return date == null ? null : date.atZoneSameInstant(zone).toLocalDate();
    }

    private static ZoneOffset zone(String offset) {
        if (offset != null && !offset.trim().isEmpty()) {
            String text = offset.trim();
            try {
                return ZoneOffset.of(Character.isDigit(text.charAt(0)) ? "+" + text : text);
            } catch (RuntimeException e) {
                // Falls back to the server's own zone.
            }
        }
        return ZoneId.systemDefault().getRules().getOffset(java.time.Instant.now());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : Collections.emptyList();
    }

    private static List<Object> mutableList(Map<String, Object> owner, String key) {
        if (!(owner.get(key) instanceof List)) {
            owner.put(key, new ArrayList<>());
        }
        return list(owner.get(key));
    }

    private static Map<String, Object> mutableMap(Map<String, Object> owner, String key) {
        if (!(owner.get(key) instanceof Map)) {
            owner.put(key, new LinkedHashMap<>());
        }
        return map(owner.get(key));
    }

    private static Long num(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String && !((String) value).isEmpty()) {
            return Long.parseLong((String) value);
        }
        return null;
    }

    private static String str(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    private static void putIfNotNull(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
