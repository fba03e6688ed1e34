/*
 * Names the single active-signal setting ActiveNone, with toInt code 0.
 */
package Automation.BDaq;

public enum ActiveSignal {
    ActiveNone(0);

    private final int m_value;

    private ActiveSignal(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
