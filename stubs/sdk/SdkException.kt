// Stand-in for the Google Mobile Ads SDK's internal exception carrying an SDK error code (not served),
// as app.ads.AdUtils reads it.
package sdk

class SdkException(val code: Int, message: String?) : Exception(message)
