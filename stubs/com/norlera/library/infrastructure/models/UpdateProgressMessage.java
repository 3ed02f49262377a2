package com.norlera.library.infrastructure.models;

/* Stand-in for the SunTech ST20 library (com.norlera.library), which no registry serves: only the members its own classes and the app call. */
public class UpdateProgressMessage {
    private final String description;
    private final int percentage;

    public UpdateProgressMessage(String description, int percentage) {
        this.description = description;
        this.percentage = percentage;
    }

    @Override
    public String toString() { return description + " " + percentage + "%"; }
}
