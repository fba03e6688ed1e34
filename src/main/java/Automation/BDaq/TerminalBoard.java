/*
 * Names the one terminal board WiringBoard, with toInt code 0.
 */
package Automation.BDaq;

public enum TerminalBoard {
    WiringBoard(0);

    private final int m_value;

    private TerminalBoard(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
