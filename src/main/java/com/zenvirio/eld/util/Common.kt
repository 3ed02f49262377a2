/*
 * Declares an empty class Common with no members or behavior.
 */
package com.zenvirio.eld.util

class Common
