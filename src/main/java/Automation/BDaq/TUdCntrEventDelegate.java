/*
 * An abstract callback target whose public Data array and OnNativeEvent are reached from native
 * code.
 */
package Automation.BDaq;

/**
 * The object that the native side calls back: it fills Data, then calls OnNativeEvent.
 */
abstract class TUdCntrEventDelegate {
    public int[] Data;

    public abstract void OnNativeEvent(int id, int length);
}
