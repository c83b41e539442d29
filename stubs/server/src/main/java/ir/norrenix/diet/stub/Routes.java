// Stand-in for the backend that can't be had: the route table of the main backend (v2/v3 paths)
// and of the analytics endpoints. Generic store handlers where the call only stores and reads back;
// specific code only where a rule is needed (sign-in, tokens, diets, search, home, subscription).
package ir.norrenix.diet.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import ir.norrenix.diet.stub.StubServer.Fail;
import ir.norrenix.diet.stub.StubServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static ir.norrenix.diet.stub.StubServer.DAY;
import static ir.norrenix.diet.stub.StubServer.M;
import static ir.norrenix.diet.stub.StubServer.arr;
import static ir.norrenix.diet.stub.StubServer.contains;
import static ir.norrenix.diet.stub.StubServer.ms;
import static ir.norrenix.diet.stub.StubServer.setting;
import static ir.norrenix.diet.stub.StubServer.now;
import static ir.norrenix.diet.stub.StubServer.obj;
import static ir.norrenix.diet.stub.StubServer.ok;
import static ir.norrenix.diet.stub.StubServer.page;
import static ir.norrenix.diet.stub.StubServer.updatedSince;

final class Routes {
    /** The app's own version code: the version check then asks for no update. */
    static final int VERSION = 15088;
    /** The reward a referral earns. */
    static final long REFERRAL_REWARD = 30;

    private Routes() { }

    static void register(StubServer s) {
        account(s);
        logs(s);
        foods(s);
        diets(s);
        recipes(s);
        home(s);
        shopAndFaq(s);
        analytics(s);
    }

    // ---- sign-in, profile, tokens, subscription ----

    private static void account(StubServer s) {
        s.open("POST", "v2/users", r -> {
            String phone = r.f("username");
            if (phone == null || phone.isEmpty()) throw new Fail(400, "username required");
            String code = StubServer.setting("stub.code", "STUB_CODE", String.format(java.util.Locale.ROOT, "%04d", StubServer.RND.nextInt(10000)));
            s.codes.put(phone, code);
            System.out.println("stub-server: verify code for " + phone + " is " + code);
            return ok().put("message", "code sent");
        });
        s.open("POST", "v2/users/login", r -> {
            String auth = r.headers.get("authorization");
            String phone = StubServer.basicUser(auth, 0), code = StubServer.basicUser(auth, 1);
            if (phone == null || code == null || !code.equals(s.codes.get(phone))) throw new Fail(400, "wrong code");
            s.codes.remove(phone);
            return signIn(s, "phone", phone);
        });
        s.open("POST", "v2/users/google", r -> {
            String idToken = r.f("idToken");
            if (idToken == null || idToken.isEmpty()) throw new Fail(400, "idToken required");
            return signIn(s, "google", idToken);
        });
        s.open("POST", "v2/users/refresh", r -> s.refresh(r.f("refreshToken")));
        s.open("GET", "v2/version", r -> M.createObjectNode().put("version", Integer.parseInt(setting("stub.version", "STUB_VERSION", "" + VERSION)))
                .put("address", setting("stub.updateAddress", "STUB_UPDATE_ADDRESS", "http://app.example/download")).put("isForce", Boolean.parseBoolean(setting("stub.forceUpdate", "STUB_FORCE_UPDATE", "false"))));

        s.route("PATCH", "v2/users", r -> {
            long reward = referralReward(s, r, r.f("referrer"));
            r.body.fields().forEachRemaining(e -> { if (!e.getKey().matches("_id|phone|google|referralCode")) r.user.set(e.getKey(), e.getValue()); });
            r.user.put("updatedAt", now());
            return M.createObjectNode().put("reward", reward);
        });
        s.route("GET", "v2/users/user", r -> obj("data", r.user));
        s.route("GET", "v2/users/revoke", r -> { s.revoke(r.uid()); return ok(); });
        s.route("GET", "v2/subscription/check", r -> M.createObjectNode().put("expireDate", s.subscriptions.getOrDefault(r.uid(), 0L)));
        // A promotion is offered while a plan of the shop carries one that hasn't ended.
        s.route("GET", "v2/promotion/user", r -> M.createObjectNode().put("hasPromotion", java.util.stream.StreamSupport.stream(s.catalogue.get("plans").spliterator(), false)
                .anyMatch(p -> p.hasNonNull("promotion") && p.get("promotion").path("endDate").asLong(Long.MAX_VALUE) > System.currentTimeMillis())));
        s.route("POST", "v2/users/firebase", r -> { r.user.put("firebaseToken", r.f("firebaseToken")); return ok(); });
        s.route("POST", "v2/users/blog/auth", r -> Tribune.auth(s, r));
        s.route("GET", "v2/referral", r -> {
            ArrayNode users = M.createArrayNode();
            for (ObjectNode u : s.coll("users"))
                if (u.path("referrer").asText("").equals(r.user.path("referralCode").asText()))
                    users.addObject().put("_id", u.get("_id").asText()).put("bentoId", u.get("_id").asText())
                            .put("name", u.path("name").asText("")).put("username", u.path("username").asText("")).putNull("avatarPath");
            return obj("users", users);
        });
    }

