package song.recognition

/**
 * Allows at most MAX_REQUESTS recognitions within WINDOW_MS; older requests fall out of the window.
 */
object RateLimiter {
    private const val MAX_REQUESTS = 10
    private const val WINDOW_MS = 60_000L
    private val requestTimes = ArrayDeque<Long>()

    @Synchronized
    fun isLimited(): Boolean {
        while (requestTimes.isNotEmpty() && now() - requestTimes.first() >= WINDOW_MS) requestTimes.removeFirst()
        return requestTimes.size >= MAX_REQUESTS
    }

    @Synchronized
    fun recognizeRequest() {
        requestTimes.addLast(now())
    }
}
