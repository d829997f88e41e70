package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashSet;
import java.util.Set;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The backend stand-in's stateful rules, through HTTP as the app reaches them. */
public class BackendTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start(0);
        // a Wednesday: Monday and Tuesday of the week lie before it
        ZoneId zone = ZoneId.systemDefault();
        backend.clock = Clock.fixed(LocalDate.of(2026, 12, 16).atTime(10, 0).atZone(zone).toInstant(), zone);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private JsonObject post(String path, String... kv) throws IOException {
        JsonObject body = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) body.addProperty(kv[i], kv[i + 1]);
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), UTF_8)).getAsJsonObject();
        }
    }

    private JsonObject data(String path, String... kv) throws IOException {
        JsonObject reply = post(path, kv);
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        return reply.getAsJsonObject("data");
    }

    private String guest() throws IOException {
        return data("/user/device-login", "udid", "device-1").get("token").getAsString();
    }

    private static String desc(JsonObject userData, String action) {
        for (JsonElement panel : userData.getAsJsonArray("panel_list")) {
            for (JsonElement row : panel.getAsJsonArray()) {
                if (row.getAsJsonObject().get("action").getAsString().equals(action)) {
                    return row.getAsJsonObject().get("desc").getAsString();
                }
            }
        }
        return null;
    }

    private static JsonObject day(JsonObject center, String date) {
        for (JsonElement d : center.getAsJsonArray("sign_calendar")) {
            if (d.getAsJsonObject().get("date").getAsString().equals(date)) return d.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void nicknameThatWasSetIsReadBack() throws IOException {
        String token = guest();
        data("/user/set-nickname", "token", token, "nickname", "阿青");
        assertEquals("阿青", desc(data("/user/data", "token", token), "nickname"));
        assertEquals(1, post("/user/set-nickname", "token", token, "nickname", " ").get("code").getAsInt());
        assertEquals("阿青", desc(data("/user/data", "token", token), "nickname"));
        assertEquals("阿青", backend.requests("/user/set-nickname").get(0).get("nickname"));
        assertEquals(2, post("/user/data").get("code").getAsInt());
    }

    @Test
    public void onlyTheSentCodeLogsIn() throws IOException {
        String token = guest();
        data("/user/send-code", "mobile", "13800001111");
        String code = backend.sentCode("13800001111");
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals(1, post("/user/mobile-login", "mobile", "13800001111", "code", wrong).get("code").getAsInt());
        JsonObject user = data("/user/mobile-login", "token", token, "mobile", "13800001111", "code", code);
        assertEquals(0, user.get("is_guest").getAsInt());
        assertEquals(1, post("/user/mobile-login", "mobile", "13800001111", "code", code).get("code").getAsInt());
    }

    @Test
    public void signInAndRepairShowInTheSignCentre() throws IOException {
        String token = guest();
        JsonObject before = data("/welfare/sign-center", "token", token);
        assertEquals(0, before.getAsJsonObject("sign").get("is_sign").getAsInt());
        assertEquals(0, day(before, "2026-12-16").get("sign_status").getAsInt());

        assertEquals(30, data("/welfare/sign", "token", token).get("award").getAsInt());
        assertEquals(1, post("/welfare/sign", "token", token).get("code").getAsInt());
        JsonObject after = data("/welfare/sign-center", "token", token);
        assertEquals(1, after.getAsJsonObject("sign").get("is_sign").getAsInt());
        assertEquals(1, day(after, "2026-12-16").get("sign_status").getAsInt());
        assertEquals(1, after.getAsJsonObject("sign_pop").get("need_pop").getAsInt());
        assertEquals(2, day(after, "2026-12-15").get("sign_status").getAsInt());

        assertEquals(1, post("/welfare/repair-sign", "token", token, "date", "2026-12-17").get("code").getAsInt());
        assertEquals(2, data("/welfare/repair-sign", "token", token, "date", "2026-12-15").get("sign_days").getAsInt());
        JsonObject repaired = data("/welfare/sign-center", "token", token);
        assertEquals(1, day(repaired, "2026-12-15").get("sign_status").getAsInt());
        assertEquals(0, repaired.getAsJsonObject("sign_pop").get("need_pop").getAsInt());
        assertEquals(30, data("/welfare/reward-history", "token", token, "page_num", "1")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("gold").getAsInt());
    }

    @Test
    public void pageNumberPicksThePage() throws IOException {
        JsonObject p1 = data("/book/category-index", "channel_id", "1", "page_num", "1").getAsJsonObject("list");
        JsonObject p2 = data("/book/category-index", "channel_id", "1", "page_num", "2").getAsJsonObject("list");
        assertEquals(2, p1.get("total_page").getAsInt());
        assertEquals(2, p2.get("current_page").getAsInt());
        Set<Long> ids = new HashSet<>();
        for (JsonArray list : new JsonArray[]{p1.getAsJsonArray("list"), p2.getAsJsonArray("list")}) {
            for (JsonElement e : list) ids.add(e.getAsJsonObject().get("book_id").getAsLong());
        }
        assertEquals(15, ids.size());
        assertEquals(0, data("/book/category-index", "page_num", "3").getAsJsonObject("list").getAsJsonArray("list").size());
        for (JsonElement e : data("/book/category-index", "finished", "2").getAsJsonObject("list").getAsJsonArray("list")) {
            assertEquals(1, e.getAsJsonObject().get("is_finished").getAsInt());
        }
    }

    @Test
    public void shelfKeepsWhatWasAdded() throws IOException {
        String token = guest();
        data("/shelf/add", "token", token, "product_type", "2", "id", "201");
        data("/shelf/add", "token", token, "product_type", "2", "id", "222");
        JsonArray list = data("/shelf/list", "token", token, "product_type", "2").getAsJsonArray("list");
        assertEquals(222, list.get(0).getAsJsonObject().get("comic_id").getAsInt());
        assertEquals(1, post("/shelf/add", "token", token, "product_type", "1", "id", "201").get("code").getAsInt());
        data("/shelf/del", "token", token, "product_type", "2", "id", "201,222");
        assertEquals(0, data("/shelf/list", "token", token, "product_type", "2").getAsJsonArray("list").size());
    }

    @Test
    public void unknownPathAnswersAnErrorEnvelope() throws IOException {
        JsonObject reply = post("/no/such/path");
        assertEquals(404, reply.get("code").getAsInt());
        assertTrue(reply.get("msg").getAsString().contains("/no/such/path"));
        assertTrue(reply.get("data").isJsonNull());
    }
}
