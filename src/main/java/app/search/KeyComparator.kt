package app.search

/**
 * Orders request parameters by name.
 */
class KeyComparator : Comparator<Pair<String, String>> {
    override fun compare(a: Pair<String, String>, b: Pair<String, String>) = a.first.compareTo(b.first)
}
