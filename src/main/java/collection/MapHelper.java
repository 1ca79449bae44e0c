package collection;

import java.util.HashMap;

/** Builds a changeable map from key and value pairs. */
public final class MapHelper {

    private MapHelper() {}

    public static HashMap of(Object k1, Object v1, Object k2, Object v2) {
        HashMap map = new HashMap();
        map.put(k1, v1);
        map.put(k2, v2);
        return map;
    }
}
