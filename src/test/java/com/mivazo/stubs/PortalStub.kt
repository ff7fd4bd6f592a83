package com.mivazo.stubs

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

/**
 * Runs the portal API stand-in (stubs/portal/server.py) on localhost port 80 for tests: start() launches it
 * with python3 and waits until it answers, stop() (also run when the JVM exits) ends only a server that
 * start() launched. When a stand-in already answers on the port (started by hand) it is used as it is.
 */
object PortalStub {
    const val BASE = "http://localhost"
    private var process: Process? = null

    fun start() {
        if (answers()) return
        val script = generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
            .map { File(it, "stubs/portal/server.py") }.firstOrNull { it.isFile }
            ?: error("stubs/portal/server.py not found above ${System.getProperty("user.dir")}")
        val log = File.createTempFile("portal-stub", ".log")
        process = ProcessBuilder("python3", script.path, "--port", "80")
            .redirectErrorStream(true).redirectOutput(log).start()
        // a server left running would answer the next test JVM with this run's code and data
        Runtime.getRuntime().addShutdownHook(Thread { stop() })
        val until = System.currentTimeMillis() + 15_000
        while (!answers()) {
            check(process!!.isAlive) { "portal stand-in did not start: " + log.readText() }
            check(System.currentTimeMillis() < until) { "portal stand-in did not answer on port 80" }
            Thread.sleep(100)
        }
    }

    fun stop() {
        process?.let { it.destroy(); it.waitFor() }
        process = null
    }

    /** The OTP in the last SMS the stand-in sent to this number. */
    fun lastOtp(mobile: String): String {
        val messages = get("/stub/sms_outbox?mobile_no=" + URLEncoder.encode(mobile, "UTF-8"))
            .getJSONObject("result").getJSONArray("messages")
        check(messages.length() > 0) { "no SMS was sent to $mobile" }
        return Regex("\\d{6}").find(messages.getString(messages.length() - 1))!!.value
    }

    private fun answers(): Boolean = try {
        get("/stub/health").optString("status") == "success"
    } catch (e: Exception) {
        false
    }

    private fun get(path: String): JSONObject {
        val connection = URL(BASE + path).openConnection() as HttpURLConnection
        connection.connectTimeout = 1000
        connection.readTimeout = 5000
        try {
            return JSONObject(connection.inputStream.bufferedReader().readText())
        } finally {
            connection.disconnect()
        }
    }
}
