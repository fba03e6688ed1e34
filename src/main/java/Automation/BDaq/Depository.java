/*
 * Maps the single constant DepositoryNone to integer code 0, returned by toInt.
 */
package Automation.BDaq;

public enum Depository {
    DepositoryNone(0);

    private final int m_value;

    private Depository(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
