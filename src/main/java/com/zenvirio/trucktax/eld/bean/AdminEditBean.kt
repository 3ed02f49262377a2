/*
 * A plain mutable holder for one edit record on a duty event, with no logic of its own. Many event
 * fields come in pairs: an edited value and an org-prefixed counterpart. It also keeps boolean
 * flags, who edited or approved the record and when, and a sync status. The adapter reads date,
 * editedBy, editedByRole and editedAt.
 */
package com.zenvirio.trucktax.eld.bean

class AdminEditBean {
    var id = 0
    var eventId = 0
    var orgEventId = 0
    var eventDateTime: String? = null
    var eventCode = 0
    /**
     * orgEventCode and orgEventType are nullable Ints that default to 0. By contrast, eventCode
     * and eventType cannot be null.
     */
    var orgEventCode:Int? = 0
    var eventType = 0
    var orgEventType:Int? = 0
    var eventLocation: String? = null
    var orgLocation: String? = null
    var odometerReading:String?=null
    var orgOdometer:String?=null
    var homeTerminal: String? = null
    var orgHomeTerminal: String? = null
    var eventComments: String? = null
    var orgComments: String? = null
    var isMod:Boolean=false
    var isOdometer:Boolean=false
    var isLocation:Boolean=false
    var isOrgLog:Boolean=false
    var isTime:Boolean=false
    var isComments:Boolean=false
    var isDelete:Boolean=false
    var isNewLog:Boolean=false
    var isMultipleEdit:Boolean=false
    var isSplitHours:Boolean=false
    var isModOrg:Boolean=false
    var isDutyStatus:Boolean=false
    var editedBy: String? = null
    var editedByRole: String? = null
    var approvedBy: String? = null
    var editedAt: String? = null
    var approvedAt: String? = null
    var approvalStatus: String? = null
    var userId = 0
    var companyId = 0
    var driverId: String? = null
    var isActiveStatus = false
    var date: String? = null
    var syncStatus: String? = null
}
