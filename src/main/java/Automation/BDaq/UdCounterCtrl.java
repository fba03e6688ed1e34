/*
 * Counter control around a native control created in the constructor and reached through
 * nativeCtrl(). Channel wrappers are built lazily from the native channel array and dropped on
 * deinitialization, while reads, snapshots, compare settings and resets go straight to
 * TUdCounterCtrl and return mapped ErrorCode values. Deprecated single-channel properties forward
 * to the channel at getChannelStart(). The native event handler is attached only while at least
 * one listener is registered.
 */
package Automation.BDaq;

public class UdCounterCtrl extends CntrCtrlBase {
    private UdChannel[] m_channels;

    public UdCounterCtrl() {
        nativeCtrl(TDaqCtrlBase.Create(8192));
    }

    /**
     * Returns null before initialization; otherwise the array is built once, sized by
     * getChannelCountMax(), with element i wrapping item i of the native array, and is cached
     * until DeinitializeControl clears it.
     */
    public UdChannel[] getChannels() {
        if (getInitialized() == false) {
            return null;
        }
        if (m_channels == null) {
            m_channels = new UdChannel[getFeatures().getChannelCountMax()];
            long nativeArray = TUdCounterCtrl.getChannels(nativeCtrl());
            for (int i = 0; i < m_channels.length; ++i) {
                m_channels[i] = new UdChannel(TArray.getItem(nativeArray, i));
            }
        }
        return m_channels;
    }

    /**
     * The ErrorCode from Read is discarded, so a failed read returns whatever x[0] holds, 0 unless
     * the native call wrote it.
     */
    @Deprecated
    public int getValue() {
        int[] x = new int[1];
        Read(1, x);
        return x[0];
    }
    
    /**
     * Reports CountingNone when uninitialized or when the channel start is negative; otherwise
     * returns the counting type of channel getChannelStart().
     */
    @Deprecated
    public CountingType getCountingType() {
        if (getInitialized() == false || getChannelStart() < 0) {
            return CountingType.CountingNone;
        }
        return getChannels()[getChannelStart()].getCountingType();
    }
    /**
     * Passes ErrorFuncNotInited to DaqException.xthrow under the same conditions the getter
     * checks, then sets the counting type on channel getChannelStart().
     */
    @Deprecated
    public void setCountingType(CountingType value) throws DaqException {
        if (getInitialized() == false || getChannelStart() < 0) {
            DaqException.xthrow(ErrorCode.ErrorFuncNotInited);
        }
        getChannels()[getChannelStart()].setCountingType(value);
    }
    
    @Deprecated
    public int getInitialValue() {
        if (getInitialized() == false || getChannelStart() < 0) {
            return 0;
        }
        return getChannels()[getChannelStart()].getInitialValue();
    }
    @Deprecated
    public void setInitialValue(int value) throws DaqException {
        if (getInitialized() == false || getChannelStart() < 0) {
            DaqException.xthrow(ErrorCode.ErrorFuncNotInited);
        }
        getChannels()[getChannelStart()].setInitialValue(value);
    }
    
    @Deprecated
    public int getResetTimesByIndex() {
        if (getInitialized() == false || getChannelStart() < 0) {
            return 0;
        }
        return getChannels()[getChannelStart()].getResetTimesByIndex();
    }
    @Deprecated
    public void setResetTimesByIndex(int value) throws DaqException {
        if (getInitialized() == false || getChannelStart() < 0) {
            DaqException.xthrow(ErrorCode.ErrorFuncNotInited);
        }
        getChannels()[getChannelStart()].setResetTimesByIndex(value);
    }

    /**
     * data.value receives x[0] whatever code comes back, and that code is returned.
     */
    public ErrorCode Read(IntByRef data) {
        int[] x = new int[1];
        ErrorCode ret = Read(1, x);
        data.value = x[0];
        return ret;
    }
    /**
     * No initialization check here, unlike the compare methods; the native status is mapped with
     * ErrorCode.lookup.
     */
    public ErrorCode Read(int count, int[] buffer) {
        return ErrorCode.lookup(TUdCounterCtrl.Read(nativeCtrl(), count, buffer));
    }

    @Deprecated
    public ErrorCode SnapStart(int srcId) {
        return ErrorCode.lookup(TUdCounterCtrl.SnapStart(nativeCtrl(), srcId));
    }
    public ErrorCode SnapStart(EventId srcId) {
        return ErrorCode.lookup(TUdCounterCtrl.SnapStart(nativeCtrl(), srcId.toInt()));
    }

