/*
 * Declares an empty class with no fields or methods.
 */
package com.zenvirio.trucktax.eld.activity;

public class DashboardActivityTemp {
}
