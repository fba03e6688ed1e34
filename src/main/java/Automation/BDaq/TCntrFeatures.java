/*
 * Declares the native read of the maximum channel count from a features handle.
 */
package Automation.BDaq;

final class TCntrFeatures {
    public native static int getChannelCountMax(long nativeObj);
}
