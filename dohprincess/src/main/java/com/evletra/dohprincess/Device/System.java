package com.evletra.dohprincess.Device;

import android.content.Context;

/**
 * Start-up work: the database first, then the thumbnail folder.
 */
public class System
{
    public static void initialization(Context _context)
    {
        // An exception in the database setup skips makeFolder as well, and it is swallowed, so
        // start-up carries on without any sign of it.
        try
        {
            DataBaseSystem.setAppInfoToDataBase(_context);
            HardWare.makeFolder(_context);
        }
        catch (Exception _exception)
        {
        }
    }
}
