/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.zenvirio.trucktax.eld.common.dialog;

public class MyShipperDialog {
}
