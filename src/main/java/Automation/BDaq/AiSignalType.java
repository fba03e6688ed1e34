/*
 * Names three analog-input signal types, coded 0 to 2 in declaration order by toInt.
 */
package Automation.BDaq;

public enum AiSignalType {
    SingleEnded(0), Differential(1), PseudoDifferential(2);

    private final int m_value;

    private AiSignalType(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