    @Deprecated
    public ErrorCode SnapStop(int srcId) {
        return ErrorCode.lookup(TUdCounterCtrl.SnapStop(nativeCtrl(), srcId));
    }
    public ErrorCode SnapStop(EventId srcId) {
        return ErrorCode.lookup(TUdCounterCtrl.SnapStop(nativeCtrl(), srcId.toInt()));
    }

    /**
     * Targets channel getChannelStart(); the initialization check happens in the three-argument
     * overload it calls.
     */
    @Deprecated
    public ErrorCode CompareSetTable(int count, int[] table) {
        return CompareSetTable(getChannelStart(), count, table);
    }
    /**
     * Returns ErrorFuncNotInited without any native call when the control is not initialized.
     */
    public ErrorCode CompareSetTable(int channel, int count, int[] table) {
        if (getInitialized() == false) {
            return ErrorCode.ErrorFuncNotInited;
        }
        return ErrorCode.lookup(TUdCounterCtrl.CompareSetTable(nativeCtrl(), channel, count, table));
    }

    @Deprecated
    public ErrorCode CompareSetInterval(int start, int increment, int count) {
        return CompareSetInterval(getChannelStart(), start, increment, count);
    }
    /**
     * start, increment and count map to the native start point, compare interval and number of
     * comparisons, in that order.
     */
    public ErrorCode CompareSetInterval(int channel, int start, int increment, int count) {
        if (getInitialized() == false) {
            return ErrorCode.ErrorFuncNotInited;
        }
        return ErrorCode.lookup(TUdCounterCtrl.CompareSetInterval(nativeCtrl(), channel, start, increment, count));
    }

    @Deprecated
    public ErrorCode CompareClear() {
        return CompareClear(getChannelStart());
    }
    public ErrorCode CompareClear(int channel) {
        if (getInitialized() == false) {
            return ErrorCode.ErrorFuncNotInited;
        }
        return ErrorCode.lookup(TUdCounterCtrl.CompareClear(nativeCtrl(), channel));
    }

    public ErrorCode ValueReset() {
        return ErrorCode.lookup(TUdCounterCtrl.ValueReset(nativeCtrl()));
    }
    
    private UdCntrEventDelegate m_udCntrEvent = new UdCntrEventDelegate();
    /**
     * Key returned by addEventHandler and needed to detach the handler; 0 while no handler is
     * attached.
     */
    private long m_keyUdCntrEvent;
    /**
     * Called from native code: id is used as an index into EventId.values(), so it follows
     * declaration order rather than toInt(), and an out-of-range id throws, is caught, and the
     * event is dropped.
     */
    private TUdCntrEventDelegate m_nativeHandler = new TUdCntrEventDelegate() {
        @Override
        public void OnNativeEvent(int id, int length) {
            EventId eventId;
            try {
                eventId = EventId.values()[id];
            } catch(Exception e) {
                return;
            }
            // The data array comes from the Data field of the TUdCntrEventDelegate base and is
            // handed to listeners by reference.
            m_udCntrEvent.fireEvent(
                UdCounterCtrl.this,
                new UdCntrEventArgs(eventId, length, super.Data));
        }
    };


    public void addUdCntrEventListener(UdCntrEventListener listener) {
        if (listener == null) {
            return;
        }
        // Emptiness is checked before adding, so only the first listener triggers native
        // registration; later ones just join the list.
        boolean notifyNative = m_udCntrEvent.isEmpty();
        m_udCntrEvent.add(listener);
        if (notifyNative) {
            m_keyUdCntrEvent = TDaqCtrlBase.addEventHandler(nativeCtrl(),
                                                         EventId.EvtUdIndex0.toInt(),
                                                         m_nativeHandler);
        }
    }
    /**
     * Returning early on an empty list means the native removal is attempted only when a removal
     * actually empties it.
     */
    public void removeUdCntrEventListener(UdCntrEventListener listener) {
        if (listener == null || m_udCntrEvent.isEmpty()) {
            return;
        }
        m_udCntrEvent.remove(listener);
        if (m_udCntrEvent.isEmpty()) {
            TDaqCtrlBase.removeEventHandler(nativeCtrl(),
                                         EventId.EvtUdIndex0.toInt(),
                                         m_keyUdCntrEvent);
            m_keyUdCntrEvent = 0;
        }
    }

    @Override
    protected boolean InitializeControl() {
        if (super.InitializeControl() == false) {
            return false;
        }

        return true;
    }

    @Override
    protected void DeinitializeControl() {
        TCntrCtrlBase.setEnabled(nativeCtrl(), false);
        m_channels = null;
        super.DeinitializeControl();
    }
}
