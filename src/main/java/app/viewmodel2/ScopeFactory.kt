/*
 * Builds a closeable scope on Dispatchers.Main.immediate, or with no dispatcher when Main is
 * unavailable. The added SupervisorJob keeps one child's failure from cancelling its siblings.
 */
@file:JvmName("ScopeFactory")

package app.viewmodel2

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun createViewModelScope(): CloseableCoroutineScope {
    var context: CoroutineContext = try {
        Dispatchers.Main.immediate
    } catch (stub: NotImplementedError) {
        EmptyCoroutineContext
    } catch (e: IllegalStateException) {
        // NOTE: this might fail if Dispatchers.Main can not be accessed
        EmptyCoroutineContext
    }
    context += SupervisorJob()
    return CloseableCoroutineScope(context)
}
