/*
 * Names the one frequency measuring method AutoAdaptive, coded 0 by toInt.
 */
package Automation.BDaq;

public enum FreqMeasureMethod {
    AutoAdaptive(0);

    private final int m_value;

    private FreqMeasureMethod(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
