/*
 * Pairs a value with a Status for observers; the factories set message only for errors, so it is
 * null for success and loading.
 */
package com.zenvirio.trucktax.eld.plus.framework.network

data class Resource<out T>(val status: Status, val data: T, val message: String?) {

    companion object {

        fun <T> success(data: T): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(msg: String, data: T): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }

        fun <T> loading(data: T): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
