// Tests of the stand-in backend (the real one can't be had): the rules the app's jobs rest on.
package ir.norrenix.diet.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StubServerTest {
    private static final ObjectMapper M = new ObjectMapper();
    private static final String PHONE = "09120000000";
    private final HttpClient http = HttpClient.newHttpClient();
    private StubServer server;
    private String token, refreshToken;
    private int status;

    @Before
    public void signIn() throws Exception {
        server = StubServer.start(0);
        call("POST", "v2/users/", "username=" + PHONE + "&market=play", null);
        String basic = Base64.getEncoder().encodeToString((PHONE + ":" + server.codeFor(PHONE)).getBytes());
        JsonNode login = call("POST", "v2/users/login", "{}", "Basic " + basic);
        token = login.get("token").asText();
        refreshToken = login.get("refreshToken").asText();
    }

    @After
    public void stop() { server.stop(); }

    @Test
    public void anExpiredTokenGets401AndTheRefreshTokenRenewsIt() throws Exception {
        assertEquals(PHONE, get("v2/users/user").get("data").get("username").asText());
        server.expireTokens();
        JsonNode denied = get("v2/users/user");
        assertEquals(401, status);
        assertEquals(401, denied.get("statusCode").asInt());

        token = call("POST", "v2/users/refresh", "refreshToken=" + refreshToken, null).get("token").asText();
        assertEquals(PHONE, get("v2/users/user").get("data").get("username").asText());
        assertEquals(200, status);
    }

    @Test
    public void listsPageAndADeleteWithABodyDeletes() throws Exception {
        JsonNode added = call("POST", "v2/foodlog", "[" + log("breakfast") + "," + log("lunch") + "," + log("dinner") + "]", bearer());
        String first = added.get("foodLog").get(0).get("_id").asText();

        call("DELETE", "v2/foodlog", "{\"ids\":[\"" + first + "\"]}", bearer());
        JsonNode left = get("v2/foodlog?date=1700000000000&updatedAt=");
        assertEquals(2, left.get("foodLog").size());
        assertEquals(first, left.get("deletedLogs").get(0).asText());

        JsonNode page = get("v2/recipe/search?text=&page=1&limit=2");
        assertEquals(3, page.get("count").asInt());
        assertEquals(1, page.get("recipes").size());
    }

    @Test
    public void theSubscriptionIsUnpaidUnlessTheTestSetsIt() throws Exception {
        assertEquals(0, get("v2/subscription/check").get("expireDate").asLong());
        call("POST", "v2/payment/verifyInAppPurchase", "{\"token\":\"t\",\"sku\":\"sub_1m\",\"market\":\"bazaar\"}", bearer());
        assertTrue(status >= 400);
        assertEquals(0, get("v2/subscription/check").get("expireDate").asLong());

        server.setSubscription(PHONE, 4_102_444_800_000L);
        assertEquals(4_102_444_800_000L, get("v2/subscription/check").get("expireDate").asLong());
    }

    private static String log(String meal) {
        return "{\"amount\":1,\"date\":1700000000000,\"food\":\"f-apple\",\"meal\":\"" + meal + "\",\"unit\":\"u-unit\",\"user\":\"-\"}";
    }

    private String bearer() { return "Bearer " + token; }

    private JsonNode get(String path) throws Exception { return call("GET", path, null, bearer()); }

    private JsonNode call(String method, String path, String body, String auth) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                .header("Content-Type", body != null && body.matches("[\\[{].*") ? "application/json" : "application/x-www-form-urlencoded");
        if (auth != null) b.header("Authorization", auth);
        HttpResponse<String> r = http.send(b.build(), HttpResponse.BodyHandlers.ofString());
        status = r.statusCode();
        return M.readTree(r.body());
    }
}
