/*
 * Stand-in for the app's backend, which can't be had: a small working server on one loopback port
 * (JDK com.sun.net.httpserver + Gson). It serves the root reachability check, the legacy API
 * (Configurations.API_PATH = .../app/...) and the v11 API (Configurations.API_V11_PATH = .../v11/...),
 * only the endpoints the app calls. It keeps users, tokens (Auth_Token issued at login, HTTP 401
 * when unknown), events, DVIRs, load sheets, fuel purchases, GPS points, co-drivers, trucks and
 * trailers in memory and answers reads from what was posted. Seed data: seed.json beside this file;
 * the app's shortened JSON keys (its wire format on the legacy API) are mapped with json-keys.properties.
 *
 * Start: java -cp <app class path> server.BackendServer [port] [seed.json]; tests: start(port) / stop().
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public class BackendServer {

    /** A handler gets the request and answers a JSON body (HTTP 200) or throws Status. */
    interface Handler {
        JsonElement handle(Req req);
    }

    static final class Status extends RuntimeException {
        final int code;

        Status(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its path (lower case, after /app/ or /v11/ root), query, body, caller. */
    final class Req {
        final String method;
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        JsonObject user;
        String token;
        String mac;

        Req(String method) {
            this.method = method;
        }

        String q(String name) {
            return query.get(name);
        }

        long userId() {
            if (user != null) return user.get("userId").getAsLong();
            String id = q("userId") != null ? q("userId") : str(body, "userId");
            return id == null || id.isEmpty() ? 0 : (long) Double.parseDouble(id);
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MDY = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    private static BackendServer running;

    private final Map<String, Handler> routes = new HashMap<>();
    /** Paths that the app calls without an Auth_Token. */
    private final Set<String> open = new HashSet<>();
    private final Map<String, String> keyNames = new HashMap<>();
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> store = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final JsonObject seed;
    private final JsonObject company;
    private final ZoneId homeZone;
    private HttpServer http;
    private java.util.concurrent.ExecutorService executor;

    public BackendServer(Path seedFile) throws IOException {
        seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        company = seed.getAsJsonObject("company");
        homeZone = ZoneId.of(company.get("homeTerminalTimeZoneId").getAsString());
        for (String name : new String[]{"users", "fleet", "rules", "states", "fuelTypes", "accessories", "shippers"}) {
            List<JsonObject> list = list(name);
            for (JsonElement e : seed.getAsJsonArray(name)) list.add(e.getAsJsonObject().deepCopy());
        }
        Properties keys = new Properties();
        try (InputStream in = Files.newInputStream(seedFile.resolveSibling("json-keys.properties"))) {
            keys.load(in);
        }
        for (String code : keys.stringPropertyNames()) keyNames.put(code, keys.getProperty(code));
        routes();
    }

    // ---------------------------------------------------------------- start / stop

    /** Starts a server with the seed beside this source (stubs/server/seed.json) on 127.0.0.1:port. */
    public static synchronized BackendServer start(int port) throws IOException {
        stop();
        running = new BackendServer(defaultSeed());
        running.listen(port);
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** The port the server listens on (useful after start(0)). */
    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = new BackendServer(args.length > 1 ? Paths.get(args[1]) : defaultSeed());
        server.listen(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + server.port() + "/ (app/ and v11/)");
    }

    static Path defaultSeed() {
        for (String p : new String[]{"stubs/server/seed.json", "../stubs/server/seed.json"}) {
            if (Files.exists(Paths.get(p))) return Paths.get(p);
        }
        throw new IllegalStateException("seed.json not found: run from the project root or app/");
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.start();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            String path = ex.getRequestURI().getPath().toLowerCase();
            if (path.equals("/") || path.isEmpty()) {
                answer = new JsonObject();
            } else {
                Req req = new Req(ex.getRequestMethod());
                String raw = ex.getRequestURI().getRawQuery();
                if (raw != null) {
                    for (String pair : raw.split("&")) {
                        int i = pair.indexOf('=');
                        if (i > 0) req.query.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
                    }
                }
                boolean legacy = path.startsWith("/app/");
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (!text.isBlank()) {
                    JsonElement body = JsonParser.parseString(text);
                    if (body.isJsonObject()) req.body = unwrap(body.getAsJsonObject(), legacy);
                }
                req.mac = ex.getRequestHeaders().getFirst("User-MAC");
                req.token = ex.getRequestHeaders().getFirst("Auth_Token");
                req.user = req.token == null ? null : tokens.get(req.token);
                String route = legacy ? path.substring(5) : path.substring(1);
                Handler handler = routes.get(route);
                if (handler == null) throw new Status(404, "No such endpoint: " + path);
                if (req.user == null && !open.contains(route)) throw new Status(401, "Unknown Auth_Token");
                answer = handler.handle(req);
            }
        } catch (Status s) {
            status = s.code;
            answer = fail(s.code, s.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer = fail(500, String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Gson-serialised org.json bodies arrive as {"nameValuePairs":{...}} (Android) or {"map":{...}}. */
    private JsonObject unwrap(JsonObject body, boolean expand) {
        for (String wrapper : new String[]{"nameValuePairs", "map"}) {
            if (body.size() == 1 && body.has(wrapper) && body.get(wrapper).isJsonObject()) {
                body = body.getAsJsonObject(wrapper);
            }
        }
        return expand ? expand(body) : body;
    }

    /** Short codes to full key names; nested objects/arrays arrive as JSON text and are parsed. */
    private JsonObject expand(JsonObject in) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            String name = keyNames.getOrDefault(e.getKey(), e.getKey());
            out.add(name, expandValue(e.getValue()));
        }
        return out;
    }

    private JsonElement expandValue(JsonElement v) {
        if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
            String s = v.getAsString().trim();
            if (s.startsWith("{") || s.startsWith("[")) {
                try {
                    return expandValue(JsonParser.parseString(s));
                } catch (RuntimeException notJson) {
                    return v;
                }
            }
            return v;
        }
        if (v.isJsonObject()) {
            JsonObject o = v.getAsJsonObject();
            if (o.size() == 1 && (o.has("nameValuePairs") || o.has("map"))) return unwrap(o, true);
            return expand(o);
        }
        if (v.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : v.getAsJsonArray()) a.add(expandValue(x));
            return a;
        }
        return v;
    }

    // ---------------------------------------------------------------- envelopes and store

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("success", true);
        o.addProperty("code", 200);
        o.addProperty("message", "Success");
        o.addProperty("errorMessage", "");
        o.addProperty("errorId", "");
        return o;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.add("data", JsonNull.INSTANCE);
        o.addProperty("success", false);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("errorMessage", message);
        o.addProperty("errorId", String.valueOf(code));
        return o;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private List<JsonObject> list(String name) {
        return store.computeIfAbsent(name, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** Read access for tests and the start command: a copy of what a collection holds. */
    public List<JsonObject> records(String name) {
        synchronized (list(name)) {
            return new ArrayList<>(list(name));
        }
    }

    private JsonArray select(String name, Predicate<JsonObject> filter) {
        JsonArray out = new JsonArray();
        for (JsonObject o : records(name)) if (filter.test(o)) out.add(o.deepCopy());
        return out;
    }

    /** Stores a copy of body under a new server id (in idKey) with the caller's user/company. */
    private JsonObject add(String name, JsonObject body, String idKey, Req req) {
        JsonObject row = body.deepCopy();
        long id = ids.incrementAndGet();
        row.addProperty(idKey, id);
        if (!row.has("userId") || str(row, "userId").isEmpty()) row.addProperty("userId", req.userId());
        if (!row.has("companyId")) row.add("companyId", company.get("companyId"));
        row.addProperty("serverReceivedAt", System.currentTimeMillis());
        list(name).add(row);
        return row;
    }

    private JsonObject find(String name, String key, String value) {
        for (JsonObject o : records(name)) if (value != null && value.equals(str(o, key))) return o;
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber() && p.getAsDouble() == Math.rint(p.getAsDouble())) return String.valueOf(p.getAsLong());
            return p.getAsString();
        }
        return e.toString();
    }

    private static long num(JsonObject o, String key, long dflt) {
        String s = str(o, key);
        try {
            return s == null || s.isEmpty() ? dflt : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private boolean sameUser(JsonObject row, Req req) {
        return num(row, "userId", -1) == req.userId();
    }

    private JsonObject userByName(String userName) {
        for (JsonObject u : records("users")) if (u.get("userName").getAsString().equalsIgnoreCase(userName)) return u;
        return null;
    }

    private LocalDate homeDate(long millis) {
        return Instant.ofEpochMilli(millis).atZone(homeZone).toLocalDate();
    }

    /** The day of a home terminal time: the app counts the home terminal's wall clock as UTC millis (UTC plus the zone's offset). */
    private static LocalDate htDate(long homeTerminalTime) {
        return LocalDate.ofEpochDay(Math.floorDiv(homeTerminalTime, 86_400_000L));
    }

    // ---------------------------------------------------------------- routes

    private void route(String path, Handler h) {
        routes.put(path.toLowerCase(), h);
    }

    private void openRoute(String path, Handler h) {
        route(path, h);
        open.add(path.toLowerCase());
    }

    /** A POST whose body is stored under name; the answer carries the new id as built by reply. */
    private void saveRoute(String path, String name, String idKey, java.util.function.Function<JsonObject, JsonElement> reply) {
        route(path, req -> reply.apply(add(name, req.body, idKey, req)));
    }

    private void routes() {
        // ---- login, user, password
        openRoute("v11/auth/login", this::login);
        openRoute("v11/auth/checkDriverDetails", req -> {
            JsonObject u = driverDetails(req.q("userName"), req.q("licenseNumber"), req.q("expiredDate"));
            return obj("data", obj("userName", u.get("userName"), "licenseNumber", u.get("licenseNumber")),
                    "success", true, "code", 200, "message", "Success", "errorMessage", "", "errorId", "");
        });
        openRoute("v11/auth/resetPassword", req -> {
            JsonObject u = driverDetails(str(req.body, "userName"), str(req.body, "licenseNumber"), str(req.body, "expiredDate"));
            String password = str(req.body, "password");
            if (password == null || password.isEmpty() || !password.equals(str(req.body, "confirmPassword"))) {
                return fail(400, "Passwords do not match");
            }
            u.addProperty("password", password);
            tokens.values().removeIf(t -> t == u);
            return ok(obj("userName", u.get("userName")));
        });
        route("v11/auth/getUserDetail", req -> ok(userData(req.user, req.token)));
        route("v5/getUnIdentifiedProfile", req -> {
            for (JsonObject u : records("users")) {
                if (u.has("unidentified")) return obj("userId", u.get("userId"), "loginId", u.get("userName"),
                        "driverId", u.get("driverId"), "driverFirstName", u.get("driverFirstName"),
                        "driverLastName", u.get("driverLastName"), "companyId", company.get("companyId"));
            }
            throw new Status(404, "No unidentified profile");
        });
        saveRoute("v5/saveMobileNotificationDetails", "notificationDevices", "id", row -> obj("status", 1));
        route("v1/applogout", req -> {
            tokens.remove(req.token);
            return obj("logoutStatus", true);
        });

        // ---- master data
        route("v11/eld/getRuleMasterList", req -> {
            long since = req.q("lastModified") == null ? 0 : Long.parseLong(req.q("lastModified"));
            return ok(select("rules", r -> num(r, "modifiedAt", 0) > since));
        });
        route("v11/Eld/getStateList", req -> ok(select("states", s -> true)));
        route("v11/Eld/getFuelTypeList", req -> ok(select("fuelTypes", s -> true)));
        route("v11/Eld/getAccessoriesTypeList", req -> {
            JsonArray list = select("accessories", s -> true);
            return ok(obj("listSize", list.size(), "accessoryList", list));
        });
        route("v11/Eld/getDriverList", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : records("users")) {
                if (u.has("unidentified") || sameUser(u, req)) continue;
                out.add(obj("id", u.get("userId"), "userId", u.get("userId"), "driverId", u.get("driverId"),
                        "driverFirstName", u.get("driverFirstName"), "driverLastName", u.get("driverLastName"),
                        "isSelected", false, "isAvailable", true));
            }
            return ok(out);
        });
        route("v5/getDriverListByCompanyId", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : records("users")) {
                out.add(obj("driverId", u.get("userId"), "loginId", u.get("userName"), "driverFirstName", u.get("driverFirstName"),
                        "driverLastName", u.get("driverLastName"), "hosNotificationEmailMandatory", u.get("hosNotificationEmailMandatory")));
            }
            return obj("driverListAvailable", out.size(), "driverList", out);
        });
        openRoute("getLatestPlayStoreInfo", req -> seed.getAsJsonObject("playStore"));
        route("v11/Eld/getSupportDetails", req -> ok(seed.getAsJsonObject("supportDetails")));
        route("v11/Eld/getShipperList", req -> ok(select("shippers", s -> true)));
        route("v11/Eld/getFleetList", req -> ok(select("fleet", s -> true)));

        // ---- HOS events
        route("v5/saveEventLog", this::saveEventLog);
        route("v8/updateEvent", req -> {
            JsonObject event = find("events", "eventSeqId", str(req.body, "eventSeqId"));
            if (event == null) return obj("code", 404, "data", new JsonObject(), "message", "Event Log doesn't exist");
            for (Map.Entry<String, JsonElement> e : req.body.entrySet()) {
                event.add(e.getKey().equals("vehicleMiles") ? "engineMiles" : e.getKey().equals("vehicleHours") ? "engineHours" : e.getKey(), e.getValue());
            }
            return obj("code", 200, "data", obj("id", num(event, "eventSeqId", 0)), "message", "Success");
        });
        route("v7/saveEventHistoryLog", this::saveEventHistory);
        route("v11/EventLog/getDriverDutyForDateRange", req -> {
            LocalDate from = LocalDate.parse(req.q("fromDate"), YMD);
            LocalDate to = LocalDate.parse(req.q("toDate"), YMD);
            Set<String> types = new HashSet<>(List.of("7", "11", "12"));
            return duties(req, e -> !types.contains(str(e, "eventType")) && inDays(e, from, to));
        });
        route("v11/EventLog/getDriverDutyForDateRangeByEventTypes", req -> {
            LocalDate from = LocalDate.parse(req.q("fromDate"), YMD);
            LocalDate to = LocalDate.parse(req.q("toDate"), YMD);
            Set<String> types = new HashSet<>(List.of(req.q("eventTypes").split(",")));
            return duties(req, e -> types.contains(str(e, "eventType")) && inDays(e, from, to));
        });
        route("v11/EventLog/getDriverDutyForDay", req -> {
            LocalDate day = LocalDate.parse(req.q("forDate"), YMD);
            return duties(req, e -> inDays(e, day, day));
        });
        route("v11/EventLog/getEventById", req -> {
            JsonObject one = find("events", "eventSeqId", req.q("eventSeqId"));
            JsonObject answer = duties(req, e -> e == one);
            answer.addProperty("code", one == null ? 404 : 200);
            return answer;
        });
        route("v11/EventLog/getCarrierEditedLogsForDateRange", req -> {
            long uid = req.q("userId") != null ? Long.parseLong(req.q("userId")) : req.userId();
            LocalDate from = LocalDate.parse(req.q("fromDate"), YMD);
            LocalDate to = LocalDate.parse(req.q("toDate"), YMD);
            JsonArray original = new JsonArray();
            JsonArray edited = new JsonArray();
            for (JsonObject edit : records("carrierEdits")) {
                if (num(edit, "userId", 0) != uid || edit.has("accepted")) continue;
                JsonObject after = edit.getAsJsonObject("edited");
                if (!inDays(after, from, to)) continue;
                edited.add(dutyShape(after));
                JsonObject before = find("events", "eventSeqId", str(after, "eventSeqId"));
                if (before != null) original.add(dutyShape(before));
            }
            return ok(obj("originalLogs", original, "carrierEditedLogs", edited));
        });
        route("v11/EventLog/certifyCarrierEditedLogs", req -> {
            for (JsonElement log : req.body.getAsJsonArray("logs")) {
                JsonObject l = log.getAsJsonObject();
                JsonObject edit = null;
                for (JsonObject c : records("carrierEdits")) {
                    if (str(c.getAsJsonObject("edited"), "eventSeqId").equals(str(l, "logId"))) edit = c;
                }
                if (edit == null) continue;
                boolean accepted = !l.has("accepted") || l.get("accepted").isJsonNull() || l.get("accepted").getAsBoolean();
                edit.addProperty("accepted", accepted);
                if (accepted) {
                    JsonObject after = edit.getAsJsonObject("edited");
                    JsonObject event = find("events", "eventSeqId", str(after, "eventSeqId"));
                    if (event != null) for (Map.Entry<String, JsonElement> e : after.entrySet()) event.add(e.getKey(), e.getValue());
                }
            }
            return ok(obj("status", 1));
        });
        route("v11/Submission/getSelfCertificationLogsByUser", this::selfCertification);
        route("v11/Submission/getSelfCertificationHistory", req -> {
            long uid = req.q("userId") != null ? Long.parseLong(req.q("userId")) : req.userId();
            LocalDate day = LocalDate.parse(req.q("certificationDate"), MDY);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : records("events")) {
                if (num(e, "userId", 0) == uid && "4".equals(str(e, "eventType")) && certificationDay(e).equals(day)) rows.add(e);
            }
            rows.sort((a, b) -> Long.compare(num(a, "eventDateTime", 0), num(b, "eventDateTime", 0)));
            JsonArray out = new JsonArray();
            for (JsonObject e : rows) out.add(obj("certificationDate", day.format(MDY), "certifiedAt", num(e, "eventDateTime", 0), "eventComments", str(e, "eventComments")));
            return ok(out);
        });

        // ---- DVIR
        route("v11/Dvir/dvirFormActions", req -> {
            JsonObject dvir = "update".equals(str(req.body, "type")) ? find("dvirs", "id", str(req.body, "id")) : null;
            if (dvir == null) {
                dvir = add("dvirs", req.body, "id", req);
            } else {
                for (Map.Entry<String, JsonElement> e : req.body.entrySet()) if (!e.getKey().equals("id")) dvir.add(e.getKey(), e.getValue());
            }
            return ok(obj("id", num(dvir, "id", 0)));
        });
        route("v11/Dvir/getDvirReportFor8Days", req -> {
            long uid = req.q("userId") != null ? Long.parseLong(req.q("userId")) : req.userId();
            LocalDate first = LocalDate.now(homeZone).minusDays(7);
            return ok(select("dvirs", d -> num(d, "userId", 0) == uid && !"0".equals(str(d, "activeStatus"))
                    && !homeDate(num(d, "createdAt", System.currentTimeMillis())).isBefore(first)));
        });

        // ---- load sheets and shippers
        route("v11/LoadSheet/getLoadSheetList", req -> loadSheets(req, s -> true));
        route("v11/LoadSheet/getLoadSheetListByDate", req -> {
            long from = Long.parseLong(req.q("fromDate"));
            long to = Long.parseLong(req.q("toDate"));
            return loadSheets(req, s -> num(s, "fromDate", 0) <= to && num(s, "toDate", Long.MAX_VALUE) >= from);
        });
        route("v11/LoadSheet/saveLoadSheet", req -> {
            JsonObject sheet = find("loadSheets", "loadSheetId", str(req.body, "loadSheetId"));
            if (sheet == null || num(req.body, "loadSheetId", 0) == 0) {
                sheet = add("loadSheets", req.body, "loadSheetId", req);
            } else {
                for (Map.Entry<String, JsonElement> e : req.body.entrySet()) sheet.add(e.getKey(), e.getValue());
            }
            return ok(obj("loadSheetId", num(sheet, "loadSheetId", 0)));
        });
        route("v5/saveLoadSheet", req -> {
            JsonObject b = req.body;
            JsonObject sheet = obj("companyId", num(b, "companyId", 0), "loadNumber", str(b, "loadNumber"),
                    "activeFlag", !"false".equals(str(b, "activeFlag")), "fromDate", num(b, "startDate", 0), "toDate", num(b, "endDate", 0),
                    "createdAt", num(b, "createdAt", 0), "modifiedAt", num(b, "modifiedAt", 0),
                    "sourceAddress", str(b, "originCity"), "destinationAddress", str(b, "destinationCity"),
                    "consigmentBl", str(b, "consignmentBl"), "userId", num(b, "createdBy", req.userId()), "tripStatus", "");
            JsonObject row = num(b, "loadId", 0) > 0 ? find("loadSheets", "loadSheetId", str(b, "loadId")) : null;
            if (row == null) row = add("loadSheets", sheet, "loadSheetId", req);
            else for (Map.Entry<String, JsonElement> e : sheet.entrySet()) row.add(e.getKey(), e.getValue());
            row.add("legacy", b);
            return obj("tempId", b.get("tempId"), "loadId", num(row, "loadSheetId", 0), "status", "success");
        });
        route("v5/saveShipperDetails", req -> {
            JsonObject b = req.body;
            JsonObject row = add("shippers", obj("referenceCode", str(b, "shippersReference"), "shipperName", str(b, "shipperName"),
                    "country", str(b, "shipperCountry"), "state", str(b, "shipperState"), "city", str(b, "shipperCity"),
                    "address", str(b, "shipperAddress"), "zip", str(b, "shipperZipCode"), "modifiedAt", System.currentTimeMillis()), "shipperId", req);
            return obj("tempId", b.get("tempId"), "shipperId", num(row, "shipperId", 0), "status", "success");
        });

        // ---- trucks and trailers, VIN
        route("v11/Eld/fleetInfoActions", req -> {
            JsonObject vehicle = num(req.body, "id", 0) > 0 ? find("fleet", "id", str(req.body, "id")) : null;
            if (vehicle == null) vehicle = add("fleet", req.body, "id", req);
            else for (Map.Entry<String, JsonElement> e : req.body.entrySet()) vehicle.add(e.getKey(), e.getValue());
            return ok(obj("id", num(vehicle, "id", 0)));
        });
        route("v10/fleetInfoActions", req -> {
            JsonObject vehicle = num(req.body, "id", 0) > 0 ? find("fleet", "id", str(req.body, "id")) : null;
            if (vehicle == null) vehicle = add("fleet", req.body, "id", req);
            else for (Map.Entry<String, JsonElement> e : req.body.entrySet()) vehicle.add(e.getKey(), e.getValue());
            return obj("type", str(req.body, "type"), "seqNo", req.body.get("seqNo"), "id", num(vehicle, "id", 0));
        });
        saveRoute("v11/Eld/saveSelectedTruck", "selectedVehicles", "primaryId", row -> {
            row.addProperty("vehicleType", "Semi");
            return ok(obj("primaryId", row.get("primaryId")));
        });
        saveRoute("v11/Eld/saveSelectedTrailer", "selectedVehicles", "primaryId", row -> {
            row.addProperty("vehicleType", "Trailer");
            return ok(obj("primaryId", row.get("primaryId")));
        });
        route("v11/Eld/getSelectedTruckTrailer", req -> {
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            for (JsonObject s : records("selectedVehicles")) {
                if (!sameUser(s, req)) continue;
                JsonObject prev = latest.get(str(s, "vehicleType"));
                if (prev == null || num(s, "modifiedAt", 0) >= num(prev, "modifiedAt", 0)) latest.put(str(s, "vehicleType"), s);
            }
            JsonArray out = new JsonArray();
            for (JsonObject s : latest.values()) {
                long id = num(s, "serverPrimaryId", 0) > 0 ? num(s, "serverPrimaryId", 0) : num(s, "id", 0);
                out.add(obj("id", id, "vehicleType", s.get("vehicleType"), "modifiedAt", num(s, "modifiedAt", num(s, "startDate", 0))));
            }
            return ok(out);
        });
        route("v11/Eld/getSelectedTruckTrailerByDates", req -> {
            long uid = Long.parseLong(req.q("userId"));
            long from = Long.parseLong(req.q("fromDate"));
            long to = Long.parseLong(req.q("toDate"));
            return ok(select("selectedVehicles", s -> num(s, "userId", 0) == uid && num(s, "startDate", 0) <= to
                    && (num(s, "endDate", 0) == 0 || num(s, "endDate", 0) >= from)));
        });
        route("v11/Eld/updateVin", req -> {
            JsonObject vehicle = find("fleet", "id", str(req.body, "cvd_id"));
            if (vehicle == null) return fail(404, "Vehicle not found");
            vehicle.add("vin", req.body.get("vin"));
            vehicle.add("modifiedBy", req.body.get("createdBy"));
            vehicle.addProperty("modifiedAt", System.currentTimeMillis());
            return ok(obj("vin", vehicle.get("vin"), "id", vehicle.get("id")));
        });

        // ---- co-driver: the app posts a choice as {id: the co-driver (0: none), modifiedAt, company_id,
        // userId, driver_id: the signed-in driver's driverId}; a period ends when the next choice is posted
        route("v11/Eld/getCodriver", req -> {
            JsonObject current = null;
            for (JsonObject c : records("coDrivers")) {
                if (sameUser(c, req) && (current == null || num(c, "modifiedAt", 0) >= num(current, "modifiedAt", 0))) current = c;
            }
            if (current != null && num(current, "id", 0) == 0) current = null;
            if (current == null) return obj("data", JsonNull.INSTANCE, "success", true, "code", 200, "message", "No co-driver");
            JsonObject c = current;
            return ok(obj("codriverid", num(c, "id", 0), "companyId", num(c, "company_id", 0), "userId", num(c, "id", 0),
                    "modifiedAt", num(c, "modifiedAt", 0), "startDate", num(c, "modifiedAt", 0), "endDate", 0,
                    "isSync", 1, "retries", 0, "lastRetry", 0, "primaryId", c.get("primaryId")));
        });
        saveRoute("v11/Eld/saveCodriver", "coDrivers", "primaryId", row -> ok(obj("primaryId", row.get("primaryId"))));
        route("v11/Eld/getCodriversByDates", req -> {
            long uid = Long.parseLong(req.q("userId"));
            long from = Long.parseLong(req.q("fromDate"));
            long to = Long.parseLong(req.q("toDate"));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : records("coDrivers")) if (num(c, "userId", 0) == uid) mine.add(c);
            mine.sort((a, b) -> Long.compare(num(a, "modifiedAt", 0), num(b, "modifiedAt", 0)));
            JsonArray out = new JsonArray();
            for (int i = 0; i < mine.size(); i++) {
                JsonObject c = mine.get(i);
                long start = num(c, "modifiedAt", 0);
                long end = i + 1 < mine.size() ? num(mine.get(i + 1), "modifiedAt", 0) : 0;
                if (num(c, "id", 0) == 0 || start > to || (end != 0 && end < from)) continue;
                // the app reads the co-driver from userId, as from getCodriver
                out.add(obj("codriverid", num(c, "id", 0), "companyId", num(c, "company_id", 0), "userId", num(c, "id", 0),
                        "modifiedAt", start, "startDate", start, "endDate", end, "isSync", 1, "retries", 0, "lastRetry", 0,
                        "primaryId", c.get("primaryId")));
            }
            return ok(out);
        });

        // ---- fuel, hardware, GPS, alerts, violations, rule change
        saveRoute("v11/Eld/saveFuelPurchaseForm", "fuelPurchases", "serverId", row -> ok(obj("id", row.get("serverId"))));
        saveRoute("v11/Eld/saveHardwareBehavior", "hardwareBehavior", "hardwareId", row -> ok(obj("hardwareId", row.get("hardwareId"))));
        saveRoute("v11/EventLog/saveGPSTracking", "gpsPoints", "serverId", row -> ok(obj("status", 1)));
        saveRoute("v11/ProactiveAlert/saveNotification", "proactiveAlerts", "serverId", row -> ok(obj("id", row.get("serverId"))));
        saveRoute("v5/saveViolationLog", "violations", "serverId", row -> obj("violationLogId", row.get("violationLogId"), "saveStatus", 1));
        route("v11/Eld/updateRuleByDriver", req -> {
            JsonObject u = req.user;
            if (req.body.has("ruleId")) u.add(str(req.body, "ruleId").startsWith("CA") ? "ruleIdCanada" : "ruleId", req.body.get("ruleId"));
            add("ruleChanges", req.body, "serverId", req);
            return ok(obj("status", 1));
        });

        // ---- ELD setup
        route("v11/Eld/saveSetupDetails", req -> {
            list("eldSetup").removeIf(s -> sameUser(s, req));
            add("eldSetup", req.body, "serverId", req);
            return obj("code", 200, "message", "ELD setup saved");
        });
        route("v11/Eld/getEldSetupDetails", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : records("eldSetup")) {
                if (sameUser(s, req)) out.add(obj("userId", s.get("userId"), "ssid", s.get("ssid"), "vehicleId", s.get("vehicleId"), "eldType", s.get("eldType")));
            }
            return obj("code", 200, "message", out.size() == 0 ? "No setup details" : "Success", "Data", out);
        });

        // ---- roadside inspection, sharing
        route("v11/Submission/transferFiles", req -> {
            JsonObject row = add("submissions", req.body, "tokenizer", req);
            row.addProperty("status", "Processing");
            return obj("status", "Processing", "tokenizer", str(row, "tokenizer"), "localMessage", "", "fmcsaMessage", "");
        });
        route("v11/Submission/getSubmissionStatus", req -> {
            JsonObject row = find("submissions", "tokenizer", req.q("tokenizer"));
            if (row == null) return fail(404, "Unknown submission");
            row.addProperty("status", "Success");
            return ok(obj("status", "Success", "tokenizer", str(row, "tokenizer"),
                    "localMessage", "Logs transferred by " + str(row, "submissionType"),
                    "fmcsaMessage", "{\"Message\":\"Accepted, submission " + str(row, "tokenizer") + "\"}"));
        });
        saveRoute("emailShare", "emailShares", "serverId", row -> obj("status", "success"));

        // ---- misc sync and diagnostics
        saveRoute("v11/Eld/saveManualAck", "manualAcks", "serverId", row -> ok(obj("id", row.get("serverId"))));
        saveRoute("v9/appDataDeleteDetails", "deleteDetails", "serverId", row -> obj("code", 200, "data", obj("id", row.get("serverId"))));
        route("saveAuditLogs", req -> {
            add("auditLogs", req.body, "serverId", req);
            String data = str(req.body, "data");
            String[] parts = data == null ? new String[0] : data.split("#");
            return obj("code", 200, "id", parts.length > 1 ? parts[1] : "0");
        });
        open.add("saveauditlogs");
        saveRoute("v5/saveDebugData", "debugData", "serverId", row -> obj("status", 1, "debugId", row.get("debugId")));
        saveRoute("getMobileDatasInformation", "mobileData", "serverId", row -> obj("status", 1));
        open.add("getmobiledatasinformation");
        saveRoute("v5/saveMobileDataRequest", "mobileData", "serverId", row -> obj("status", 1));
        open.add("v5/savemobiledatarequest");
    }

    // ---------------------------------------------------------------- handlers

    private JsonElement login(Req req) {
        JsonObject u = userByName(str(req.body, "userName"));
        if (u == null || u.has("unidentified") || !u.get("password").getAsString().equals(str(req.body, "password"))) {
            JsonObject answer = fail(200, "Invalid username or password");
            answer.addProperty("code", 200);
            return answer;
        }
        boolean forced = "true".equals(str(req.body, "forcedLogin"));
        for (Map.Entry<String, JsonObject> t : tokens.entrySet()) {
            if (t.getValue() == u && !forced && req.mac != null && !req.mac.equals(str(u, "sessionMac"))) {
                JsonObject answer = fail(200, "Multiple Login Exists");
                answer.addProperty("code", 200);
                return answer;
            }
        }
        tokens.values().removeIf(x -> x == u);
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        u.addProperty("sessionMac", req.mac);
        return ok(userData(u, token));
    }

    private JsonObject userData(JsonObject u, String token) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"userId", "driverId", "userName", "driverFirstName", "driverLastName", "licenseNumber", "licenseState",
                "ruleId", "ruleIdCanada", "exemptStatus", "specialCategories", "unitOfMeasure", "hosNotificationEmailMandatory", "hosNotificationEmail"}) {
            d.add(k, u.get(k));
        }
        for (Map.Entry<String, JsonElement> e : company.entrySet()) d.add(e.getKey(), e.getValue());
        d.addProperty("vehicleTrackingDuration", 60);
        d.addProperty("preTripPostTripMandatory", "0");
        d.addProperty("deviceType", "");
        d.addProperty("oAuthtoken", token);
        d.addProperty("force_update_app_version_android", "0");
        d.addProperty("is_migrated", false);
        d.addProperty("user_manual_android", "/manual/driver-manual.pdf");
        return d;
    }

    private JsonObject driverDetails(String userName, String licenseNumber, String expiredDate) {
        JsonObject u = userName == null ? null : userByName(userName);
        if (u == null || !u.get("licenseNumber").getAsString().equalsIgnoreCase(String.valueOf(licenseNumber))
                || !sameDate(u.get("licenseExpiry").getAsString(), expiredDate)) {
            throw new Status(200, "Driver details do not match");
        }
        return u;
    }

    /** The seed's date (yyyy-MM-dd) against the one the app sends (MM/dd/yyyy, DatePickerFragment.onDateSet). */
    private static boolean sameDate(String seed, String sent) {
        try {
            return LocalDate.parse(seed).equals(LocalDate.parse(sent, DateTimeFormatter.ofPattern("MM/dd/yyyy")));
        } catch (RuntimeException e) {
            return false;
        }
    }

    private JsonElement saveEventLog(Req req) {
        JsonObject event = req.body.deepCopy();
        JsonObject u = req.user;
        if (u == null) return obj("eventSeqTempId", event.get("eventSeqTempId"), "eventSeqId", 0, "saveStatus", "userNotFound");
        long given = num(event, "eventSeqId", 0);
        JsonObject existing = given > 0 ? find("events", "eventSeqId", String.valueOf(given)) : null;
        if (existing != null) list("events").remove(existing);
        long id = given > 0 ? given : ids.incrementAndGet();
        event.addProperty("eventSeqId", id);
        event.add("userId", u.get("userId"));
        event.add("companyId", company.get("companyId"));
        if (!event.has("userName")) event.add("userName", u.get("userName"));
        list("events").add(event);
        return obj("eventSeqTempId", event.get("eventSeqTempId"), "eventSeqId", id, "saveStatus", id,
                "locationDescription", event.has("locationDescription") ? event.get("locationDescription") : new JsonPrimitive(""));
    }

    /** Edits of the driver: dutyStatus (change), delete (deactivate), split (replace by the given rows). */
    private JsonElement saveEventHistory(Req req) {
        JsonObject b = req.body;
        String type = str(b, "type");
        JsonObject event = find("events", "eventSeqId", str(b, "eventSeqId"));
        JsonObject answer = obj("type", type, "eventSeqTempId", b.get("eventSeqTempId"), "eventSeqId", b.get("eventSeqId"));
        if (event == null) {
            answer.addProperty("saveStatus", 0);
            return answer;
        }
        add("eventHistory", b, "serverId", req);
        if ("delete".equals(type)) {
            event.addProperty("recordStatus", "2");
            event.addProperty("activeStatus", "0");
        } else if ("split".equals(type)) {
            JsonArray created = new JsonArray();
            JsonElement rows = b.get("eventLog");
            if (rows != null && rows.isJsonArray()) {
                for (JsonElement r : rows.getAsJsonArray()) {
                    JsonObject part = event.deepCopy();
                    JsonObject given = r.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : given.entrySet()) part.add(rename(e.getKey()), e.getValue());
                    long id = ids.incrementAndGet();
                    part.addProperty("eventSeqId", id);
                    list("events").add(part);
                    created.add(obj("eventSeqTempId", given.get("eventSeqTempId"), "eventSeqId", id));
                }
            }
            event.addProperty("recordStatus", "2");
            event.addProperty("activeStatus", "0");
            answer.add("eventLog", created);
        } else {
            for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                if (!e.getKey().equals("type") && !e.getKey().equals("eventSeqId") && !e.getKey().equals("eventSeqTempId")) {
                    event.add(rename(e.getKey()), e.getValue());
                }
            }
        }
        answer.addProperty("saveStatus", num(event, "eventSeqId", 0));
        return answer;
    }

    /** The app's local column names to the names it pushes with saveEventLog. */
    private static String rename(String key) {
        switch (key) {
            case "vehicleMiles": return "engineMiles";
            case "vehicleHours": return "engineHours";
            case "user": return "userName";
            case "homeTerminalDate": return "homeTerminalTime";
            default: return key;
        }
    }

    private boolean inDays(JsonObject e, LocalDate from, LocalDate to) {
        long ht = num(e, "homeTerminalTime", -1);
        long t = num(e, "eventDateTime", -1);
        if (ht < 0 && t < 0) return false;
        LocalDate day = ht >= 0 ? htDate(ht) : homeDate(t);
        return !day.isBefore(from) && !day.isAfter(to);
    }

    private JsonObject duties(Req req, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : records("events")) if (sameUser(e, req) && !"0".equals(str(e, "activeStatus")) && filter.test(e)) rows.add(e);
        rows.sort((a, b) -> Long.compare(num(a, "homeTerminalTime", 0), num(b, "homeTerminalTime", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject e : rows) out.add(dutyShape(e));
        return ok(out);
    }

    /** A stored event in the shape of the v11 duty reads. */
    private JsonObject dutyShape(JsonObject e) {
        JsonObject d = new JsonObject();
        String[][] names = {{"eventSeqId", "eventSeqId"}, {"eventResetSeqId", "eventResequenceId"}, {"user", "userName"},
                {"recordStatus", "recordStatus"}, {"recordOrigin", "recordOrigin"}, {"eventType", "eventType"}, {"eventCode", "eventCode"},
                {"eventDateTimeString", "eventDateTime"}, {"vehicleKM", "engineMiles"}, {"vehicleMiles", "engineMiles"},
                {"vehicleHours", "engineHours"}, {"latitude", "latitude"}, {"longitude", "longitude"}, {"eventComments", "eventComments"},
                {"locationDescription", "locationDescription"}, {"homeTerminalString", "homeTerminalTime"}, {"ssid", "ssid"}, {"vin", "vin"},
                {"shippingNumber", "shippingNumber"}, {"timeZoneId", "timeZoneId"}, {"firmwareVersion", "firmwareVersion"},
                {"malFunDesc", "malFuncDesc"}, {"malFunStat", "malFunctionDiagnoseStat"}, {"sequenceNumber", "sequence_number"},
                {"timeStampUtc", "time_stamp_utc"}, {"eventSource", "event_source"}};
        for (String[] n : names) {
            String v = str(e, n[1]);
            d.addProperty(n[0], v == null ? "" : v);
        }
        d.addProperty("logId", num(e, "logId", num(e, "eventSeqId", 0)));
        d.addProperty("annotateStatus", "true".equals(str(e, "annotateStatus")) || "1".equals(str(e, "annotateStatus")));
        d.addProperty("malFuncIndicator", "true".equals(str(e, "malFuncIndicator")) || "1".equals(str(e, "malFuncIndicator")));
        d.addProperty("dTCIndicator", "true".equals(str(e, "ddeIndicator")) || "1".equals(str(e, "ddeIndicator")));
        return d;
    }

    /**
     * countStat P: days of the last 14 with duty events but no certification event (eventType 4);
     * C: certified days with their number of certifications. carrierEditedDates: days with pending
     * carrier edits.
     */
    private JsonElement selfCertification(Req req) {
        long uid = req.q("userId") != null ? Long.parseLong(req.q("userId")) : req.userId();
        LocalDate today = LocalDate.now(homeZone);
        Map<LocalDate, Integer> certified = new HashMap<>();
        Set<LocalDate> active = new HashSet<>();
        for (JsonObject e : records("events")) {
            if (num(e, "userId", 0) != uid || "0".equals(str(e, "activeStatus"))) continue;
            if ("4".equals(str(e, "eventType"))) {
                certified.merge(certificationDay(e), 1, Integer::sum);
            } else if ("1".equals(str(e, "eventType"))) {
                active.add(htDate(num(e, "homeTerminalTime", 0)));
            }
        }
        JsonArray dates = new JsonArray();
        if ("C".equalsIgnoreCase(req.q("countStat"))) {
            certified.keySet().stream().sorted().forEach(d -> dates.add(obj("certificationDate", d.format(MDY), "count", certified.get(d))));
        } else {
            for (int i = 14; i >= 0; i--) {
                LocalDate d = today.minusDays(i);
                if (active.contains(d) && !certified.containsKey(d)) dates.add(obj("certificationDate", d.format(MDY), "count", 0));
            }
        }
        Map<LocalDate, Integer> edits = new HashMap<>();
        for (JsonObject edit : records("carrierEdits")) {
            if (num(edit, "userId", 0) == uid && !edit.has("accepted")) {
                edits.merge(htDate(num(edit.getAsJsonObject("edited"), "homeTerminalTime", 0)), 1, Integer::sum);
            }
        }
        JsonArray edited = new JsonArray();
        edits.keySet().stream().sorted().forEach(d -> edited.add(obj("certificationDate", d.format(MDY), "count", edits.get(d))));
        return ok(obj("pendingDates", dates, "carrierEditedDates", edited));
    }

    /** The day a certification event (eventType 4) certifies: certificationDate in ms or MM/dd/yyyy. */
    private LocalDate certificationDay(JsonObject e) {
        String date = str(e, "certificationDate");
        return date != null && date.contains("/") ? LocalDate.parse(date, MDY)
                : htDate(num(e, "certificationDate", num(e, "homeTerminalTime", 0)));
    }

    private JsonElement loadSheets(Req req, Predicate<JsonObject> filter) {
        long uid = req.q("userId") != null ? Long.parseLong(req.q("userId")) : req.userId();
        JsonArray sheets = select("loadSheets", s -> num(s, "userId", 0) == uid && filter.test(s));
        return ok(obj("listAvailable", sheets.size(), "userId", uid, "lastModified", 0, "loadSheet", sheets));
    }

    /**
     * A carrier's edit proposal for one stored event (what the carrier portal would post): the
     * edited event keeps the event's eventSeqId, which the app sends back as logId.
     */
    public void addCarrierEdit(long userId, JsonObject editedEvent) {
        JsonObject edit = obj("logId", num(editedEvent, "eventSeqId", 0), "userId", userId);
        edit.add("edited", editedEvent);
        list("carrierEdits").add(edit);
    }
}
