/*
 * open() records each control in m_ctrls, so the @After method disposes every one, even when a
 * test fails. The tests send pulses with SignalInput and then check what Read, getValue and the
 * index events report. Two failure styles are checked. Setters throw DaqException, whose code the
 * local assertThrows compares. Read and the Compare calls return an ErrorCode instead.
 */
package Automation.BDaq;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Assert;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import card.SignalInput;

/**
 * The jobs of UdCounterCtrl and UdChannel against the stand-in card of stubs/daqcard.c.
 */
public class UdCounterCtrlTest {
    private List<UdCounterCtrl> m_ctrls = new ArrayList<UdCounterCtrl>();

    private UdCounterCtrl open() throws DaqException {
        UdCounterCtrl ctrl = new UdCounterCtrl();
        // The control is recorded before setSelectedDevice, so it is disposed even if selecting
        // the device throws.
        m_ctrls.add(ctrl);
        ctrl.setSelectedDevice(0);
        return ctrl;
    }

    private static void assertThrows(ErrorCode expected, ThrowingRunnable call) {
        // Checks the exception's ErrorCode as well as its type.
        assertEquals(expected, Assert.assertThrows(DaqException.class, call).getErrorCode());
    }

    @After
    public void dispose() {
        // This also calls Dispose again on a control that openAndRelease already disposed.
        for (UdCounterCtrl ctrl : m_ctrls) {
            ctrl.Dispose();
        }
    }

    @Test
    public void openAndRelease() throws DaqException {
        // watcher is a second control on the same device, used to read channel 0 after ctrl is
        // gone.
        UdCounterCtrl watcher = open();
        UdCounterCtrl ctrl = open();
        assertTrue(ctrl.getInitialized());
        UdChannel[] before = ctrl.getChannels();
        // Reselecting the device is expected to build a new channel array.
        ctrl.setSelectedDevice(0);
        assertNotSame(before, ctrl.getChannels());

        ctrl.getChannels()[0].setCountingType(CountingType.UpCount);
        ctrl.setEnabled(true);
        SignalInput.count(0, 2);
        ctrl.Dispose();
        assertFalse(ctrl.getInitialized());
        assertNull(ctrl.getChannels());
        // The watcher must still read 2 afterwards, so these 5 pulses must not count: the count
        // that ctrl enabled is expected to stop when ctrl is disposed.
        SignalInput.count(0, 5);
        IntByRef count = new IntByRef();
        watcher.Read(count);
        assertEquals(2, count.value);
    }

    @Test
    public void deviceWithNoCard() throws DaqException {
        UdCounterCtrl ctrl = open();
        // Selecting device 7 fails. The earlier setup was already torn down, so the control must
        // be left uninitialized with no channels.
        assertThrows(ErrorCode.ErrorDeviceNotExist, () -> ctrl.setSelectedDevice(7));
        assertFalse(ctrl.getInitialized());
        assertNull(ctrl.getChannels());
    }

    @Test
    public void listChannels() throws DaqException {
        UdCounterCtrl ctrl = open();
        UdChannel[] channels = ctrl.getChannels();
        // Expects one channel per supported channel, numbered by position, and the same array on
        // each getChannels call.
        assertEquals(ctrl.getFeatures().getChannelCountMax(), channels.length);
        assertTrue(channels.length > 1);
        for (int i = 0; i < channels.length; ++i) {
            assertEquals(i, channels[i].getChannel());
        }
        assertSame(channels, ctrl.getChannels());
    }

