// Stand-in for the backend that can't be had: the catalogue (foods, packages, recipes) in the app's
// model shapes, and a plain diet generator built on it. Not the real service's logic.
package ir.norrenix.diet.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static ir.norrenix.diet.stub.StubServer.M;
import static ir.norrenix.diet.stub.StubServer.now;

final class Catalogue {
    static final String GRAM = "5e1c595d883a966e03fb4530";
    static final String[] FACTS = {"calcium", "calorie", "carbohydrate", "cholesterol", "fat", "fiber", "iron", "magnesium",
            "monounsaturatedFat", "phosphor", "polyunsaturatedFat", "potassium", "protein", "saturatedFat", "sodium", "sugar", "transFat"};
    /** The six meals of a day and their share of the day's calories (the app's own fallback split). */
    static final String[] MEALS = {"breakfast", "lunch", "dinner", "snack1", "snack2", "snack3"};
    static final int[] RATIOS = {20, 35, 20, 10, 10, 5};

    private Catalogue() { }

    static void load(StubServer s) {
        for (JsonNode u : s.catalogue.get("units")) {
            ObjectNode o = ((ObjectNode) u).deepCopy().put("deleted", false).put("createdAt", now()).put("updatedAt", now());
            s.coll("units").add(o);
        }
        for (JsonNode f : s.catalogue.get("foods")) s.coll("foods").add(toFood(s, (ObjectNode) f, f.get("_id").asText(), null));
        for (JsonNode e : s.catalogue.get("exercises"))
            s.coll("exercises").add(((ObjectNode) e).deepCopy().put("deleted", false).put("createdAt", now()).put("updatedAt", now()));
    }

    static ObjectNode unit(StubServer s, String id) {
        ObjectNode u = s.find("units", id);
        return u != null ? u : s.find("units", GRAM);
    }

    /**
     * A food in the app's Food shape from a catalogue entry or a personal-food body: facts per 100 g
     * (missing ones 0), unit ratios in grams (gram itself is not listed: the app offers it), the primary unit's calories.
     */
    static ObjectNode toFood(StubServer s, ObjectNode src, String id, String user) {
        ObjectNode f = src.deepCopy();
        f.put("_id", id).put("deleted", false).put("createdAt", now()).put("updatedAt", now());
        if (user != null) f.put("user", user);
        ObjectNode fact = M.createObjectNode();
        for (String k : FACTS) fact.put(k + "Amount", src.path("foodFact").path(k + "Amount").asDouble(0));
        fact.put("_id", id + "-fact").put("foodId", id).put("createdAt", now()).put("updatedAt", now());
        f.set("foodFact", fact);
        ArrayNode ratios = M.createArrayNode();
        for (JsonNode r : src.path("foodUnitRatioArray")) {
            String u = r.path("unitId").isObject() ? r.path("unitId").path("_id").asText() : r.path("unitId").asText();
            if (!u.equals(GRAM)) ratios.add(ratio(s, id, u, r.path("ratio").asDouble(1)));
        }
        f.set("foodUnitRatioArray", ratios);
        String primary = src.path("primaryFoodUnit").asText("");
        f.put("primaryFoodUnit", primary.isEmpty() ? GRAM : primary);
        f.put("primaryFoodUnitCalorie", kcal(f, 1, f.get("primaryFoodUnit").asText()));
        return f;
    }

    private static ObjectNode ratio(StubServer s, String foodId, String unitId, double ratio) {
        return M.createObjectNode().put("_id", foodId + "-" + unitId).put("ratio", ratio).put("foodId", foodId)
                .put("createdAt", now()).put("updatedAt", now()).set("unitId", unit(s, unitId));
    }

    static double grams(ObjectNode food, String unitId) {
        for (JsonNode r : food.path("foodUnitRatioArray"))
            if (r.path("unitId").path("_id").asText().equals(unitId)) return r.path("ratio").asDouble(1);
        return 1;
    }

    static double kcal(ObjectNode food, double amount, String unitId) {
        return grams(food, unitId) * amount * food.path("foodFact").path("calorieAmount").asDouble() / 100;
    }

    // ---- packages ----

