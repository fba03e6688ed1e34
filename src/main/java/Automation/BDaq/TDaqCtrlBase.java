/*
 * Handles go back through Release, which DaqCtrlBase.Dispose calls. setSelectedDevice returns a
 * raw code that DaqException.xthrow checks.
 */
package Automation.BDaq;

/**
 * Static native accessors for a control handle. The native library is loaded once, here.
 */
final class TDaqCtrlBase {
    static {
        // The static block runs when the class is first used, so the library is loaded before any
        // native call here.
        System.loadLibrary("daqcard");
    }

    /**
     * Returns a new native control handle of the given control type.
     */
    public native static long Create(int type);
    public native static void Release(long nativeObj);

    public native static int setSelectedDevice(long nativeObj, int deviceNumber);

    /**
     * Returns the key that removeEventHandler takes.
     */
    public native static long addEventHandler(long nativeObj, int eventId, TUdCntrEventDelegate handler);
    public native static void removeEventHandler(long nativeObj, int eventId, long key);
}
