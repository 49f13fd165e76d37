package song.recognition

import acr.engine.EngineLog

/**
 * Hands the recognition SDK's log lines to the app log.
 */
class AcrLogCallback : EngineLog.Callback {
    override fun onLog(message: String) = message.logger()
}
