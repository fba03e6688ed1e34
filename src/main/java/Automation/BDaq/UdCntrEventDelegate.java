/*
 * fireEvent iterates a snapshot of the CopyOnWriteArrayList, so a listener added or removed during
 * a fire takes effect only from the next event. Duplicates are kept: a listener added twice is
 * called twice, and one remove drops only one copy.
 */
package Automation.BDaq;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of one event. A listener may remove itself while the event is fired.
 */
class UdCntrEventDelegate {
    private CopyOnWriteArrayList<UdCntrEventListener> m_listeners = new CopyOnWriteArrayList<UdCntrEventListener>();

    public boolean isEmpty() {
        return m_listeners.isEmpty();
    }

    public void add(UdCntrEventListener listener) {
        m_listeners.add(listener);
    }

    public void remove(UdCntrEventListener listener) {
        m_listeners.remove(listener);
    }

    public void fireEvent(Object sender, UdCntrEventArgs args) {
        for (UdCntrEventListener listener : m_listeners) {
            listener.UdCntrEvent(sender, args);
        }
    }
}
