/*
 * Keeps a time-ordered, doubly linked chain of duty-status and other event records. The chain is
 * built from DutyLog nodes that hold their own links and rewire the owning DutyLogList's head,
 * tail and size when they are linked in. appendDutyLog is the entry point: it starts the chain,
 * appends at the tail when the new record is later than the tail, and otherwise walks from the
 * head to splice the record in by UTC start time. Records flagged for adverse driving or the
 * 16-hour window exception cause copies of the preceding duty status to be added as duplicate
 * nodes. Durations and end times come from walking forward to the next analyzed type-1 record, and
 * local times are derived from UTC through the list's time zone.
 */
package com.zenvirio.eld.violation

import com.soywiz.klock.DateTime
import com.zenvirio.eld.util.Constants
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetAt

/**
 * DutyLogList is used to capture duty status and all events in system which is used for analytics.
 * NOTE: this is a special list and not kotlin.collections.List. It is a different list based on node approach and
 * each node compares to next node and decides the onward route for the next node. So, the head node can be modified.
 */
class DutyLogList(timezoneStr: String) {

    /**
     * Head node has the oldest event with current UTC time.
     */
    var head: DutyLog? = null
    /**
     * The stored tail stays null after setToHead on an empty list, so while the list holds one
     * node the getter reports the head as the tail; appendDutyLog and setToTail rely on this to
     * link the second node after the first.
     */
    var tail: DutyLog? = null
        get() {
            return if (field == null && size == 1) {
                head
            } else {
                field
            }
        }
    /**
     * Counts nodes; setToHead, setToTail and the private addInBetween increment it, and clear
     * resets it to zero.
     */
    var size = 0
    var enableNodeSnapShot = false
    /**
     * TimeZone.of parses the zone id passed to the constructor; getOffSet looks up offsets in it.
     */
    private val tz: TimeZone = TimeZone.of(timezoneStr)

    /**
     * Moves the tail's start to markEnd while keeping its local-minus-UTC gap, by shifting both
     * times by the same difference. For example, a tail at UTC 1000 and local 4000 moved to
     * markEnd 1500 becomes UTC 1500 and local 4500. Does nothing when there is no tail.
     */
    fun updateTailNode(markEnd: Long) {
        tail?.apply {
            val diff = markEnd - startTimeUTC
            startTimeUTC = markEnd
            startTime += diff
        }
    }

    fun print(tag: String) {
        // Prints only when the analysis log constant is on, walking from head through nextNode so
        // each node's toString appears in list order.
        if (Constants.ANALYSIS_LOG) {
            var node = head
            println()
            while (node != null) {
                println("$tag->$node")
                node = node.nextNode
            }
        }
    }


