/*
 * Holds one int that a call such as Read(IntByRef) fills in for its caller.
 */
package Automation.BDaq;

public class IntByRef {
    public int value;
}
