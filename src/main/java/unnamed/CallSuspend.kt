/*
 * Suspends until an OkHttp call's response arrives, then wraps it in HttpResponse; the caller owns
 * the open response.
 */
package unnamed

import okhttp3.coroutines.executeAsync

/** Runs an HttpCall without blocking the caller's thread; cancelling the coroutine cancels the call. */
object CallSuspend {
    @JvmStatic
    suspend fun awaitResponse(call: HttpCall): HttpResponse = HttpResponse(call.call.executeAsync())
}