    /**
     * Returns the node that now stands for the event: a newly created node, the existing tail, an
     * existing node that already matches, or null.
     */
    fun appendDutyLog(
        eventType: Int = 1,
        eventCode: Int, startTime: Long, startTimeUTC: Long,
        analyze: Boolean = true,
        extras: ArrayList<String> = arrayListOf(),
        recordOrigin: Int = -1
    ): DutyLog? {
        // The first record becomes the head; the stored tail stays null and is covered by the tail
        // getter.
        if (head == null) {
            // empty list, just add the event as head node
            DutyLog(
                eventType, eventCode, startTime, startTimeUTC,
                analyze, extras, this, recordOrigin
            ).setToHead()
            return head
        } else {
            // When annotated record origins are disabled, a record with origin 5 is not added and
            // the current tail is returned instead.
            if (!Constants.USE_RECORD_ORIGIN_ANNOTATED && recordOrigin == 5) {
                return tail
            }
        }
        // Appends at the tail when the tail is unset or starts strictly earlier in UTC. It also
        // appends when both start at the same time and only the new record has origin 5, so an
        // origin-5 record sorts after an equal-time record of another origin.
        if (head != null && tail?.let { tail ->
                tail.startTimeUTC < startTimeUTC || (tail.startTimeUTC == startTimeUTC && (tail.recordOrigin != 5 && recordOrigin == 5))
            } != false) {
            // append after tail
            return DutyLog(
                eventType, eventCode, startTime, startTimeUTC,
                analyze, extras, this, recordOrigin
            ).apply {
                // setToTail links the new node after the old tail, so previousNode below is the
                // old tail.
                setToTail()
                // Duplicate the previous node at the event time and one second later
                if (hasAdverseDriving()) {
                    // Within run, this and the unqualified startTime and startTimeUTC refer to the
                    // previous node. The two copies take the duty status in effect there (see the
                    // copy constructor), one at that start and one 1000 ms later; each is flagged
                    // for adverse driving and appended after the new node.
                    previousNode!!.run {
                        DutyLog(this, startTime, startTimeUTC).apply {
                            updateAdverseDriving(true)
                            setToTail()
                        }
                        DutyLog(this, startTime + 1000, startTimeUTC + 1000).apply {
                            updateAdverseDriving(true)
                            setToTail()
                        }
                    }
                } else if (hasDrivingWindow16HoursEx()) {
                    // Same pattern as above, for the 16-hour window exception flag.
                    previousNode!!.run {
                        DutyLog(this, startTime, startTimeUTC).apply {
                            updateDrivingWindow16HoursEx(true)
                            setToTail()
                        }

                        DutyLog(this, startTime + 1000, startTimeUTC + 1000).apply {
                            updateDrivingWindow16HoursEx(true)
                            setToTail()
                        }
                    }
                }
            }
        } else if (tail != null && tail?.startTimeUTC == startTimeUTC
            && tail?.eventType == eventType
            && tail?.eventCode == eventCode
        ) {
            // The same event at the same time is already the tail
            return tail
        }
        // Out-of-order records are spliced in by walking from the head. addLogInBetween takes no
        // recordOrigin, so a node it creates keeps the constructor default of -1.
        return addLogInBetween(
            head, eventType, eventCode, startTime,
            startTimeUTC, extras
        )?.apply {
            // For an inserted flagged record, one copy of the preceding duty status, again timed
            // from the previous node, is placed by time with addInBetween rather than at the tail.
            if (hasAdverseDriving() && previousNode != null) {
                previousNode?.run {
                    DutyLog(this, startTime, startTimeUTC).apply {
                        updateAdverseDriving(true)
                        addInBetween()
                    }
                }
            } else if (hasDrivingWindow16HoursEx() && previousNode != null) {
                previousNode?.run {
                    DutyLog(this, startTime, startTimeUTC).apply {
                        updateDrivingWindow16HoursEx(true)
                        addInBetween()
                    }
                }
            }
        }
    }

    /**
     * Inserts a duplicate of the duty status in effect at dutyLog at the given times, placed in
     * UTC order, and returns the copy.
     */
    fun appendDutyLog(dutyLog: DutyLog, startTime: Long, startTimeUTC: Long): DutyLog {
        return DutyLog(dutyLog, startTime, startTimeUTC).apply {
            addInBetween()
        }
    }

    /**
     * Shortcut with empty extras and record origin -1.
     */
    fun appendDutyLog(
        eventType: Int, eventCode: Int, startTime: Long, startTimeUTC: Long,
        analyze: Boolean = true
    ): DutyLog? {
        return appendDutyLog(
            eventType, eventCode, startTime, startTimeUTC,
            analyze, arrayListOf(), -1
        )
    }

    fun appendDutyLog(
        eventType: Int, eventCode: Int, startTime: Long,
        startTimeUTC: Long
    ): DutyLog? {
        return appendDutyLog(
            eventType, eventCode, startTime, startTimeUTC,
            true, arrayListOf(), -1
        )
    }

    /**
     * Resolves to the extras overload below, since startTime is a Long; the record is stored as
     * eventType 1.
     */
    fun appendDutyLog(eventCode: Int, startTime: Long, startTimeUTC: Long): DutyLog? {
        return appendDutyLog(
            eventCode, startTime, startTimeUTC, arrayListOf()
        )

    }

    /**
     * Records eventType 1 with analysis on and record origin -1.
     */
    fun appendDutyLog(
        eventCode: Int, startTime: Long, startTimeUTC: Long,
        extras: ArrayList<String>
    ): DutyLog? {
        return appendDutyLog(
            1, eventCode, startTime,
            startTimeUTC, true, extras, -1
        )
    }

