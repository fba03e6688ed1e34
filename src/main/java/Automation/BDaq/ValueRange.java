/*
 * Keeps ErrorCode's toInt and lookup shape, but a missing code gives null instead of a default
 * constant, so callers must check for null.
 */
package Automation.BDaq;

/**
 * Holds no constants yet: lookup gives null for every code.
 */
public enum ValueRange {
    ;

    private final int m_value;

    private ValueRange(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }

    public static ValueRange lookup(int value) {
        for (ValueRange x : values()) {
            if (x.toInt() == value) {
                return x;
            }
        }
        return null;
    }
}
