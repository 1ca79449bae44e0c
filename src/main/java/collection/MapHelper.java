package collection;

import java.util.HashMap;

/** Builds a changeable map from key and value pairs. */
public final class MapHelper {

    private MapHelper() {}

    public static HashMap of(Object firstKey, Object firstValue, Object secondKey, Object secondValue) {
        HashMap map = new HashMap();
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        return map;
    }
}
