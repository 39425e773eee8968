/*
 * Forwards map building to the Kotlin standard library for Java callers.
 */
package collections;

import kotlin.collections.MapsKt;

import java.util.Map;

class MapBuilders {

    /**
     * Builds the map from Pair elements; when a key repeats, the later pair wins.
     */
    public static Map toMap(Iterable pairs) {
        return MapsKt.toMap(pairs);
    }

    public static Map emptyMap() {
        return MapsKt.emptyMap();
    }

    // An empty map becomes the shared empty map and a single entry a singleton map
    public static Map normalizeMap(Map map) {
        return MapsKt.optimizeReadOnlyMap(map);
    }
}
