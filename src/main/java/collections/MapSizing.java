/*
 * Forwards hash map capacity sizing to the Kotlin standard library for Java callers.
 */
package collections;

import kotlin.collections.MapsKt;

class MapSizing {

    // A hash map capacity that holds expectedSize entries without resizing
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
