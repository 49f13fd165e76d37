package app.utils

object TextCompaction {
    /**
     * Drops any whitespace, so the value fits on one header line.
     */
    fun toCompactString(text: String) = text.filterNot { it.isWhitespace() }
}
