/*
 * Mutable holder of one counter event's id, length and data array, filled by UdCounterCtrl's
 * native handler.
 */
package Automation.BDaq;

public class UdCntrEventArgs {
    public EventId Id;
    public int Length;
    public int[] Data;

    protected UdCntrEventArgs(EventId id, int length, int[] data) {
        Id = id;
        Length = length;
        Data = data;
    }
}
