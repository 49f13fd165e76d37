/*
 * Derives a short value from the app's own signing certificate and stores it encrypted in
 * SignatureStore.signatureHash. The suspend lambda does all its work in one step, with no
 * suspension point. It reads the package's signatures, takes the decimal hash code of the first
 * one, keeps its first five characters and encrypts them with StringCipher.
 */
package app.partner;

import android.content.Context;
import android.content.pm.Signature;

import crypto.StringCipher;

import java.util.NoSuchElementException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@DebugMetadata(
   c = "com.draritix.tiktok.tikmatch.manager.SignUtils$init$1",
   f = "SignUtils.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SignatureCheckContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final Context context;

    public SignatureCheckContinuation(Context context, Continuation<? super SignatureCheckContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.context = context;
    }

    @Override
    public Object invoke(Object completion) {
        Continuation continuation = (Continuation) completion;
        // invoke builds a fresh instance bound to the given completion and runs it at once; it
        // always returns Unit, whatever invokeSuspend produced.
        SignatureCheckContinuation job = new SignatureCheckContinuation(this.context, continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            // Flag 64 is PackageManager.GET_SIGNATURES, as the null-check message also shows;
            // without it the signatures field is not filled in.
            Signature[] signatures = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 64).signatures;
            Intrinsics.checkNotNullExpressionValue(signatures, "context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures");

            // An empty array is rejected with NoSuchElementException before index 0 is read.
            if (signatures.length == 0) {
                throw new NoSuchElementException("Array is empty.");
            }

            // Example: a hash code of -123456789 gives the string "-123456789", and take(5) keeps
            // "-1234"; strings shorter than five characters are kept whole.
            String firstSig = String.valueOf(signatures[0].hashCode());
            String shortened = StringsKt.take(firstSig, 5);

            SignatureStore.signatureHash = StringCipher.encrypt(shortened, "SIGN_KEY_PLACEHOLDER", "h8M2N23wfyHi4Ey76QR/n1xYIGHi+Tv3pWntWStrcDS=");

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, including a missing package, leaves signatureHash unchanged and reaches
            // the caller without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions, such as a missing package, without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
