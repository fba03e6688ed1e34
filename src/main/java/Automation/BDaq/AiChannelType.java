/*
 * Names the one analog-input channel type, AllSingleEnded, coded as 0 by toInt.
 */
package Automation.BDaq;

public enum AiChannelType {
    AllSingleEnded(0);

    private final int m_value;

    private AiChannelType(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
