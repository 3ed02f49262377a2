package com.norlera.library.infrastructure.models.exceptions;

/* Stand-in for the SunTech ST20 library (com.norlera.library), which no registry serves: only the members its own classes and the app call. */
public class NoEsnException extends Exception {
    public NoEsnException() { super("Device ESN not known yet"); }
}
