/*
 * Declares an empty public adapter class with no fields or methods.
 */
package com.zenvirio.trucktax.eld.adapters;

public class AddedDriverAdapter {
}
