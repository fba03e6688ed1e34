package card;

/**
 * Stand-in of the card's signal inputs, for tests and the example: sends pulses to the stand-in
 * card of daqcard.c.
 */
public final class SignalInput {
    static {
        System.loadLibrary("daqcard");
    }

    /**
     * Sends pulses count pulses to a channel's counter input.
     */
    public native static void count(int channel, int pulses);

    /**
     * Sends one pulse to a channel's index input.
     */
    public native static void index(int channel);
}
