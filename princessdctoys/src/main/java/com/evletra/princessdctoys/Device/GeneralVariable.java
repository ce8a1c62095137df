/*
 * Holds process-wide static settings: the app ID that names the database file, the user and ad IDs
 * ("X" until loaded), the last clicked list position, and three web-service address prefixes
 * ending in an appID= parameter.
 */
package com.evletra.princessdctoys.Device;

public class GeneralVariable {
    public static String appID="YOUR_APP_ID";
    public static String userID="X";
    public static String admobID="X";
    public static int videoPosition=0;
    public static String UserIDWebService="http://appserver.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService="http://appserver.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService="http://appserver.example/webservices/KZ.asmx/getKZupdate?appID=";

}
