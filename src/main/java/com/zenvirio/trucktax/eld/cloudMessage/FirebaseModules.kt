/*
 * Declares nine module constants; their ordinals follow declaration order, so reordering changes
 * them.
 */
package com.zenvirio.trucktax.eld.cloudMessage

enum class FirebaseModules {
    MODULE_TEST,
    MODULE_EVENT_LOGS,
    MODULE_ALEXA,
    MODULE_LOAD_SHEET,

    MODULE_DVIR,
    MODULE_SETTINGS,
    MODULE_PROFILE,
    MODULE_REQUEST_DB,
    MODULE_ADMIN_LOG_EDIT,
}
