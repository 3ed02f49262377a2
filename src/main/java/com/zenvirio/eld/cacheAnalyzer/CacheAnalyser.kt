/*
 * Converts a list of raw cache strings into StreamData duty-log events in one ordered pass.
 * analise parses each string into a CacheRecord and refreshes the current duty status and motion
 * codes from Analysis.DUTY_LOG_LIST up to that record's timestamp. It then picks events by cache
 * type, and insertingLog stamps their numeric eventType and eventCode. Engine, motion-stop and
 * periodic records share state across iterations to detect idling and long driving. Registered
 * callbacks hear progress through the setters of curIndex, newLogIndex and inProgress.
 */
package com.zenvirio.eld.cacheAnalyzer

import com.zenvirio.eld.violation.Analysis

class CacheAnalyser
{
    // Callbacks
    interface CacheCallback
    {
        // inProgress reports the flag, onUpdate the count of records read so far, newUnidentified
        // the running count of emitted events, and analyzing each record before it is classified.
        fun inProgress(started: Boolean)
        fun newUnidentified(count: Int)
        fun onUpdate(count: Int)
        fun analyzing(record: CacheRecord)
    }
    // Listeners in registration order; each setter below walks this list on every assignment, so a
    // callback added twice hears each change twice.
    private val callBackQueue = ArrayList<CacheCallback>()
    fun addCallback(callback: CacheCallback){
        callBackQueue.add(callback)
        // A new listener is told the current progress at once instead of waiting for the next
        // record.
        callback.onUpdate(curIndex)
    }
    fun removeCallback(callback: CacheCallback){
        callBackQueue.remove(callback)
    }

    private var inProgress = false
        set(value) {
            field = value
            callBackQueue.forEach { it.inProgress( field ) }
        }

    // 1-based count of records read in the current call, so it ends equal to the input size.
    private var curIndex = 0
        set(value) {
            field = value
            callBackQueue.forEach { it.onUpdate(field) }
        }
    // Running total of events emitted through the insertLog path; no shown code resets it between
    // calls.
    private var newLogIndex=0
        set(value) {
            field = value
            callBackQueue.forEach { it.newUnidentified(field) }
        }