    /**
     * Walks forward from dutyLog to the last node whose successor starts at or after timeUTC; the
     * new record will follow that node. For example, with nodes at UTC 100, 200 and 300 and
     * timeUTC 250, the walk stops at 200. If that node has the same type, code and local
     * startTime, it is returned unchanged; otherwise a new node is created and placed by
     * addInBetween. Returns null only when dutyLog is null.
     */
    fun addLogInBetween(
        dutyLog: DutyLog?, eventType: Int, eventCode: Int, time: Long,
        timeUTC: Long, extras: ArrayList<String>
    ): DutyLog? {
        var current: DutyLog? = dutyLog
        // Elvis binds tighter than <, so a missing successor counts as Long.MAX_VALUE and ends the
        // walk.
        while (current?.nextNode?.startTimeUTC ?: Long.MAX_VALUE < timeUTC) {
            current = current?.nextNode
        }

        if (current != null) {
            // The new node inherits analysis from the duty status in effect at the stopping point.
            // That is the node itself if it is an analyzed type-1 record, else the nearest
            // analyzed earlier one; if there is none, analysis is off.
            val previousDOS = if (current.eventType == 1 && current.isAnalyze()) {
                current
            } else {
                current.getPreviousDOS(withAnalyze = true)
            }
            if (current.eventType != eventType || current.eventCode != eventCode
                || current.startTime != time
            ) {
                current = DutyLog(
                    eventType, eventCode, time, timeUTC,
                    previousDOS?.isAnalyze() == true, extras, this
                ).apply {
                    // Inside apply, current still refers to the stopping node, because the
                    // assignment completes only after apply returns.
                    dutyLogList = current!!.dutyLogList
                    addInBetween()
                }
            }
        }
        return current
    }

    /**
     * Places newLog by time and returns log unchanged.
     */
    fun addLogInBetween(log: DutyLog?, newLog: DutyLog): DutyLog? {
        newLog.addInBetween()
        return log
    }

    /**
     * Detaches each node from the head onward. removeLog on the head advances head, and temp keeps
     * the walk going after destroy has cleared the node's links.
     */
    fun clear() {
        while (head != null) {
            val temp: DutyLog? = head?.nextNode
            head?.removeLog()
            head = temp
        }
        // removeLog leaves size unchanged, so size is reset here together with the stored tail.
        size = 0
        tail = null
    }

    /**
     * Returns the zone's offset from UTC at that instant in milliseconds; for example, a zone five
     * hours behind UTC gives -18,000,000.
     */
    fun getOffSet(timeInMillis: Long): Long {
        return (tz.offsetAt(Instant.fromEpochMilliseconds(timeInMillis)).totalSeconds * 1000.toLong())
    }

    /**
     * A node stores its own links, times, flags and violations, and changes the owning list's
     * head, tail and size when it is linked in.
     */
    class DutyLog : Comparable<DutyLog> {
        /**
         * Must be assigned before any linking, offset lookup or traversal that reads the list;
         * every constructor except the empty one sets it.
         */
        lateinit var dutyLogList: DutyLogList

        constructor()

        /**
         * Builds a duplicate from a UTC time alone. The local time is UTC plus the offset at that
         * instant, then UTC is recomputed by subtracting the offset looked up at the local value.
         * Away from offset changes this returns the input: UTC 36,000,000 with offset -18,000,000
         * gives local 18,000,000 and UTC 36,000,000 again.
         */
        constructor(node: DutyLog, startTimeUTC: Long) : this(
            node,
            startTimeUTC + node.dutyLogList.getOffSet(startTimeUTC), startTimeUTC
        ) {
            this.startTimeUTC = startTime - this.dutyLogList.getOffSet(startTime)
        }

        /**
         * Type, code, analysis flag and extras come from node when it is an analyzed type-1
         * record, else from its nearest analyzed earlier duty status, else from node itself.
         * Offline violations and record origin always come from node. The list fields are assigned
         * by reference, so the copy shares those list objects.
         */
        constructor(node: DutyLog, startTime: Long, startTimeUTC: Long) : this() {
            duplicate = true
            // Records the source node's hash code, shown as #Dupe in toString.
            dupeHash = node.hashCode()
            val previousDOS = node.let { if (it.eventType == 1 && it.analyze) it else it.getPreviousDOS(true) ?: it }
            eventCode = previousDOS.eventCode
            eventType = previousDOS.eventType
            this.startTime = startTime
            this.startTimeUTC = startTimeUTC
            analyze = previousDOS.analyze
            extras = previousDOS.extras
            dutyLogList = node.dutyLogList
            offLineDutyViolations = node.offLineDutyViolations
            recordOrigin = node.recordOrigin
        }

