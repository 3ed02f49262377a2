/*
 * Uses the CACommon values unchanged and adds no fields of its own.
 */
package com.zenvirio.eld.violation.rules.us.ca

class CAIntrastate: CACommon() {
}
