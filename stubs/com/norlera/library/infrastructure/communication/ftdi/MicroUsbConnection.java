package com.norlera.library.infrastructure.communication.ftdi;

/* Stand-in for the SunTech ST20 library (com.norlera.library), which no registry serves: only the members its own classes and the app call. */
public class MicroUsbConnection extends SerialStConnection {
    public MicroUsbConnection() { super(115200); }
}
