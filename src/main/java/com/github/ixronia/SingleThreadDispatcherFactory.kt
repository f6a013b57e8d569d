/*
 * Wraps a new single-thread executor as a coroutine dispatcher, so tasks sent to it run one at a
 * time.
 */
package com.github.ixronia

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

object SingleThreadDispatcherFactory {
    fun createDispatcher(): ExecutorCoroutineDispatcher {
        val service = Executors.newSingleThreadExecutor()
        // Each call starts a separate executor; the caller owns the dispatcher and closes it to
        // shut that executor down.
        return service.asCoroutineDispatcher()
    }
}
