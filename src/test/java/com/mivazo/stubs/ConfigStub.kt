package com.mivazo.stubs

import java.io.File

/** Runs the config-server stand-in (stubs/config/config_server.py) for tests. */
object ConfigStub {
    /** Starts it on a free port serving [dir]; returns the process and port. */
    fun start(dir: File): Pair<Process, Int> {
        val script = listOf(File("stubs/config/config_server.py"), File("../stubs/config/config_server.py")).first { it.exists() }
        val process = ProcessBuilder("python3", script.path, "--port", "0", "--dir", dir.path)
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        val port = process.inputStream.bufferedReader().readLine().removePrefix("listening on ").trim().toInt()
        return Pair(process, port)
    }
}
