package exceptions

/** A pager asked for a page position that its adapter does not have. */
class InvalidPositionException : RuntimeException()
