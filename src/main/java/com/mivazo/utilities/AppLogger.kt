/*
 * Exposes two flags through isDebug and isLogging; the log functions read a flag but produce no
 * output.
 */
package com.mivazo.utilities

class AppLogger : Any() {

    companion object {
        /**
         * Nothing here reassigns either flag, so both checks return true.
         */
        private var loggingEnabled = true
        private var debugEnabled = true
        private val tag = "RTSS"

        fun isDebug(): Boolean = debugEnabled

        fun isLogging(): Boolean = loggingEnabled


        fun logMessage(string: String) {
            if (isDebug()) tag

        }

        fun logDebug(tag: String, msg: String) {
            isDebug()

        }

        fun logError(tag: String, msg: String) {
            isDebug()

        }

        fun logException(e: Throwable) {
            isLogging()
        }
    }
}
