/*
 * Holds process-wide mutable settings: the app ID that names the database file, user and ad IDs
 * that default to the "X" placeholder, the current video position, and service addresses ending in
 * an appID query parameter.
 */
package com.evletra.dohprincess.Device;

public class GeneralVariable
{
    public static String appID="KZ2y31";
    public static String userID = "X";
    public static String admobID = "X";
    public static int videoPosition=0;
    public static String UserIDWebService="http://appmaker.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService="http://appmaker.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService="http://appmaker.example/webservices/KZ.asmx/getKZupdate?appID=";
}
