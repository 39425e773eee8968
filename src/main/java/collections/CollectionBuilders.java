/*
 * Exposes Kotlin list helpers to Java callers by forwarding each call to the standard library.
 */
package collections;

import kotlin.collections.CollectionsKt;

import java.util.List;

class CollectionBuilders {

    /**
     * Gives the size minus one, so an empty list gives -1.
     */
    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    // An empty list becomes the shared empty list and a single element a singleton list
    public static List normalizeList(List list) {
        return CollectionsKt.optimizeReadOnlyList(list);
    }
}
