/*
 * Names the one filter type FilterNone, with toInt code 0.
 */
package Automation.BDaq;

public enum FilterType {
    FilterNone(0);

    private final int m_value;

    private FilterType(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
