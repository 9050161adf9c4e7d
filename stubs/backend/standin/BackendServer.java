/*
 * Stand-in for the app's own REST server (the "boss" backend behind WebApi and the *ApiImpl
 * classes), which can't be had here. It serves every call the app makes, on a loopback port, and
 * computes each answer from the data file beside it (backend-data.json) and from the request:
 * log-in with e-mail and password digest and a session cookie, lists filtered and paged,
 * statistics counted from the records, remarks with their uploaded attachments, security switches
 * and feedback stored in memory.
 * The second login factor is not rebuilt: authLogin refuses every auth_token, since only the
 * sign-in service could have issued one. It is not part of the app; tests run it in-process, and
 * it starts alone with
 *   java -cp gson-2.3.1.jar stubs/backend/standin/BackendServer.java [port] [data file]
 */
package standin;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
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
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class BackendServer {

    public static final String DATA_FILE = "stubs/backend/standin/backend-data.json";
    static final String COOKIE = "BOSS_SESSION";
    static final ZoneId ZONE = ZoneId.of("GMT+8");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Pattern RELATIVE_TIME = Pattern.compile("(-?\\d+)/(\\d+) (\\d\\d):(\\d\\d)");
    /** Module codes (first digit of node_type) that a subordinate's timeline lists and statInfo counts. */
    static final String[] MODULES = {"2", "3", "4", "5", "6", "7", "8"};
    /** Module codes that a company's timeline lists: remark, mail, EDM, quotation, PI, order. */
    static final String[] COMPANY_MODULES = {"1", "2", "3", "4", "5", "8"};

    /** How a call may be made: without session, with a session awaiting its second factor, or logged in. */
    enum Access { OPEN, PENDING, LOGGED_IN }

    interface Api {
        JsonElement answer(Call call);
    }

    static final class Route {
        final Access access;
        final String right;
        final Api api;

        Route(Access access, String right, Api api) {
            this.access = access;
            this.right = right;
            this.api = api;
        }
    }

    static final class Session {
        final String userId;
        boolean verified;

        Session(String userId, boolean verified) {
            this.userId = userId;
            this.verified = verified;
        }
    }

    /** One timeline node as the app reads it, with who made it and for which company and contact. */
    static final class Node {
        final JsonObject json;
        final String userId, companyId, contactId;

        Node(JsonObject json, String userId, String companyId, String contactId) {
            this.json = json;
            this.userId = userId;
            this.companyId = companyId;
            this.contactId = contactId;
        }

        String type() {
            return s(json, "node_type");
        }

        String time() {
            return s(json, "create_time");
        }
    }

    /** An answer other than success: code and msg of the envelope. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its path, parameters, base address and, once checked, its user. */
    final class Call {
        final HttpExchange exchange;
        final String path;
        final Map<String, List<String>> params;
        final String base;
        JsonObject user;
        byte[] body;

        Call(HttpExchange exchange, String path, Map<String, List<String>> params) {
            this.exchange = exchange;
            this.path = path;
            this.params = params;
            this.base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        }

        String p(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() || values.get(0).isEmpty() ? null : values.get(0);
        }

        String required(String name) {
            String value = p(name);
            if (value == null) throw new Refusal(1, "缺少参数 " + name);
            return value;
        }

        int number(String name, int fallback) {
            try {
                return p(name) == null ? fallback : Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                throw new Refusal(1, "参数 " + name + " 不是数字");
            }
        }

        String userId() {
            return s(user, "user_id");
        }
    }

    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger requests = new java.util.concurrent.atomic.AtomicInteger();

    private BackendServer(int port, JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        registerRoutes();
        server.start();
    }

    /** Starts on port (0 for a free one) of the loopback address, with the data of dataFile. */
    public static BackendServer start(int port, File dataFile) throws IOException {
        try (InputStream in = new FileInputStream(dataFile)) {
            JsonObject data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            resolveTimes(data, LocalDateTime.now(ZONE).withNano(0));
            return new BackendServer(port, data);
        }
    }

    /** Starts on a free loopback port with the data file that ships beside this one. */
    public static BackendServer start() throws IOException {
        return start(0, new File(DATA_FILE));
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : DATA_FILE));
        System.out.println("Backend stand-in at " + backend.baseUrl() + " (run the app with -Dboss.baseUrl=" + backend.baseUrl() + ")");
    }

    /** The address to give the app as its base URL, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** How many requests have reached the server so far. */
    public int requestCount() {
        return requests.get();
    }

    /** The feedback stored so far, one object each (user_id, type, email, content, time). */
    public JsonArray feedback() {
        return data.getAsJsonArray("feedback");
    }

    /** Forgets every session, as when they time out: later calls answer 255 until a new log-in. */
    public void expireSessions() {
        sessions.clear();
    }

    // ---------------------------------------------------------------- routing

    private void registerRoutes() {
        route("v2/userRead/login", Access.OPEN, null, this::login);
        route("v2/user/authLogin", Access.OPEN, null, c -> {
            throw new Refusal(1, "人脸/声纹登录需要登录验证服务签发的 auth_token，此处没有该服务，无法验证");
        });
        route("v2/userSecuritySetting", Access.PENDING, null, this::securitySetting);
        route("v2/developerApp/secken", Access.PENDING, null, c -> data.get("secken"));
        route("v1/manageRead/userInfo", Access.LOGGED_IN, null, this::userInfo);
        route("v1/userRead/profile", Access.LOGGED_IN, null, c -> profile(c, c.user));
        route("v1/subordinateRead/profile", Access.LOGGED_IN, "subordinate",
                c -> profile(c, teamMember(c, c.path.substring(c.path.lastIndexOf('/') + 1))));
        route("v1/UserRead/GetManageableList", Access.LOGGED_IN, "subordinate", this::subordinates);
        route("v1/subordinate/timeline", Access.LOGGED_IN, "subordinate", this::subordinateTimeline);
        route("v1/subordinate/statInfo", Access.LOGGED_IN, "subordinate", this::subordinateStatInfo);
        route("v1/help/feedBack", Access.LOGGED_IN, null, this::feedback);

        route("v1/customerRead/companyList", Access.LOGGED_IN, "customer", this::companyList);
        route("v1/company/info", Access.LOGGED_IN, "customer", this::companyInfo);
        route("v1/customerRead/statistics", Access.LOGGED_IN, "customer", this::companyStatistics);
        route("v1/customerRead/info", Access.LOGGED_IN, "customer", this::contactInfo);
        route("v1/customerRead/remark", Access.LOGGED_IN, "customer", this::remark);
        route("v1/customerWrite/remark", Access.LOGGED_IN, "customer", this::postRemark);
        route("v1/customerWrite/upload", Access.LOGGED_IN, "customer", this::upload);
        route("v1/company/timeline", Access.LOGGED_IN, "customer", this::companyTimeline);
        route("v1/customerRead/createUserList", Access.LOGGED_IN, "customer", this::createUserList);
        route("v1/customerRead/CustomerContactsUsers", Access.LOGGED_IN, "customer", this::contactUsers);
        route("v1/mailRead/customerMailList", Access.LOGGED_IN, "customer", this::contactMails);
        route("v1/edmRead/EdmList", Access.LOGGED_IN, "customer", this::contactEdm);
        route("v1/edmRead/fetchTaskInfo", Access.LOGGED_IN, "customer", this::edmTask);

        route("v1/MailRead/AdvanceSearch", Access.LOGGED_IN, "mail", this::mailSearch);
        route("v1/MailRead/info", Access.LOGGED_IN, "mail", this::mailInfo);

        route("v1/statisticsRead/overview", Access.LOGGED_IN, "statistics", this::overview);
        route("v1/statisticsRead/rank", Access.LOGGED_IN, "statistics", this::rank);
        route("v1/statisticsRead/hotSalesProduct", Access.LOGGED_IN, "statistics", this::hotProducts);
        route("v1/statisticsRead/newcustomer", Access.LOGGED_IN, "statistics", this::newCustomers);
        route("v1/statisticsRead/CustomerPieChart", Access.LOGGED_IN, "statistics", this::pieChart);
        route("v1/statisticsRead/ClientSubordinate", Access.LOGGED_IN, "statistics", this::memberStatistics);
        route("v1/order", Access.LOGGED_IN, "statistics", c -> monthRecords(c, "orders", "order"));
        route("v1/pi", Access.LOGGED_IN, "statistics", c -> monthRecords(c, "pis", "pi"));
        route("v1/quotation", Access.LOGGED_IN, "statistics", c -> monthRecords(c, "quotations", "quotation"));
        route("v1/edm", Access.LOGGED_IN, "statistics", this::monthEdm);
    }

    private void route(String path, Access access, String right, Api api) {
        routes.put(path.toLowerCase(Locale.ROOT), new Route(access, right, api));
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        try {
            // the raw target, since a URI would read the "pi" of "//pi/1" as a host
            String[] target = exchange.getRequestURI().toString().split("\\?", 2);
            String path = target[0].replaceAll("/{2,}", "/").replaceAll("^/|/$", "");
            Map<String, List<String>> params = parseForm(target.length > 1 ? target[1] : null);
            byte[] body = null;
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                try (InputStream in = exchange.getRequestBody()) {
                    body = readAll(in);
                }
                if (!String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/")) {
                    params.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
                }
            }
            Call call = new Call(exchange, path, params);
            call.body = body;
            if (!page(call)) api(call);
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void api(Call call) throws IOException {
        JsonObject envelope = new JsonObject();
        try {
            String key = call.path.toLowerCase(Locale.ROOT);
            Route route = routes.get(key);
            if (route == null && key.startsWith("v1/subordinateread/profile/")) route = routes.get("v1/subordinateread/profile");
            if (route == null) throw new Refusal(404, "接口不存在：" + call.path);
            if (route.access != Access.OPEN) {
                Session session = sessions.get(cookie(call.exchange));
                if (session == null || (route.access == Access.LOGGED_IN && !session.verified)) {
                    throw new Refusal(255, "登录已失效，请重新登录");
                }
                call.user = userById(session.userId);
                if (route.right != null && !contains(call.user.getAsJsonArray("rights"), route.right)) {
                    throw new Refusal(302, "无当前模块访问权限");
                }
            }
            JsonElement answer = route.api.answer(call);
            envelope.addProperty("code", 0);
            envelope.addProperty("msg", "");
            envelope.add("data", answer == null ? new JsonObject() : answer);
        } catch (Refusal refusal) {
            envelope.addProperty("code", refusal.code);
            envelope.addProperty("msg", refusal.getMessage());
        }
        send(call.exchange, 200, "application/json; charset=utf-8", new GsonBuilder().disableHtmlEscaping().create().toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- user, login, security

    private JsonElement login(Call c) {
        JsonObject user = null;
        for (JsonObject candidate : list("users")) {
            if (s(candidate, "email").equalsIgnoreCase(c.required("email"))) user = candidate;
        }
        if (user == null || !sha256(s(user, "password")).equalsIgnoreCase(c.required("password"))) {
            throw new Refusal(1, "邮箱或密码错误");
        }
        if (user.has("site_access") && !user.get("site_access").getAsBoolean()) {
            throw new Refusal(301, "没有网站访问权限");
        }
        JsonObject security = user.getAsJsonObject("security");
        boolean secondFactor = i(security, "face") == 1 || i(security, "voice") == 1;
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(s(user, "user_id"), !secondFactor));
        String maxAge = "1".equals(c.p("is_remember")) ? "; Max-Age=2592000" : "";
        c.exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + token + "; Path=/" + maxAge);
        return securityList(user);
    }

    private JsonElement securitySetting(Call c) {
        if ("POST".equalsIgnoreCase(c.exchange.getRequestMethod())) {
            String type = c.required("refer_type");
            if (!"3".equals(type) && !"4".equals(type)) throw new Refusal(1, "refer_type 只能是 3（人脸）或 4（声纹）");
            c.user.getAsJsonObject("security").addProperty("3".equals(type) ? "face" : "voice", "1".equals(c.p("open_flag")) ? 1 : 0);
        }
        return securityList(c.user);
    }

    private static JsonObject securityList(JsonObject user) {
        JsonObject security = user.getAsJsonObject("security");
        JsonArray list = new JsonArray();
        list.add(obj("refer_type", 3, "open_flag", i(security, "face")));
        list.add(obj("refer_type", 4, "open_flag", i(security, "voice")));
        return obj("list", list);
    }

    private JsonElement userInfo(Call c) {
        JsonObject user = c.p("user_id") == null ? c.user : teamMember(c, c.p("user_id"));
        return obj("user_id", s(user, "user_id"), "avatar", avatar(c, user), "nickname", s(user, "nickname"), "email", s(user, "email"));
    }

    private static JsonObject profile(Call c, JsonObject user) {
        JsonObject profile = new JsonObject();
        for (String key : new String[]{"user_id", "nickname", "email", "company", "department", "post", "office_phone", "mobile", "fax", "gender", "birthday"}) {
            profile.addProperty(key, s(user, key));
        }
        profile.addProperty("avatar", avatar(c, user));
        return profile;
    }

    private JsonElement subordinates(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject user : team(c.user)) {
            if (user != c.user) list.add(obj("user_id", s(user, "user_id"), "nickname", s(user, "nickname"), "email", s(user, "email"), "avatar", avatar(c, user)));
        }
        return obj("list", list);
    }

    private JsonElement subordinateTimeline(Call c) {
        String userId = s(teamMember(c, c.required("user_id")), "user_id");
        List<JsonObject> nodes = new ArrayList<>();
        for (Node node : timeline()) {
            if (userId.equals(node.userId) && inModuleAndTime(c, node, MODULES)) nodes.add(node.json);
        }
        JsonObject answer = paged(nodes, c.number("curPage", 1), c.number("pageSize", 20));
        answer.add("stat_info", periods());
        return answer;
    }

    /** The periods of the timelines and a subordinate's counts: all time (date_type 1), then the recent months. */
    private static JsonArray periods() {
        JsonArray stat = new JsonArray();
        stat.add(obj("date_type", 1, "date", "", "begin", "", "end", ""));
        for (JsonElement month : recentMonths(3)) stat.add(month);
        return stat;
    }

    private JsonElement subordinateStatInfo(Call c) {
        String userId = s(teamMember(c, c.required("user_id")), "user_id");
        List<Node> nodes = timeline();
        JsonArray stat = new JsonArray();
        for (JsonElement element : periods()) {
            JsonObject month = element.getAsJsonObject();
            JsonObject counts = new JsonObject();
            for (String module : MODULES) {
                int count = 0;
                for (Node node : nodes) {
                    String time = node.time();
                    if (userId.equals(node.userId) && node.type().startsWith(module) && (s(month, "begin").isEmpty()
                            || time.compareTo(s(month, "begin")) >= 0 && time.compareTo(s(month, "end")) <= 0)) count++;
                }
                counts.addProperty(module, count);
            }
            month.add("module", counts);
            stat.add(month);
        }
        return obj("stat_info", stat);
    }

    private JsonElement feedback(Call c) {
        String content = c.required("content");
        data.getAsJsonArray("feedback").add(obj("user_id", c.userId(), "type", c.p("type"), "email", c.p("email"), "content", content, "time", now()));
        return new JsonObject();
    }

    // ---------------------------------------------------------------- customers

    private JsonElement companyList(Call c) {
        Set<String> teamIds = ids(team(c.user));
        String keyword = c.p("keyword");
        boolean publicPool = c.params.containsKey("user_num[]");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject company : list("companies")) {
            JsonArray owners = company.getAsJsonArray("owners");
            if (publicPool ? owners.size() > 0 : !ownedBy(company, teamIds)) continue;
            if (c.p("user_id") != null && !contains(owners, c.p("user_id"))) continue;
            if (c.p("group_id") != null && !c.p("group_id").equals(s(company, "group_id"))) continue;
            if (c.p("star") != null && !c.p("star").equals(s(company, "star"))) continue;
            if (c.p("status_id") != null && !c.p("status_id").equals(s(company, "status_id"))) continue;
            if ("1".equals(c.p("pin")) && !contains(company.getAsJsonArray("pins"), c.userId())) continue;
            if (keyword != null && !matchesKeyword(company, keyword)) continue;
            found.add(obj("company_id", s(company, "company_id"), "serial_id", s(company, "serial_id"), "name", s(company, "name"),
                    "date", lastActivity(company), "address", s(company, "address"), "star", i(company, "star")));
        }
        found.sort(Comparator.comparing((JsonObject o) -> s(o, "date")).reversed());
        JsonObject answer = paged(found, c.number("curPage", 1), c.number("pageSize", 20));
        if ("1".equals(c.p("params_info"))) {
            JsonArray users = new JsonArray();
            for (JsonObject user : team(c.user)) users.add(obj("user_id", s(user, "user_id"), "nickname", s(user, "nickname")));
            JsonArray stars = new JsonArray();
            for (int star = 0; star <= 5; star++) stars.add(obj("star_id", String.valueOf(star), "star_name", star + "星"));
            JsonArray statuses = new JsonArray();
            for (JsonObject status : list("statuses")) statuses.add(obj("status_id", s(status, "status_id"), "status_name", s(status, "status_name")));
            answer.add("params", obj("user_list", users, "star_list", stars, "group_list", data.get("groups"), "status_list", statuses));
        }
        return answer;
    }

    private boolean matchesKeyword(JsonObject company, String keyword) {
        String k = keyword.toLowerCase(Locale.ROOT);
        if ((s(company, "name") + " " + s(company, "serial_id")).toLowerCase(Locale.ROOT).contains(k)) return true;
        for (JsonObject contact : contactsOf(s(company, "company_id"))) {
            if ((s(contact, "name") + " " + s(contact, "email")).toLowerCase(Locale.ROOT).contains(k)) return true;
        }
        return false;
    }

    private JsonElement companyInfo(Call c) {
        JsonObject company = visibleCompany(c, c.required("company_id"));
        String companyId = s(company, "company_id");
        JsonObject info = new JsonObject();
        for (String key : new String[]{"company_id", "name", "serial_id", "star", "tel", "origin_name", "biz_type", "country", "address", "fax", "homepage", "remark"}) {
            info.addProperty(key, s(company, key));
        }
        JsonArray owners = new JsonArray();
        for (JsonElement owner : company.getAsJsonArray("owners")) {
            JsonObject user = userById(owner.getAsString());
            owners.add(obj("user_id", s(user, "user_id"), "name", s(user, "nickname"), "avatar", avatar(c, user)));
        }
        info.add("owner", owners);
        JsonObject status = find("statuses", "status_id", s(company, "status_id"));
        if (status != null) info.add("trail_status", obj("status_name", s(status, "status_name"), "status_color", s(status, "status_color")));
        JsonObject group = find("groups", "group_id", s(company, "group_id"));
        info.addProperty("group_name", group == null ? "" : s(group, "group_name"));
        JsonArray contacts = new JsonArray();
        for (JsonObject contact : contactsOf(companyId)) {
            contacts.add(obj("customer_id", s(contact, "customer_id"), "name", s(contact, "name"), "email", s(contact, "email")));
        }
        info.add("contact_list", contacts);
        info.add("cloud_stat", company.get("cloud_stat"));
        info.add("external_field_data", company.get("external_field_data"));
        double orderPrice = 0;
        for (JsonObject order : list("orders")) if (companyId.equals(s(order, "company_id"))) orderPrice += total(order);
        info.addProperty("order_price", round(orderPrice));
        return info;
    }

    private JsonElement companyStatistics(Call c) {
        String companyId = s(visibleCompany(c, c.required("company_id")), "company_id");
        Set<String> contactIds = ids(contactsOf(companyId), "customer_id");
        int sent = 0, received = 0, edm = 0, quotations = 0;
        double piSum = 0;
        for (JsonObject mail : list("mails")) {
            if (contactIds.contains(s(mail, "customer_id"))) {
                if ("2".equals(s(mail, "mail_type"))) sent++; else received++;
            }
        }
        for (JsonObject task : list("edm_tasks")) {
            for (JsonElement recipient : task.getAsJsonArray("recipients")) {
                if (contactIds.contains(s(recipient.getAsJsonObject(), "customer_id"))) edm++;
            }
        }
        for (JsonObject pi : list("pis")) if (companyId.equals(s(pi, "company_id"))) piSum += total(pi);
        for (JsonObject quotation : list("quotations")) if (companyId.equals(s(quotation, "company_id"))) quotations++;
        JsonObject answer = obj("mail", obj("send_count", sent, "receive_count", received),
                "pi", obj("pi_price_sum", round(piSum), "quotation_count", quotations),
                "edm", obj("send_count", edm));
        JsonObject latest = null;
        for (JsonObject remark : list("remarks")) {
            if (companyId.equals(s(remark, "company_id")) && (latest == null || s(remark, "time").compareTo(s(latest, "time")) > 0)) latest = remark;
        }
        if (latest != null) answer.add("remark", obj("data", obj("plain_content", s(latest, "content"))));
        return answer;
    }

    private JsonElement contactInfo(Call c) {
        JsonObject contact = visibleContact(c, c.required("customer_id"));
        JsonObject info = new JsonObject();
        for (String key : new String[]{"customer_id", "company_id", "name", "email", "post", "tel", "birth", "gender", "remark"}) {
            info.addProperty(key, s(contact, key));
        }
        info.add("cloud_stat", contact.get("cloud_stat"));
        info.add("external_field_data", contact.get("external_field_data"));
        return info;
    }

    private JsonElement remark(Call c) {
        JsonObject remark = find("remarks", "id", c.required("id"));
        if (remark == null) throw new Refusal(404, "备注不存在");
        JsonObject company = visibleCompany(c, s(remark, "company_id"));
        JsonObject user = userById(s(remark, "user_id"));
        JsonObject answer = obj("id", s(remark, "id"), "company_info", obj("company_id", s(company, "company_id"), "name", s(company, "name")),
                "create_time", s(remark, "time"), "create_user_info", obj("user_id", s(user, "user_id"), "nickname", s(user, "nickname"), "email", s(user, "email")),
                "content", s(remark, "content"));
        JsonObject contact = find("contacts", "customer_id", s(remark, "customer_id"));
        if (contact != null) answer.add("customer_info", obj("customer_id", s(contact, "customer_id"), "name", s(contact, "name"), "email", s(contact, "email")));
        JsonArray files = new JsonArray();
        for (JsonElement fileId : remark.getAsJsonArray("files")) {
            JsonObject file = find("files", "file_id", fileId.getAsString());
            files.add(obj("file_id", s(file, "file_id"), "name", s(file, "name"), "url", c.base + "attachment/" + s(file, "file_id")));
        }
        answer.add("file_list", files);
        return answer;
    }

    private JsonElement postRemark(Call c) {
        String companyId = s(visibleCompany(c, c.required("company_id")), "company_id");
        String contactId = c.p("customer_id");
        if (contactId != null && !companyId.equals(s(visibleContact(c, contactId), "company_id"))) {
            throw new Refusal(1, "联系人不属于该客户");
        }
        String content = c.required("content");
        JsonArray files = new JsonArray();
        List<String> fileIds = c.params.get("file_ids[]");
        if (fileIds != null) {
            for (String fileId : fileIds) {
                if (find("files", "file_id", fileId) == null) throw new Refusal(1, "附件不存在：" + fileId);
                files.add(new JsonPrimitive(fileId));
            }
        }
        String id = nextId("remarks", "id");
        data.getAsJsonArray("remarks").add(obj("id", id, "company_id", companyId, "customer_id", contactId == null ? "" : contactId,
                "user_id", c.userId(), "time", now(), "content", content, "files", files));
        return obj("id", id);
    }

    /** Keeps the file of a multipart POST (part "file") for a remark to come; answers its id. */
    private JsonElement upload(Call c) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(c.exchange.getRequestHeaders().getFirst("Content-Type")));
        if (c.body == null || !boundary.find()) throw new Refusal(1, "附件需以 multipart/form-data 上传");
        // ISO-8859-1 keeps each byte as one char, so the file's bytes come back unchanged
        for (String part : new String(c.body, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) continue;
            String id = nextId("files", "file_id");
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            data.getAsJsonArray("files").add(obj("file_id", id, "name", new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                    "user_id", c.userId(), "base64", Base64.getEncoder().encodeToString(content)));
            return obj("file_id", id);
        }
        throw new Refusal(1, "没有上传的文件");
    }

    private JsonElement companyTimeline(Call c) {
        String companyId = c.p("company_id") == null ? null : s(visibleCompany(c, c.p("company_id")), "company_id");
        Set<String> teamIds = ids(team(c.user));
        List<JsonObject> nodes = new ArrayList<>();
        for (Node node : timeline()) {
            if (companyId != null ? !companyId.equals(node.companyId) : !visible(teamIds, node.companyId)) continue;
            if (c.p("customer_id") != null && !c.p("customer_id").equals(node.contactId)) continue;
            if (c.p("create_user") != null && !c.p("create_user").equals(node.userId)) continue;
            if (inModuleAndTime(c, node, COMPANY_MODULES)) nodes.add(node.json);
        }
        JsonObject answer = paged(nodes, c.number("page", 1), c.number("pageSize", 20));
        if ("1".equals(c.p("stat_info"))) answer.add("stat_info", periods());
        if ("1".equals(c.p("params_info"))) {
            JsonArray contacts = new JsonArray();
            if (companyId != null) {
                for (JsonObject contact : contactsOf(companyId)) {
                    contacts.add(obj("customer_id", Integer.parseInt(s(contact, "customer_id")), "name", s(contact, "name"), "email", s(contact, "email")));
                }
            }
            answer.add("params_info", obj("create_user_list", creators(c, companyId), "customer_list", contacts));
        }
        return answer;
    }

    private JsonArray creators(Call c, String companyId) {
        Set<String> userIds = new LinkedHashSet<>();
        Set<String> teamIds = ids(team(c.user));
        for (Node node : timeline()) {
            if (companyId != null ? companyId.equals(node.companyId) : visible(teamIds, node.companyId)) userIds.add(node.userId);
        }
        JsonArray users = new JsonArray();
        for (String userId : userIds) users.add(obj("user_id", userId, "name", s(userById(userId), "nickname")));
        return users;
    }

    private JsonElement createUserList(Call c) {
        return creators(c, s(visibleCompany(c, c.required("customer_id")), "company_id"));
    }

    private JsonElement contactUsers(Call c) {
        String contactId = s(visibleContact(c, c.required("customer_id")), "customer_id");
        boolean edm = "3".equals(c.p("content_type"));
        Set<String> userIds = new LinkedHashSet<>();
        for (JsonObject item : edm ? list("edm_tasks") : list("mails")) {
            if (edm ? recipient(item, contactId) != null : contactId.equals(s(item, "customer_id"))) userIds.add(s(item, "user_id"));
        }
        Set<String> teamIds = ids(team(c.user));
        JsonArray users = new JsonArray();
        for (String userId : userIds) {
            if (!teamIds.contains(userId)) continue;
            JsonObject user = userById(userId);
            users.add(obj("user_id", userId, "nickname", s(user, "nickname"), "is_self", userId.equals(c.userId()) ? "1" : "0"));
        }
        return obj("data", users);
    }

    private JsonElement contactMails(Call c) {
        String contactId = s(visibleContact(c, c.required("customer_id")), "customer_id");
        Set<String> userIds = c.p("user_id") == null ? ids(team(c.user)) : Collections.singleton(s(teamMember(c, c.p("user_id")), "user_id"));
        List<JsonObject> mails = new ArrayList<>();
        for (JsonObject mail : list("mails")) {
            if (contactId.equals(s(mail, "customer_id")) && userIds.contains(s(mail, "user_id"))) mails.add(mailItem(mail));
        }
        mails.sort(Comparator.comparing((JsonObject o) -> s(o, "receive_time")).reversed());
        return paged(mails, c.number("cur_page", 1), c.number("page_size", 20));
    }

    private JsonElement contactEdm(Call c) {
        String contactId = s(visibleContact(c, c.required("customer_id")), "customer_id");
        Set<String> userIds = c.p("user_id") == null ? ids(team(c.user)) : Collections.singleton(s(teamMember(c, c.p("user_id")), "user_id"));
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonObject task : list("edm_tasks")) {
            JsonObject recipient = recipient(task, contactId);
            if (recipient == null || !userIds.contains(s(task, "user_id"))) continue;
            JsonArray views = recipient.getAsJsonArray("views");
            tasks.add(obj("task_id", s(task, "task_id"), "user_id", s(task, "user_id"), "user_info", obj("nickname", s(userById(s(task, "user_id")), "nickname")),
                    "task_subject", s(task, "subject"), "task_date", s(task, "time"),
                    "mail_info", obj("view_count", views.size(), "last_view_time", views.size() == 0 ? "" : views.get(views.size() - 1).getAsString())));
        }
        tasks.sort(Comparator.comparing((JsonObject o) -> s(o, "task_date")).reversed());
        return paged(tasks, c.number("cur_page", 1), c.number("page_size", 20));
    }

    private JsonElement edmTask(Call c) {
        JsonObject task = find("edm_tasks", "task_id", c.required("task_id"));
        if (task == null || !ids(team(c.user)).contains(s(task, "user_id"))) throw new Refusal(404, "任务不存在");
        JsonObject detail = edmCounts(task);
        detail.addProperty("task_id", s(task, "task_id"));
        detail.addProperty("task_subject", s(task, "subject"));
        detail.addProperty("user_id", s(task, "user_id"));
        detail.add("user_info", obj("nickname", s(userById(s(task, "user_id")), "nickname")));
        detail.addProperty("create_time", s(task, "time"));
        // C12 status (EdmDetailView): 1 waiting while the send time is ahead, 3 complete once it has passed
        detail.addProperty("status", s(task, "time").compareTo(now()) > 0 ? 1 : 3);
        return detail;
    }

    // ---------------------------------------------------------------- mail

    private JsonElement mailSearch(Call c) {
        String userId = c.p("user_id") == null ? c.userId() : s(teamMember(c, c.p("user_id")), "user_id");
        String type = c.p("mail_type") == null ? "1" : c.p("mail_type");
        String keyword = c.p("keyword") == null ? null : c.p("keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> mails = new ArrayList<>();
        for (JsonObject mail : list("mails")) {
            if (!userId.equals(s(mail, "user_id")) || !type.equals(s(mail, "mail_type"))) continue;
            JsonObject item = mailItem(mail);
            String time = s(mail, "time");
            if (c.p("start_date") != null && time.compareTo(c.p("start_date")) < 0) continue;
            if (c.p("end_date") != null && time.compareTo(c.p("end_date")) > 0) continue;
            if (keyword != null && !(s(item, "subject") + s(item, "summary") + s(item, "sender") + s(item, "receiver")).toLowerCase(Locale.ROOT).contains(keyword)) continue;
            mails.add(item);
        }
        mails.sort(Comparator.comparing((JsonObject o) -> s(o, "receive_time")).reversed());
        return paged(mails, c.number("page_no", 1), c.number("page_size", 20));
    }

    private JsonElement mailInfo(Call c) {
        JsonObject mail = find("mails", "mail_id", c.required("mail_id"));
        if (mail == null || !ids(team(c.user)).contains(s(mail, "user_id"))) throw new Refusal(404, "邮件不存在");
        JsonObject info = mailItem(mail);
        info.addProperty("cc", s(mail, "cc"));
        info.addProperty("bcc", s(mail, "bcc"));
        info.addProperty("content", s(mail, "content"));
        JsonArray attachments = new JsonArray();
        for (JsonElement fileId : mail.getAsJsonArray("attachments")) {
            JsonObject file = find("files", "file_id", fileId.getAsString());
            attachments.add(obj("file_name", s(file, "name"), "file_url", c.base + "attachment/" + s(file, "file_id")));
        }
        info.add("attachment_list", attachments);
        JsonArray distribute = new JsonArray();
        if (mail.has("distribute")) {
            for (JsonElement element : mail.getAsJsonArray("distribute")) {
                JsonObject d = element.getAsJsonObject();
                distribute.add(obj("src_user_id", s(d, "src_user_id"), "user_id", s(d, "user_id"), "create_time", s(d, "time"),
                        "src_user_nickname", s(userById(s(d, "src_user_id")), "nickname"), "user_nickname", s(userById(s(d, "user_id")), "nickname")));
            }
        }
        info.addProperty("distribute_flag", distribute.size() > 0 ? "1" : "0");
        info.add("distribute_list", distribute);
        JsonArray track = new JsonArray();
        for (JsonElement element : mail.getAsJsonArray("views")) {
            JsonObject view = element.getAsJsonObject();
            track.add(obj("view_time", s(view, "time"), "view_country", s(view, "country")));
        }
        info.add("track_list", track);
        if (track.size() > 0) {
            JsonObject last = track.get(track.size() - 1).getAsJsonObject();
            info.add("track_info", obj("last_view_time", s(last, "view_time"), "last_view_country", s(last, "view_country")));
        }
        return info;
    }

    private JsonObject mailItem(JsonObject mail) {
        JsonObject user = userById(s(mail, "user_id"));
        JsonObject contact = find("contacts", "customer_id", s(mail, "customer_id"));
        String own = s(user, "nickname") + " <" + s(user, "email") + ">";
        String other = s(contact, "name") + " <" + s(contact, "email") + ">";
        boolean sent = "2".equals(s(mail, "mail_type"));
        return obj("mail_id", s(mail, "mail_id"), "user_id", s(mail, "user_id"), "subject", s(mail, "subject"), "summary", s(mail, "summary"),
                "receive_time", s(mail, "time"), "sender", sent ? own : other, "receiver", sent ? other : own, "mail_type", s(mail, "mail_type"),
                "send_status", "2", "open_flag", mail.getAsJsonArray("views").size() > 0 ? "1" : "0",
                "attach_flag", mail.getAsJsonArray("attachments").size() > 0 ? "1" : "0");
    }

    // ---------------------------------------------------------------- statistics

    private JsonElement overview(Call c) {
        List<JsonObject> team = team(c.user);
        String month = YearMonth.now(ZONE).toString();
        JsonObject current = new JsonObject();
        for (String field : new String[]{"order_price", "pi_price", "quotation_count", "edm_mail_count", "customer_add_count"}) {
            double sum = 0;
            for (JsonObject user : team) sum += measure(field, s(user, "user_id"), month);
            current.addProperty(field, field.endsWith("price") ? (Number) round(sum) : (Number) (int) sum);
        }
        JsonObject champion = null;
        double best = 0;
        for (JsonObject user : team) {
            double price = measure("order_price", s(user, "user_id"), month);
            if (price > best) {
                best = price;
                champion = obj("user_id", s(user, "user_id"), "name", s(user, "nickname"), "avatar", avatar(c, user), "order_price", round(price));
            }
        }
        JsonArray years = new JsonArray();
        for (int y = 0; y < 3; y++) years.add(new JsonPrimitive(String.valueOf(LocalDate.now(ZONE).getYear() - y)));
        JsonObject answer = obj("stat_field", data.get("stat_fields"), "stat_month", monthNames(12), "stat_year", years, "current_month", current,
                "web_chart", obj("edm", c.base + "chart/edm?user_id=" + c.userId(), "quotation", c.base + "chart/quotation?user_id=" + c.userId(),
                        "order", c.base + "chart/order?user_id=" + c.userId()));
        if (champion != null) answer.add("current_month_order_champion", champion);
        return answer;
    }

    private JsonElement rank(Call c) {
        String field = c.p("field") == null ? "order_price" : c.p("field");
        if (find("stat_fields", "key", field) == null) throw new Refusal(1, "未知的统计项：" + field);
        String month = c.p("month") == null ? YearMonth.now(ZONE).toString() : c.p("month");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : team(c.user)) {
            double value = measure(field, s(user, "user_id"), month);
            rows.add(obj("user_id", s(user, "user_id"), "name", s(user, "nickname"), "value", round(value),
                    "formated_value", field.endsWith("price") ? String.format(Locale.US, "%,.2f", value) : String.valueOf((int) value)));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> o.get("value").getAsDouble()).reversed());
        JsonArray ranked = new JsonArray();
        for (int n = 0; n < rows.size(); n++) {
            rows.get(n).addProperty("rank", n + 1);
            ranked.add(rows.get(n));
        }
        return obj("rank", ranked);
    }

    private JsonElement hotProducts(Call c) {
        String field = c.p("field") == null ? "sales_amount" : c.p("field");
        if (find("product_fields", "key", field) == null) throw new Refusal(1, "未知的统计项：" + field);
        String month = c.p("month") == null ? YearMonth.now(ZONE).toString() : c.p("month");
        Set<String> teamIds = ids(team(c.user));
        Map<String, Double> values = new LinkedHashMap<>();
        for (JsonObject order : list("orders")) {
            if (!teamIds.contains(s(order, "user_id")) || !s(order, "time").startsWith(month)) continue;
            for (JsonElement element : order.getAsJsonArray("products")) {
                JsonObject product = element.getAsJsonObject();
                double value = "sales_volume".equals(field) ? product.get("count").getAsDouble()
                        : product.get("count").getAsDouble() * product.get("price").getAsDouble();
                values.merge(s(product, "name"), value, Double::sum);
            }
        }
        List<Map.Entry<String, Double>> entries = new ArrayList<>(values.entrySet());
        entries.sort(Map.Entry.comparingByValue());
        if (!"0".equals(c.p("order"))) Collections.reverse(entries);
        List<JsonObject> rows = new ArrayList<>();
        for (int n = 0; n < entries.size(); n++) {
            double value = entries.get(n).getValue();
            rows.add(obj("name", entries.get(n).getKey(), "value", round(value), "rank", n + 1,
                    "formated_value", "sales_volume".equals(field) ? String.valueOf((int) value) : String.format(Locale.US, "%,.2f", value)));
        }
        JsonObject answer = paged(rows, c.number("page", 1), 10);
        answer.add("total", answer.remove("totalItem"));
        answer.add("stat_field", data.get("product_fields"));
        answer.add("stat_month", monthNames(12));
        return answer;
    }

    private JsonElement newCustomers(Call c) {
        String period = c.p("month") != null ? c.p("month") : c.p("year") != null ? c.p("year") : YearMonth.now(ZONE).toString();
        int nameLength = period.length() > 4 ? 10 : 7;
        Set<String> teamIds = ids(team(c.user));
        Map<String, Integer> counts = new HashMap<>();
        int sum = 0;
        for (JsonObject company : list("companies")) {
            String time = s(company, "create_time");
            if (time.startsWith(period) && teamIds.contains(creator(company))) {
                counts.merge(time.substring(0, nameLength), 1, Integer::sum);
                sum++;
            }
        }
        List<String> names = new ArrayList<>(counts.keySet());
        Collections.sort(names);
        JsonArray rows = new JsonArray();
        for (String name : names) rows.add(obj("name", name, "value", counts.get(name)));
        return obj("list", rows, "value_sum", sum);
    }

    private JsonElement pieChart(Call c) {
        String type = c.required("type");
        Set<String> teamIds = ids(team(c.user));
        Map<String, Integer> counts = new LinkedHashMap<>();
        if ("customer_star".equals(type)) for (int star = 0; star <= 5; star++) counts.put(String.valueOf(star), 0);
        for (JsonObject company : list("companies")) {
            if (!ownedBy(company, teamIds)) continue;
            String name;
            if ("customer_star".equals(type)) {
                name = s(company, "star");
            } else if ("customer_status".equals(type)) {
                name = s(find("statuses", "status_id", s(company, "status_id")), "status_name");
            } else if ("customer_group".equals(type)) {
                name = s(find("groups", "group_id", s(company, "group_id")), "group_name");
            } else {
                throw new Refusal(1, "未知的图表类型：" + type);
            }
            counts.merge(name, 1, Integer::sum);
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) rows.add(obj("name", entry.getKey(), "value", String.valueOf(entry.getValue())));
        return obj("data", rows);
    }

    private JsonElement memberStatistics(Call c) {
        String month = c.p("month"), year = c.p("year");
        String period = month == null ? (year == null ? YearMonth.now(ZONE).toString() : year)
                : month.contains("-") ? month : year + "-" + (month.length() == 1 ? "0" + month : month);
        JsonArray rows = new JsonArray();
        for (JsonObject user : team(c.user)) {
            String userId = s(user, "user_id");
            rows.add(obj("user_id", userId, "name", s(user, "nickname"), "send_mail_count", (int) measure("send_mail_count", userId, period),
                    "edm_task_count", (int) measure("edm_task_count", userId, period), "quotation_count", (int) measure("quotation_count", userId, period),
                    "pi_price", round(measure("pi_price", userId, period)), "customer_add_count", (int) measure("customer_add_count", userId, period)));
        }
        return obj("data", rows);
    }

    /** The records of one kind (orders, pis, quotations) made by the team in the asked month, with their sums. */
    private JsonElement monthRecords(Call c, String kind, String prefix) {
        String month = c.p("month") == null ? YearMonth.now(ZONE).toString() : c.p("month");
        String yesterday = LocalDate.now(ZONE).minusDays(1).toString();
        Set<String> teamIds = ids(team(c.user));
        List<JsonObject> rows = new ArrayList<>();
        double sum = 0, yesterdaySum = 0;
        int yesterdayCount = 0;
        for (JsonObject record : list(kind)) {
            if (!teamIds.contains(s(record, "user_id")) || !s(record, "time").startsWith(month)) continue;
            double price = total(record);
            sum += price;
            if (s(record, "time").startsWith(yesterday)) {
                yesterdaySum += price;
                yesterdayCount++;
            }
            rows.add(obj(prefix + "_id", s(record, prefix + "_id"), "user_id", s(record, "user_id"), "user_info", obj("nickname", s(userById(s(record, "user_id")), "nickname")),
                    prefix + "_name", s(record, "name"), "create_time", s(record, "time"), "total_price", round(price),
                    "currency", s(record, "currency"), "product_count", record.getAsJsonArray("products").size()));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "create_time")).reversed());
        int days = daysOf(month);
        JsonObject stat = "quotations".equals(kind)
                ? obj("total_count", rows.size(), "yesterday_count", yesterdayCount, "avg_count", rows.size() / days)
                : obj("total_price", round(sum), "yesterday_price", round(yesterdaySum), "total_count", rows.size(), "avg_price", round(sum / days));
        JsonObject answer = paged(rows, c.number("page", 1), 10);
        answer.add("total", answer.remove("totalItem"));
        answer.add("stat", stat);
        return answer;
    }

    private JsonElement monthEdm(Call c) {
        String month = c.p("month") == null ? YearMonth.now(ZONE).toString() : c.p("month");
        Set<String> teamIds = ids(team(c.user));
        List<JsonObject> rows = new ArrayList<>();
        int mails = 0;
        for (JsonObject task : list("edm_tasks")) {
            if (!teamIds.contains(s(task, "user_id")) || !s(task, "time").startsWith(month)) continue;
            JsonObject counts = edmCounts(task);
            mails += i(counts, "send_to_count");
            rows.add(obj("task_id", s(task, "task_id"), "user_id", s(task, "user_id"), "user_info", obj("nickname", s(userById(s(task, "user_id")), "nickname")),
                    "task_subject", s(task, "subject"), "create_time", s(task, "time"), "send_count", i(counts, "send_to_count"),
                    "receive_count", i(counts, "delivery_count"), "opened_count", i(counts, "view_ucount")));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "create_time")).reversed());
        JsonObject answer = paged(rows, c.number("page", 1), 10);
        answer.add("total", answer.remove("totalItem"));
        answer.add("stat", obj("total_mail_count", mails, "total_task_count", rows.size(),
                "surplus_mail_count", Math.max(0, i(data, "edm_quota") - mails), "avg_mail_count", mails / daysOf(month)));
        return answer;
    }

    /** One user's figure for a statistics field over a period ("yyyy" or "yyyy-MM"). */
    private double measure(String field, String userId, String period) {
        double value = 0;
        switch (field) {
            case "order_price":
            case "pi_price":
                for (JsonObject record : list("order_price".equals(field) ? "orders" : "pis")) {
                    if (userId.equals(s(record, "user_id")) && s(record, "time").startsWith(period)) value += total(record);
                }
                return value;
            case "quotation_count":
                return count("quotations", userId, period);
            case "edm_task_count":
                return count("edm_tasks", userId, period);
            case "edm_mail_count":
                for (JsonObject task : list("edm_tasks")) {
                    if (userId.equals(s(task, "user_id")) && s(task, "time").startsWith(period)) value += task.getAsJsonArray("recipients").size();
                }
                return value;
            case "send_mail_count":
                for (JsonObject mail : list("mails")) {
                    if (userId.equals(s(mail, "user_id")) && "2".equals(s(mail, "mail_type")) && s(mail, "time").startsWith(period)) value++;
                }
                return value;
            case "customer_add_count":
                for (JsonObject company : list("companies")) {
                    if (userId.equals(creator(company)) && s(company, "create_time").startsWith(period)) value++;
                }
                return value;
            default:
                throw new Refusal(1, "未知的统计项：" + field);
        }
    }

    private int count(String kind, String userId, String period) {
        int count = 0;
        for (JsonObject record : list(kind)) if (userId.equals(s(record, "user_id")) && s(record, "time").startsWith(period)) count++;
        return count;
    }

    private static JsonObject edmCounts(JsonObject task) {
        int delivered = 0, views = 0, viewers = 0;
        for (JsonElement element : task.getAsJsonArray("recipients")) {
            JsonObject recipient = element.getAsJsonObject();
            if (!recipient.has("delivered") || recipient.get("delivered").getAsBoolean()) delivered++;
            int n = recipient.getAsJsonArray("views").size();
            views += n;
            if (n > 0) viewers++;
        }
        return obj("send_to_count", task.getAsJsonArray("recipients").size(), "delivery_count", delivered, "view_count", views, "view_ucount", viewers);
    }

    // ---------------------------------------------------------------- timeline

    /** Every node of every timeline, newest first, made from the records. */
    private List<Node> timeline() {
        List<Node> nodes = new ArrayList<>();
        for (JsonObject remark : list("remarks")) {
            nodes.add(node("101", s(remark, "id"), s(remark, "time"), s(remark, "user_id"), s(remark, "company_id"), s(remark, "customer_id"),
                    obj("plain_content", s(remark, "content"))));
        }
        for (JsonObject mail : list("mails")) {
            JsonObject item = mailItem(mail);
            JsonObject contact = find("contacts", "customer_id", s(mail, "customer_id"));
            nodes.add(node("2".equals(s(mail, "mail_type")) ? "201" : "202", s(mail, "mail_id"), s(mail, "time"), s(mail, "user_id"),
                    s(contact, "company_id"), s(mail, "customer_id"), obj("mail_id", s(mail, "mail_id"), "mail_type", s(mail, "mail_type"),
                            "sender", s(item, "sender"), "receiver", s(item, "receiver"), "subject", s(mail, "subject"),
                            "summary", s(mail, "summary"), "attach_flag", s(item, "attach_flag"))));
        }
        for (JsonObject task : list("edm_tasks")) {
            JsonObject first = task.getAsJsonArray("recipients").get(0).getAsJsonObject();
            JsonObject contact = find("contacts", "customer_id", s(first, "customer_id"));
            JsonObject counts = edmCounts(task);
            JsonArray views = first.getAsJsonArray("views");
            counts.addProperty("task_id", s(task, "task_id"));
            counts.addProperty("subject", s(task, "subject"));
            counts.addProperty("task_subject", s(task, "subject"));
            counts.addProperty("last_view_time", views.size() == 0 ? "" : views.get(views.size() - 1).getAsString());
            nodes.add(node("301", s(task, "task_id"), s(task, "time"), s(task, "user_id"), s(contact, "company_id"), s(first, "customer_id"), counts));
        }
        String[][] documents = {{"quotations", "quotation", "401", "product_data"}, {"pis", "pi", "501", "product_data"}, {"orders", "order", "801", "product_field"}};
        for (String[] kind : documents) {
            for (JsonObject record : list(kind[0])) {
                nodes.add(node(kind[2], s(record, kind[1] + "_id"), s(record, "time"), s(record, "user_id"), s(record, "company_id"), s(record, "customer_id"),
                        obj(kind[1] + "_id", s(record, kind[1] + "_id"), kind[1] + "_name", s(record, "name"), "total_price", round(total(record)),
                                "currency", s(record, "currency"), kind[3], record.get("products"))));
            }
        }
        for (JsonObject company : list("companies")) {
            if (!creator(company).isEmpty()) {
                nodes.add(node("601", s(company, "company_id"), s(company, "create_time"), creator(company), s(company, "company_id"), "",
                        obj("company_name", s(company, "name"), "company_ids", array(s(company, "company_id")))));
            }
        }
        for (JsonObject event : list("events")) {
            JsonObject eventData = event.has("data") ? event.getAsJsonObject("data") : new JsonObject();
            JsonObject company = find("companies", "company_id", s(event, "company_id"));
            if (company != null) {
                eventData.addProperty("company_name", s(company, "name"));
                eventData.addProperty("name", s(company, "name"));
                eventData.add("company_ids", array(s(company, "company_id")));
                eventData.addProperty("company_count", 1);
            }
            if (event.has("to_user_id")) eventData.addProperty("to_user_name", s(userById(s(event, "to_user_id")), "nickname"));
            if (event.has("ip")) eventData.addProperty("ip", s(event, "ip"));
            nodes.add(node(s(event, "node_type"), s(event, "company_id"), s(event, "time"), s(event, "user_id"), s(event, "company_id"), "", eventData));
        }
        nodes.sort(Comparator.comparing(Node::time).reversed());
        return nodes;
    }

    private Node node(String type, String referId, String time, String userId, String companyId, String contactId, JsonObject nodeData) {
        JsonObject contact = find("contacts", "customer_id", contactId);
        JsonObject node = obj("node_type", type, "refer_id", referId, "create_time", time,
                "create_user_info", obj("user_id", userId, "name", s(userById(userId), "nickname")),
                "customer_info", contact == null ? new JsonObject() : obj("customer_id", contactId, "name", s(contact, "name"), "email", s(contact, "email")),
                "data", nodeData);
        return new Node(node, userId, companyId, contactId);
    }

    /** Whether the node is of the chosen module, or with none chosen ("0"), of one that the screen's module list names. */
    private boolean inModuleAndTime(Call c, Node node, String[] modules) {
        String module = c.p("module");
        if (module != null && !"0".equals(module) ? !node.type().startsWith(module)
                : Arrays.stream(modules).noneMatch(node.type()::startsWith)) return false;
        String time = node.time();
        return c.p("begin_time") == null || c.p("end_time") == null
                || (time.compareTo(c.p("begin_time")) >= 0 && time.compareTo(c.p("end_time")) <= 0);
    }

    /** The current month and the ones before it, as stat_info entries (date_type 2, date = month number). */
    private static JsonArray recentMonths(int count) {
        JsonArray months = new JsonArray();
        for (int n = 0; n < count; n++) {
            YearMonth month = YearMonth.now(ZONE).minusMonths(n);
            months.add(obj("date_type", 2, "date", String.valueOf(month.getMonthValue()),
                    "begin", month.atDay(1) + " 00:00:00", "end", month.atEndOfMonth() + " 23:59:59"));
        }
        return months;
    }

    private static JsonArray monthNames(int count) {
        JsonArray months = new JsonArray();
        for (int n = 0; n < count; n++) months.add(new JsonPrimitive(YearMonth.now(ZONE).minusMonths(n).toString()));
        return months;
    }

    private static int daysOf(String month) {
        try {
            return YearMonth.parse(month).lengthOfMonth();
        } catch (RuntimeException e) {
            throw new Refusal(1, "月份格式应为 yyyy-MM：" + month);
        }
    }

    // ---------------------------------------------------------------- plain pages

    private boolean page(Call c) throws IOException {
        String[] parts = c.path.split("/");
        if (parts.length != 2) return false;
        String kind = parts[0], id = parts[1];
        switch (kind) {
            case "pi":
            case "quotation":
            case "order": {
                JsonObject record = find(kind + "s", kind + "_id", id);
                if (record == null) return html(c, 404, "未找到", "<p>没有这份单据。</p>");
                StringBuilder rows = new StringBuilder();
                for (JsonElement element : record.getAsJsonArray("products")) {
                    JsonObject product = element.getAsJsonObject();
                    rows.append("<tr><td>").append(escape(s(product, "name"))).append("</td><td>").append(s(product, "count"))
                            .append("</td><td>").append(s(product, "price")).append("</td></tr>");
                }
                JsonObject company = find("companies", "company_id", s(record, "company_id"));
                return html(c, 200, s(record, "name"), "<p>客户：" + escape(s(company, "name")) + "</p><p>创建人："
                        + escape(s(userById(s(record, "user_id")), "nickname")) + "　时间：" + s(record, "time") + "</p>"
                        + "<table border=\"1\"><tr><th>产品</th><th>数量</th><th>单价</th></tr>" + rows + "</table><p>合计：" + round(total(record)) + " " + s(record, "currency") + "</p>");
            }
            case "chart": {
                JsonObject user = find("users", "user_id", c.p("user_id"));
                String field = "edm".equals(id) ? "edm_mail_count" : "quotation".equals(id) ? "quotation_count" : "order_price";
                if (user == null) return html(c, 404, "未找到", "<p>没有这个用户。</p>");
                StringBuilder rows = new StringBuilder();
                for (JsonElement month : monthNames(12)) {
                    double sum = 0;
                    for (JsonObject member : team(user)) sum += measure(field, s(member, "user_id"), month.getAsString());
                    rows.append("<tr><td>").append(month.getAsString()).append("</td><td>").append(round(sum)).append("</td></tr>");
                }
                return html(c, 200, escape(s(find("stat_fields", "key", field), "value")), "<table border=\"1\">" + rows + "</table>");
            }
            case "attachment": {
                JsonObject file = find("files", "file_id", id);
                if (file == null) return html(c, 404, "未找到", "<p>没有这个附件。</p>");
                c.exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"file" + id + ".txt\"");
                send(c.exchange, 200, file.has("base64") ? "application/octet-stream" : "text/plain; charset=utf-8",
                        file.has("base64") ? Base64.getDecoder().decode(s(file, "base64")) : s(file, "text").getBytes(StandardCharsets.UTF_8));
                return true;
            }
            case "help": {
                // the app's own pages (More tab); the version page shows the version that the app sends
                JsonObject page = data.getAsJsonObject("help_pages").getAsJsonObject(id);
                if (page == null) return html(c, 404, "未找到", "<p>没有这个页面。</p>");
                String version = c.exchange.getRequestHeaders().getFirst("X-Version");
                return html(c, 200, s(page, "title"), s(page, "body").replace("{version}", escape(String.valueOf(version))));
            }
            case "avatar": {
                String userId = id.replace(".png", "");
                BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
                int rgb = Color.HSBtoRGB((userId.hashCode() % 12) / 12f, 0.5f, 0.8f);
                for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, rgb);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                send(c.exchange, 200, "image/png", png.toByteArray());
                return true;
            }
            default:
                return false;
        }
    }

    private static boolean html(Call c, int status, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h3>"
                + escape(title) + "</h3>" + body + "</body></html>";
        send(c.exchange, status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- data helpers

    private List<JsonObject> list(String key) {
        List<JsonObject> items = new ArrayList<>();
        if (!data.has(key)) data.add(key, new JsonArray());
        for (JsonElement element : data.getAsJsonArray(key)) items.add(element.getAsJsonObject());
        return items;
    }

    private JsonObject find(String key, String idField, String id) {
        for (JsonObject item : list(key)) if (s(item, idField).equals(id)) return item;
        return null;
    }

    private String nextId(String key, String idField) {
        int max = 0;
        for (JsonObject item : list(key)) max = Math.max(max, Integer.parseInt(s(item, idField)));
        return String.valueOf(max + 1);
    }

    private JsonObject userById(String userId) {
        JsonObject user = find("users", "user_id", userId);
        return user == null ? new JsonObject() : user;
    }

    /** The user and everyone under them, directly or further down. */
    private List<JsonObject> team(JsonObject user) {
        List<JsonObject> team = new ArrayList<>();
        team.add(user);
        for (int n = 0; n < team.size(); n++) {
            for (JsonElement id : team.get(n).getAsJsonArray("subordinates")) {
                JsonObject member = find("users", "user_id", id.getAsString());
                if (member != null && !team.contains(member)) team.add(member);
            }
        }
        return team;
    }

    private JsonObject teamMember(Call c, String userId) {
        for (JsonObject member : team(c.user)) if (s(member, "user_id").equals(userId)) return member;
        throw new Refusal(404, "没有这个下属：" + userId);
    }

    private static boolean ownedBy(JsonObject company, Set<String> userIds) {
        for (JsonElement owner : company.getAsJsonArray("owners")) if (userIds.contains(owner.getAsString())) return true;
        return false;
    }

    private boolean visible(Set<String> teamIds, String companyId) {
        JsonObject company = find("companies", "company_id", companyId);
        return company != null && (company.getAsJsonArray("owners").size() == 0 || ownedBy(company, teamIds));
    }

    /** A company the user's team owns, or one of the public pool. */
    private JsonObject visibleCompany(Call c, String companyId) {
        if (!visible(ids(team(c.user)), companyId)) throw new Refusal(404, "客户不存在或无权查看：" + companyId);
        return find("companies", "company_id", companyId);
    }

    private JsonObject visibleContact(Call c, String contactId) {
        JsonObject contact = find("contacts", "customer_id", contactId);
        if (contact == null || !visible(ids(team(c.user)), s(contact, "company_id"))) throw new Refusal(404, "联系人不存在或无权查看：" + contactId);
        return contact;
    }

    private List<JsonObject> contactsOf(String companyId) {
        List<JsonObject> contacts = new ArrayList<>();
        for (JsonObject contact : list("contacts")) if (companyId.equals(s(contact, "company_id"))) contacts.add(contact);
        return contacts;
    }

    private static JsonObject recipient(JsonObject task, String contactId) {
        for (JsonElement element : task.getAsJsonArray("recipients")) {
            if (contactId.equals(s(element.getAsJsonObject(), "customer_id"))) return element.getAsJsonObject();
        }
        return null;
    }

    private static String creator(JsonObject company) {
        if (company.has("create_user")) return s(company, "create_user");
        JsonArray owners = company.getAsJsonArray("owners");
        return owners.size() == 0 ? "" : owners.get(0).getAsString();
    }

    private String lastActivity(JsonObject company) {
        String last = s(company, "create_time");
        for (Node node : timeline()) {
            if (s(company, "company_id").equals(node.companyId) && node.time().compareTo(last) > 0) last = node.time();
        }
        return last;
    }

    private static String avatar(Call c, JsonObject user) {
        return c.base + "avatar/" + s(user, "user_id") + ".png";
    }

    private static double total(JsonObject record) {
        double sum = 0;
        for (JsonElement element : record.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            sum += product.get("count").getAsDouble() * product.get("price").getAsDouble();
        }
        return sum;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static Set<String> ids(List<JsonObject> items) {
        return ids(items, "user_id");
    }

    private static Set<String> ids(List<JsonObject> items, String field) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject item : items) ids.add(s(item, field));
        return ids;
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null) return false;
        for (JsonElement element : array) if (element.getAsString().equals(value)) return true;
        return false;
    }

    private static JsonObject paged(List<JsonObject> items, int page, int size) {
        page = Math.max(page, 1);
        size = size < 1 ? 20 : size;
        JsonArray list = new JsonArray();
        for (int n = (page - 1) * size; n < Math.min(items.size(), page * size); n++) list.add(items.get(n));
        return obj("totalItem", items.size(), "list", list);
    }

    static String s(JsonObject object, String key) {
        if (object == null || !object.has(key) || object.get(key).isJsonNull()) return "";
        JsonElement value = object.get(key);
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static int i(JsonObject object, String key) {
        return object == null || !object.has(key) ? 0 : object.get(key).getAsInt();
    }

    /** A JSON object from key, value pairs; values may be JSON elements, strings, numbers or booleans. */
    static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int n = 0; n < pairs.length; n += 2) {
            Object value = pairs[n + 1];
            object.add((String) pairs[n], value instanceof JsonElement ? (JsonElement) value
                    : value == null ? JsonNull.INSTANCE
                    : value instanceof Number ? new JsonPrimitive((Number) value)
                    : value instanceof Boolean ? new JsonPrimitive((Boolean) value)
                    : new JsonPrimitive(value.toString()));
        }
        return object;
    }

    private static JsonArray array(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) array.add(new JsonPrimitive(value));
        return array;
    }

    private static String now() {
        return LocalDateTime.now(ZONE).format(TIME);
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Turns every "M/D HH:MM" string of the data into a date relative to now (see the data file). */
    private static void resolveTimes(JsonElement element, LocalDateTime now) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                String time = relativeTime(entry.getValue(), now);
                if (time != null) entry.setValue(new JsonPrimitive(time)); else resolveTimes(entry.getValue(), now);
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int n = 0; n < array.size(); n++) {
                String time = relativeTime(array.get(n), now);
                if (time != null) array.set(n, new JsonPrimitive(time)); else resolveTimes(array.get(n), now);
            }
        }
    }

    private static String relativeTime(JsonElement element, LocalDateTime now) {
        if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isString()) return null;
        Matcher m = RELATIVE_TIME.matcher(element.getAsString());
        if (!m.matches()) return null;
        YearMonth month = YearMonth.from(now).plusMonths(Integer.parseInt(m.group(1)));
        LocalDateTime time = month.atDay(Math.min(Integer.parseInt(m.group(2)), month.lengthOfMonth()))
                .atTime(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)));
        return (time.isAfter(now) ? now : time).format(TIME);
    }

    // ---------------------------------------------------------------- HTTP helpers

    private static String cookie(HttpExchange exchange) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers == null) return "";
        for (String header : headers) {
            for (String part : header.split(";")) {
                String[] pair = part.trim().split("=", 2);
                // a cookie kept as version 1 (it had a Max-Age) comes back quoted
                if (pair.length == 2 && pair[0].equals(COOKIE)) return pair[1].replace("\"", "");
            }
        }
        return "";
    }

    private static Map<String, List<String>> parseForm(String text) {
        Map<String, List<String>> params = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return params;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            try {
                String key = URLDecoder.decode(kv[0], "UTF-8");
                params.computeIfAbsent(key, k -> new ArrayList<>()).add(kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        return bytes.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
