/*
 * Declares an empty public class that has no members.
 */
package com.zenvirio.trucktax.eld.activity;

public class UnidentifiedActivity {}
