/*
 * Wraps an API outcome as Success with a value, Error with an optional message and value, or
 * ExceptionError holding the thrown exception.
 */
package com.mivazo.jetpackComponents.repository

sealed class ApiResult<out T>( val value: T? =null,val  message:String? =null, val exception:Exception? =null) {
    class Success<out T : Any>(value: T?) : ApiResult<T>(value)
    class Error<out T : Any?>(message: String? = null, value:T? =null) : ApiResult<T>(message =  message, value = value)
    class ExceptionError<out T : Any?>(exception:Exception ) : ApiResult<T>(exception = exception)
}
