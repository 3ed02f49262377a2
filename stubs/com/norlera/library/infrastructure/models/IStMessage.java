package com.norlera.library.infrastructure.models;

import java.io.Serializable;

/* Stand-in for the SunTech ST20 library (com.norlera.library), which no registry serves: only the members its own classes and the app call. */
public interface IStMessage extends Serializable {
    void setMessage(byte[] data);

    void setMessage(String raw);
}
