/*
 * Gathers independent helper functions; the only linked group is error conversion. In that group,
 * toAdErrorWithInfo calls toAdError, which picks one of the two createAdError overloads based on
 * the exception type. Those overloads turn an internal code into an AdError with a public code, a
 * message and the ads domain. They read feature flags from AdConfig.settings, so the same code can
 * give different results when the flags change. The rest are stateless utilities for flows, maps,
 * byte ranges, MediaFormat and DataReader input, byte escaping and MP4 times.
 */
@file:JvmName("AdUtils")

package app.ads

import adsinternal.AdConfig
import adsinternal.AdError
import adsinternal.AdFlagKeys
import adsinternal.AdLoadException
import adsinternal.AdRequestInfo
import adsinternal.AdResponseInfo
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.upstream.DataReader
import adsinternal.MediationErrorException
import android.media.MediaFormat
import com.google.protobuf.ByteString
import cancellable.CancellableContinuation
import com.google.android.gms.internal.ads.w1_2
import kotlin.coroutines.Continuation
import dispatch.ContinuationImpl
import kotlinx.coroutines.flow.Flow
import flow.SafeCollector
import flowinternal.AbortFlowException
import flowinternal.Unset
import refs.FirstValueCollector
import sdk.SdkException
import kotlin.Pair
import java.nio.ByteBuffer
import java.util.Collections
import java.util.Date
import java.util.NoSuchElementException

/**
 * If flow emits at least one element, returns first element.
 * Throws [NoSuchElementException] if flow was empty.
 */
suspend fun <T> Flow<T>.firstElement(): T {
    val collector = FirstValueCollector<Any?>()
    // Unset.VALUE marks that no element has arrived yet, so an empty flow can be told apart from
    // one whose first element is null.
    collector.result = Unset.VALUE
    val safeCollector = SafeCollector(collector)
    try {
        collect(safeCollector)
    } catch (e: AbortFlowException) {
        // Only an abort raised by this collector ends the collection normally.
        if (e.owner !== safeCollector) {
            // An abort owned by another collector belongs to an outer collection and must keep
            // propagating.
            throw e
        }
    }
    val result = collector.result
    if (result === Unset.VALUE) {
        throw NoSuchElementException("Expected at least one element")
    }
    @Suppress("UNCHECKED_CAST")
    return result as T
}

/**
 * Exposed to Java as pairToMap; the result is an immutable map with exactly one entry.
 */
@JvmName("pairToMap")
fun <K, V> Pair<out K, out V>.toMap(): Map<K, V> = Collections.singletonMap(first, second)

/**
 * Converts [Throwable] to [AdError].
 */
fun Throwable.toAdError(): AdError? {
    return when (this) {
        is MediationErrorException -> {
            // MediationErrorException carries an AdError, so this picks the overload that keeps it
            // as the cause; for code 8 that overload may instead return the carried AdError
            // itself, or null.
            createAdError(code = code, internalCause = adError)
        }
        is AdLoadException -> {
            // When there is a message it becomes the AdError text; without one, the default text
            // for the code is used.
            message?.let { createAdError(code = code, internalCause = it) }
                ?: createAdError(code = code)
        }
        is SdkException -> AdError(
            code,
            w1_2.b(message),
            "com.google.android.gms.ads",
            null,
            null
        )
        else -> createAdError()
    }
}

/**
 * Converts [Throwable] to [AdError] with info.
 *
 * For error codes 0 and 3, a cause from another domain than the ads
 * domain is dropped.
 */
fun Throwable.toAdErrorWithInfo(info: AdRequestInfo? = null): AdError {
    val error = toAdError()!!
    if (error.code == 3 || error.code == 0) {
        if (error.cause?.domain != "com.google.android.gms.ads") {
            error.cause = null
        }
    }

    // Attach response info
    if (AdConfig.settings.flags.get(AdFlagKeys.ATTACH_RESPONSE_INFO) && info != null) {
        // The response info reuses the request's ID and ad unit ID with an empty second field, and
        // it is attached only when the flag is on and info was given.
        error.responseInfo = AdResponseInfo(info.requestId, "", info, info.adUnitId)
    }

    return error
}

fun createAdError(
    code: Int = 1,
    internalCause: AdError?
): AdError? {
    // Code 0 is not a valid error kind.
    if (code == 0) {
        throw NullPointerException()
    }
    // For code 8 with SHOW_ERROR_THRESHOLD above 0, the given AdError is returned unchanged, even
    // when it is null; otherwise it is wrapped as the cause of a new error with public code 4.
    if (code == 8) {
        if (AdConfig.settings.flags.get(AdFlagKeys.SHOW_ERROR_THRESHOLD) > 0) {
            return internalCause
        }
    }
    return createAdError(code, null, internalCause)
}

