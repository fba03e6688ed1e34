/*
 * Names the one burnout return type, Current, which toInt gives as 0.
 */
package Automation.BDaq;

public enum BurnoutRetType {
    Current(0);

    private final int m_value;

    private BurnoutRetType(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
