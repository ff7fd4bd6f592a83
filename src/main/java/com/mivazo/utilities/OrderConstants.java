package com.mivazo.utilities;

public class OrderConstants {

    //Key values for order history
    public static String myOrdersKey = "jiomart_my_orders";
    /**
     * The fields are not final, so an assignment anywhere changes the key for every reader.
     */
    public static String myOrdersNativeKey = "jiomart_my_orders_native";
}
