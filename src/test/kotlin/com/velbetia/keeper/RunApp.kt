package com.velbetia.keeper

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/**
 * "Start the app" outside mvn test: `mvn test-compile exec:exec@run-app`.
 * Runs the Robolectric-driven class(es) named in args (default AppLauncher) with JUnitCore.
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        // With no args AppLauncher runs. Each arg must be a fully qualified class name, or
        // Class.forName throws.
        val classes = (args.ifEmpty { arrayOf(AppLauncher::class.java.name) }).map { Class.forName(it) }
        val result = JUnitCore.runClasses(*classes.toTypedArray())
        result.failures.forEach { System.err.println(it.trace) }
        println("RunApp: ran ${result.runCount}, failed ${result.failureCount}")
        // A non-zero exit when any test failed.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
