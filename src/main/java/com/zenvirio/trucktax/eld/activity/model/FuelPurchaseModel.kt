/*
 * A ViewModel that exposes fuel purchase fields as LiveData for observers.
 */
package com.zenvirio.trucktax.eld.activity.model

import android.widget.ArrayAdapter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Pairs each private MutableLiveData with a public LiveData view of the same object, so only this
 * class can post values while observers only read them; the public properties are vars, so they
 * can be pointed at other LiveData.
 */
class FuelPurchaseModel: ViewModel() {

    private val className = this.javaClass.simpleName

    private val _locationDesc = MutableLiveData<String>()
    private val _qty = MutableLiveData<Long>()
    private val _amount = MutableLiveData<Double>()
    private val _truckNo = MutableLiveData<String>()
    private val _fuelList = MutableLiveData<ArrayAdapter<String>>()

    var locationDesc: LiveData<String> = _locationDesc
    var qty: LiveData<Long> = _qty
    var amount: LiveData<Double> = _amount
    var truckNo: LiveData<String> = _truckNo
    var fuelList: LiveData<ArrayAdapter<String>> = _fuelList
}
