package com.solsavio.baoquan

import com.google.gson.JsonParser
import com.solsavio.common.utils.analysis.GsonUtil
import com.solsavio.common.utils.helper.ConfigHelper
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Backend
import server.State

/**
 * The start command (README, "Start"); skipped unless -Dapp.start is set. It starts the backend stand-in, launches the
 * app as a phone launcher does and prints what the screen shows after each step of -Dapp.start: `launch` (or `true`)
 * starts the app (again, after leaving it), any other text taps the view showing it, e.g. `launch,同意,launch`.
 * -Dapp.refuse=dict: the stand-in refuses the dictionary list.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val steps = System.getProperty("app.start")
        // Without -Dapp.start the test is skipped rather than failed, so ordinary runs pass over
        // it.
        assumeTrue(!steps.isNullOrBlank())
        println("[stand-in] backend on ${Backend.standIn.baseUrl}")
        if (System.getProperty("app.refuse") == "dict") refuseDictionary(Backend.state)

        val phone = Phone()
        // Empty steps, for example from a trailing comma, are dropped.
        for (step in steps!!.split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            if (step == "launch" || step == "true") phone.launch() else phone.tap(step)
            println("> $step")
            print(phone.screen())
        }
        // Prints only the saved dictionary's top-level keys, or "-" when none was saved.
        val dict = ConfigHelper.getDictModel()?.let { JsonParser.parseString(GsonUtil.toJson(it)).asJsonObject.keySet() }
        println("saved: application ${ConfigHelper.getApplicationName().ifEmpty { "-" }}, dictionary ${dict ?: "-"}, consent ${ConfigHelper.getBoolean("keyInitial")}")
    }

    companion object {
        /** The application the stand-in names has no dictionary: the dictionary list call is refused. */
        fun refuseDictionary(state: State) {
            // Overwrites the application name in the backend's system section. The dictionary list
            // call is then refused, as the docs above state.
            state.section("shimakaze", "system")["applicationName"] = "retired"
        }
    }
}
