/*
 * A class with no members and no supertype other than Object.
 */
package com.zenvirio.trucktax.eld.activity.fragment;

public class DVIRFragment {
}
