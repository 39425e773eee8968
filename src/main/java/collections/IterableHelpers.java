/*
 * Forwards the collection-size lookup to the Kotlin standard library for Java callers.
 */
package collections;

import kotlin.collections.CollectionsKt;

class IterableHelpers {

    // The size of a collection, or defaultSize for any other iterable
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
