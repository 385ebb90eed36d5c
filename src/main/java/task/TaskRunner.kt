package task

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import job.SplashTask
import kotlinx.coroutines.launch

/**
 * Runs a task in the process-wide scope, so it outlives the screen that started it.
 */
object TaskRunner {
    fun run(task: SplashTask) {
        ProcessLifecycleOwner.get().lifecycleScope.launch { task.run() }
    }
}
