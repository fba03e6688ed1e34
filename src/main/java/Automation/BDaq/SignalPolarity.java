/*
 * Names the one signal polarity Negative, which toInt gives as 0.
 */
package Automation.BDaq;

public enum SignalPolarity {
    Negative(0);

    private final int m_value;

    private SignalPolarity(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