    //Analyse data from start point
    //Return Parsed data
    fun analise(cacheStrList: ArrayList<String>, ssid: String, deviceType: ELDTypes): ArrayList<StreamData> {
        val logGeneratedFromCache  = ArrayList<StreamData>()
        var vin =""
        // Timestamp of the last driving, idle or intermediate event; the intermediate interval is
        // measured from it, and 0 means not yet set.
        var lastDosTime:Long = 0
        // Last engine on or off record, used to back-date entries inserted when the engine starts
        // again.
        var lastCacheRec: CacheRecord? = null
        // utcDateTime of the last motion stop still waiting to become idle; 0 means none pending.
        var poiLastTime:Long = 0
        cacheStrList.forEachIndexed { index, cacheStr ->
            val cacheRec = CacheRecord( cacheStr, ssid, deviceType)
            // Adopts the first non-empty VIN and copies it onto every later record: with inputs
            // "", "A", "B" the records end with "", "A", "A".
            if(vin.isEmpty() && vin != cacheRec.vin)
                vin = cacheRec.vin
            cacheRec.vin = vin
            // Setting this fires onUpdate, and the end of the iteration reports the same count
            // again.
            curIndex = index + 1
            callBackQueue.forEach { _call -> _call.analyzing(cacheRec) }
            // Must run before the branches below, which read curDos and curMod as of this record's
            // time.
            updateCurrentModDos( cacheRec )
            // Any cache type name not in CacheTypes becomes Unknown, which hits the empty else
            // branch and yields no event.
            val eventTypeM = try {
                CacheTypes.valueOf(cacheRec.cacheType)
            } catch (e:IllegalArgumentException){
                CacheTypes.Unknown
            }

            val data = StreamData( cacheRec )
            data.engineStatus = 0
            // Events chosen for this record are emitted only if a branch also sets insertLog, so
            // the power-up and power-down events added below produce no output.
            val idleEventList = ArrayList<EventType>()
            // Set when the collected events should be logged
            var insertLog = false
            when (eventTypeM) {
                CacheTypes.Poweron -> {
                    idleEventList.add(EventType.DevicePowerUp)
                }
                CacheTypes.Poweroff -> {
                    idleEventList.add(EventType.DevicePowerDown)
                }
                CacheTypes.Engineon2, CacheTypes.Engineon -> {
                    data.engineStatus = 1
                    idleEventList.add(EventType.EnginePowerUp)
                    //Filling missed Mos SO
                    if(lastCacheRec != null ) {
                        if(CacheAnalyzerConfigurations.PRINT_LOG)
                            println("Cache Analyze: Mos So ${StreamData(lastCacheRec!!)} | $poiLastTime||${data.utcDateTime}||${data.utcDateTime - poiLastTime}")
                        // Mos So just before mo on
                        if(curMod == 0 && curDos != 4 && CacheAnalyzerConfigurations.autoIdle &&
                            (lastCacheRec!!.cacheType == CacheTypes.Engineoff.toString() || lastCacheRec!!.cacheType == CacheTypes.Engineoff2.toString())
                            && poiLastTime > 0
                            && data.utcDateTime - poiLastTime
                            > CacheAnalyzerConfigurations.IDLE_INTERVAL
                        ) {
                            // Motion stopped before the engine went off, and more than
                            // IDLE_INTERVAL passed between the stop and this engine-on, so a
                            // NotDriving entry is inserted; e.g. a stop at 1,000,000 and engine-on
                            // at 1,400,001 leaves a gap of 400,001, above the default 300,000.
                            curDos = 4
                            // This mutates the stored record, so the inserted entry is built from
                            // the engine-off time less 1.
                            lastCacheRec!!.timestamp -=1
                            val notDrivingData = StreamData(lastCacheRec as CacheRecord)
                            insertingLog(EventType.NotDriving, notDrivingData)
                            // Inserted entries go straight into the result and are not counted in
                            // newLogIndex.
                            logGeneratedFromCache.add( notDrivingData )

                            // Restarts the intermediate timer from the engine-on record, and
                            // clearing poiLastTime keeps a later periodic record from idling on
                            // the same stop.
                            lastDosTime = cacheRec.timestamp
                            poiLastTime = 0
                            if(CacheAnalyzerConfigurations.PRINT_LOG)
                                println("Cache Insert : Mos So ${StreamData(lastCacheRec as CacheRecord)}" )
                        }
                        //Missing motion de logs filling
                        if(curMod > 0) {
                            // An open motion mode is closed with a Default entry (type 3, code 0)
                            // just before the last engine record; this branch excludes the one
                            // above, which needs curMod 0, so the timestamp is decremented only
                            // once.
                            lastCacheRec!!.timestamp -=1
                            val clearData = StreamData(lastCacheRec as CacheRecord)
                            insertingLog(EventType.Default, clearData)
                            logGeneratedFromCache.add( clearData )

                            lastDosTime = cacheRec.timestamp
                            // The reset happens before the EnginePowerUp event is stamped, so that
                            // event gets code 1, not 2.
                            curMod = 0
                            if(CacheAnalyzerConfigurations.PRINT_LOG)
                                println("Cache Insert : MoD De ${StreamData(lastCacheRec as CacheRecord)}" )
                        }
                    }
                    lastCacheRec = cacheRec
                    insertLog = true
                    if(CacheAnalyzerConfigurations.PRINT_LOG)
                        println("Cache Insert : Eng On $data" )
                }
                CacheTypes.Engineoff2, CacheTypes.Engineoff -> {
                    data.engineStatus = 0
                    idleEventList.add(EventType.EngineShutDown)
                    lastCacheRec = cacheRec
                    insertLog = true
                    if(CacheAnalyzerConfigurations.PRINT_LOG)
                        println("Cache Insert : Eng Of $data" )
                }
                CacheTypes.Motionstart -> {
                    // A start counts as Driving only when no motion mode is open and the status is
                    // not already 3; a repeated start is only printed.
                    if(curMod == 0 && curDos != 3) {
                        curDos = 3
                        idleEventList.add(EventType.Driving)
                        lastDosTime = cacheRec.timestamp
                        insertLog = true
                        if(CacheAnalyzerConfigurations.PRINT_LOG)
                            println("Cache Insert : Mos Sa $data")
                    }
                    else if(CacheAnalyzerConfigurations.PRINT_LOG)
                        println("Cache Reading: Mos Sa $data")

                    // Any motion start cancels a pending idle check.
                    poiLastTime = 0
                }
                CacheTypes.Motionstop -> {
                    // Only the stop time is kept; a later Periodic or engine-on record decides
                    // whether it became idle.
                    poiLastTime = data.utcDateTime
                    if(CacheAnalyzerConfigurations.PRINT_LOG)
                        println("Cache Reading: Mos So $data")
                }
                CacheTypes.Periodic -> {
                    if(CacheAnalyzerConfigurations.PRINT_LOG)
                        println("Cache Reading: Per od $data")
                    // If the driving status came from the duty log rather than this pass, the
                    // intermediate timer starts at this record.
                    if(curDos == 3 && lastDosTime == 0.toLong())
                        lastDosTime = cacheRec.timestamp
                    // Idle is checked before intermediate, and reaching IDLE_INTERVAL exactly is
                    // enough here, unlike the strict check on engine-on.
                    if(poiLastTime > 0 && (data.utcDateTime - poiLastTime )
                        >= CacheAnalyzerConfigurations.IDLE_INTERVAL)
                    {
                        curDos = 4
                        idleEventList.add(EventType.NotDriving)
                        lastDosTime = cacheRec.timestamp
                        poiLastTime = 0
                        insertLog = true
                        if(CacheAnalyzerConfigurations.PRINT_LOG)
                            println("Cache Insert : Mos So $data")
                    }
                    else if(curDos == 3 && lastDosTime > 0
                        && cacheRec.timestamp - lastDosTime
                        > CacheAnalyzerConfigurations.INTERMEDIATE_INTERVAL
                    )
                    {
                        // While driving, more than INTERMEDIATE_INTERVAL since lastDosTime adds an
                        // Intermediate entry and restarts the timer; with the default 3,600,000,
                        // lastDosTime 1,000,000 and a record at 4,600,001 qualifies.
                        idleEventList.add(EventType.Intermediate)
                        lastDosTime = cacheRec.timestamp
                        insertLog = true
                        if(CacheAnalyzerConfigurations.PRINT_LOG)
                            println("Cache Insert : Int Md $data")
                    }
                }
                else -> {
                }
            }

            if(insertLog) {
                // Each event restamps the same data object and appends it again, bumping
                // newLogIndex and so firing newUnidentified once per event.
                idleEventList.forEach { insertingLog( it, data  );
                    logGeneratedFromCache.add( data ); newLogIndex++}
                idleEventList.clear()
            }
            callBackQueue.forEach { _call -> _call.onUpdate(curIndex) }

        }
        // Listeners learn the pass is over; entries inserted on engine-on come before that
        // engine-on event in the result.
        inProgress = false
        return logGeneratedFromCache
    }

