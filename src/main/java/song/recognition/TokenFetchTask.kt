/*
 * Fetches a token from a remote endpoint and stores it in TokenState. The request carries a sign
 * header: the query parameters as key-sorted JSON, AES-CBC encrypted with a key from
 * SignatureStore and an IV built from the timestamp, then Base64 and compacted. The same timestamp
 * goes out in the time header.
 */
package song.recognition

import android.os.Build
import android.util.Base64
import app.partner.SignatureStore
import app.search.AsciiBytes
import app.search.KeyComparator
import app.token.TokenState
import app.utils.TextCompaction
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import java.time.Instant
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.update
import music.MusicEndpoint
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

object TokenFetchTask {
    // any failure while fetching is ignored
    operator suspend fun invoke() = try {
        TokenRequester.fetchToken()
    } catch (e: Throwable) {
    }


    @Suppress("BooleanMethodIsAlwaysInverted")
    private object TokenRequester {
        /**
         * Blocking network call on the calling thread; AcrRecognizeManager runs it inside ioScope.
         */
        fun fetchToken() {
            val url =
                MusicEndpoint.url("https://token-api.example/prod/token").toHttpUrlOrNull()
            // An unparsable URL ends the fetch silently.
            url ?: return
            // This map is both sent as query parameters and signed, so the two stay in step.
            val params = mapOf("test" to "abc")
            val urlBuilder = url.newBuilder()
            params.forEach {
                urlBuilder.addQueryParameter(
                    it.key,
                    it.value
                )
            }
            val builtUrl = urlBuilder.build()
            // A new client per fetch, with 15-second connect and read timeouts.
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()
            val requestBuilder = Request.Builder()
            // Feeds both the IV and the time header, so the receiver can rebuild the IV.
            val timestamp = now()

            val headerMap = mapOf(
                "sign" to Gson().toJson(
                    params.toList().sortedWith(KeyComparator()).toMap()
                ).let {
                    // Left-padded with '0' to 16 characters to form the 16-byte AES IV; a 13-digit
                    // timestamp gets three leading zeros.
                    val iv = timestamp.toString().padStart(16, '0')
                    val key = SignatureStore.signatureHash
                    val secretKeySpec =
                        SecretKeySpec(AsciiBytes.of(key), "AES")
                    val cipherInstance = Cipher.getInstance("AES/CBC/PKCS5Padding")
                    cipherInstance.init(
                        Cipher.ENCRYPT_MODE,
                        secretKeySpec,
                        IvParameterSpec(AsciiBytes.of(iv))
                    )
                    val bytes = cipherInstance.doFinal(
                        it.toByteArray(Charsets.UTF_8)
                    )
                    TextCompaction.toCompactString(Base64.encodeToString(bytes, Base64.NO_WRAP))
                },
                "time" to timestamp.toString(),
                "device" to "${Build.DEVICE} (${Build.VERSION.SDK_INT})"
            )
            requestBuilder.headers(headerMap.toHeaders())
            requestBuilder.url(builtUrl)
            requestBuilder.get()
            val request = requestBuilder.build()
            val call = okHttpClient.newCall(request)
            // Synchronous execute routed through the Firebase Performance wrapper so the call is
            // measured.
            val response = FirebasePerfOkHttpClient.execute(call)
            val body = response.body?.string().orEmpty()
            // A missing body becomes an empty string and Gson gives null for it; an error status or
            // a null answer leaves the stored token as it is.
            val token = Gson().fromJson(body, TokenResponse::class.java)
            "fetch response:$body".logger()
            if (!response.isSuccessful || token == null) return
            val state = TokenState.apply {
                // latestToken is replaced; pastTokens is changed in place and the same list is
                // handed back.
                latestToken.update { token }
                pastTokens.update { it.apply { add(token) } }
            }
            // Records the fetch time in epoch seconds, which the log line subtracts from expireAt.
            val nowSeconds = Instant.now().apply { state.fetchTime = epochSecond }.epochSecond
            "timePassed:${token?.expireAt?.toLong()?.minus(nowSeconds)}".logger()
        }
    }
}