    static List<ObjectNode> packages(StubServer s, String meal) {
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode p : s.catalogue.get("packages"))
            if (meal == null || p.get("meal").asText().equals(kind(meal))) out.add((ObjectNode) p);
        return out;
    }

    static String kind(String meal) { return meal.startsWith("snack") ? "snack" : meal; }

    static double packageKcal(StubServer s, JsonNode p) {
        double k = 0;
        for (JsonNode f : p.get("foods")) {
            ObjectNode food = s.find("foods", f.get(0).asText());
            k += kcal(food, f.get(1).asDouble(), food.get("primaryFoodUnit").asText());
        }
        return k;
    }

    /** A catalogue package in the app's Package shape (amounts in each food's primary unit). */
    static ObjectNode packageJson(StubServer s, JsonNode p, String meal) {
        ArrayNode foods = M.createArrayNode(), amounts = M.createArrayNode();
        for (JsonNode f : p.get("foods")) {
            foods.addObject().put("_id", p.get("_id").asText() + "-" + f.get(0).asText()).set("foodId", s.find("foods", f.get(0).asText()));
            amounts.addObject().put("amount", f.get(1).asDouble());
        }
        ObjectNode o = M.createObjectNode().put("_id", p.get("_id").asText()).put("meal", meal == null ? p.get("meal").asText() : meal);
        o.set("foods", foods);
        o.set("amounts", amounts);
        return o.put("totalCalorie", Math.round(packageKcal(s, p)));
    }

    static boolean packageHasFood(StubServer s, JsonNode p, String name) {
        if (name == null || name.isEmpty()) return true;
        for (JsonNode f : p.get("foods"))
            if (StubServer.contains(s.find("foods", f.get(0).asText()).get("name"), name)) return true;
        return false;
    }

    /** The package's foods as a diet meal's MealFoods, scaled to the target calories. */
    static ArrayNode mealFoods(StubServer s, JsonNode p, double target, String mealId) {
        double factor = target > 0 ? target / Math.max(1, packageKcal(s, p)) : 1;
        ArrayNode out = M.createArrayNode();
        for (JsonNode f : p.get("foods")) {
            ObjectNode food = s.find("foods", f.get(0).asText());
            double amount = Math.max(0.5, Math.round(f.get(1).asDouble() * factor * 2) / 2.0);
            out.addObject().put("_id", s.newId()).put("amount", amount).put("food", food.get("_id").asText())
                    .put("unit", food.get("primaryFoodUnit").asText()).put("mealId", mealId);
        }
        return out;
    }

    // ---- diet generation ----

    static long startOfToday() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Calories a day from weight, height, age, sex, activity and goal (Mifflin-St Jeor), at least 1200. */
    static int estimate(double weight, double height, double age, String sex, String activity, String goal, int step) {
        double bmr = 10 * weight + 6.25 * height - 5 * age + ("male".equals(sex) ? 5 : -161);
        double factor;
        switch (String.valueOf(activity)) {
            case "sedentary": factor = 1.2; break;
            case "light": factor = 1.375; break;
            case "moderate": case "medium": factor = 1.55; break;
            case "active": factor = 1.725; break;
            case "veryActive": factor = 1.9; break;
            default: factor = 1.4;
        }
        double tdee = bmr * factor;
        if ("weightLoss".equals(goal)) tdee -= step;
        if ("weightGain".equals(goal)) tdee += step;
        return (int) Math.max(1200, Math.round(tdee / 10) * 10);
    }

    /** Age in years from an epoch-millisecond birth date (or an age as is); 30 when unknown. */
    static double age(JsonNode birth) {
        long v = birth.asLong(0);
        if (v <= 0) return 30;
        if (v < 150) return v;
        return Math.max(1, (System.currentTimeMillis() - v) / (365.25 * StubServer.DAY));
    }

    /** The difficulty choices for the wizard: three calorie levels for the goal. */
    static ObjectNode difficulty(JsonNode p) {
        String[][] levels = {{"easy", "آسان", "250"}, {"medium", "متوسط", "500"}, {"hard", "سخت", "750"}};
        ArrayNode calories = M.createArrayNode();
        for (String[] l : levels) {
            int amount = estimate(p.path("weight").asDouble(70), p.path("height").asDouble(170), age(p.path("age")),
                    p.path("sex").asText(), p.path("activity").asText(), p.path("goal").asText(), Integer.parseInt(l[2]));
            calories.addObject().put("_id", "df-" + l[0]).put("title", l[1]).put("description", amount + " کالری در روز")
                    .put("amount", amount).put("suitable", amount >= 1200).put("difficulty", l[0]);
        }
        ObjectNode o = M.createObjectNode().put("calorie", String.valueOf(estimate(p.path("weight").asDouble(70),
                p.path("height").asDouble(170), age(p.path("age")), p.path("sex").asText(), p.path("activity").asText(), "", 0)));
        o.set("calories", calories);
        return o;
    }

    static ObjectNode dietType(StubServer s, String id) {
        for (JsonNode c : s.catalogue.get("dietTypeCategories"))
            for (JsonNode t : c.get("dietTypes")) if (t.get("id").asText().equals(id)) return (ObjectNode) t;
        return null;
    }

    /**
     * A diet of the type's number of days: each meal of each day gets a catalogue package (rotating,
     * skipping hated foods, foods a disease rules out, and meat for the vegetarian type), scaled to
     * the meal's share of the day's calories. Earlier diets of the user are cancelled.
     */
    static ObjectNode generate(StubServer s, StubServer.Req r, JsonNode p, ObjectNode type) {
        ObjectNode user = r.user;
        int calorie = p.path("selectedCalorie").asInt(0);
        if (calorie <= 0) calorie = estimate(p.path("startWeight").asDouble(user.path("weight").asDouble(70)),
                user.path("height").asDouble(170), age(user.path("birthDate")), user.path("sex").asText(),
                p.path("activity").asText(), p.path("goal").asText(), 500);
        Set<String> excluded = new HashSet<>();
        p.path("hatedFoods").forEach(h -> excluded.add(h.asText()));
        for (JsonNode d : s.catalogue.get("diseases"))
            for (JsonNode id : p.path("diseases")) if (d.get("_id").asText().equals(id.asText())) d.get("avoid").forEach(a -> excluded.add(a.asText()));
        boolean vegetarian = "vegetarian".equals(type.path("type").asText());
        for (JsonNode t : p.path("specialTypes")) vegetarian |= t.asText().equals(s.catalogue.get("vegetarianType").asText());
        for (ObjectNode f : s.coll("foods")) if (vegetarian && f.path("meat").asBoolean()) excluded.add(f.get("_id").asText());

        for (ObjectNode old : s.mine("diets", r))
            if (!old.path("isCanceled").asBoolean()) old.put("isCanceled", true).put("updatedAt", now());

        String dietId = s.newId();
        int days = type.path("days").asInt(30);
        long start = startOfToday() + p.path("startDate").asLong(0) * StubServer.DAY;
        ArrayNode dayList = M.createArrayNode();
        for (int d = 1; d <= days; d++) {
            String dayId = s.newId();
            ArrayNode meals = M.createArrayNode();
            for (int m = 0; m < MEALS.length; m++) {
                List<ObjectNode> options = new ArrayList<>();
                for (ObjectNode pk : packages(s, MEALS[m])) {
                    boolean ok = true;
                    for (JsonNode f : pk.get("foods")) ok &= !excluded.contains(f.get(0).asText());
                    if (ok) options.add(pk);
                }
                if (options.isEmpty()) options = packages(s, MEALS[m]);
                String mealId = s.newId();
                ObjectNode meal = meals.addObject().put("_id", mealId).put("meal", MEALS[m]).put("status", "pending").put("dayId", dayId);
                meal.set("foods", mealFoods(s, options.get((d + m) % options.size()), calorie * RATIOS[m] / 100.0, mealId));
            }
            dayList.addObject().put("day", String.valueOf(d)).put("_id", dayId).put("isElviTia", false).put("dietId", dietId).set("meals", meals);
        }
        ObjectNode diet = M.createObjectNode();
        diet.put("activity", p.path("activity").asText("")).put("breastFeedingDate", p.path("breastFeedingDate").asLong(0))
                .put("calorie", calorie).put("difficulty", p.path("difficulty").asText("")).put("goal", p.path("goal").asText(""))
                .put("isCanceled", false).put("deleted", false).put("pregnancyDate", p.path("pregnancyDate").asLong(0))
                // endDate is the last day, as the app counts the diet's days to its end.
                .put("startDate", start).put("endDate", start + (days - 1) * StubServer.DAY)
                .put("startWeight", p.path("startWeight").asDouble(user.path("weight").asDouble(0)));
        diet.set("days", dayList);
        diet.set("diseases", p.path("diseases").isArray() ? p.get("diseases") : M.createArrayNode());
        diet.set("hatedFoods", p.path("hatedFoods").isArray() ? p.get("hatedFoods") : M.createArrayNode());
        diet.set("specialTypes", p.path("specialTypes").isArray() ? p.get("specialTypes") : M.createArrayNode());
        diet.set("type", typeJson(type, calorie));
        if (type.path("fasting").asInt(0) > 0) {
            ObjectNode fasting = diet.putObject("fasting").put("fasting", type.path("fasting").asInt()).put("dietId", dietId)
                    .put("name", type.path("name").asText()).put("type", type.path("type").asText()).put("fastingCalorie", calorie / 4);
            // An hourly fast's window starts at 20:00 of the first day unless the request names it.
            if ("hourly".equals(type.path("type").asText())) fasting.put("fastingTime", p.path("fastingTime").asLong(start + 20 * 3_600_000L));
            fasting.set("fastingDays", p.path("fastingDays").isArray() ? p.get("fastingDays") : M.createArrayNode());
        }
        ObjectNode stored = s.store("diets", diet, r.uid());
        stored.put("_id", dietId);
        return stored;
    }

    /** The diet's type with its meal ratios: a meal's min/max are kcal (5% either side of its share of the day's calorie), as the app reads them. */
    private static ObjectNode typeJson(ObjectNode type, double calorie) {
        ArrayNode ratios = M.createArrayNode();
        for (int m = 0; m < MEALS.length; m++)
            ratios.addObject().put("_id", "mr-" + MEALS[m]).put("meal", MEALS[m]).put("ratio", RATIOS[m]).put("type", "normal")
                    .put("min", Math.round(calorie * RATIOS[m] * 0.95 / 100)).put("max", Math.round(calorie * RATIOS[m] * 1.05 / 100));
        ObjectNode t = M.createObjectNode().put("name", type.path("name").asText()).put("isPersonal", type.path("isPersonal").asBoolean(true));
        t.putArray("mealRatioArray").addObject().put("_id", "mrt-normal").put("type", "normal").set("mealRatios", ratios);
        return t;
    }

    /** The personal type used when the wizard names none. */
    static ObjectNode defaultType(StubServer s) { return dietType(s, "dt-personal"); }

    // ---- recipes ----

    static List<ObjectNode> recipes(StubServer s) {
        List<ObjectNode> out = new ArrayList<>();
        s.catalogue.get("recipes").forEach(r -> out.add((ObjectNode) r));
        return out;
    }

    static boolean bookmarked(StubServer s, String user, String recipe) {
        return s.coll("bookmarks").stream().anyMatch(b -> b.path("user").asText().equals(user) && b.path("recipeId").asText().equals(recipe));
    }

    static boolean inKitchen(StubServer s, String user, String food) {
        return s.coll("kitchen").stream().anyMatch(k -> k.path("user").asText().equals(user) && k.path("food").asText().equals(food));
    }

    /** The list form of a recipe (RecipeNux). */
    static ObjectNode nux(StubServer s, JsonNode r, String user) {
        boolean kitchen = true;
        for (JsonNode i : r.get("ingredients")) kitchen &= inKitchen(s, user, i.get(0).asText());
        return M.createObjectNode().put("_id", r.get("_id").asText()).put("name", r.get("name").asText()).put("image", r.path("image").asText(""))
                .put("video", r.hasNonNull("video") ? s.baseUrl() + "media/" + r.get("video").asText() : null).put("impressions", 0).put("likes", 0).put("kitchen", kitchen).put("bookmark", bookmarked(s, user, r.get("_id").asText()));
    }

    /** The detail form of a recipe (RecipeDetail) with its food's facts and units. */
    static ObjectNode detail(StubServer s, JsonNode r, String user) {
        ObjectNode d = nux(s, r, user);
        ArrayNode ingredients = d.putArray("ingredients");
        for (JsonNode i : r.get("ingredients")) {
            ObjectNode food = s.find("foods", i.get(0).asText());
            ObjectNode in = ingredients.addObject().put("_id", r.get("_id").asText() + "-" + i.get(0).asText()).put("amount", i.get(1).asDouble())
                    .put("kitchenInventory", inKitchen(s, user, i.get(0).asText()));
            in.putObject("food").put("_id", food.get("_id").asText()).put("name", food.get("name").asText());
            ObjectNode unit = unit(s, i.get(2).asText());
            in.putObject("unit").put("_id", unit.get("_id").asText()).put("name", unit.get("name").asText());
        }
        ArrayNode steps = d.putArray("instructions");
        int n = 0;
        for (JsonNode t : r.get("instructions")) steps.addObject().put("_id", r.get("_id").asText() + "-s" + (++n)).put("text", t.asText()).putNull("start").putNull("end");
        ObjectNode food = s.find("foods", r.get("food").asText()).deepCopy();
        food.put("amount", r.get("weight").asDouble() / r.get("serving").asDouble());
        d.set("food", food);
        d.put("serving", r.get("serving").asInt()).put("time", r.get("time").asInt()).put("free", r.get("free").asBoolean())
                .put("weight", r.get("weight").asInt()).put("description", r.path("description").asText(""));
        return d;
    }
}
