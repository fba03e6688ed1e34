/*
 * Wraps a native features handle and reads its maximum channel count through TCntrFeatures.
 */
package Automation.BDaq;

public class CntrFeatures {
    private long m_nativeObj;

    protected CntrFeatures(long nativeFeatures) {
        m_nativeObj = nativeFeatures;
    }

    public int getChannelCountMax() {
        return TCntrFeatures.getChannelCountMax(m_nativeObj);
    }
}
