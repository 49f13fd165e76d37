// Stand-in for internals of the Google Mobile Ads SDK (not served): the internal error parcel, request
// and response info, load exceptions and the flag store, with the members app.ads.AdUtils uses.
package adsinternal

/** A flag of the SDK's settings, with the value it has when no configuration overrides it. */
class AdFlag<T>(val name: String, val defaultValue: T)

object AdFlagKeys {
    @JvmField
    val ATTACH_RESPONSE_INFO = AdFlag("gads:response_info:enabled", true)

    @JvmField
    val SHOW_ERROR_THRESHOLD = AdFlag("gads:mediation_show_error:threshold", 0)

    @JvmField
    val MEDIATION_NO_FILL_THRESHOLD = AdFlag("gads:mediation_no_fill:threshold", 0)
}

object AdConfig {
    @JvmField
    val settings = Settings()

    class Settings {
        @JvmField
        val flags = Flags()
    }

    /** Flag values: each flag reads its default, as the SDK does before any configuration arrives. */
    class Flags {
        fun <T> get(flag: AdFlag<T>): T = flag.defaultValue
    }
}

class AdError(
    val code: Int,
    val message: String?,
    val domain: String?,
    var cause: AdError?,
    var responseInfo: Any?
)

class AdRequestInfo(val requestId: String?, val adUnitId: String?)

class AdResponseInfo(val requestId: String?, val responseId: String, val requestInfo: AdRequestInfo, val adUnitId: String?)

class AdLoadException(val code: Int, message: String?) : Exception(message)

class MediationErrorException(val code: Int, val adError: AdError?) : Exception()
