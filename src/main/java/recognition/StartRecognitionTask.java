/*
 * A stateless Runnable, shared as INSTANCE, that starts recognition on the AcrRecognizeManager
 * instance when it runs.
 */
package recognition;

import song.recognition.AcrRecognizeManager;

public final class StartRecognitionTask implements Runnable {
    public static final StartRecognitionTask INSTANCE = new StartRecognitionTask();

    @Override
    public final void run() {
        AcrRecognizeManager.instance.startRecognize();
    }
}
