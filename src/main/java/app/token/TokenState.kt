package app.token

import kotlinx.coroutines.flow.MutableStateFlow
import song.recognition.TokenResponse

/**
 * The latest token answer, every answer so far, and the fetch time in epoch seconds.
 */
object TokenState {
    val latestToken = MutableStateFlow<TokenResponse?>(null)
    val pastTokens = MutableStateFlow<MutableList<TokenResponse?>>(mutableListOf())
    var fetchTime = 0L
}
