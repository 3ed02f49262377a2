/*
 * Sorts SSIDAdapter.SSIDForm items strongest first by passing o2 before o1 to compareValues; any
 * other type fails the cast.
 */
package com.zenvirio.trucktax.eld.activity

import com.zenvirio.trucktax.eld.adapters.SSIDAdapter

class SsidStrengthDescendingComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int =
        compareValues(
            (o2 as SSIDAdapter.SSIDForm).strength,
            (o1 as SSIDAdapter.SSIDForm).strength
        )

}
