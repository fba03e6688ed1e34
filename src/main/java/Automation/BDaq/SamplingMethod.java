/*
 * Names two sampling methods; toInt gives EqualTimeSwitch 0 and Simultaneous 1.
 */
package Automation.BDaq;

public enum SamplingMethod {
    EqualTimeSwitch(0), Simultaneous(1);

    private final int m_value;

    private SamplingMethod(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
