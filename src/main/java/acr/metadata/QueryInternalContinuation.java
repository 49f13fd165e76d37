/*
 * Keeps the suspended state of ACRMetadataService.resolveMetadata between resumptions: the last
 * result, a label and two public object slots. On resumption invokeSuspend stores the result,
 * flags the label and calls resolveMetadata again with this continuation.
 */
package acr.metadata;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.draritix.tiktok.tikmatch.media.acrcloud.ACRMetadataService",
        f = "ACRMetadataService.kt",
        l = {53, 57},
        m = "queryInternal"
)
public final class QueryInternalContinuation extends ContinuationImpl {
    public Object queryArg;
    public Object queryState;
    public Object result;
    public int label;
    public final ACRMetadataService service;

    public QueryInternalContinuation(ACRMetadataService service, Continuation<? super QueryInternalContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Passes null for the second argument; the call also receives this continuation, which
        // carries the stored result and label.
        return ACRMetadataService.resolveMetadata(service, null, this);
    }
}
