/*
 * An empty class with no state or behaviour of its own.
 */
package com.zenvirio.trucktax.eld.activity.fragment;

public class SelfInspectionFragment {
}
