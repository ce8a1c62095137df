/*
 * Runs app startup: seeds or refreshes the database through DataBaseSystem, then creates the app's
 * folder through HardWare.
 */
package com.evletra.princessjellyz.Device;

import android.content.Context;

public class System {
    //-------------------------------------------------------------------------------------------------------------------------------------------
    // Initialization System
    // Create DataBase
    // Make Folder
    public static void initialization(Context _context) {
        try {
            DataBaseSystem.setAppInfoToDataBase(_context);
            // Both steps share one try block that swallows any exception, so a failure in the
            // database step also skips folder creation.
            HardWare.makeFolder(_context);
        } catch (Exception _exception) {
        }
    }
    //-------------------------------------------------------------------------------------------------------------------------------------------
}
//-----------------------------------------------------------------------------------------------------------------------------------------------
