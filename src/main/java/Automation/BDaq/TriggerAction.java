/*
 * Names the one trigger action ActionNone, coded 0 by toInt.
 */
package Automation.BDaq;

public enum TriggerAction {
    ActionNone(0);

    private final int m_value;

    private TriggerAction(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
