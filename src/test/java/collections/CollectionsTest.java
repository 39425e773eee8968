/*
 * Pins the behaviour of the ArrayUtils, ListUtils and MapUtils helpers, including empty input, the
 * checks for exactly one element, and the generated default-argument form of joinTo.
 */
package collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;

import org.junit.Test;

public class CollectionsTest {
    /**
     * Arrays.asList gives a fixed-size list, so adding to it throws; copy.add below works only
     * because toMutableList returns a separate, growable list.
     */
    private final List<Integer> numbers = Arrays.asList(3, 1, 2);

    @Test
    public void arrayUtils() {
        assertEquals(Arrays.asList("a", "b"), ArrayUtils.asList(new String[]{"a", "b"}));
        assertEquals(Arrays.asList("a", "c"), ArrayUtils.filterNotNull(new String[]{"a", null, "c"}));
        assertEquals('x', ArrayUtils.single(new char[]{'x'}));
        // single expects exactly one element: none throws NoSuchElementException, and two throw
        // IllegalArgumentException.
        assertThrows(NoSuchElementException.class, () -> ArrayUtils.single(new char[0]));
        assertThrows(IllegalArgumentException.class, () -> ArrayUtils.single(new char[]{'a', 'b'}));
    }

    @Test
    public void listUtils() {
        assertEquals(2, ListUtils.lastIndex(numbers));
        assertEquals(numbers, ListUtils.listOf(3, 1, 2));
        assertEquals(Collections.emptyList(), ListUtils.normalizeList(new ArrayList<>()));
        assertEquals(3, ListUtils.sizeOrDefault(numbers, 10));
        // A method reference gives a plain Iterable that is not a Collection, so the default 10
        // comes back instead of the size 3.
        assertEquals(10, ListUtils.sizeOrDefault(numbers::iterator, 10));
        assertEquals(3, ListUtils.maxOrNull(numbers));
        assertNull(ListUtils.maxOrNull(Collections.emptyList()));
        assertEquals(3, ListUtils.firstOrNull(numbers));
        List copy = ListUtils.toMutableList(numbers);
        copy.add(4);
        assertEquals(Arrays.asList(3, 1, 2, 4), copy);
        assertEquals(Arrays.asList(3, 2), ListUtils.minus(numbers, Collections.singletonList(1)));
    }

    @Test
    public void joinToTakesKotlinDefaultsForTheMaskedArguments() throws IOException {
        // Each bit of the mask marks an argument that takes its default: 126 sets bits 1 to 6, so
        // every argument after the buffer is defaulted, giving comma-space separators and no
        // prefix or postfix.
        assertEquals("3, 1, 2", ListUtils.joinTo(numbers, new StringBuilder(), null, null, null, 0, null, null, 126, null).toString());
        // 32 sets only bit 5, so only truncated takes its default of three dots, while limit 2
        // cuts the output after two items.
        assertEquals("<3|1|...>", ListUtils.joinTo(numbers, new StringBuilder(), "|", "<", ">", 2, null, null, 32, null).toString());
    }

    @Test
    public void mapUtils() {
        assertEquals(Collections.singletonMap("a", 1), MapUtils.toMap(Collections.singletonList(new Pair<>("a", 1))));
        assertEquals(Collections.emptyMap(), MapUtils.emptyMap());
        assertEquals(Collections.emptyMap(), MapUtils.normalizeMap(new HashMap<>()));
        // 5 matches 3 / 0.75 + 1.
        assertEquals(5, MapUtils.mapCapacity(3));
    }
}
