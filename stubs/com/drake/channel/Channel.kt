/*
 * Stand-in for drake's Channel event bus (com.drake.channel; not served by the registries):
 * sendEvent delivers an event to every live receiver of its type (and tag), on the main thread;
 * a receiver stops at its lifecycle event.
 */
package com.drake.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** An event with its optional tag. */
class ChannelEvent(val event: Any, val tag: String?)

val channelFlow = MutableSharedFlow<ChannelEvent>(extraBufferCapacity = 64)

fun sendEvent(event: Any, tag: String? = null) {
    channelFlow.tryEmit(ChannelEvent(event, tag))
}

inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String? = emptyArray(),
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job = receiveEvent(T::class.java, tags, lifeEvent, block)

@Suppress("UNCHECKED_CAST")
fun <T> LifecycleOwner.receiveEvent(
    type: Class<T>,
    tags: Array<out String?>,
    lifeEvent: Lifecycle.Event,
    block: suspend CoroutineScope.(event: T) -> Unit
): Job {
    val job = lifecycleScope.launch {
        channelFlow.collect {
            if (type.isInstance(it.event) && (tags.isEmpty() || it.tag in tags)) {
                block(it.event as T)
            }
        }
    }
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == lifeEvent) {
                job.cancel()
                source.lifecycle.removeObserver(this)
            }
        }
    })
    return job
}
