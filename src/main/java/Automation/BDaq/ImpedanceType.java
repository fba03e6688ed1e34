/*
 * Names the one impedance type Ipd1Momh, with toInt code 0.
 */
package Automation.BDaq;

public enum ImpedanceType {
    Ipd1Momh(0);

    private final int m_value;

    private ImpedanceType(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
