/*
 * Names the single access mode ModeRead, whose toInt code is 0.
 */
package Automation.BDaq;

public enum AccessMode {
    ModeRead(0);

    private final int m_value;

    private AccessMode(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
