/*
 * ThreadFactory that gives every new thread the same configured name and daemon flag; the threads
 * it returns are created but not started.
 */
package threading;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final String threadName;

    public DaemonThreadFactory(String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.threadName);
        // A daemon thread does not keep the JVM alive once all non-daemon threads have ended.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