    /** A user with no referrer yet who gives another user's referral code (at registration, or as a gift code in the shop) earns a reward. */
    private static long referralReward(StubServer s, Req r, String code) {
        if (code == null || code.isEmpty() || !r.user.path("referrer").asText("").isEmpty()) return 0;
        return s.coll("users").stream().anyMatch(u -> u != r.user && code.equals(u.path("referralCode").asText())) ? REFERRAL_REWARD : 0;
    }

    /** Finds or creates the user signed in by phone or Google id and issues its tokens. */
    private static ObjectNode signIn(StubServer s, String kind, String key) {
        ObjectNode u = s.coll("users").stream().filter(x -> key.equals(x.path(kind).asText())).findFirst().orElse(null);
        boolean created = u == null;
        if (created) {
            ObjectNode n = M.createObjectNode().put(kind, key).put("referralCode", StubServer.hex(3).toUpperCase());
            if (kind.equals("phone")) n.put("username", key);
            u = s.store("users", n, null);
        }
        ObjectNode out = s.issue(u.get("_id").asText());
        out.set("user", u);
        return out.put("newUser", created);
    }

    // ---- water, weight, food and exercise logs ----

    private static void logs(StubServer s) {
        s.route("GET", "v2/waterlog", s.list("waterLogs", "waterlogs", (r, o) -> o.path("date").asLong() >= r.ql("startDate", 0)));
        s.route("POST", "v2/waterlog", s.add("waterLogs", "waterlog", (r, b) -> b));
        s.route("PATCH", "v2/waterlog/{id}", s.patch("waterLogs", null));
        s.route("GET", "v2/weightlog", s.list("weightLogs", "weightlogs", (r, o) -> o.path("date").asLong() >= r.ql("startDate", 0)));
        s.route("POST", "v2/weightlog", s.add("weightLogs", "weightlog", (r, b) -> b));
        s.route("PATCH", "v2/weightlog/{id}", s.patch("weightLogs", null));

        s.route("GET", "v2/foodlog", r -> {
            ObjectNode o = obj("foodLog", arr(dayLogs(s, r, "foodLogs", r.ql("date", 0), r.q("updatedAt"))));
            o.set("deletedLogs", M.valueToTree(s.deletedSince("foodLogs", r.uid(), ms(r.q("updatedAt")))));
            return o;
        });
        s.route("POST", "v2/foodlog", s.add("foodLogs", "foodLog", (r, b) -> b));
        s.route("PATCH", "v2/foodlog/{id}", s.patch("foodLogs", "foodLog"));
        s.route("DELETE", "v2/foodlog", s.del("foodLogs"));
        s.route("GET", "v2/foodlog/chart", r -> {
            long from = Catalogue.startOfToday() + Math.floorDiv(r.ql("from", 0) - Catalogue.startOfToday(), DAY) * DAY, to = r.ql("to", from);
            long step = "month".equals(r.q("segment")) ? 30 * DAY : "week".equals(r.q("segment")) ? 7 * DAY : DAY;
            ArrayNode chart = M.createArrayNode();
            for (long t = from; t <= to; t += step) {
                double sum = 0;
                for (ObjectNode l : s.mine("foodLogs", r)) {
                    long d = l.path("date").asLong();
                    if (d >= t && d < t + step) sum += calorie(s, l);
                }
                chart.addObject().put("amount", Math.round(sum)).put("date", t);
            }
            return obj("chart", chart);
        });

        s.route("POST", "v2/personal/exercise", s.add("exerciseLogs", "exerciseLogs", (r, b) -> {
            ObjectNode e = b.path("exercise").isTextual() ? s.find("exercises", b.get("exercise").asText()) : null;
            if (e != null) {
                b.putObject("exercise").put("_id", e.get("_id").asText()).put("name", e.get("name").asText());
                if (!b.hasNonNull("name")) b.put("name", e.get("name").asText());
            }
            return b;
        }));
        s.route("PATCH", "v2/personal/exercise/{id}", s.patch("exerciseLogs", "exerciseLog"));
        s.route("DELETE", "v2/personal/exercise", s.del("exerciseLogs"));
        s.route("GET", "v2/exercise/search", r -> {
            List<ObjectNode> found = s.coll("exercises").stream().filter(e -> contains(e.get("name"), r.q("name"))).collect(Collectors.toList());
            return obj("exercises", arr(found)).put("count", found.size());
        });

        s.route("POST", "v2/logs", s.record("logs"));
        // A day's food and exercise logs changed since the given times, and which of the ids the app holds are gone.
        s.route("GET", "v2/logs", r -> {
            long date = r.ql("date", 0);
            ObjectNode o = obj("foodLogs", arr(dayLogs(s, r, "foodLogs", date, r.q("foodLogUpdatedAt"))));
            o.set("exerciseLogs", arr(dayLogs(s, r, "exerciseLogs", date, r.q("exerciseUpdatedAt"))));
            List<String> gone = new ArrayList<>();
            for (String ids : r.qs("foodLogIds")) for (String id : ids.split(",")) if (!id.isEmpty() && s.find("foodLogs", id) == null) gone.add(id);
            o.set("deletedFoodLogs", M.valueToTree(gone));
            o.set("deletedExerciseLogs", M.valueToTree(s.deletedSince("exerciseLogs", r.uid(), ms(r.q("exerciseUpdatedAt")))));
            return o;
        });
    }

