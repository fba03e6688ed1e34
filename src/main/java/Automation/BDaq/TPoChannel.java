/*
 * Static native accessors for one channel addressed by its native handle, grouped as getter and
 * setter pairs; every setter returns an int, and most getters return their value directly.
 */
package Automation.BDaq;

final class TPoChannel {
    public native static int getChannel(long nativeObj);

    public native static boolean getNoiseFiltered(long nativeObj);
    public native static int setNoiseFiltered(long nativeObj, boolean value);

    /**
     * Unlike the other getters, this one returns nothing and writes the pulse width into the
     * PulseWidth object the caller passes in.
     */
    public native static void getPulseWidth(long nativeObj, PulseWidth value);
    public native static int setPulseWidth(long nativeObj, PulseWidth value);

    public native static boolean getGated(long nativeObj);
    public native static int setGated(long nativeObj, boolean value);

    public native static int getGatePolarity(long nativeObj);
    public native static int setGatePolarity(long nativeObj, int value);

    public native static int getOutSignal(long nativeObj);
    public native static int setOutSignal(long nativeObj, int value);

    public native static int getOutCount(long nativeObj);
    public native static int setOutCount(long nativeObj, int value);
}
