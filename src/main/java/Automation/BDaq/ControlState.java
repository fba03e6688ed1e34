/*
 * Names the one control state Uninited, which toInt gives as 0.
 */
package Automation.BDaq;

public enum ControlState {
    Uninited(0);

    private final int m_value;

    private ControlState(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