        /**
         * Use duration.utcTime-current.utcTime to get UTC time difference
         */
        fun getDuration(withDuplicateFlag: Boolean): Long = if (eventType == 1) {
            // Only type-1 records have a duration: the UTC gap to the next analyzed type-1 record,
            // with duplicates counted only when withDuplicateFlag is set, and 0 when there is
            // none. For example, a record at 0 followed by one at 3,600,000 gives one hour.
            getNextDOS(withAnalyze = true, withDuplicate = withDuplicateFlag)?.run {
                startTimeUTC - this@DutyLog.startTimeUTC
            }
        } else {
            null
        } ?: 0

        fun getDuration(withDuplicateFlag: Boolean, useRecordOriginAnnotated: Boolean = false): Long =
            if (eventType == 1) {
                // Same as above, but passes useRecordOriginAnnotated to the getNextDOS overload,
                // which can stop at a different record after an origin-5 arrival.
                getNextDOS(
                    withAnalyze = true,
                    withDuplicate = withDuplicateFlag,
                    useRecordOriginAnnotated = useRecordOriginAnnotated
                )?.run {
                    startTimeUTC - this@DutyLog.startTimeUTC
                }
            } else {
                null
            } ?: 0

        val duration: Long
            get() = if (eventType == 1) {
                // Counts duplicates as end points, unlike getDuration(false).
                getNextDOS(true, true)?.run {
                    startTimeUTC - this@DutyLog.startTimeUTC
                }
            } else {
                null
            } ?: 0

        /**
         * Formatted as HH:MM:SS by longToHours.
         */
        val durationString get() = longToHours(duration)

        fun isAnalyze() = analyze

        fun updateAnalysis(analyze: Boolean) {
            this.analyze = analyze
        }

        var next: DutyLog? = null
        private var previous: DutyLog? = null
        /**
         * The main constructor forces this to false for any eventType other than 1.
         */
        var analyze = true
        var dutyViolations = arrayListOf<DutyViolation>()
        var extras = arrayListOf<String>()
        var duplicate = false
        /**
         * Eight long slots, printed by toString.
         */
        var snapShot = LongArray(8)
        var offLineDutyViolations = arrayListOf<DutyViolation>()

        /**
         * Also sets the violation's back reference to this node; addOffLineDutyViolation does not.
         */
        fun addViolation(dutyViolation: DutyViolation) {
            addToViolation(dutyViolation, dutyViolations)
            dutyViolation.dutyLog = this
        }

        fun addOffLineDutyViolation(dutyViolation: DutyViolation) {
            addToViolation(dutyViolation, offLineDutyViolations)
        }

        private fun addToViolation(dutyViolation: DutyViolation, dutyViolationList: ArrayList<DutyViolation>) {
            dutyViolationList.add(dutyViolation)
        }

        var eventType = 0
        var eventCode = 0
        var offDutyDeferringStatus = false
        var startTime: Long = 0
        var startTimeUTC: Long = 0
        /**
         * Defaults to 1 with the empty constructor but to -1 in the main constructor; origin 5 is
         * treated specially when appending and in the annotated searches.
         */
        var recordOrigin = 1
        private var adverseDriving = false
        private var changeDST = false
        private var drivingDeferringStatus = false
        private var drivingWindow16HoursEx = false
        var dupeHash = 0
        val violationStartUTC: Long
            get() = getViolationStartTime(true)
        val violationStart: Long
            get() = getViolationStartTime(false)
        val endTimeUTC: Long
            get() = getNodeEndTime(true)
        val endTime: Long
            get() = getNodeEndTime(false)

        /**
         * Takes the violation with the earliest UTC occurrence and returns its UTC or local time;
         * returns 0 when there are no violations.
         */
        private fun getViolationStartTime(utc: Boolean): Long {
            return if (dutyViolations.isNotEmpty()) {
                dutyViolations.minBy { it.occUTCTime }.run {
                    if (utc) occUTCTime else occTime
                }
            } else 0
        }

        /**
         * The end is the start of the next analyzed type-1 record, duplicates included; it is 0
         * for the last status.
         */
        private fun getNodeEndTime(utc: Boolean): Long {
            return getNextDOS(true, true)?.run {
                if (utc) startTimeUTC else startTime
            } ?: 0
        }

        fun hasAdverseDriving() = adverseDriving

        fun updateAdverseDriving(adverseDriving: Boolean) {
            this.adverseDriving = adverseDriving
        }