    /** The caller's logs dated on the day of date (all days when date is 0) and changed since since. */
    private static List<ObjectNode> dayLogs(StubServer s, Req r, String coll, long date, String since) {
        return s.mine(coll, r).stream().filter(l -> (date <= 0 || Math.floorDiv(l.path("date").asLong(), DAY) == Math.floorDiv(date, DAY))
                && updatedSince(l, since)).collect(Collectors.toList());
    }

    private static double calorie(StubServer s, ObjectNode log) {
        if (log.hasNonNull("calorie")) return log.get("calorie").asDouble();
        ObjectNode food = s.find("foods", log.path("food").asText(null));
        if (food == null) return 0;
        return Catalogue.kcal(food, log.path("amount").asDouble(0), log.path("unit").asText(food.get("primaryFoodUnit").asText()));
    }

    // ---- foods, units, personal foods and packages ----

    private static boolean visible(Req r, ObjectNode food) {
        return !food.has("user") || food.get("user").asText().equals(r.uid());
    }

    private static void foods(StubServer s) {
        s.route("GET", "v2/diet/searchFoods", r -> {
            ArrayNode out = M.createArrayNode();
            for (ObjectNode f : s.coll("foods"))
                if (visible(r, f) && contains(f.get("name"), r.q("query")) && out.size() < 50)
                    out.addObject().put("_id", f.get("_id").asText()).put("name", f.get("name").asText()).put("recipe", f.path("recipe").asText(null));
            return obj("foods", out);
        });
        s.route("GET", "v2/food/foodUnit", r -> arr(s.coll("units").stream().filter(u -> updatedSince(u, r.q("updatedAt"))).collect(Collectors.toList())));
        s.route("POST", "v2/diet/foods", r -> {
            ArrayNode out = M.createArrayNode();
            for (JsonNode id : r.body.path("foodIds")) {
                ObjectNode f = s.find("foods", id.asText());
                if (f != null && visible(r, f)) out.add(f);
            }
            return obj("foods", out);
        });

        s.route("POST", "v2/personal/food", r -> {
            ObjectNode f = Catalogue.toFood(s, (ObjectNode) r.body, s.newId(), r.uid());
            s.coll("foods").add(f);
            return obj("food", f);
        });
        s.route("PATCH", "v2/personal/food/{id}", r -> {
            ObjectNode old = s.mine("foods", r, r.p("id"));
            ObjectNode f = Catalogue.toFood(s, (ObjectNode) r.body, old.get("_id").asText(), r.uid()).put("createdAt", old.get("createdAt").asText());
            s.coll("foods").set(s.coll("foods").indexOf(old), f);
            return obj("food", f);
        });
        s.route("GET", "v2/personal/food", r -> {
            ObjectNode o = obj("foods", arr(s.mine("foods", r).stream().filter(f -> updatedSince(f, r.q("updatedAt"))).collect(Collectors.toList())));
            o.set("deletedFoods", M.valueToTree(s.deletedSince("foods", r.uid(), ms(r.q("updatedAt")))));
            return o;
        });
        s.route("DELETE", "v2/personal/food/{id}", s.del("foods"));

        // Personal food packages. The app's ObnoLiaApi is missing; these are the paths chosen for it.
        s.route("GET", "v2/personal/package", r -> {
            ObjectNode o = obj("packages", arr(s.mine("personalPackages", r).stream().filter(p -> updatedSince(p, r.q("updatedAt"))).collect(Collectors.toList())));
            o.set("deletedPackages", M.valueToTree(s.deletedSince("personalPackages", r.uid(), ms(r.q("updatedAt")))));
            return o;
        });
        s.route("POST", "v2/personal/package", s.add("personalPackages", "package", (r, b) -> b.put("title", b.path("name").asText(""))));
        s.route("PATCH", "v2/personal/package/{id}", r -> {
            if (r.body.has("name")) ((ObjectNode) r.body).put("title", r.body.get("name").asText());
            return s.patch("personalPackages", "package").on(r);
        });
        s.route("DELETE", "v2/personal/package", s.del("personalPackages"));
    }

    // ---- diets ----

