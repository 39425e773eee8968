/*
 * Public static front door for list and iterable helpers. Each method forwards its arguments
 * unchanged to CollectionBuilders, IterableHelpers, SingletonListUtils or CollectionOperations and
 * returns that result, adding no checks of its own. The signatures use raw types, so callers get
 * no element typing from them.
 */
package collections;

import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

public final class ListUtils extends CollectionOperations {

    public static int lastIndex(List list) {
        return CollectionBuilders.lastIndex(list);
    }

    public static void throwIndexOverflow() {
        CollectionBuilders.throwIndexOverflow();
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return IterableHelpers.sizeOrDefault(iterable, defaultSize);
    }

    public static List singletonList(Object element) {
        return SingletonListUtils.singletonList(element);
    }

    public static List listOf(Object... elements) {
        return CollectionBuilders.listOf(elements);
    }

    public static List normalizeList(List list) {
        return CollectionBuilders.normalizeList(list);
    }

    /**
     * All ten arguments, including mask and obj, pass through in the same order, and an
     * IOException raised while appending to buffer reaches the caller.
     */
    public static Appendable joinTo(Iterable iterable, Appendable buffer, CharSequence charSequence, CharSequence charSequence2,
            CharSequence charSequence3, int i, CharSequence charSequence4, Function1 function1, int mask, Object obj)
            throws IOException {
        return CollectionOperations.joinTo(iterable, buffer, charSequence, charSequence2, charSequence3, i, charSequence4,
                function1, mask, obj);
    }

    public static Comparable maxOrNull(Iterable iterable) {
        return CollectionOperations.maxOrNull(iterable);
    }

    public static Object firstOrNull(Iterable iterable) {
        return CollectionOperations.firstOrNull(iterable);
    }

    public static List toMutableList(Collection collection) {
        return CollectionOperations.toMutableList(collection);
    }

    public static List minus(Iterable iterable, Iterable other) {
        return CollectionOperations.minus(iterable, other);
    }
}