        fun hasDrivingWindow16HoursEx() = drivingWindow16HoursEx

        fun updateDrivingWindow16HoursEx(drivingWindow16HoursEx: Boolean) {
            this.drivingWindow16HoursEx = drivingWindow16HoursEx
        }

        /**
         * Sets the adverse-driving flag only for type 9 code 2 and the 16-hour window exception
         * flag only for type 9 code 8; these flags trigger the copies made in appendDutyLog.
         */
        constructor(
            eventType: Int, eventCode: Int, startTime: Long,
            startTimeUTC: Long, analyze: Boolean,
            extras: ArrayList<String>,
            dutyLogList: DutyLogList,
            recordOrigin: Int = -1
        ) : this() {
            this.eventType = eventType
            this.eventCode = eventCode
            this.startTime = startTime
            this.startTimeUTC = startTimeUTC
            this.analyze = eventType == 1 && analyze
            this.extras = extras
            this.adverseDriving =
                eventType == 9 && eventCode == 2
            this.drivingWindow16HoursEx =
                eventType == 9 && eventCode == 8
            this.dutyLogList = dutyLogList
            this.recordOrigin = recordOrigin
        }

        override fun toString(): String {
            // Read once, because duration walks forward along the list.
            val duration = this.duration
            // The Hex field is the text after @ in the default Object toString.
            var out = "Hex: ${super.toString().split("@")[1].padEnd(10)}" +
                    "|Dupe: ${duplicate.toString().padEnd(5)}" +
                    "|Analyze: ${analyze.toString().padEnd(5)}" +
                    "|Code: $eventType,$eventCode" +
                    "|Time: ${DateTime(startTime).toStringDefault()}" +
                    "|Time UTC: ${DateTime(startTimeUTC).toStringDefault()}" +
                    "|Duration: ${durationString} (${duration.toString().padStart(8)})" +
                    "|AdverseDriving: ${adverseDriving.toString().padEnd(5)}" +
                    "|DrivingWindow16HoursException: ${drivingWindow16HoursEx.toString().padEnd(5)}" +
                    "|#Dupe: ${dupeHash.toString().padStart(10, '_')}" +
                    "|-->${hash()}<--" + "|Snapshot: ${snapShot.asList()}"
            if (extras.isNotEmpty()) {
                out += "|Extras: $extras"
            }
            if (dutyViolations.isNotEmpty()) {
                out += ("\n|Violation Start: ${DateTime(violationStart).toStringDefault()}" +
                        "|Violation Start UTC: ${DateTime(violationStartUTC).toStringDefault()}\n" +
                        "|Violations: " + dutyViolations.joinToString("<-->", "->", "<-")
                        )
            }
            if (offLineDutyViolations.isNotEmpty()) {
                out += (
                        "\n|Off Duty Violations: " + offLineDutyViolations.joinToString("<-->", "->", "<-")
                        )
            }
            return out
        }

        /**
         * Splits milliseconds into hours, minutes and seconds, dropping the remainder; for
         * example, 3,723,000 gives 01:02:03.
         */
        private fun longToHours(value: Long): String {
            val hours: Long = value / (60 * 60 * 1000)
            val min: Long = (value - (60 * 60 * 1000) * hours) / (60 * 1000)
            val sec: Long = (value - (60 * 60 * 1000) * hours - 60 * 1000 * min) / 1000
            return hours.toString().padStart(2, '0') + ":" + min.toString().padStart(2, '0') + ":" + sec.toString().padStart(2, '0')
        }

        /**
         * Shows the previous, own and next hash codes, each padded to ten characters with zeros,
         * so a missing neighbour appears as ten zeros.
         */
        private fun hash(): String {
            val out = "" + (previous?.hashCode()?.toString() ?: "").padStart(10, '0') + "<-" +
                    hashCode().toString().padStart(10, '0')
            return out + "->" + (next?.hashCode()?.toString() ?: "").padStart(10, '0')
        }

        /**
         * Returns 0 when the other node starts strictly earlier in UTC and 1 otherwise.
         */
        override fun compareTo(other: DutyLog): Int {
            return if (other.startTimeUTC < startTimeUTC) {
                0
            } else {
                1
            }
        }

        /**
         * previous is private, so outside code reads it only through previousNode.
         */
        val previousNode: DutyLog?
            get() = previous
        val nextNode: DutyLog?
            get() = next

