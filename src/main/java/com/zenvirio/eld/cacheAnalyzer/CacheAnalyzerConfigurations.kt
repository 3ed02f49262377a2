/*
 * Shared mutable thresholds and switches that CacheAnalyser reads on every record.
 */
package com.zenvirio.eld.cacheAnalyzer

object CacheAnalyzerConfigurations {
    var IDLE_INTERVAL = 5 * 60 * 1000L
    var INTERMEDIATE_INTERVAL = 60 * 60 * 1000L
    var autoIdle = true
    var PRINT_LOG = false
}
