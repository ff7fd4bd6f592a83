package com.mivazo.utilities

/**
 * Logs this exception through ExceptionLogger.
 */
fun Exception.logException() {
    ExceptionLogger.logException(this)
}
