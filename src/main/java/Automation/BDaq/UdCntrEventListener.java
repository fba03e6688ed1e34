/*
 * The callback that UdCntrEventDelegate.fireEvent calls with the sender and the event data.
 */
package Automation.BDaq;

public interface UdCntrEventListener {
    void UdCntrEvent(Object sender, UdCntrEventArgs args);
}
