/*
 * Defines the table st_event_malfunction_diagnose_md, which holds one row per malfunction code
 * with its status, description and active flag, plus the statement that creates it when it is
 * absent.
 */
package com.zenvirio.trucktax.eld.dbHelper;

public class MalfunctionDiagnosticCode {

   /**
    * These names are package-private and build the statement below. malFunctionCode is the TEXT
    * primary key, so a plain insert of an existing code fails.
    */
   static final String malFunctionCode = "malFunctionCode";
   static final String malFunctionStatus = "malFunctionStatus";
   static final String malFunctionDescription = "malFunctionDescription";
   static final String MDActiveFlag = "MDActiveFlag";
   public static final  String TABLE_ST_EVENT_MALFUNCTION_DIAGNOSE_MD = "st_event_malfunction_diagnose_md";

    // Create table if not exists SQL query
    public static final  String CREATE_TABLE_MALFUNCTION_DIAGNOSE_LOG_MD =

            "CREATE TABLE IF NOT EXISTS " + TABLE_ST_EVENT_MALFUNCTION_DIAGNOSE_MD +
                    "(" + malFunctionCode + " TEXT PRIMARY KEY, " +
                    malFunctionStatus + " TEXT, " +
                    malFunctionDescription + " TEXT, " +
                    MDActiveFlag + " TEXT" +
                    ");";

}
