/*
 * Declares one native static accessor that returns an item handle by index.
 */
package Automation.BDaq;

final class TArray {
    public native static long getItem(long nativeObj, int index);
}