    //Updating last current mod & Dos
    private fun updateCurrentModDos(cacheRec: CacheRecord) {
        // Walks the duty log from its head, with eventType-1 nodes setting curDos and eventType-3
        // nodes setting curMod; the first node at or after the record's timestamp is still applied
        // before the walk stops, and a null list leaves both values as they were.
        var head = Analysis.DUTY_LOG_LIST?.head
        while (head != null) {
            if (head.eventType == 1)
                curDos = head.eventCode
            if (head.eventType == 3)
                curMod = head.eventCode
            head = if(head.startTime < cacheRec.timestamp) head.nextNode else null
        }
    }

    // Both persist across records and calls; analise itself sets curDos to 3 or 4 and curMod to 0,
    // and refreshes may overwrite those values.
    private var curDos = 0
    private var curMod = 0

    //Inserting logs as per idle analyzer
    private fun insertingLog(eventType: EventType, data: StreamData) {
        // Maps each EventType to a numeric eventType and eventCode on data; types not listed leave
        // data unchanged.
        when(eventType) {
            EventType.DevicePowerUp -> {
                data.eventType = 11
                data.eventCode = 3
            }
            EventType.DevicePowerDown -> {
                data.eventType = 11
                data.eventCode = 2
            }
            EventType.Default -> {
                data.eventType = 3
                data.eventCode = 0
            }
            EventType.EnginePowerUp -> {
                data.eventType = 6
                // Engine and intermediate codes take the lower value (1 or 3) when no motion mode
                // is open, and the higher value (2 or 4) otherwise.
                if (curMod == 0)
                    data.eventCode = 1
                else
                    data.eventCode = 2
            }
            EventType.EngineShutDown -> {
                data.eventType = 6
                if (curMod == 0)
                    data.eventCode = 3
                else
                    data.eventCode = 4
            }
            EventType.Intermediate -> {
                data.eventType = 2
                if (curMod == 0)
                    data.eventCode = 1
                else
                    data.eventCode = 2
            }
            EventType.Driving -> {
                data.eventType = 1
                data.eventCode = 3
            }
            EventType.NotDriving -> {
                data.eventType = 1
                data.eventCode = 4
            }
            else -> {
            }
        }
    }
}
