/*
 * Names the one product id BD_UNKNOWN, whose toInt code is -1.
 */
package Automation.BDaq;

public enum ProductId {
    BD_UNKNOWN(-1);

    private final int m_value;

    private ProductId(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
