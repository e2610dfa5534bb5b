package unnamed;

import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineScopeKt;

/** What a test started in the app, stopped at its end: the call controller's work, then the realtime client. */
final class SessionWork {
    static void stop(CallController controller) throws InterruptedException {
        CoroutineScopeKt.cancel(controller.scope, null);
        controller.executor.shutdown();
        controller.executor.awaitTermination(60, TimeUnit.SECONDS);
        SessionController.realtime().close();
    }
}
