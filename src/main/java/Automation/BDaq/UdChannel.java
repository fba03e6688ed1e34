/*
 * Java view of one counter channel held as a native handle: each getter forwards to TUdChannel,
 * and each setter hands the native int result to DaqException.xthrow so failures surface as
 * DaqException.
 */
package Automation.BDaq;

public class UdChannel {
    /**
     * Item of the control's native channel array, supplied by UdCounterCtrl.getChannels and passed
     * unchanged to every call.
     */
    private long m_nativeObj;

    protected UdChannel(long nativeChannel) {
        m_nativeObj = nativeChannel;
    }

    public int getChannel() {
        return TUdChannel.getChannel(m_nativeObj);
    }

    public boolean getNoiseFiltered() {
        return TUdChannel.getNoiseFiltered(m_nativeObj);
    }
    public void setNoiseFiltered(boolean value) throws DaqException {
        DaqException.xthrow(TUdChannel.setNoiseFiltered(m_nativeObj, value));
    }

    /**
     * An unrecognized native code becomes CountingType.CountingNone rather than an error.
     */
    public CountingType getCountingType() {
        return Utils.toCountingType(TUdChannel.getCountingType(m_nativeObj));
    }
    public void setCountingType(CountingType value) throws DaqException {
        DaqException.xthrow(TUdChannel.setCountingType(m_nativeObj, value.toInt()));
    }

    public int getInitialValue() {
        return TUdChannel.getInitialValue(m_nativeObj);
    }
    public void setInitialValue(int value) throws DaqException {
        DaqException.xthrow(TUdChannel.setInitialValue(m_nativeObj, value));
    }

    public int getResetTimesByIndex() {
        return TUdChannel.getResetTimesByIndex(m_nativeObj);
    }
    public void setResetTimesByIndex(int value) throws DaqException {
        DaqException.xthrow(TUdChannel.setResetTimesByIndex(m_nativeObj, value));
    }
}