        /**
         * [head->]NULL <- [h(node)] -> [next]
         * [head->] null<- [prev(node)}<-> [h(node)] ->[next]
         * [head->][prev(node)<-->[h(node)]] -> [next]
         * [prev(node)<-->[h(node)<-[next]]]
         */
        fun setToHead() {
            // Links in front of the current head, or in front of the stored tail if there is no
            // head; in an empty list the node stands alone.
            dutyLogList.head?.run {
                this@DutyLog.next = this
                previous = this@DutyLog
            } ?: dutyLogList.tail?.run {
                this@DutyLog.next = this
                previous = this@DutyLog
            }
            dutyLogList.head = this
            previous = null
            dutyLogList.size++
        }

        fun setToTail() {
            // The guard compares with the tail getter, so on a one-node list it keeps the head
            // from being appended to itself.
            if (this != dutyLogList.tail) {
                (dutyLogList.tail ?: dutyLogList.head)?.run {
                    if (eventType != this@DutyLog.eventType || eventCode != this@DutyLog.eventCode
                        || startTimeUTC != this@DutyLog.startTimeUTC || recordOrigin != this@DutyLog.recordOrigin
                    ) {
                        next = this@DutyLog
                        this@DutyLog.previous = this
                    }
                }
                dutyLogList.tail = this
                next = null
                dutyLogList.size++
            }
        }

        /**
         * Inserts this node before the first node that starts later, or before a node with the same start
         * time but a different event; a node with the same start time and event leaves the list unchanged.
         */
        fun addInBetween() {
            // Needs a non-empty list: with no head the loop never runs and the node is not linked.
            // Example: with nodes at UTC 100 and 300 and a new node at 200, the node at 100
            // matches no branch and the walk moves on; 300 starts later, so the new node goes
            // between them.
            var current: DutyLog? = dutyLogList.head
            while (current != null) {
                when {
                    current.startTimeUTC == startTimeUTC -> {
                        if (current.eventType != eventType || current.eventCode != eventCode || current.recordOrigin != recordOrigin) {
                            addInBetween(current.previousNode, current)
                        }
                        // Jumping to the tail ends the loop, since the tail's nextNode is null and
                        // the next step sets current to null.
                        current = dutyLogList.tail
                    }

                    current.startTimeUTC > startTimeUTC -> {
                        addInBetween(current.previousNode, current)
                        current = dutyLogList.tail
                    }

                    // Reached only when no node starts at or after this one, so this node becomes
                    // the new tail.
                    current.nextNode == null -> {
                        setToTail()
                        current = dutyLogList.tail
                    }
                }
                current = current?.nextNode
            }
        }

        /**
         * Rewires both neighbours, either of which may be null. The node becomes the tail when it
         * follows the tail, and the head when it precedes the head.
         */
        private fun addInBetween(previousNode: DutyLog?, nextNode: DutyLog?) {
            previous = previousNode
            next = nextNode
            previousNode?.next = this
            nextNode?.previous = this
            if (previousNode != null && previousNode == dutyLogList.tail) {
                dutyLogList.tail?.next = this
                dutyLogList.tail = this
            }
            if (nextNode != null && nextNode == dutyLogList.head) {
                dutyLogList.head?.previous = this
                dutyLogList.head = this
            }
            // When the following node is last, it is recorded as the tail, which fills in a tail
            // left unset after setToHead.
            if (nextNode != null && nextNode.nextNode == null) {
                dutyLogList.tail = nextNode
            }
            dutyLogList.size++
        }

        /**
         * This function is used to get the next DOS event.
         */
        fun getNextDOS(withAnalyze: Boolean = true, withDuplicate: Boolean = false, useRecordOriginAnnotated: Boolean = false): DutyLog? {
            var current: DutyLog? = this
            val next = next
            // Checks whether the node linked as the next node's predecessor, normally this one,
            // has event code 3 and an origin other than 5, while the next node has origin 5.
            // Inside the nested run blocks the local next shadows the member, so next.recordOrigin
            // reads the immediate successor.
            val dAnnotatedArrived = next?.run { previous?.run { eventCode == 3 && recordOrigin != 5 && next.recordOrigin == 5 } ?: false} ?: false
            while (true) {
                current = current?.next
                if (current == null) {
                    break
                }
                // Duplicates are skipped unless withDuplicate is set.
                if (!withDuplicate && current.duplicate) {
                    continue
                }
                // Outside the annotated case, this stops at the first type-1 record, which must be
                // analyzed when withAnalyze is set. In the annotated case, it stops at the first
                // type-1 record whose origin is not 5, or at a type-1 record that is last in the
                // list.
                if (current.eventType == 1 && (!withAnalyze || (current.analyze && (!(useRecordOriginAnnotated && dAnnotatedArrived))) || (useRecordOriginAnnotated && dAnnotatedArrived && current.recordOrigin != 5) || (useRecordOriginAnnotated && (dAnnotatedArrived && current.next == null)))) {
                    break
                }
            }
            return current
        }

