/*
 * Listener whose two hooks take no arguments, so no payload or error detail passes through it.
 */
package com.zenvirio.trucktax.eld.plus.framework.network

interface OnResponseCallback {

    fun onResponse()

    fun onError()

}
