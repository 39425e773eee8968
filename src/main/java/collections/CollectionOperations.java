/*
 * Exposes Kotlin collection operations to Java callers, forwarding each call to the standard
 * library after filling in defaults where needed.
 */
package collections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

class CollectionOperations {

    /**
     * Each set bit of mask replaces its argument with Kotlin's default: 2 the separator ", ", 4
     * the prefix "", 8 the postfix "", 16 the limit -1, 32 the truncation "..." and 64 the
     * transform null. obj is not read.
     */
    public static Appendable joinTo(Iterable iterable, Appendable buffer, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object obj)
            throws IOException {
        // For example, mask 18 (2 plus 16) replaces only separator and limit. A limit of -1 means
        // no limit, so truncated is never written.
        if ((mask & 2) != 0) separator = ", ";
        if ((mask & 4) != 0) prefix = "";
        if ((mask & 8) != 0) postfix = "";
        if ((mask & 16) != 0) limit = -1;
        if ((mask & 32) != 0) truncated = "...";
        if ((mask & 64) != 0) transform = null;
        return CollectionsKt.joinTo(iterable, buffer, separator, prefix, postfix, limit, truncated, transform);
    }

    public static Comparable maxOrNull(Iterable iterable) {
        // Gives null for an empty iterable; elements that are not Comparable fail at the cast when
        // they are compared.
        return CollectionsKt.maxOrNull((Iterable<Comparable>) iterable);
    }

    public static Object firstOrNull(Iterable iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    public static List toMutableList(Collection collection) {
        return CollectionsKt.toMutableList(collection);
    }

    /**
     * Drops every occurrence of any element found in other and keeps the order of the rest.
     */
    public static List minus(Iterable iterable, Iterable other) {
        return CollectionsKt.minus(iterable, other);
    }
}