        /**
         * This function is used to get the next DOS event.
         */
        fun getNextDOS(withAnalyze: Boolean = true, withDuplicate: Boolean = false): DutyLog? {
            // Walks forward and returns the first type-1 record, which must be analyzed if
            // withAnalyze is set; returns null at the end of the list.
            var current: DutyLog? = this
            while (true) {
                current = current?.next
                if (current == null) {
                    break
                }
                if (!withDuplicate && current.duplicate) {
                    continue
                }
                if (current.eventType == 1 && (!withAnalyze || current.analyze)) {
                    break
                }
            }
            return current
        }

        /**
         * This function is used to get the previous DOS event.
         */
        fun getPreviousDOS(withAnalyze: Boolean): DutyLog? {
            // Excludes duplicates.
            return getPreviousDOS(withAnalyze = withAnalyze, withDuplicate = false)
        }

        fun getPrevious(withAnalyze: Boolean, withDuplicate: Boolean, useRecordOriginAnnotated: Boolean = false): DutyLog? {
            var current: DutyLog? = this
            val previous = previous
            // Mirror of the check in getNextDOS: this node, reached as the predecessor's
            // successor, has code 3 and an origin other than 5, while the immediate predecessor
            // has origin 5.
            val dAnnotatedArrived = previous?.run { next?.run { eventCode == 3 && recordOrigin != 5 && previous.recordOrigin == 5 } ?: false} ?: false

            while (true) {
                current = current?.previous
                if (current == null) {
                    break
                }
                if (!withDuplicate && current.duplicate) {
                    continue
                }
                // Mirror of the forward rule: in the annotated case, it stops at the first earlier
                // type-1 record whose origin is not 5, or at one with no predecessor.
                if (current.eventType == 1 && (!withAnalyze || (current.analyze && (!(useRecordOriginAnnotated && dAnnotatedArrived))) || (useRecordOriginAnnotated && dAnnotatedArrived && current.recordOrigin != 5) || (useRecordOriginAnnotated && (dAnnotatedArrived && current.previous == null)))) {
                    break
                }
            }
            return current
        }

        /**
         * This function is used to get the previous DOS event.
         */
        fun getPreviousDOS(withAnalyze: Boolean, withDuplicate: Boolean): DutyLog? {
            // Walks backward and returns the first earlier type-1 record, which must be analyzed
            // if withAnalyze is set; returns null at the start of the list.
            var current: DutyLog? = this
            while (true) {
                current = current?.previous
                if (current == null) {
                    break
                }
                if (!withDuplicate && current.duplicate) {
                    continue
                }
                if (current.eventType == 1 && (!withAnalyze || current.analyze)) {
                    break
                }
            }
            return current
        }

        private fun destroy() {
            // A fresh extras list is assigned rather than clearing the old one, which duplicates
            // may share. The violation lists are cleared in place, which also empties any list
            // object shared through the copy constructor.
            extras = arrayListOf()
            next = null
            previous = null
            dutyViolations.clear()
            offLineDutyViolations.clear()
        }

        /**
         * Unlinks this node and moves head or tail when the node is one of them; destroy then
         * resets the node's own links and lists.
         */
        fun removeLog() {
            when {
                this == dutyLogList.head -> {
                    dutyLogList.head = nextNode
                    dutyLogList.head?.previous = null
                }

                this == dutyLogList.tail -> {
                    dutyLogList.tail = previous
                    dutyLogList.tail?.next = null
                }

                else -> {
                    // A middle node is spliced out by joining its neighbours to each other.
                    val next: DutyLog? = next
                    val previous: DutyLog? = previous
                    if (previous != null) {
                        previous.next = next
                    }
                    if (next != null) {
                        next.previous = previous
                    }
                }
            }
            destroy()
        }


    }
}
