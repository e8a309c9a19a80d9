/*
 * Holds a fixed server script address as a shared constant.
 */
package com.belritro.urdunews.fcm;

public class EndPoints {
    public static final String URL_REGISTER_DEVICE = "http://newsapp.example/firebase/UrduNews/RegisterDevice.php";
}
