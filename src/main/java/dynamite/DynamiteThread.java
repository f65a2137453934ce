/*
 * Supplies a thread that does no work and blocks on its own monitor so it stays alive until
 * interrupted.
 */
package dynamite;

import android.os.Process;

public final class DynamiteThread extends Thread {
    public DynamiteThread(ThreadGroup threadgroup, String name) {
        // The name argument is ignored, so every instance gets the same fixed name.
        super(threadgroup, "GmsDynamite");
    }

    // Idles at the lowest priority until interrupted.
    public final void run() {
        Process.setThreadPriority(19);
        synchronized (this) {
            try {
                while (true) {
                    this.wait();
                }
            } catch (InterruptedException e) {
            }
        }
    }
}
