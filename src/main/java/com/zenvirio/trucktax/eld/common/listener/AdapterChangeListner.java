/*
 * Callback interface whose single method receives one string, named latLong.
 */
package com.zenvirio.trucktax.eld.common.listener;

public interface AdapterChangeListner {
    public void adapterListner(String latLong);
}
