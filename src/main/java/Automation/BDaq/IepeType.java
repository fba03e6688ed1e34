/*
 * Names the one IEPE type IEPENone, with toInt code 0.
 */
package Automation.BDaq;

public enum IepeType {
    IEPENone(0);

    private final int m_value;

    private IepeType(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
