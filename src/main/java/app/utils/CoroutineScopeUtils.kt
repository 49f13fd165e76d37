/*
 * Runs suspend blocks on chosen dispatchers: it either switches the caller to the main thread and
 * waits, or launches the block as a new coroutine on the default, IO or main dispatcher,
 * optionally after a delay or inside a ViewModel's scope. Every path invokes the block through
 * runSuspend.
 */
package app.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun runSuspend(block: suspend () -> Unit) {
    block()
}

/**
 * Suspends the caller until the block finishes on the main dispatcher, then resumes in the
 * caller's own context.
 */
suspend fun contextScope(block: suspend () -> Unit) {
    withContext(Dispatchers.Main) {
        runSuspend(block)
    }
}

/**
 * Each call builds a fresh parentless scope, so the returned Job is never cancelled by any
 * lifecycle; callers must cancel it themselves.
 */
fun cpuScope(block: suspend () -> Unit) =
    CoroutineScope(Dispatchers.Default).launch {
        runSuspend(block)
    }

fun ioScope(block: suspend () -> Unit) =
    CoroutineScope(Dispatchers.IO).launch {
        runSuspend(block)
    }

fun uiDelay(delay: Long, block: suspend () -> Unit) =
    CoroutineScope(Dispatchers.Main).launch {
        // The delay is in milliseconds; cancelling the returned Job during the wait means the
        // block never runs.
        delay(delay)
        runSuspend(block)
    }

fun uiScope(block: suspend () -> Unit) =
    CoroutineScope(Dispatchers.Main).launch {
        runSuspend(block)
    }

fun viewModelIOScope(viewModel: ViewModel, block: suspend () -> Unit): Job {
    // This Job is cancelled automatically when the ViewModel is cleared.
    return viewModel.viewModelScope.launch(Dispatchers.IO) {
        runSuspend(block)
    }
}
