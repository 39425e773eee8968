/*
 * Public static front door for map helpers; each method forwards its argument unchanged to
 * MapSizing or MapBuilders and returns that result.
 */
package collections;

import java.util.Map;

public final class MapUtils extends MapOperations {

    public static int mapCapacity(int expectedSize) {
        return MapSizing.mapCapacity(expectedSize);
    }

    public static Map toMap(Iterable pairs) {
        return MapBuilders.toMap(pairs);
    }

    public static Map emptyMap() {
        return MapBuilders.emptyMap();
    }

    public static Map normalizeMap(Map map) {
        return MapBuilders.normalizeMap(map);
    }
}
