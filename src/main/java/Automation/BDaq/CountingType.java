/*
 * Names the counting types; toInt gives CountingNone 0, DownCount 1 and UpCount 2.
 */
package Automation.BDaq;

public enum CountingType {
    CountingNone(0), DownCount(1), UpCount(2);

    private final int m_value;

    private CountingType(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