fun createAdError(
    code: Int = 1,
    internalCause: String? = null,
    cause: AdError? = null
): AdError {
    // Code 0 is not a valid error kind.
    if (code == 0) {
        throw NullPointerException()
    }
    // An explicit message wins; otherwise the code's default text is used, and codes without an
    // entry, such as 1 and 12, get "Internal error."
    val message = internalCause ?: when (code) {
        2 -> "Invalid request."
        3 -> "No fill."
        4 -> "App ID missing."
        5 -> "Network error."
        6 -> "Invalid request: Invalid ad unit ID."
        7 -> "Invalid request: Invalid ad size."
        8 -> "A mediation adapter failed to show the ad."
        9 -> "The ad is not ready."
        10 -> "The ad has already been shown."
        11 -> "The ad can not be shown when app is not in foreground."
        // Code 13 depends on MEDIATION_NO_FILL_THRESHOLD: at 0 or below it gets its own text and
        // public code 9, while above 0 it reads and maps exactly like code 3 ("No fill." and code
        // 3).
        13 -> if (AdConfig.settings.flags.get(AdFlagKeys.MEDIATION_NO_FILL_THRESHOLD) <= 0) {
            "The mediation adapter did not return an ad."
        } else {
            "No fill."
        }
        14 -> "Mismatch request IDs."
        15 -> "Ad inspector had an internal error."
        16 -> "Ad inspector failed to load."
        17 -> "Ad inspector cannot be opened because the device is not in test mode. See https://developers.google.com/admob/android/test-ads#enable_test_devices for more information."
        18 -> "Ad inspector cannot be opened because it is already open."
        else -> "Internal error."
    }

    // Maps internal codes 1 to 18 onto public codes, and several share one; for example, 2, 6, 7,
    // 10 and 16 all become 1.
    val errorCode = when (code) {
        1, 12, 15 -> 0
        2, 6, 7, 10, 16 -> 1
        13 -> {
            if (AdConfig.settings.flags.get(AdFlagKeys.MEDIATION_NO_FILL_THRESHOLD) <= 0) {
                9
            } else {
                3
            }
        }
        3, 11, 18 -> 3
        4 -> 8
        5, 9, 17 -> 2
        8 -> 4
        14 -> 10
        else -> {
            // Reached only for codes outside 1 to 18, which end in an AssertionError instead of an
            // AdError.
            val name = when (code) {
                1 -> "INTERNAL_ERROR"
                2 -> "INVALID_REQUEST"
                3 -> "NO_FILL"
                4 -> "APP_ID_MISSING"
                5 -> "NETWORK_ERROR"
                6 -> "INVALID_AD_UNIT_ID"
                7 -> "INVALID_AD_SIZE"
                8 -> "MEDIATION_SHOW_ERROR"
                9 -> "NOT_READY"
                10 -> "AD_REUSED"
                11 -> "APP_NOT_FOREGROUND"
                12 -> "INTERNAL_SHOW_ERROR"
                13 -> "MEDIATION_NO_FILL"
                14 -> "REQUEST_ID_MISMATCH"
                15 -> "AD_INSPECTOR_INTERNAL_ERROR"
                16 -> "AD_INSPECTOR_FAILED_TO_LOAD"
                17 -> "AD_INSPECTOR_NOT_IN_TEST_MODE"
                else -> "AD_INSPECTOR_ALREADY_OPEN"
            }
            throw AssertionError("Unknown SdkError: $name")
        }
    }

    // The AdError passed in becomes the cause, and the last argument is always null here.
    return AdError(
        errorCode,
        message,
        "com.google.android.gms.ads",
        cause,
        null
    )
}

fun ByteArray.rangeEquals(
    offset: Int,
    bytes: ByteArray,
    bytesOffset: Int,
    byteCount: Int
): Boolean {
    // There is no bounds check, so the caller must make sure both ranges fit or an index exception
    // is thrown; a byteCount of 0 returns true.
    for (i in 0 until byteCount) {
        if (this[i + offset] != bytes[i + bytesOffset]) return false
    }
    return true
}

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // offset or byteCount is negative when either one is. For example, size 10, offset 4 and
    // byteCount 7 throws because only 6 bytes remain, while byteCount 6 passes.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}
