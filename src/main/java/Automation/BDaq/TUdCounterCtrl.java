/*
 * Static native entry points for a counter control addressed by its native handle; UdCounterCtrl
 * calls them and maps every int result through ErrorCode.lookup.
 */
package Automation.BDaq;

final class TUdCounterCtrl {
    /**
     * Returns a handle to a native channel array, not Java objects; UdCounterCtrl reads its items
     * with TArray.getItem.
     */
    public native static long getChannels(long nativeObj);

    public native static int Read(long nativeObj, int count, int[] data);

    public native static int SnapStart(long nativeObj, int eventNum);
    public native static int SnapStop(long nativeObj, int eventNum);

    public native static int CompareSetTable(
            long nativeObj, int channelStart, int channelCount,
            int[] comparisonTable);

    public native static int CompareSetInterval(
            long nativeObj, int channelStart,
            int comparisonStartPoint, int comparisonCompareInterval, int comparisonTimes);

    public native static int CompareClear(long nativeObj, int channelStart);

    public native static int ValueReset(long nativeObj);
}
