/*
 * Names the one counter capability Primary, with toInt code 0.
 */
package Automation.BDaq;

public enum CounterCapability {
    Primary(0);

    private final int m_value;

    private CounterCapability(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
