/*
 * Declares the native counter-control calls used by CntrCtrlBase. Each takes the control handle,
 * and the setters return a raw error code for xthrow.
 */
package Automation.BDaq;

final class TCntrCtrlBase {
    public native static int setEnabled(long nativeObj, boolean value);

    public native static int getChannelStart(long nativeObj);
    public native static int setChannelStart(long nativeObj, int value);

    /**
     * Returns a native features handle, read with TCntrFeatures.
     */
    public native static long getFeatures(long nativeObj);
}
