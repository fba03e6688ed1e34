/*
 * Names the one signal-drop setting SignalNone, with toInt code 0.
 */
package Automation.BDaq;

public enum SignalDrop {
    SignalNone(0);

    private final int m_value;

    private SignalDrop(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
