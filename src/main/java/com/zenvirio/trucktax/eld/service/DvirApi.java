/*
 * Declares an empty public class with no fields or methods.
 */
package com.zenvirio.trucktax.eld.service;

public class DvirApi {
}