    private static void diets(StubServer s) {
        s.route("GET", "v2/dietType/list", r -> {
            ArrayNode cats = s.catalogue.get("dietTypeCategories").deepCopy();
            cats.forEach(c -> { ((ObjectNode) c).put("createdAt", now()); c.get("dietTypes").forEach(t -> ((ObjectNode) t).put("createdAt", now())); });
            return obj("categories", cats);
        });
        s.route("GET", "v2/preDefinedDiet/list", r -> {
            ArrayNode out = M.createArrayNode();
            for (JsonNode pd : s.catalogue.get("preDefinedDiets")) {
                ObjectNode t = Catalogue.dietType(s, pd.get("type").asText());
                out.addObject().put("_id", pd.get("_id").asText()).put("days", pd.get("days").asInt()).putObject("type")
                        .put("_id", t.get("id").asText()).put("name", t.get("name").asText()).put("imagePath", t.get("image").asText())
                        .put("description", t.get("description").asText()).put("isPersonal", t.get("isPersonal").asBoolean());
            }
            return obj("preDefinedDiets", out).put("count", out.size());
        });
        s.route("GET", "v2/food/disease", r -> {
            ArrayNode out = M.createArrayNode();
            for (JsonNode d : s.catalogue.get("diseases")) out.addObject().put("_id", d.get("_id").asText()).put("name", d.get("name").asText());
            return out;
        });
        s.route("GET", "v2/food/hatedFood", r -> {
            ArrayNode out = M.createArrayNode();
            for (JsonNode id : s.catalogue.get("hatedFoods"))
                out.addObject().put("_id", id.asText()).put("name", s.find("foods", id.asText()).get("name").asText());
            return out;
        });
        s.route("POST", "v2/diet/calculate", r -> Catalogue.difficulty(r.body));
        s.route("POST", "v2/diet/generate", r -> {
            ObjectNode type = Catalogue.dietType(s, r.body.path("dietTypeId").asText(""));
            return obj("data", Catalogue.generate(s, r, r.body, type != null ? type : Catalogue.defaultType(s)));
        });
        s.route("POST", "v2/preDefinedDiet/generate", r -> {
            JsonNode pd = null;
            for (JsonNode x : s.catalogue.get("preDefinedDiets")) if (x.get("_id").asText().equals(r.f("preDefinedId"))) pd = x;
            if (pd == null) throw new Fail(404, "no predefined diet " + r.f("preDefinedId"));
            ObjectNode type = Catalogue.dietType(s, pd.get("type").asText()).deepCopy().put("days", pd.get("days").asInt());
            return obj("data", Catalogue.generate(s, r, r.body, type));
        });
        s.route("GET", "v2/diet/list", s.list("diets", "diets", (r, d) -> updatedSince(d, r.q("updatedAt"))));
        s.route("DELETE", "v2/diet/{id}", r -> { touch(s.mine("diets", r, r.p("id"))).put("isCanceled", true); return ok(); });
        s.route("PATCH", "v2/diet/{id}/fastingTime", r -> {
            ObjectNode d = touch(s.mine("diets", r, r.p("id")));
            (d.path("fasting").isObject() ? (ObjectNode) d.get("fasting") : d.putObject("fasting").put("fasting", 1).put("name", "").put("type", "fasting"))
                    .put("fastingTime", r.body.path("fastingTime").asLong());
            return ok();
        });
        s.route("PATCH", "v2/diet/{id}/startDay", r -> {
            ObjectNode d = touch(s.mine("diets", r, r.p("id")));
            long length = d.get("endDate").asLong() - d.get("startDate").asLong();
            d.put("startDate", Catalogue.startOfToday() + r.body.path("startDay").asLong() * DAY);
            d.put("endDate", d.get("startDate").asLong() + length);
            ObjectNode o = M.createObjectNode();
            for (String k : new String[]{"createdAt", "updatedAt", "startDate", "endDate"}) o.set(k, d.get(k));
            o.set("fastingTime", d.path("fasting").path("fastingTime"));
            return o;
        });
        s.route("POST", "v2/diet/{id}/mealStatus", r -> {
            ObjectNode d = s.mine("diets", r, r.p("id"));
            meal(day(d, r.f("day")), r.f("meal")).put("status", r.f("status"));
            touch(d);
            return ok();
        });
        s.route("POST", "v2/diet/{id}/cheat", r -> {
            ObjectNode d = s.mine("diets", r, r.p("id"));
            day(d, r.f("day")).put("isElviTia", r.body.path("isCheat").asBoolean());
            touch(d);
            return ok();
        });
        s.route("POST", "v2/diet/{id}/food", r -> mealFood(s, r, null));
        s.route("PATCH", "v2/diet/{id}/food", r -> mealFood(s, r, r.f("mealFoodId")));
        s.route("DELETE", "v2/diet/{id}/food", r -> {
            ObjectNode d = s.mine("diets", r, r.p("id"));
            ArrayNode foods = (ArrayNode) meal(day(d, r.f("day")), r.f("meal")).get("foods");
            for (int i = foods.size() - 1; i >= 0; i--) if (foods.get(i).path("_id").asText().equals(r.f("mealFoodId"))) foods.remove(i);
            touch(d);
            return ok();
        });
        s.route("GET", "v2/diet/{id}/packages", r -> obj("packages", searchPackages(s, r)));
        s.route("GET", "v2/diet/{id}/packagesV2", r -> obj("packages", searchPackages(s, r)));
        s.route("GET", "v2/diet/{id}/packageSuggester", r -> {
            ArrayNode all = searchPackages(s, r);
            List<JsonNode> list = new ArrayList<>();
            all.forEach(list::add);
            return obj("packages", page(r, list)).put("count", list.size());
        });
        s.route("PUT", "v2/diet/{id}/meal", r -> {
            ObjectNode d = s.mine("diets", r, r.p("id"));
            JsonNode pkg = null;
            for (JsonNode p : s.catalogue.get("packages")) if (p.get("_id").asText().equals(r.f("packageId"))) pkg = p;
            if (pkg == null) throw new Fail(404, "no package " + r.f("packageId"));
            ObjectNode meal = meal(day(d, r.f("day")), r.f("meal"));
            int ratio = Catalogue.RATIOS[java.util.Arrays.asList(Catalogue.MEALS).indexOf(meal.get("meal").asText())];
            meal.set("foods", Catalogue.mealFoods(s, pkg, d.get("calorie").asDouble() * ratio / 100, meal.get("_id").asText()));
            touch(d);
            return obj("meal", meal);
        });
    }

