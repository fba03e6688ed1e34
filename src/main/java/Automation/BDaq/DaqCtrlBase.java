/*
 * setSelectedDevice first tears down any current setup, then points the handle at the new device,
 * then runs the InitializeControl hook. Dispose does the same teardown and then releases the
 * handle.
 */
package Automation.BDaq;

/**
 * Holds the native control. getInitialized() is true from a successful InitializeControl() until
 * DeinitializeControl().
 */
public abstract class DaqCtrlBase {
    private long m_nativeCtrl;
    private boolean m_initialized;

    protected long nativeCtrl() {
        return m_nativeCtrl;
    }
    protected void nativeCtrl(long value) {
        m_nativeCtrl = value;
    }

    public boolean getInitialized() {
        return m_initialized;
    }

    public void setSelectedDevice(int deviceNumber) throws DaqException {
        if (m_initialized) {
            DeinitializeControl();
        }
        // If this throws, InitializeControl never runs and m_initialized stays false after the
        // teardown above; the test deviceWithNoCard relies on this.
        DaqException.xthrow(TDaqCtrlBase.setSelectedDevice(m_nativeCtrl, deviceNumber));
        m_initialized = InitializeControl();
    }

    public void Dispose() {
        if (m_initialized) {
            DeinitializeControl();
        }
        TDaqCtrlBase.Release(m_nativeCtrl);
        m_nativeCtrl = 0;
    }

    protected boolean InitializeControl() {
        return true;
    }

    /**
     * Overrides must call this to clear the flag, as CntrCtrlBase does.
     */
    protected void DeinitializeControl() {
        m_initialized = false;
    }
}
