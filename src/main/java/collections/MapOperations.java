package collections;

/**
 * Base of MapUtils; MapSizing and MapBuilders hold the methods.
 */
class MapOperations {
}