    private static ObjectNode touch(ObjectNode o) { return o.put("updatedAt", now()); }

    /** A diet day by its id or its number. */
    private static ObjectNode day(ObjectNode diet, String key) {
        for (JsonNode d : diet.get("days")) if (d.get("_id").asText().equals(key) || d.get("day").asText().equals(key)) return (ObjectNode) d;
        throw new Fail(404, "no day " + key);
    }

    /** A meal of the day by its id or its name (breakfast, lunch, ...). */
    private static ObjectNode meal(ObjectNode day, String key) {
        for (JsonNode m : day.get("meals")) if (m.get("_id").asText().equals(key) || m.get("meal").asText().equals(key)) return (ObjectNode) m;
        throw new Fail(404, "no meal " + key);
    }

    private static ObjectNode mealFood(StubServer s, Req r, String mealFoodId) {
        ObjectNode d = s.mine("diets", r, r.p("id"));
        ObjectNode meal = meal(day(d, r.f("day")), r.f("meal"));
        ObjectNode f = null;
        for (JsonNode x : meal.get("foods")) if (x.path("_id").asText().equals(mealFoodId)) f = (ObjectNode) x;
        if (f == null) f = ((ArrayNode) meal.get("foods")).addObject().put("_id", s.newId()).put("mealId", meal.get("_id").asText());
        f.put("food", r.f("foodId")).put("unit", r.f("unit")).put("amount", r.body.path("amount").asDouble());
        touch(d);
        return obj("food", f);
    }

    private static ArrayNode searchPackages(StubServer s, Req r) {
        ArrayNode out = M.createArrayNode();
        for (ObjectNode p : Catalogue.packages(s, r.q("meal") == null || r.q("meal").isEmpty() ? null : r.q("meal")))
            if (Catalogue.packageHasFood(s, p, r.q("foodName"))) out.add(Catalogue.packageJson(s, p, r.q("meal")));
        return out;
    }

    // ---- recipes ----

    private static void recipes(StubServer s) {
        s.route("GET", "v2/recipe/list", r -> {
            ArrayNode cats = M.createArrayNode();
            for (JsonNode c : s.catalogue.get("recipeCategories")) {
                ArrayNode list = cats.addObject().put("_id", c.get("_id").asText()).put("name", c.get("name").asText()).putArray("recipes");
                for (ObjectNode rc : Catalogue.recipes(s))
                    if (rc.get("category").equals(c.get("_id")))
                        list.addObject().put("_id", rc.get("_id").asText()).put("food", rc.get("name").asText()).put("imagePath", "").put("free", rc.get("free").asBoolean());
            }
            return obj("categories", cats);
        });
        s.route("GET", "v2/recipe/category", r -> {
            ArrayNode cats = M.createArrayNode();
            for (JsonNode c : s.catalogue.get("recipeCategories"))
                cats.addObject().put("_id", c.get("_id").asText()).put("name", c.get("name").asText()).put("selectImage", "").put("deselectImage", "");
            return obj("categories", cats);
        });
        s.route("GET", "v2/recipe/home", r -> {
            String cat = r.q("catId");
            ArrayNode subs = M.createArrayNode();
            ObjectNode first = null;
            for (JsonNode c : s.catalogue.get("recipeCategories")) {
                if (cat != null && !cat.isEmpty() && !cat.equals(c.get("_id").asText())) continue;
                for (JsonNode sc : c.get("subCategories")) {
                    ArrayNode list = subs.addObject().put("_id", sc.get("_id").asText()).put("name", sc.get("name").asText())
                            .put("type", sc.get("type").asText()).putNull("ratio").putArray("recipes");
                    for (ObjectNode rc : Catalogue.recipes(s))
                        if (rc.get("subCategory").equals(sc.get("_id"))) list.add(Catalogue.nux(s, rc, r.uid()));
                    if (first == null && list.size() > 0) first = (ObjectNode) list.get(0);
                }
            }
            ObjectNode o = obj("categories", subs);
            o.set("suggestion", first);
            return o;
        });
        s.route("GET", "v2/recipe/category/{catId}", r -> {
            List<ObjectNode> list = Catalogue.recipes(s).stream().filter(rc -> rc.get("category").asText().equals(r.p("catId")))
                    .map(rc -> M.createObjectNode().put("_id", rc.get("_id").asText()).put("food", rc.get("name").asText()).put("imagePath", "").put("free", rc.get("free").asBoolean()))
                    .collect(Collectors.toList());
            return obj("recipes", page(r, list)).put("count", list.size());
        });
        s.route("GET", "v2/recipe/home/category/{id}", r -> recipeList(s, r, rc -> rc.get("subCategory").asText().equals(r.p("id")) || rc.get("category").asText().equals(r.p("id"))));
        s.open("GET", "media/{name}", r -> media(s, r));
        s.route("GET", "v2/recipe/search", r -> recipeList(s, r, rc -> contains(rc.get("name"), r.q("text"))));
        s.route("GET", "v2/recipe/getById/{id}", r -> {
            ObjectNode rc = Catalogue.recipes(s).stream().filter(x -> x.get("_id").asText().equals(r.p("id"))).findFirst()
                    .orElseThrow(() -> new Fail(404, "no recipe " + r.p("id")));
            ObjectNode o = obj("recipe", Catalogue.detail(s, rc, r.uid()));
            for (JsonNode c : s.catalogue.get("recipeCategories"))
                if (c.get("_id").equals(rc.get("category"))) o.putObject("category").put("_id", c.get("_id").asText()).put("name", c.get("name").asText());
            return o;
        });
        s.route("GET", "v2/recipe/kitchenSuggestion", r -> {
            ArrayNode list = M.createArrayNode();
            for (ObjectNode rc : Catalogue.recipes(s)) {
                boolean any = false;
                for (JsonNode i : rc.get("ingredients")) any |= Catalogue.inKitchen(s, r.uid(), i.get(0).asText());
                if (any) list.add(Catalogue.nux(s, rc, r.uid()));
            }
            ObjectNode o = M.createObjectNode().put("count", list.size());
            o.putObject("kitchen").put("_id", "kitchen").put("name", "با مواد آشپزخانه شما").put("type", "kitchen").putNull("ratio").set("recipes", list);
            return o;
        });
        s.route("POST", "v2/bookmark", r -> {
            String id = r.f("recipeId");
            if (!s.coll("bookmarks").removeIf(b -> b.path("user").asText().equals(r.uid()) && b.path("recipeId").asText().equals(id)))
                s.store("bookmarks", M.createObjectNode().put("recipeId", id), r.uid());
            return ok();
        });
        s.route("GET", "v2/bookmark", r -> {
            ArrayNode out = M.createArrayNode();
            for (ObjectNode b : s.mine("bookmarks", r))
                Catalogue.recipes(s).stream().filter(rc -> rc.get("_id").asText().equals(b.get("recipeId").asText()))
                        .forEach(rc -> out.addObject().set("recipe", Catalogue.nux(s, rc, r.uid())));
            return obj("bookmarks", out);
        });
    }

