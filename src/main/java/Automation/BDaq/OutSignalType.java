/*
 * Names the one output signal type OutSignalNone, coded 0 by toInt.
 */
package Automation.BDaq;

public enum OutSignalType {
    OutSignalNone(0);

    private final int m_value;

    private OutSignalType(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
