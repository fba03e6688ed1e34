/*
 * Maps the single direction constant Input to integer code 0, returned by toInt.
 */
package Automation.BDaq;

public enum DioPortDir {
    Input(0);

    private final int m_value;

    private DioPortDir(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