    /** A recipe's video (the catalogue names a clip under resources/media: a placeholder, one solid frame). */
    private static Object media(StubServer s, Req r) throws java.io.IOException {
        s.record("media", r);
        try (java.io.InputStream in = Routes.class.getResourceAsStream("/media/" + r.p("name"))) {
            if (in == null) throw new Fail(404, "no media " + r.p("name"));
            return new StubServer.Resp(in.readAllBytes(), "video/mp4");
        }
    }

    private static ObjectNode recipeList(StubServer s, Req r, java.util.function.Predicate<ObjectNode> filter) {
        List<ObjectNode> list = Catalogue.recipes(s).stream().filter(filter).map(rc -> Catalogue.nux(s, rc, r.uid())).collect(Collectors.toList());
        return obj("recipes", page(r, list)).put("count", list.size());
    }

    // ---- home, kitchen and shopping list ----

    private static void home(StubServer s) {
        s.route("GET", "v2/grocerycategory/list", r -> obj("list", arr(groceryCategories(s))));
        s.route("GET", "v2/grocerycategory/food/search", r -> {
            ArrayNode out = M.createArrayNode();
            for (ObjectNode c : groceryCategories(s)) {
                ArrayNode foods = M.createArrayNode();
                for (ObjectNode f : s.coll("foods"))
                    if (visible(r, f) && c.get("_id").asText().equals(f.path("groceryCategory").asText("g-other")) && contains(f.get("name"), r.q("text")))
                        foods.addObject().put("_id", f.get("_id").asText()).put("name", f.get("name").asText())
                                .put("primaryFoodUnit", f.get("primaryFoodUnit").asText()).set("foodUnitRatioArray", f.get("foodUnitRatioArray"));
                if (foods.size() > 0) out.addObject().put("_id", c.get("_id").asText()).put("name", c.get("name").asText()).set("foods", foods);
            }
            return obj("list", out);
        });
        s.route("GET", "v2/home", r -> homeJson(s, myHome(s, r.uid(), true)));
        s.route("GET", "v2/home/{id}", r -> {
            ObjectNode h = s.find("homes", r.p("id"));
            if (h == null) throw new Fail(404, "no home " + r.p("id"));
            return homeJson(s, h);
        });
        s.route("POST", "v2/home", r -> {
            ObjectNode h = s.find("homes", r.f("homeId"));
            if (h == null) throw new Fail(404, "no home " + r.f("homeId"));
            leave(s, r.uid());
            ((ArrayNode) h.get("members")).add(r.uid());
            touch(h);
            return ok();
        });
        s.route("DELETE", "v2/home/leave", r -> { leave(s, r.uid()); return ok(); });
        s.route("DELETE", "home/remove", r -> {
            ObjectNode h = myHome(s, r.uid(), true);
            if (!h.get("owner").asText().equals(r.uid())) throw new Fail(403, "only the owner removes members");
            removeMember(h, r.f("userId"));
            return ok();
        });
        for (String[] list : new String[][]{{"kitchen", "kitchen"}, {"shoppingList", "shoppingList"}}) {
            String coll = list[0], key = list[1];
            s.route("GET", "v2/" + coll, s.list(coll, key, (r, o) -> true));
            s.route("POST", "v2/" + coll, s.add(coll, key, (r, b) -> {
                ObjectNode f = s.find("foods", b.path("food").asText(null));
                if (f != null) b.put("foodName", f.get("name").asText());
                if (!b.hasNonNull("groceryCategory")) b.put("groceryCategory", f == null ? "g-other" : f.path("groceryCategory").asText("g-other"));
                s.store(coll + "History", b, r.uid());
                return b;
            }));
            s.route("PUT", "v2/" + coll + "/{id}", s.patch(coll, null));
            s.route("DELETE", "v2/" + coll, s.del(coll));
            // The foods the user has added most often (the app lists them by food: quick-add texts, which have none, are left out).
            s.route("GET", "v2/" + coll + "/mostUsed", r -> {
                Map<String, ObjectNode> seen = new LinkedHashMap<>();
                Map<String, Integer> count = new LinkedHashMap<>();
                for (ObjectNode h : s.mine(coll + "History", r)) {
                    if (!h.hasNonNull("food")) continue;
                    String k = h.path("food").asText();
                    seen.put(k, h);
                    count.merge(k, 1, Integer::sum);
                }
                return obj(key, arr(seen.keySet().stream().sorted((a, b) -> count.get(b) - count.get(a)).limit(20)
                        .map(seen::get).collect(Collectors.toList())));
            });
        }
    }

