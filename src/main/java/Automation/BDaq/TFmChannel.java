/*
 * Static native accessors for one channel, each taking that channel's native handle; getters
 * return a property value and every setter returns an int.
 */
package Automation.BDaq;

final class TFmChannel {
    public native static int getChannel(long nativeObj);

    public native static boolean getNoiseFiltered(long nativeObj);
    public native static int setNoiseFiltered(long nativeObj, boolean value);

    public native static int getFmMethod(long nativeObj);
    public native static int setFmMethod(long nativeObj, int value);

    public native static double getCollectionPeriod(long nativeObj);
    public native static int setCollectionPeriod(long nativeObj, double value);
}
