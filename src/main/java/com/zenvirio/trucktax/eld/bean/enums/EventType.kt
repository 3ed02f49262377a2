/*
 * Lists the kinds of log events, both driver-entered and automatic, as plain constants with no
 * label or code attached. Any textual value comes from the constant name itself, so renaming a
 * constant changes what name or valueOf produce.
 */
package com.zenvirio.trucktax.eld.bean.enums

/**
 * This enum class contains list of event types specific to the actions performed in the application.
 */
enum class EventType{
    OffDuty,
    SleeperBerth,
    Driving,
    OdNotDriving,
    Waiting,
    DrivingAutomatic,
    OdNotDrivingAutomatic,
    DefaultAutomatic,
    PersonalAutomatic,
    YardMovesAutomatic,
    LoginAutomatic,
    LogoutAutomatic,
    OffDutyAutomatic,
    SleeperBerthAutomatic,
    BorderCrossingAutomatic,
    DeviceDisconnectedAutomatic,
    DeviceConnectedAutomatic,
    DevicePowerUpAutomatic,
    DeviceShutdownAutomatic,
    AnnotatedDriving,
    AnnotatedOffDuty,
    SpConventionalLocation,
    SpReducedLocation,
    SpUnidentified,


    PersonalUse,
    YardMoves,
    Default,
    DriverCertificationPending,
    DriverCertificationResubmit,
    Login,
    Logout,
    PowerUpConventionalLocation,
    PowerUpReducedLocation,
    ShutDownConventionalLocation,
    ShutDownReducedLocation,
    Exception,
    MalfunctionLogged,
    MalfunctionCleared,
    DataDiagnosticLogged,
    DataDiagnosticCleared,

    /**
     * These two come last, so their ordinals are the highest; inserting constants above them
     * shifts every later ordinal.
     */
    MidNightLast,
    MidNightFirst,
}
