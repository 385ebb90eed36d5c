/*
 * Sends the launch report with caller-built params and suspends until the flow completes,
 * discarding every emitted result.
 */
package app.elnoto

import com.melsavan.adwrapper.AdManager
import com.melsavan.adwrapper.net.LaunchAppParams
import kotlinx.coroutines.flow.collect

internal class OnlyLaunchInitContinuation(
    private val elnotoInit: AdManager,
    private val params: LaunchAppParams,
) {
    suspend operator fun invoke() {
        elnotoInit.adClient.launchAppReport(params).collect { }
    }
}
