/*
 * Pairs an image string and its id with a mutable selection flag.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data

data class TrailerImage(
    val img: String,
    val id: String,
    var isSelected: Boolean
)