    @Test
    public void configureChannel() throws DaqException {
        UdChannel channel = open().getChannels()[1];
        channel.setNoiseFiltered(true);
        channel.setCountingType(CountingType.DownCount);
        channel.setInitialValue(-12);
        channel.setResetTimesByIndex(3);
        assertTrue(channel.getNoiseFiltered());
        assertEquals(CountingType.DownCount, channel.getCountingType());
        assertEquals(-12, channel.getInitialValue());
        assertEquals(3, channel.getResetTimesByIndex());
        // A null counting type must throw NullPointerException without changing the channel, so
        // DownCount remains.
        Assert.assertThrows(NullPointerException.class, () -> channel.setCountingType(null));
        assertEquals(CountingType.DownCount, channel.getCountingType());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void configureStartChannel() throws DaqException {
        UdCounterCtrl ctrl = open();
        // The deprecated control-level setters act on the start channel. With start 2 the values
        // show up on channel 2, while channel 0 keeps CountingNone.
        ctrl.setChannelStart(2);
        ctrl.setCountingType(CountingType.UpCount);
        ctrl.setInitialValue(40);
        ctrl.setResetTimesByIndex(5);
        UdChannel channel = ctrl.getChannels()[2];
        assertEquals(CountingType.UpCount, channel.getCountingType());
        assertEquals(40, channel.getInitialValue());
        assertEquals(5, channel.getResetTimesByIndex());
        assertEquals(CountingType.UpCount, ctrl.getCountingType());
        assertEquals(40, ctrl.getInitialValue());
        assertEquals(5, ctrl.getResetTimesByIndex());
        assertEquals(CountingType.CountingNone, ctrl.getChannels()[0].getCountingType());
        // A start equal to the channel count is one past the last valid index and is rejected.
        assertThrows(ErrorCode.ErrorParamOutOfRange, () -> ctrl.setChannelStart(ctrl.getChannels().length));
    }

    @Test
    @SuppressWarnings("deprecation")
    public void beforeDevice() {
        UdCounterCtrl ctrl = new UdCounterCtrl();
        m_ctrls.add(ctrl);
        // Before a device is selected, the getters give defaults, the setters throw, and the
        // Compare calls return ErrorFuncNotInited.
        assertNull(ctrl.getChannels());
        assertEquals(CountingType.CountingNone, ctrl.getCountingType());
        assertEquals(0, ctrl.getInitialValue());
        assertEquals(0, ctrl.getResetTimesByIndex());
        assertThrows(ErrorCode.ErrorFuncNotInited, () -> ctrl.setCountingType(CountingType.UpCount));
        assertThrows(ErrorCode.ErrorFuncNotInited, () -> ctrl.setInitialValue(1));
        assertThrows(ErrorCode.ErrorFuncNotInited, () -> ctrl.setResetTimesByIndex(1));
        int[] table = {1, 2};
        assertEquals(ErrorCode.ErrorFuncNotInited, ctrl.CompareSetTable(2, table));
        assertEquals(ErrorCode.ErrorFuncNotInited, ctrl.CompareSetInterval(0, 1, 1));
        assertEquals(ErrorCode.ErrorFuncNotInited, ctrl.CompareClear());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void countAndRead() throws DaqException {
        UdCounterCtrl ctrl = open();
        UdChannel[] channels = ctrl.getChannels();
        channels[1].setCountingType(CountingType.UpCount);
        channels[1].setInitialValue(10);
        channels[2].setCountingType(CountingType.DownCount);
        channels[2].setInitialValue(20);
        // Channels are set up before setChannelStart(1) and setEnabled, so getValue reads channel
        // 1 at its initial 10.
        ctrl.setChannelStart(1);
        ctrl.setEnabled(true);
        assertEquals(10, ctrl.getValue());

        SignalInput.count(1, 4);
        SignalInput.count(2, 6);
        // Channel 3 never gets a counting type, so its 9 pulses are expected to leave it at 0.
        SignalInput.count(3, 9);
        IntByRef one = new IntByRef();
        assertEquals(ErrorCode.Success, ctrl.Read(one));
        // Channel 1 counts up: 10 + 4 = 14. Read(3, counts) then covers channels 1 to 3 from the
        // start channel, and channel 2 counts down: 20 - 6 = 14.
        assertEquals(14, one.value);
        int[] counts = new int[3];
        assertEquals(ErrorCode.Success, ctrl.Read(3, counts));
        assertArrayEquals(new int[] {14, 14, 0}, counts);
        assertEquals(14, ctrl.getValue());

        // ValueReset is expected to return the channels to their initial values 10 and 20, with
        // channel 3 still 0.
        assertEquals(ErrorCode.Success, ctrl.ValueReset());
        assertEquals(ErrorCode.Success, ctrl.Read(3, counts));
        assertArrayEquals(new int[] {10, 20, 0}, counts);
    }

    @Test
    public void readWithBadCount() throws DaqException {
        UdCounterCtrl ctrl = open();
        int[] buffer = new int[8];
        // A count of 0, above the channel count, or above the buffer length is rejected as a
        // return code, not an exception.
        assertEquals(ErrorCode.ErrorParamOutOfRange, ctrl.Read(0, buffer));
        assertEquals(ErrorCode.ErrorParamOutOfRange, ctrl.Read(ctrl.getChannels().length + 1, buffer));
        assertEquals(ErrorCode.ErrorParamOutOfRange, ctrl.Read(2, new int[1]));
    }

    @Test
    @SuppressWarnings("deprecation")
    public void indexEventsAndSnaps() throws DaqException {
        UdCounterCtrl ctrl = open();
        UdChannel[] channels = ctrl.getChannels();
        channels[0].setCountingType(CountingType.UpCount);
        channels[0].setInitialValue(5);
        // With one reset allowed by index, only the first index pulse is expected to reset channel
        // 0 to 5.
        channels[0].setResetTimesByIndex(1);
        channels[1].setCountingType(CountingType.UpCount);
        List<UdCntrEventArgs> first = new ArrayList<UdCntrEventArgs>();
        List<UdCntrEventArgs> second = new ArrayList<UdCntrEventArgs>();
        UdCntrEventListener firstListener = (sender, args) -> {
            // Listeners must receive the control itself as sender.
            assertSame(ctrl, sender);
            first.add(args);
        };
        UdCntrEventListener secondListener = (sender, args) -> second.add(args);
        ctrl.addUdCntrEventListener(firstListener);
        ctrl.addUdCntrEventListener(secondListener);
        ctrl.setEnabled(true);

        SignalInput.count(0, 3);
        SignalInput.count(1, 2);
        assertEquals(ErrorCode.Success, ctrl.SnapStart(EventId.EvtUdIndex0));
        // The index pulse latches 5 + 3 = 8 on channel 0 and 0 + 2 = 2 on channel 1, then resets
        // channel 0 to 5.
        SignalInput.index(0);
        assertEquals(1, first.size());
        assertEquals(1, second.size());
        assertEquals(EventId.EvtUdIndex0, first.get(0).Id);
        assertEquals(channels.length, first.get(0).Length);
        assertEquals(8, first.get(0).Data[0]);
        assertEquals(2, first.get(0).Data[1]);
        assertEquals(5, ctrl.getValue());

        SignalInput.count(0, 3);
        assertEquals(ErrorCode.Success, ctrl.SnapStop(EventId.EvtUdIndex0));
        // With snapping stopped the event still fires, but with Length 0 and empty Data. Channel 0
        // reaches 5 + 3 = 8 and is not reset again.
        SignalInput.index(0);
        assertEquals(0, first.get(1).Length);
        assertEquals(0, first.get(1).Data.length);
        assertEquals(8, ctrl.getValue());

        // SnapStart and SnapStop also take the int code from toInt.
        assertEquals(ErrorCode.Success, ctrl.SnapStart(EventId.EvtUdIndex0.toInt()));
        SignalInput.index(0);
        assertEquals(channels.length, first.get(2).Length);
        assertEquals(ErrorCode.Success, ctrl.SnapStop(EventId.EvtUdIndex0.toInt()));

        ctrl.removeUdCntrEventListener(firstListener);
        // Only secondListener sees this pulse, so first stays at 3 and second reaches 4. Once both
        // are removed, no listener sees any later event.
        SignalInput.index(0);
        assertEquals(3, first.size());
        assertEquals(4, second.size());
        ctrl.removeUdCntrEventListener(secondListener);
        SignalInput.index(0);
        assertEquals(4, second.size());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void compareSettings() throws DaqException {
        UdCounterCtrl ctrl = open();
        int last = ctrl.getChannels().length - 1;
        int[] table = {10, 20, 30};
        // The Compare forms without a channel act on the start channel, here the last one; the
        // forms with a leading channel take it explicitly.
        ctrl.setChannelStart(last);
        assertEquals(ErrorCode.Success, ctrl.CompareSetTable(3, table));
        assertEquals(ErrorCode.Success, ctrl.CompareSetInterval(0, 5, 4));
        assertEquals(ErrorCode.Success, ctrl.CompareClear());
        assertEquals(ErrorCode.Success, ctrl.CompareSetTable(0, 2, table));
        assertEquals(ErrorCode.Success, ctrl.CompareSetInterval(0, 0, 5, 4));
        assertEquals(ErrorCode.Success, ctrl.CompareClear(0));

        // Channel last + 1 is out of range, and a table count of 0 or above the table's 3 entries
        // is rejected.
        assertEquals(ErrorCode.ErrorParamOutOfRange, ctrl.CompareSetTable(last + 1, 1, table));
        assertEquals(ErrorCode.ErrorParamOutOfRange, ctrl.CompareSetInterval(last + 1, 0, 5, 4));
        assertEquals(ErrorCode.ErrorParamOutOfRange, ctrl.CompareClear(last + 1));
        assertEquals(ErrorCode.ErrorParamOutOfRange, ctrl.CompareSetTable(0, 0, table));
        assertEquals(ErrorCode.ErrorParamOutOfRange, ctrl.CompareSetTable(0, 4, table));
    }
}
