package search

/**
 * Sequence of the ranges of [input] that lie between the matches found by [nextMatch],
 * starting from [startIndex]. A positive [limit] caps the number of ranges.
 */
class MatchSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        // Cleared back to -1 by next(), so each call of hasNext() or next() computes at most one
        // range ahead.
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        // A startIndex outside the input is clamped, so a negative start begins at 0.
        var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
        var nextSearchIndex: Int = currentStartIndex
        var nextItem: IntRange? = null
        var counter: Int = 0

        private fun calculateNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            } else {
                // When the limit is reached, the last range takes the rest of the input. With
                // limit 2 on "a,b,c" split at ",", the result is 0..0 and 2..4.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    nextItem = currentStartIndex .. input.lastIndex
                    nextSearchIndex = -1
                } else {
                    // With no further match, the rest of the input becomes the final range. The -1
                    // then ends the sequence on the next call.
                    val match = nextMatch(input, nextSearchIndex) ?: run {
                		nextItem = currentStartIndex .. input.lastIndex
                		nextSearchIndex = -1
                		nextState = 1
                		return
                	}
                    // The pair holds the match start and the match length.
                    val substringStart = match.first
                    val matchLength = match.second

                    // This is empty when a match starts right at currentStartIndex.
                    nextItem = currentStartIndex until substringStart
                    currentStartIndex = substringStart + matchLength
                    // Next search start is moved to the next start, or next next start if the last match was empty.
                    nextSearchIndex = currentStartIndex + (if (matchLength == 0) 1 else 0)
                }
                nextState = 1
            }
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calculateNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as IntRange
            nextState = -1
            nextItem = null

            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calculateNext()
            return nextState == 1
        }
    }
}
