/*
 * Sets up a counter control and prints what it reports. The device is selected first, then
 * channels 0 and 1 get their counting direction and start value. The event listener and SnapStart
 * are in place before setEnabled, and the pulses come only after that. Read and Dispose run last,
 * once the pulses have been sent.
 */
import Automation.BDaq.*;
import card.SignalInput;

/**
 * Counts up on channel 0 and down on channel 1 of device 0, then reads both counts and the counts
 * that an index pulse on channel 0 latched.
 */
public class CounterExample {
    public static void main(String[] args) throws DaqException {
        UdCounterCtrl ctrl = new UdCounterCtrl();
        // getChannels needs a selected device first; the test beforeDevice expects null from it
        // before that.
        ctrl.setSelectedDevice(0);
        UdChannel[] channels = ctrl.getChannels();
        channels[0].setCountingType(CountingType.UpCount);
        channels[0].setInitialValue(100);
        channels[1].setCountingType(CountingType.DownCount);
        channels[1].setInitialValue(50);
        ctrl.addUdCntrEventListener(new UdCntrEventListener() {
            public void UdCntrEvent(Object sender, UdCntrEventArgs e) {
                System.out.print(e.Id + " latched:");
                for (int i = 0; i < e.Length; ++i) {
                    System.out.print(" " + e.Data[i]);
                }
                System.out.println();
            }
        });
        // The listener and SnapStart come before the pulses so that the index pulse on channel 0
        // raises an event carrying the latched counts.
        ctrl.SnapStart(EventId.EvtUdIndex0);
        ctrl.setEnabled(true);

        SignalInput.count(0, 7);
        SignalInput.count(1, 3);
        SignalInput.index(0);

        int[] counts = new int[2];
        // Read returns an ErrorCode rather than throwing, so a failure shows up only in the
        // printed result.
        ErrorCode ret = ctrl.Read(2, counts);
        System.out.println("Read: " + ret + ", channel 0 = " + counts[0] + ", channel 1 = " + counts[1]);
        ctrl.Dispose();
    }
}
