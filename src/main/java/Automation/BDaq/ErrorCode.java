/*
 * Lists result codes with their integer values; lookup maps a raw integer back by scanning
 * values().
 */
package Automation.BDaq;

public enum ErrorCode {
    /**
     * Success must stay 0, because xthrow(int) treats only Success as no error.
     */
    Success(0),
    ErrorUndefined(1),
    ErrorFuncNotInited(2),
    ErrorParamOutOfRange(3),
    ErrorDeviceNotExist(4);

    private final int m_value;

    private ErrorCode(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }

    /**
     * Codes with no matching constant give ErrorUndefined.
     */
    public static ErrorCode lookup(int value) {
        for (ErrorCode x : values()) {
            if (x.toInt() == value) {
                return x;
            }
        }
        return ErrorUndefined;
    }
}
