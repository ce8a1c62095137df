/*
 * Holds process-wide mutable values shared by startup and the list: the app ID that names the
 * database file, user and ad IDs where "X" means not yet obtained, the last tapped list position,
 * and web-service base addresses.
 */
package com.evletra.princessjellyz.Device;

public class GeneralVariable {

    public static String appID = "YOUR_APP_ID";
    public static String userID = "X";
    public static String admobID = "X";
    public static int videoPosition = 0;

    // WebServices

    // Public GetUserID
    public static String UserIDWebService ="http://webservices.example/webservices/fileDownload.asmx/getUserID?appID=";
    // AdmobID
    public static String AdmobIDWebService ="http://webservices.example/webservices/KZ.asmx/getAdmobID?appID=";
    // Update
    public static String updateWebService ="http://webservices.example/webservices/KZ.asmx/getKZupdate?appID=";
}
//-----------------------------------------------------------------------------------------------------------------------------------------------
