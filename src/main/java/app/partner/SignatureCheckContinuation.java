package app.partner;

import android.content.Context;
import android.content.pm.Signature;

import crypto.StringCipher;

import java.util.NoSuchElementException;

@mf.e_2(
   c = "com.draritix.tiktok.tikmatch.manager.SignUtils$init$1",
   f = "SignUtils.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SignatureCheckContinuation extends mf.h_2 implements rf.l_2 {
    public final Context context;

    public SignatureCheckContinuation(Context context, kf.d_2<? super SignatureCheckContinuation> continuation) {
        super(1, (kf.d_2) continuation);
        this.context = context;
    }

    @Override
    public Object a(Object completion) {
        kf.d_2 continuation = (kf.d_2) completion;
        // Runs a fresh copy at once with the same context instead of reusing this instance.
        SignatureCheckContinuation job = new SignatureCheckContinuation(this.context, continuation);
        hf.j_2 unit = hf.j_2.a;
        job.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        try {
            h.k_2.i(result);
            // Flag 64 is PackageManager.GET_SIGNATURES, as the message below states; a missing
            // package throws NameNotFoundException, which is rethrown unchecked.
            Signature[] signatures = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 64).signatures;
            u2.b_2.d(signatures, "context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures");

            // An empty signer array fails with this exception instead of indexing past the end.
            if (signatures.length == 0) {
                throw new NoSuchElementException("Array is empty.");
            }

            // Only the first signer is used, as the decimal text of its hashCode, which may be
            // negative, e.g. "-123456789".
            String firstSig = String.valueOf(signatures[0].hashCode());
            String shortened = ag.j_2.w(firstSig, 5);

            SignatureStore.signatureHash = StringCipher.encrypt(shortened, "SIGN_KEY_PLACEHOLDER", "h8V7C59aevJv3Mg17OB/g1zQBSEs+Ho8vJijPJrokEF=");

            return hf.j_2.a;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions, such as a missing package, without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
