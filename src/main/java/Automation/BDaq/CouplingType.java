/*
 * Names the one coupling type ACCoupling, with toInt code 0.
 */
package Automation.BDaq;

public enum CouplingType {
    ACCoupling(0);

    private final int m_value;

    private CouplingType(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
