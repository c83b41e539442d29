/*
 * Maps the key to a new empty list, replacing any earlier list, and returns it.
 */
package app.fragment2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class MapUtils {

    public static ArrayList putNewList(LinkedHashMap mapOfLists, Integer key) {
        ArrayList listAtKey = new ArrayList<>();
        mapOfLists.put(key, listAtKey);
        return listAtKey;
    }
}
