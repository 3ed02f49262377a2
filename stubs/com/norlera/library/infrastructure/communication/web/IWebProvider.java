package com.norlera.library.infrastructure.communication.web;

import com.norlera.library.infrastructure.models.DeviceInfo;

import java.io.IOException;

import okhttp3.Response;

/* Stand-in for the SunTech ST20 library (com.norlera.library), which no registry serves: only the members its own classes and the app call. */
public interface IWebProvider {
    byte[] downloadUpdateFile(String url) throws IOException;

    Response sendUpdateResult(Integer status, DeviceInfo info, String message) throws IOException;
}