/**
 * Returns concrete cancellable continuation instance.
 * If this is a [ContinuationImpl] holding a reusable cancellable continuation, that one is returned;
 * otherwise, a new [CancellableContinuation] is created.
 */
fun <T> Continuation<T>.getOrCreateCancellable(): CancellableContinuation<T> {
    return if (this is ContinuationImpl) {
        // A reusable continuation already held by the ContinuationImpl is returned as is;
        // otherwise a new one wraps this continuation, and the second argument differs between the
        // two branches.
        cancellable()?.takeIf { it.isReusable() } ?: CancellableContinuation(this, 2)
    } else {
        CancellableContinuation(this, 1)
    }
}

/**
 * Negative input is returned unchanged. 2 gives 3, 12 gives 12 / 0.75 + 1 = 17, and from 2^30
 * upward the result is capped at Int.MAX_VALUE.
 */
fun expandCapacity(oldCapacity: Int): Int = when {
    oldCapacity < 0 -> oldCapacity
    oldCapacity < 3 -> oldCapacity + 1
    oldCapacity < 1 shl 30 -> (oldCapacity / 0.75f + 1.0f).toInt()
    else -> Int.MAX_VALUE
}

fun MediaFormat.setOptionalInteger(key: String, value: Int) {
    // Format.NO_VALUE means unset, so the key is left out of the format rather than stored.
    if (value != Format.NO_VALUE) {
        setInteger(key, value)
    }
}

fun MediaFormat.setCsdBuffers(initializationData: List<ByteArray>) {
    for (i in initializationData.indices) {
        // Entries go under csd-0, csd-1 and so on in list order; ByteBuffer.wrap shares each array
        // rather than copying it.
        setByteBuffer("csd-$i", ByteBuffer.wrap(initializationData[i]))
    }
}

fun <K, V> Map<out K, V>.toSingletonMap(): Map<K, V> {
    // An empty map throws NoSuchElementException here; with several entries, only the first in
    // iteration order is kept.
    val entry = entries.iterator().next()
    return Collections.singletonMap(entry.key, entry.value)
}

fun DataReader.readFully(buffer: ByteArray, offset: Int, length: Int): Int {
    var totalRead = 0
    // Keeps reading until length bytes have arrived or input ends, so a short count means end of
    // input; a length of 0 returns 0 without any read.
    while (totalRead < length) {
        val read = read(buffer, offset + totalRead, length - totalRead)
        if (read == C.RESULT_END_OF_INPUT) {
            break
        }
        totalRead += read
    }
    return totalRead
}
/**
 * Escapes all bytes of [bytes] for use inside a quoted string.
 *
 * @param bytes The [ByteString] to be escaped.
 * @return The escaped string.
 */
fun escapeBytes(bytes: ByteString): String {
    // Sized to the byte count, which is a lower bound because each escape takes two or four
    // characters.
    val builder = StringBuilder(bytes.size())
    for (i in 0 until bytes.size()) {
        // toInt sign-extends the byte, so bytes 0x80 and above arrive as negative values and fall
        // into the octal branch below.
        when (val b = bytes.byteAt(i).toInt()) {
            0x07 -> builder.append("\\a")
            0x08 -> builder.append("\\b")
            0x09 -> builder.append("\\t")
            0x0A -> builder.append("\\n")
            0x0B -> builder.append("\\v")
            0x0C -> builder.append("\\f")
            0x0D -> builder.append("\\r")
            0x22 -> builder.append("\\\"")
            0x27 -> builder.append("\\\'")
            0x5C -> builder.append("\\\\")
            else -> {
                if (b < 0x20 || b > 0x7E) {
                    // Control character or non-ASCII character. Use three-character octal sequence.
                    builder.append('\\')
                    // The masks keep each of the three digits in range. For example, byte 0xFF
                    // gives b = -1 and digits 377, and byte 0x01 gives digits 001.
                    builder.append(('0'.code + ((b ushr 6) and 0x03)).toChar())
                    builder.append(('0'.code + ((b ushr 3) and 0x07)).toChar())
                    builder.append(('0'.code + (b and 0x07)).toChar())
                } else {
                    builder.append(b.toChar())
                }
            }
        }
    }
    return builder.toString()
}

/**
 * Subtracted from an MP4 time before scaling seconds to milliseconds, so an MP4 time equal to this
 * value maps to Date(0).
 */
private const val MP4_TIME_ZERO = 2082844800L

/** Converts a time in seconds as used in MP4 files to a [Date].  */
fun mp4TimeToDate(mp4Time: Long) =
    Date((mp4Time - MP4_TIME_ZERO) * 1000)
