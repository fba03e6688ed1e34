/*
 * A plain mutable holder of two doubles, with no checks on their values.
 */
package Automation.BDaq;

/**
 * Filled and read by TPoChannel: the high and low periods of a pulse.
 */
public class PulseWidth {
    public double HiPeriod;
    public double LoPeriod;
}