    private static List<ObjectNode> groceryCategories(StubServer s) {
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode c : s.catalogue.get("groceryCategories"))
            out.add(((ObjectNode) c).deepCopy().put("deleted", false).put("createdAt", now()).put("updatedAt", now()));
        return out;
    }

    /** The home the user owns or belongs to; a new home of their own when create is set. */
    private static ObjectNode myHome(StubServer s, String uid, boolean create) {
        for (ObjectNode h : s.coll("homes")) {
            if (h.get("owner").asText().equals(uid)) return h;
            for (JsonNode m : h.get("members")) if (m.asText().equals(uid)) return h;
        }
        if (!create) return null;
        ObjectNode h = M.createObjectNode().put("owner", uid);
        h.putArray("members");
        return s.store("homes", h, null);
    }

    private static void leave(StubServer s, String uid) {
        ObjectNode h = myHome(s, uid, false);
        if (h != null) removeMember(h, uid);
    }

    private static void removeMember(ObjectNode h, String uid) {
        ArrayNode members = (ArrayNode) h.get("members");
        for (int i = members.size() - 1; i >= 0; i--) if (members.get(i).asText().equals(uid)) members.remove(i);
        touch(h);
    }

    private static ObjectNode homeJson(StubServer s, ObjectNode h) {
        ObjectNode o = M.createObjectNode().put("_id", h.get("_id").asText()).put("createdAt", h.get("createdAt").asText()).put("updatedAt", h.get("updatedAt").asText());
        o.set("owner", s.find("users", h.get("owner").asText()));
        ArrayNode members = o.putArray("members");
        for (JsonNode m : h.get("members")) members.addObject().put("_id", m.asText()).set("user", s.find("users", m.asText()));
        return obj("home", o);
    }

    // ---- shop, FAQ and support tickets ----

    private static void shopAndFaq(StubServer s) {
        s.route("GET", "v3/plan", r -> {
            int percent = s.catalogue.path("discountCodes").path(String.valueOf(r.q("discountCode"))).asInt(0);
            long reward = referralReward(s, r, r.q("discountCode"));
            if (r.q("discountCode") != null && percent == 0 && reward == 0) throw new Fail(400, "discount code not valid");
            ArrayNode plans = s.catalogue.get("plans").deepCopy();
            for (JsonNode p : plans) {
                ObjectNode o = (ObjectNode) p;
                if (percent != 0) o.put("discountCode", r.q("discountCode")).put("discountPercent", percent)
                        .put("totalPrice", Math.round(o.get("totalPrice").asDouble() * (100 - percent) / 100))
                        .put("discountedMonthlyPrice", Math.round(o.get("discountedMonthlyPrice").asDouble() * (100 - percent) / 100));
                o.put("profitAmount", o.get("price").asLong() - o.get("totalPrice").asLong());
            }
            return obj("plans", plans).put("reward", reward);
        });
        // A purchase can't be checked with a market here, so it is refused: the subscription stays unpaid.
        s.route("POST", "v2/payment/verifyInAppPurchase", r -> {
            s.record("purchases", r);
            throw new Fail(400, "purchase could not be verified");
        });

        s.route("GET", "v2/faq/category/list", r -> {
            ArrayNode cats = s.catalogue.get("faqCategories").deepCopy();
            for (JsonNode c : cats) for (JsonNode sc : c.get("subcategories")) ((ObjectNode) sc).put("category", c.get("_id").asText());
            return obj("categories", cats).put("unreadTicketCount", unread(s, r));
        });
        s.route("GET", "v2/faq/getFAQBySubcategory/{id}", r -> obj("faqs", faqs(s, r, f -> f.get("subcategory").asText().equals(r.p("id")))));
        s.route("GET", "v2/faq/search", r -> obj("faqs", faqs(s, r, f -> contains(f.get("question"), r.q("query")) || contains(f.get("answer"), r.q("query")))));
        s.route("GET", "v2/faq/{id}/impression", s.record("faqImpressions"));
        s.route("POST", "v2/faq/{id}/vote", r -> {
            s.coll("faqVotes").removeIf(v -> v.path("user").asText().equals(r.uid()) && v.path("faq").asText().equals(r.p("id")));
            s.store("faqVotes", M.createObjectNode().put("faq", r.p("id")).put("isLiked", r.body.path("isLiked").asBoolean()), r.uid());
            return obj("faq", faqs(s, r, f -> f.get("_id").asText().equals(r.p("id"))).path(0));
        });
        s.route("DELETE", "v2/faq/{id}/vote", r -> {
            s.coll("faqVotes").removeIf(v -> v.path("user").asText().equals(r.uid()) && v.path("faq").asText().equals(r.p("id")));
            return obj("faq", faqs(s, r, f -> f.get("_id").asText().equals(r.p("id"))).path(0));
        });

        s.route("GET", "v2/supportTicket/user", r -> {
            List<ObjectNode> mine = s.mine("tickets", r);
            int unread = unread(s, r);
            return obj("suppotTickets", arr(mine)).put("readCount", mine.size() - unread).put("unReadCount", unread);
        });
        s.route("POST", "v2/supportTicket/user", r -> {
            ObjectNode t = M.createObjectNode().put("subject", subject(s, r.f("faqId"))).put("ticketStatus", "open").put("readStatus", "read")
                    .put("readByUser", true).putNull("userReaction").put("deleted", false).put("__v", 0);
            t.putArray("messages").addObject().put("_id", s.newId()).put("sender", "user").put("text", r.f("text")).put("dateTime", now());
            return s.store("tickets", t, r.uid());
        });
        s.route("PUT", "v2/supportTicket/user/{id}", r -> {
            s.patch("tickets", null).on(r);
            return s.mine("tickets", r, r.p("id"));
        });
        s.route("GET", "v2/supportTicket/user/badge", r -> M.createObjectNode().put("unreadTicketCount", unread(s, r)));
    }

    private static int unread(StubServer s, Req r) {
        return (int) s.mine("tickets", r).stream().filter(t -> !t.path("readByUser").asBoolean(true)).count();
    }

    private static String subject(StubServer s, String faqId) {
        for (JsonNode f : s.catalogue.get("faqs")) if (f.get("_id").asText().equals(faqId)) return f.get("question").asText();
        return "پشتیبانی";
    }

    private static ArrayNode faqs(StubServer s, Req r, java.util.function.Predicate<JsonNode> filter) {
        ArrayNode out = M.createArrayNode();
        for (JsonNode f : s.catalogue.get("faqs")) {
            if (!filter.test(f)) continue;
            ObjectNode o = ((ObjectNode) f).deepCopy().put("deleted", false);
            for (JsonNode c : s.catalogue.get("faqCategories"))
                for (JsonNode sc : c.get("subcategories"))
                    if (sc.get("_id").equals(f.get("subcategory"))) o.set("subcategory", ((ObjectNode) sc).deepCopy().put("category", c.get("_id").asText()));
            s.mine("faqVotes", r).stream().filter(v -> v.get("faq").asText().equals(f.get("_id").asText()))
                    .forEach(v -> o.put("isLiked", v.get("isLiked").asText()));
            out.add(o);
        }
        return out;
    }

    // ---- analytics: recorded, answered with success ----

    private static void analytics(StubServer s) {
        s.route("POST", "v2/feedback", s.record("feedback"));
        s.route("POST", "v2/metrix/s2s", s.record("metrix"));
        s.open("GET", "api/v2/abtest/user/remoteconfig", r -> { s.record("klConfigRequests", r); return M.createArrayNode(); });
        s.open("POST", "api/v2/abtest/userevent", s.record("klEvents"));
        s.open("POST", "api/v2/notification/open", s.record("klNotificationOpen"));
        // The SDK's user id: the one the parcel's userInfo stamp carries, else a new one.
        s.open("POST", "v3/engagement_event", r -> {
            s.record("sdkEvents", r);
            String userId = r.body.path("metaData").path("userInfo").path("userId").asText("");
            return M.createObjectNode().set("data", M.createObjectNode().put("userId", userId.isEmpty() ? s.newId() : userId));
        });
        // An empty config: the SDK keeps its defaults.
        s.open("GET", "config/sdk-config", r -> { s.record("sdkConfigRequests", r); return M.createObjectNode().set("sdkConfig", M.createObjectNode()); });
        s.open("GET", "apps/{appId}/users/{userId}/attribution-info", r -> { s.record("sdkAttribution", r); return M.createObjectNode(); });
        s.open("POST", "api/6/store", s.record("sdkCrashes"));
        // A tracker link (the tracker host's path is the token alone) answers with the address it leads to, the token of the click in it.
        s.open("GET", "{metrixTracker}", r -> {
            s.record("sdkTrackerLinks", r);
            StubServer.Resp out = new StubServer.Resp(200, ok());
            out.headers.put("Location", "bentoappscheme://open?metrix_token=" + r.p("metrixTracker"));
            return out;
        });
        s.open("GET", "uploads/{name}", r -> {
            StubServer.Part p = s.files.get(r.p("name"));
            if (p == null) throw new Fail(404, "no file " + r.p("name"));
            return new StubServer.Resp(p.data, p.type);
        });
    }
}
