/*
 * Adds counter settings to DaqCtrlBase by passing its native handle to the static calls of
 * TCntrCtrlBase. The setters hand each raw result to DaqException.xthrow, so any result other than
 * 0 throws. The features wrapper lives in m_features and is dropped whenever the control is
 * deinitialized.
 */
package Automation.BDaq;

public abstract class CntrCtrlBase extends DaqCtrlBase {
    private CntrFeatures m_features;

    public CntrFeatures getFeatures() {
        // Built once and cached until DeinitializeControl clears it.
        if (m_features == null) {
            m_features = new CntrFeatures(TCntrCtrlBase.getFeatures(nativeCtrl()));
        }
        return m_features;
    }

    public int getChannelStart() {
        return TCntrCtrlBase.getChannelStart(nativeCtrl());
    }
    public void setChannelStart(int value) throws DaqException {
        DaqException.xthrow(TCntrCtrlBase.setChannelStart(nativeCtrl(), value));
    }

    public void setEnabled(boolean value) throws DaqException {
        DaqException.xthrow(TCntrCtrlBase.setEnabled(nativeCtrl(), value));
    }

    @Override
    protected void DeinitializeControl() {
        // The cache is cleared before the base call, so features are read again after another
        // device is selected.
        m_features = null;
        super.DeinitializeControl();
    }
}
