/*
 * Static native accessors for one counter channel identified by a native handle; UdChannel wraps
 * them and passes each setter's int result to DaqException.xthrow.
 */
package Automation.BDaq;

final class TUdChannel {
    public native static int getChannel(long nativeObj);

    public native static boolean getNoiseFiltered(long nativeObj);
    public native static int setNoiseFiltered(long nativeObj, boolean value);

    public native static int getCountingType(long nativeObj);
    public native static int setCountingType(long nativeObj, int value);

    public native static int getInitialValue(long nativeObj);
    public native static int setInitialValue(long nativeObj, int value);

    public native static int getResetTimesByIndex(long nativeObj);
    public native static int setResetTimesByIndex(long nativeObj, int value);
}
