/*
 * Names the counter events. SnapStart and SnapStop also accept the int from toInt, as the test
 * shows.
 */
package Automation.BDaq;

/**
 * Each code equals its position in values(): the native handler in UdCounterCtrl indexes by it.
 */
public enum EventId {
    EvtPropertyChanged(0), EvtUdIndex0(1);

    private final int m_value;

    private EventId(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
