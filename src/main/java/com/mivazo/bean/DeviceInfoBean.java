/*
 * Collects device and SIM identifiers, hardware names, OS version and network operator in one
 * serializable object. Values arrive through setters, and only the IMEI list and operator name
 * have getters. Code in the same package can also read the package-private fields directly.
 */
package com.mivazo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DeviceInfoBean implements Serializable {
    /**
     * Lists are kept by reference, so later changes to a list that was passed in show up here.
     */
    ArrayList<String> IMEINo_Array;
    ArrayList<String> IMSI_Array;
    String Hardware;
    String brand;
    String deviceId;
    String macAddrs;
    String manufacturer;
    String model;
    String network_Operator_Name;
    String os_Version;
    String phoneType;
    String product;
    String serial_Number;

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHardware(String hardware) {
        // No this. is needed because the field Hardware differs from the parameter hardware only
        // by case.
        Hardware = hardware;
    }

    public void setIMEINo_Array(ArrayList<String> IMEINo_Array) {
        this.IMEINo_Array = IMEINo_Array;
    }

    public ArrayList<String> getIMEINo_Array() {

        return IMEINo_Array;
    }

    /**
     * Stores its argument in IMSI_Array, not IMEINo_Array, whatever the parameter is called.
     */
    public void setIMSI_Array(ArrayList<String> IMEINo_Array) {
        this.IMSI_Array = IMEINo_Array;
    }

    /**
     * Writes the macAddrs field.
     */
    public void setMAC_Address(String macAddress) {
        this.macAddrs = macAddress;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetwork_Operator_Name(String network_Operator_Name) {
        this.network_Operator_Name = network_Operator_Name;
    }

    public String getNetwork_Operator_Name() {

        return network_Operator_Name;
    }

    public void setOs_Version(String os_Version) {
        this.os_Version = os_Version;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setSerial_Number(String serial_Number)
    {
        this.serial_Number = serial_Number;
    }

}
