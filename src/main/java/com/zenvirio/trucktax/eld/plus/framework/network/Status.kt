/*
 * The three states a Resource can report, each set by one of its factories.
 */
package com.zenvirio.trucktax.eld.plus.framework.network

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
