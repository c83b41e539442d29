package app.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Room column converters of the DAO implementations: a list column is stored as JSON text, and
 * a NULL column reads back as null.
 */
public final class Converters {

    private static final Gson GSON = new Gson();

    private static final Type STRING_LIST = new TypeToken<List<String>>() { }.getType();

    private Converters() {
    }

    public static String toJson(List<String> list) {
        return list == null ? null : GSON.toJson(list);
    }

    public static String listToJson(List<String> list) {
        return toJson(list);
    }

    public static String toDatabaseValue(List<String> list) {
        return toJson(list);
    }

    public static List<String> toStringList(String json) {
        return json == null ? null : GSON.fromJson(json, STRING_LIST);
    }

    public static List<String> refundMoney(String json) {
        return toStringList(json);
    }

    public static List<String> stringToList(String json) {
        return toStringList(json);
    }

    public static List<String> jsonToList(String json) {
        return toStringList(json);
    }
}
