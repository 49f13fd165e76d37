package song.recognition;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.ResultKt;
import song.storage.SongMetadata;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Delivers one result and status to every live result listener, then prunes cleared references.
 */
@DebugMetadata(c = "com.draritix.tiktok.tikmatch.manager.acrcloud.ACRCloudRecognizeManager$dispatchResultReceiveListeners$1", f = "ACRCloudRecognizeManager.kt", l = {}, m = "invokeSuspend")
public final class DispatchResultTask extends SuspendLambda implements Function1<Object, Object> {
    public final SongMetadata $result;
    public final Integer $status;

    public DispatchResultTask(SongMetadata songMetadata, Integer num, Continuation<? super DispatchResultTask> continuation) {
        super(1, (Continuation) continuation);
        this.$result = songMetadata;
        this.$status = num;
    }

    @Override
    public Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        return new DispatchResultTask(this.$result, this.$status, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object s) {
        ResultKt.throwOnFailure(s);
        Iterable $this$forEach$iv = AcrRecognizeManager.resultListeners;
        // Both values go unchanged to every listener, null included. All listeners get the same
        // status object.
        SongMetadata param0 = this.$result;
        Integer param1 = this.$status;
        for (Object element$iv : $this$forEach$iv) {
            WeakReference it = (WeakReference) element$iv;
            Function2 p0 = (Function2) it.get();
            if (p0 != null) {
                Function2 function2 = p0;
                function2.invoke(param0, param1);
            }
        }
        // Removal comes after the loop so the list is not changed while it is iterated.
        CollectionsKt.removeAll(AcrRecognizeManager.resultListeners, ClearedResultRefPredicate.INSTANCE);
        return Unit.INSTANCE;
    }
}
