// A small working replacement of the app's two servers (account API and PPS mobile API), for Robolectric runs.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocalServer {

    public static final int RECORDING_STANDARD = 0;
    public static final int RECORDING_CUSTOMER = 1;
    public static final String COOKIE = "PPSSESSION";

    /** Everything the server answers from; tests may read and change it between requests. */
    public static class State {
        public JsonObject account;
        public JsonObject settings;
        public JsonObject details;
        public final List<JsonObject> recipients = new ArrayList<>();
        public final Map<String, JsonObject> callPaths = new HashMap<>();
        public final Map<String, JsonObject> recipientSettings = new HashMap<>();
        public final Map<String, JsonObject> profiles = new HashMap<>();
        public final List<JsonObject> greetings = new ArrayList<>();
        public final List<JsonObject> businessGreetings = new ArrayList<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final List<JsonObject> calls = new ArrayList<>();
        public final List<JsonObject> messages = new ArrayList<>();
        public final List<JsonObject> vips = new ArrayList<>();
        public final List<JsonObject> blocked = new ArrayList<>();
        public final List<JsonObject> purchasedNumbers = new ArrayList<>();
        public final Map<String, Map<String, String>> outbound = new HashMap<>();
        public final Set<String> sessions = new HashSet<>();
        public final List<String> requests = new ArrayList<>();
    }

    public final State state = new State();
    private final Map<String, Integer> failures = new LinkedHashMap<>();
    private final File dir = new File(System.getProperty("localserver.dir", "stubs/server"));
    private HttpServer server;
    private int port;

    public static LocalServer start(int port) throws IOException {
        LocalServer s = new LocalServer();
        s.reset();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.server.createContext("/", s::handle);
        s.server.start();
        s.port = s.server.getAddress().getPort();
        return s;
    }

    public static void main(String[] args) throws IOException {
        LocalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("LocalServer listening on http://localhost:" + s.port + "/ as "
                + str(s.state.account, "Username") + " / " + str(s.state.account, "Password"));
    }

    public void stop() {
        server.stop(0);
    }

    public void failPath(String pathPrefix, int status) {
        synchronized (state) {
            failures.put(pathPrefix.toLowerCase(Locale.ROOT), status);
        }
    }

    public void clearFailures() {
        synchronized (state) {
            failures.clear();
        }
    }

    public void reset() throws IOException {
        synchronized (state) {
            failures.clear();
            State s = state;
            s.recipients.clear(); s.callPaths.clear(); s.recipientSettings.clear(); s.profiles.clear();
            s.greetings.clear(); s.businessGreetings.clear(); s.files.clear(); s.calls.clear(); s.messages.clear();
            s.vips.clear(); s.blocked.clear(); s.purchasedNumbers.clear(); s.outbound.clear(); s.sessions.clear();
            s.requests.clear();
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(new File(dir, "seed.json").toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            s.account = seed.getAsJsonObject("Account");
            s.settings = seed.getAsJsonObject("AccountSettings");
            s.details = seed.getAsJsonObject("MyDetails");
            for (JsonElement e : seed.getAsJsonArray("Recipients")) {
                JsonObject r = e.getAsJsonObject();
                String id = str(r, "Id");
                s.callPaths.put(id, r.remove("CallPath").getAsJsonObject());
                JsonObject settings = r.remove("Settings").getAsJsonObject();
                settings.addProperty("Id", id);
                s.recipientSettings.put(id, settings);
                s.profiles.put(id, r.remove("Profile").getAsJsonObject());
                for (JsonElement g : r.remove("Greetings").getAsJsonArray()) {
                    JsonObject greeting = g.getAsJsonObject();
                    greeting.addProperty("Recipient", id);
                    s.files.put("greetings/" + str(greeting, "Id") + ".wav", audio(greeting.remove("File").getAsString()));
                    s.greetings.add(greeting);
                }
                s.recipients.add(r);
            }
            for (JsonElement e : seed.getAsJsonArray("Calls")) {
                JsonObject c = e.getAsJsonObject();
                c.addProperty("RecipientName", recipientName(str(c, "RecipientId")));
                c.addProperty("Deleted", false);
                s.calls.add(c);
            }
            for (JsonElement e : seed.getAsJsonArray("Messages")) {
                JsonObject m = e.getAsJsonObject();
                m.addProperty("RecipientName", recipientName(str(m, "RecipientId")));
                m.addProperty("TranscriptionSent", "");
                m.addProperty("IsTransfer", false);
                m.addProperty("Deleted", false);
                if (m.has("File")) s.files.put("vm/" + str(m, "MessageId") + ".mp3", audio(m.remove("File").getAsString()));
                s.messages.add(m);
            }
            for (JsonElement e : seed.getAsJsonArray("Vips")) s.vips.add(e.getAsJsonObject());
            for (JsonElement e : seed.getAsJsonArray("Blocked")) s.blocked.add(e.getAsJsonObject());
            for (JsonElement e : seed.getAsJsonArray("PurchasedNumbers")) s.purchasedNumbers.add(e.getAsJsonObject());
        }
    }

    private byte[] audio(String name) throws IOException {
        return Files.readAllBytes(new File(new File(dir, "audio"), name).toPath());
    }

    private static final class Reply {
        final int status;
        final byte[] body;
        final String type;

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] body = read(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            String raw = ex.getRequestURI().getRawQuery();
            int i = path.indexOf("/mobile/v1/");
            if (i > 0) path = path.substring(i);
            synchronized (state) {
                state.requests.add(ex.getRequestMethod() + " " + path + (raw == null ? "" : "?" + raw));
                reply = route(ex, ex.getRequestMethod(), path, query(raw), body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        ex.getResponseBody().write(reply.body);
        ex.close();
    }

    private Reply route(HttpExchange ex, String method, String path, Map<String, String> q, byte[] body) {
        String p = path.toLowerCase(Locale.ROOT);
        for (Map.Entry<String, Integer> f : failures.entrySet()) {
            if (p.startsWith(f.getKey())) return error(f.getValue(), "The request failed.");
        }
        if (p.startsWith("/files/")) {
            byte[] file = state.files.get(path.substring(7));
            return file == null ? error(404, "File not found.") : new Reply(200, file, p.endsWith(".mp3") ? "audio/mpeg" : "audio/wav");
        }
        String base = "http://" + (ex.getRequestHeaders().getFirst("Host") != null ? ex.getRequestHeaders().getFirst("Host") : "localhost:" + port);
        JsonObject account = state.account;
        switch (method + " " + p) {
            case "POST /account/login": {
                JsonObject b = json(body);
                if (str(b, "Username").equalsIgnoreCase(str(account, "Username")) && str(b, "Password").equals(str(account, "Password"))) {
                    String session = UUID.randomUUID().toString();
                    state.sessions.add(session);
                    ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + session + "; Path=/; Max-Age=31536000; HttpOnly");
                    return ok(status(200, "OK"));
                }
                return new Reply(401, bytes(status(401, "Invalid username or password.")), "application/json");
            }
            case "POST /account/forgotpassword":
                return ok(status(200, "If the address is registered, a reset link has been sent to it."));
        }
        if (!signedIn(ex)) return error(401, "Authorization has been denied for this request.");
        switch (method + " " + p) {
            case "GET /account/getallclaims":
                return ok(account.get("Claims"));
            case "POST /account/reset": {
                JsonObject b = json(body);
                boolean match = str(b, "username").equalsIgnoreCase(str(account, "Username"))
                        && str(b, "currentpassword").equals(str(account, "Password")) && !str(b, "newPassword").isEmpty();
                if (match) account.addProperty("Password", str(b, "newPassword"));
                return ok(new JsonPrimitive(match));
            }

            case "GET /mobile/v1/accountsettings":
                return ok(state.settings);
            case "GET /mobile/v1/mydetails":
                return ok(state.details);
            case "POST /mobile/v1/mydetails": {
                JsonObject b = json(body);
                JsonObject d = new JsonObject();
                for (String k : new String[]{"FirstName", "LastName", "Email", "Company"}) {
                    d.addProperty(k, b.has(k) && !b.get(k).isJsonNull() ? str(b, k) : str(state.details, k));
                }
                state.details = d;
                return ok(d);
            }
            case "GET /mobile/v1/purchasednumber":
                return ok(array(state.purchasedNumbers));
            case "POST /mobile/v1/outboundnumber": {
                JsonObject b = json(body);
                String caller = str(b, "Caller");
                if (!b.has("Numbers") || b.getAsJsonArray("Numbers").size() == 0) return error(400, "No outbound number given.");
                for (JsonElement e : b.getAsJsonArray("Numbers")) {
                    JsonObject n = e.getAsJsonObject();
                    Map<String, String> callers = state.outbound.get(str(n, "Number"));
                    if (callers == null) state.outbound.put(str(n, "Number"), callers = new HashMap<>());
                    callers.put(caller, str(n, "Target"));
                    JsonObject c = new JsonObject();
                    c.addProperty("CallId", UUID.randomUUID().toString());
                    c.addProperty("CallerNumber", caller);
                    c.addProperty("DialledNumber", str(n, "Target"));
                    c.addProperty("OutboundNumber", str(n, "Number"));
                    c.addProperty("Duration", 0);
                    c.addProperty("Missed", false);
                    c.addProperty("Outbound", true);
                    c.addProperty("Created", now(state.calls, "Created"));
                    c.addProperty("RecipientName", (str(state.details, "FirstName") + " " + str(state.details, "LastName")).trim());
                    c.addProperty("Read", true);
                    c.addProperty("Deleted", false);
                    c.addProperty("Destination", 0);
                    state.calls.add(c);
                }
                return ok(new JsonObject());
            }

            case "GET /mobile/v1/recipients": {
                JsonArray a = new JsonArray();
                for (JsonObject r : state.recipients) {
                    JsonObject o = copy(r, "OtherRecipientId");
                    JsonObject other = find(state.recipients, "Id", str(r, "OtherRecipientId"));
                    if (other != null) o.addProperty("OtherRecipientName", str(other, "Name"));
                    a.add(o);
                }
                return ok(a);
            }
            case "POST /mobile/v1/recipients/active": {
                JsonObject b = json(body);
                JsonObject r = find(state.recipients, "Id", str(b, "Recipient"));
                if (r == null) return error(404, "Recipient not found.");
                r.addProperty("ActiveRouteType", b.get("ActiveRoute").getAsInt());
                return ok(new JsonObject());
            }
            case "POST /mobile/v1/recipients/otherrecipient": {
                JsonObject b = json(body);
                JsonObject r = find(state.recipients, "Id", str(b, "Recipient"));
                JsonObject other = find(state.recipients, "Id", str(b, "OtherRecipient"));
                if (r == null || other == null || r == other) return error(404, "Recipient not found.");
                r.addProperty("OtherRecipientId", str(other, "Id"));
                return ok(new JsonObject());
            }
            case "GET /mobile/v1/recipients/settings": {
                JsonObject s = state.recipientSettings.get(recipientId(q));
                return s == null ? error(404, "Recipient not found.") : ok(s);
            }
            case "POST /mobile/v1/recipients/settings": {
                JsonObject b = json(body);
                JsonObject s = state.recipientSettings.get(recipientId(str(b, "Id")));
                if (s == null) return error(404, "Recipient not found.");
                for (String k : new String[]{"AppNotifications", "EmailNotification", "TextNotification"}) {
                    if (b.has(k)) s.addProperty(k, b.get(k).getAsBoolean());
                }
                if (!str(b, "HexColor").isEmpty()) s.addProperty("HexColor", str(b, "HexColor"));
                return ok(new JsonObject());
            }
            case "GET /mobile/v1/callpath": {
                JsonObject c = state.callPaths.get(recipientId(q));
                return c == null ? error(404, "Recipient not found.") : ok(c);
            }
            case "POST /mobile/v1/callpath": {
                JsonObject b = json(body);
                for (Map.Entry<String, JsonObject> e : state.callPaths.entrySet()) {
                    JsonObject c = e.getValue();
                    if (!str(c, "Id").equalsIgnoreCase(str(b, "Id"))) continue;
                    int fallback = b.get("FallbackRouteType").getAsInt();
                    c.addProperty("FallbackRouteType", fallback);
                    replaceNumbers(c.getAsJsonObject("NumberList"), b.getAsJsonObject("NumberList"), true);
                    find(state.recipients, "Id", e.getKey()).addProperty("FallbackRouteType", fallback);
                    return ok(new JsonObject());
                }
                return error(404, "Call path not found.");
            }
            case "POST /mobile/v1/numberlist": {
                JsonObject b = json(body);
                for (JsonObject c : state.callPaths.values()) {
                    JsonObject list = c.getAsJsonObject("NumberList");
                    if (!str(list, "Id").equalsIgnoreCase(str(b, "Id"))) continue;
                    replaceNumbers(list, b, false);
                    return ok(new JsonObject());
                }
                return error(404, "Number list not found.");
            }

            case "GET /mobile/v1/voicemailgreeting/recipient": {
                JsonArray a = new JsonArray();
                for (JsonObject g : state.greetings) {
                    if (str(g, "Recipient").equalsIgnoreCase(recipientId(q))) a.add(greeting(g, base));
                }
                return ok(a);
            }
            case "GET /mobile/v1/voicemailgreeting/getactive": {
                JsonObject profile = state.profiles.get(recipientId(q));
                if (profile == null) return error(404, "Recipient not found.");
                JsonObject o = profile.deepCopy();
                JsonObject active = find(state.greetings, "Id", str(profile, "GreetingId"));
                if (active != null) o.addProperty("Greeting", str(active, "Name"));
                return ok(o);
            }
            case "POST /mobile/v1/voicemailgreeting/setactive": {
                JsonObject b = json(body);
                JsonObject profile = state.profiles.get(recipientId(str(b, "Recipient")));
                if (profile == null) return error(404, "Recipient not found.");
                JsonObject g = find(state.greetings, "Id", str(b, "Greeting"));
                if (b.has("Greeting") && (g == null || !str(g, "Recipient").equals(recipientId(str(b, "Recipient"))))) {
                    return error(404, "Greeting not found.");
                }
                profile.add("GreetingId", g == null ? null : g.get("Id"));
                return ok(new JsonObject());
            }
            case "DELETE /mobile/v1/voicemailgreeting/delete": {
                JsonObject g = find(state.greetings, "Id", q.get("id"));
                if (g == null) return error(404, "Greeting not found.");
                state.greetings.remove(g);
                state.files.remove("greetings/" + str(g, "Id") + ".wav");
                for (JsonObject profile : state.profiles.values()) {
                    if (str(profile, "GreetingId").equalsIgnoreCase(str(g, "Id"))) profile.add("GreetingId", null);
                }
                return ok(new JsonObject());
            }
            case "POST /mobile/v1/voicemailgreeting/recipientupload": {
                Map<String, byte[]> parts = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
                String name = parts.containsKey("name") ? new String(parts.get("name"), StandardCharsets.UTF_8).trim() : "";
                String recipient = parts.containsKey("recipientId") ? recipientId(new String(parts.get("recipientId"), StandardCharsets.UTF_8).trim()) : null;
                if (!parts.containsKey("file") || name.isEmpty() || recipient == null) return error(400, "A file, a name and a recipient are required.");
                JsonObject g = new JsonObject();
                g.addProperty("Id", UUID.randomUUID().toString());
                g.addProperty("Name", name);
                g.addProperty("RecordingType", RECORDING_CUSTOMER);
                g.addProperty("GreetingType", 0);
                g.addProperty("Created", now(state.greetings, "Created"));
                g.addProperty("Recipient", recipient);
                state.greetings.add(g);
                state.files.put("greetings/" + str(g, "Id") + ".wav", parts.get("file"));
                return ok(greeting(g, base));
            }
            case "POST /mobile/v1/voicemailgreeting/businessupload": {
                Map<String, byte[]> parts = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
                String name = parts.containsKey("name") ? new String(parts.get("name"), StandardCharsets.UTF_8).trim() : "";
                if (!parts.containsKey("file") || name.isEmpty()) return error(400, "A file and a name are required.");
                JsonObject g = new JsonObject();
                g.addProperty("Id", UUID.randomUUID().toString());
                g.addProperty("Name", name);
                g.addProperty("Created", now(state.businessGreetings, "Created"));
                state.businessGreetings.add(g);
                state.files.put("business/" + str(g, "Id") + ".wav", parts.get("file"));
                return ok(new JsonObject());
            }

            case "GET /mobile/v1/vip/list":
                return ok(array(state.vips));
            case "GET /mobile/v1/vip": {
                JsonArray a = new JsonArray();
                for (JsonObject v : state.vips) if (str(v, "Recipient").equalsIgnoreCase(q.get("recipient"))) a.add(v);
                return ok(a);
            }
            case "POST /mobile/v1/vip": {
                JsonObject b = json(body);
                if (b.has("Id")) {
                    JsonObject v = find(state.vips, "Id", str(b, "Id"));
                    if (v == null) return error(404, "VIP not found.");
                    v.addProperty("Name", str(b, "Name"));
                    if (b.has("Recipient")) v.addProperty("Recipient", str(b, "Recipient"));
                    return ok(new JsonObject());
                }
                String number = str(b, "Number").replaceAll("\\s", "");
                if (number.isEmpty()) return error(400, "A number is required.");
                for (JsonObject v : state.vips) {
                    if (str(v, "Number").equals(number)) return error(400, "This number is already in your VIP list.");
                }
                if (find(state.recipients, "Id", str(b, "Recipient")) == null) return error(400, "Please choose a recipient.");
                JsonObject v = new JsonObject();
                v.addProperty("Id", UUID.randomUUID().toString());
                v.addProperty("Name", str(b, "Name"));
                v.addProperty("Number", number);
                v.addProperty("Recipient", str(b, "Recipient"));
                v.addProperty("Empty", false);
                v.addProperty("SendStraightToChoices", false);
                state.vips.add(v);
                return ok(new JsonObject());
            }
            case "DELETE /mobile/v1/vip/delete":
                return remove(state.vips, "Id", q.get("id"));
            case "GET /mobile/v1/blocked":
                return ok(array(state.blocked));
            case "POST /mobile/v1/blocked": {
                JsonObject b = json(body);
                JsonObject entry = find(state.blocked, "Id", str(b, "Id"));
                if (entry == null) {
                    entry = new JsonObject();
                    entry.addProperty("Id", UUID.randomUUID().toString());
                    entry.addProperty("Empty", false);
                    state.blocked.add(entry);
                }
                entry.addProperty("Name", str(b, "Name"));
                entry.addProperty("Number", str(b, "Number").replaceAll("\\s", ""));
                return ok(new JsonObject());
            }
            case "DELETE /mobile/v1/blocked/delete":
                return remove(state.blocked, "Id", q.get("id"));

            case "GET /mobile/v1/calls":
                return ok(array(page(calls(q), "Created", q)));
            case "GET /mobile/v1/calls/next":
                return ok(array(neighbour(calls(q), "CallId", q.get("callid"), 1)));
            case "GET /mobile/v1/calls/previous":
                return ok(array(neighbour(calls(q), "CallId", q.get("callid"), -1)));
            case "GET /mobile/v1/calls/unread":
                return ok(new JsonPrimitive(unreadCalls()));
            case "POST /mobile/v1/calls/read":
                return mark(state.calls, "CallId", q.get("callid"), "Read");
            case "DELETE /mobile/v1/calls/delete":
                return remove(state.calls, "CallId", q.get("callid"));

            case "GET /mobile/v1/messages":
                return ok(messagesOut(page(messages(q), "MessageDate", q), base));
            case "GET /mobile/v1/messages/latest": {
                List<JsonObject> all = messages(new HashMap<String, String>());
                return ok(messagesOut(all.isEmpty() ? all : all.subList(0, 1), base));
            }
            case "GET /mobile/v1/messages/next":
                return ok(messagesOut(neighbour(messages(q), "MessageId", q.get("messageid"), 1), base));
            case "GET /mobile/v1/messages/previous":
                return ok(messagesOut(neighbour(messages(q), "MessageId", q.get("messageid"), -1), base));
            case "GET /mobile/v1/messages/unread":
                return ok(new JsonPrimitive(unreadMessages()));
            case "GET /mobile/v1/messages/unreadtotal":
                return ok(new JsonPrimitive(unreadMessages() + unreadCalls()));
            case "POST /mobile/v1/messages/readmessage":
            case "POST /mobile/v1/messages/readvoicemail":
                return mark(state.messages, "MessageId", q.get("messageid"), "MessageRead");
            case "DELETE /mobile/v1/messages/deletemessage":
            case "DELETE /mobile/v1/messages/deletevoicemail": {
                state.files.remove("vm/" + q.get("messageid") + ".mp3");
                return remove(state.messages, "MessageId", q.get("messageid"));
            }
        }
        return error(404, "No such endpoint: " + method + " " + path);
    }

    private List<JsonObject> calls(Map<String, String> q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : state.calls) {
            if (q.containsKey("outbound") && c.get("Outbound").getAsBoolean() != Boolean.parseBoolean(q.get("outbound"))) continue;
            if (q.containsKey("missed") && c.get("Missed").getAsBoolean() != Boolean.parseBoolean(q.get("missed"))) continue;
            list.add(c);
        }
        list.sort((a, b) -> str(b, "Created").compareTo(str(a, "Created")));
        return list;
    }

    private List<JsonObject> messages(Map<String, String> q) {
        String type = q.get("messagetype");
        String term = q.containsKey("searchterm") ? q.get("searchterm").toLowerCase(Locale.ROOT) : null;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : state.messages) {
            boolean voicemail = m.get("IsVoicemailMessage").getAsBoolean();
            if ("Message".equalsIgnoreCase(type) && voicemail || "Voicemail".equalsIgnoreCase(type) && !voicemail) continue;
            if (term != null && !(str(m, "CallerName") + "\n" + str(m, "CallerNumber") + "\n" + str(m, "CompanyName") + "\n"
                    + str(m, "MessageText")).toLowerCase(Locale.ROOT).contains(term)) continue;
            list.add(m);
        }
        list.sort((a, b) -> str(b, "MessageDate").compareTo(str(a, "MessageDate")));
        return list;
    }

    private JsonArray messagesOut(List<JsonObject> list, String base) {
        JsonArray a = new JsonArray();
        for (JsonObject m : list) {
            JsonObject o = copy(m, "RecipientId");
            if (m.get("IsVoicemailMessage").getAsBoolean()) o.addProperty("VoicemailUri", base + "/files/vm/" + str(m, "MessageId"));
            a.add(o);
        }
        return a;
    }

    private static List<JsonObject> page(List<JsonObject> list, String dateKey, Map<String, String> q) {
        int count = q.containsKey("count") ? Integer.parseInt(q.get("count")) : 10;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (out.size() >= count) break;
            if (!q.containsKey("from") || str(o, dateKey).compareTo(q.get("from")) < 0) out.add(o);
        }
        return out;
    }

    private static List<JsonObject> neighbour(List<JsonObject> list, String idKey, String id, int step) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (str(list.get(i), idKey).equalsIgnoreCase(id)) {
                if (i + step >= 0 && i + step < list.size()) out.add(list.get(i + step));
                break;
            }
        }
        return out;
    }

    private int unreadCalls() {
        int n = 0;
        for (JsonObject c : state.calls) if (!c.get("Outbound").getAsBoolean() && !c.get("Read").getAsBoolean()) n++;
        return n;
    }

    private int unreadMessages() {
        int n = 0;
        for (JsonObject m : state.messages) if (!m.get("MessageRead").getAsBoolean()) n++;
        return n;
    }

    private static void replaceNumbers(JsonObject list, JsonObject posted, boolean withActive) {
        list.addProperty("OrderType", posted.get("OrderType").getAsInt());
        if (withActive) list.addProperty("Active", posted.get("Active").getAsBoolean());
        JsonArray numbers = new JsonArray();
        for (JsonElement e : posted.getAsJsonArray("NumberDestinations")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            if (!n.has("Id")) n.addProperty("Id", UUID.randomUUID().toString());
            n.addProperty("Number", str(n, "Number").replaceAll("\\s", ""));
            numbers.add(n);
        }
        list.add("NumberDestinations", numbers);
    }

    private static JsonObject greeting(JsonObject g, String base) {
        JsonObject o = copy(g, "Recipient");
        o.addProperty("Path", base + "/files/greetings/" + str(g, "Id"));
        return o;
    }

    private String recipientName(String id) {
        JsonObject r = find(state.recipients, "Id", id);
        return r == null ? "" : str(r, "Name");
    }

    private String recipientId(Map<String, String> q) {
        return recipientId(q.get("recipient"));
    }

    private String recipientId(String id) {
        JsonObject r = find(state.recipients, "Id", id);
        return r == null ? null : str(r, "Id");
    }

    private Reply mark(List<JsonObject> list, String idKey, String id, String flag) {
        JsonObject o = find(list, idKey, id);
        if (o == null) return error(404, "Not found.");
        o.addProperty(flag, true);
        return ok(new JsonObject());
    }

    private Reply remove(List<JsonObject> list, String idKey, String id) {
        JsonObject o = find(list, idKey, id);
        if (o == null) return error(404, "Not found.");
        list.remove(o);
        return ok(new JsonObject());
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : list) if (str(o, key).equalsIgnoreCase(value)) return o;
        return null;
    }

    private static String now(List<JsonObject> list, String key) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT);
        long t = System.currentTimeMillis();
        while (find(list, key, f.format(new Date(t))) != null) t++;
        return f.format(new Date(t));
    }

    private boolean signedIn(HttpExchange ex) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return false;
        for (String header : headers) {
            for (String cookie : header.split(";")) {
                String[] kv = cookie.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE) && state.sessions.contains(kv[1])) return true;
            }
        }
        return false;
    }

    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = "--" + contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        String s = new String(body, StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
        int pos = s.indexOf(boundary);
        while (pos >= 0 && !s.startsWith("--", pos + boundary.length())) {
            int start = s.indexOf("\r\n", pos) + 2;
            int next = s.indexOf("\r\n" + boundary, start);
            int headersEnd = s.indexOf("\r\n\r\n", start - 2);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            Matcher m = name.matcher(s.substring(start, headersEnd));
            if (m.find()) parts.put(m.group(1), s.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1));
            pos = next + 2;
        }
        return parts;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
            if (!value.isEmpty()) q.put(URLDecoder.decode(kv[0], "UTF-8").toLowerCase(Locale.ROOT), value);
        }
        return q;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static JsonObject json(byte[] body) {
        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject copy(JsonObject o, String drop) {
        JsonObject c = o.deepCopy();
        c.remove(drop);
        return c;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private static JsonObject status(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private static byte[] bytes(JsonElement e) {
        return e.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static Reply ok(JsonElement e) {
        return new Reply(200, bytes(e), "application/json; charset=utf-8");
    }

    private static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", message);
        return new Reply(status, bytes(o), "application/json; charset=utf-8");
    }
}
