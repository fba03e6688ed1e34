/*
 * Carries the ErrorCode of a failed call, using the code's name as its message. xthrow turns
 * returned codes into exceptions.
 */
package Automation.BDaq;

public class DaqException extends Exception {
    private final ErrorCode m_errorCode;

    public DaqException(ErrorCode errorCode) {
        super(errorCode.toString());
        m_errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return m_errorCode;
    }

    /**
     * Throws for every code but Success.
     */
    public static void xthrow(ErrorCode errorCode) throws DaqException {
        if (errorCode != ErrorCode.Success) {
            throw new DaqException(errorCode);
        }
    }

    /**
     * Raw codes go through ErrorCode.lookup, so 0 passes and an unknown code such as 99 throws
     * ErrorUndefined.
     */
    public static void xthrow(int errorCode) throws DaqException {
        xthrow(ErrorCode.lookup(errorCode));
    }
}
