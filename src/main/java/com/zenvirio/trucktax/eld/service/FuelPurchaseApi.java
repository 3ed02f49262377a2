/*
 * Holds only its simple class name in a private static field.
 */
package com.zenvirio.trucktax.eld.service;

public class FuelPurchaseApi {

    private static String className = FuelPurchaseApi.class.getSimpleName();
}
