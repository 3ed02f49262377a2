/*
 * Declares an empty dialog class that has no fields or methods.
 */
package com.zenvirio.trucktax.eld.common.dialog;

public class TabViewDialog {
}
