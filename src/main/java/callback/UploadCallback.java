/*
 * Upload callbacks: start and finish receive a CoroutineLauncher, plus text messages and errors.
 */
package callback;

import coroutine.CoroutineLauncher;

public interface UploadCallback {
    public static final class Empty {
    }

    void onError(Exception exception);

    void onFinish(CoroutineLauncher coroutineLauncher);

    void onMessage(String message);

    void onStart(CoroutineLauncher coroutineLauncher);
}
