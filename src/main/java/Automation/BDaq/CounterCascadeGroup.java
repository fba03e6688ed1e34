/*
 * Names the one cascade group GroupNone, coded 0 by toInt.
 */
package Automation.BDaq;

public enum CounterCascadeGroup {
    GroupNone(0);

    private final int m_value;

    private CounterCascadeGroup(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
