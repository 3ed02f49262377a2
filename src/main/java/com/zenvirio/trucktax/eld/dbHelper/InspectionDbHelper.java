/*
 * An empty public class that declares no fields or methods.
 */
package com.zenvirio.trucktax.eld.dbHelper;

public class InspectionDbHelper {

}
