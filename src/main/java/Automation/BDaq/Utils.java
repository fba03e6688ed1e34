/*
 * Static helpers for the package: converting native integer codes to enum constants, widening
 * signed ints to unsigned longs, and reading raw reference bits through sun.misc.Unsafe. Most
 * scalar converters scan values() for the first constant whose toInt() equals the code and fall
 * back to a fixed constant per type, so an unmatched code yields a value rather than an error.
 * Array converters apply the scalar version element by element, keeping length and order, and
 * return null for a null input.
 */
package Automation.BDaq;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

final class Utils {

    /**
     * Stays null if the reflective lookup in the static block fails, in which case toAddress
     * throws a NullPointerException.
     */
    public static Unsafe unsafe = null;
    /**
     * Offset of the first byte[] element from the array's start, for Unsafe accesses; 0 if
     * initialization failed.
     */
    public static long arrayByteBaseOffset = 0L;
    /**
     * Same for Object[]; toAddress reads element 0 at this offset.
     */
    public static long arrayObjectBaseOffset = 0L;

    static {
        try {
            // Unsafe is obtained by reading its private static theUnsafe field reflectively;
            // f.get(null) works because the field is static.
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            unsafe = (Unsafe) f.get(null);
            arrayByteBaseOffset = unsafe.arrayBaseOffset(byte[].class);
            arrayObjectBaseOffset = unsafe.arrayBaseOffset(Object[].class);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the 32-bit pattern of value as an unsigned long: -1 becomes 4294967295 and
     * Integer.MIN_VALUE becomes 2147483648, while non-negative values pass through unchanged.
     */
    public static long normalize(int value) {
        if (value >= 0) {
            return value;
        }
        // The int is sign-extended to long before the AND, so the mask clears the upper 32 bits.
        return 0xFFFFFFFFL & value;
    }

    /**
     * Wraps obj in a one-element array and reads the 4 bytes of that element slot, returning the
     * stored reference bits unsigned through normalize.
     */
    static long toAddress(Object obj) {
        Object[] array = new Object[] {obj};
        int objAddress = unsafe.getInt(array, arrayObjectBaseOffset);
        return normalize(objAddress);
    }

    /**
     * Returns the first AccessMode whose toInt() equals value; an unmatched code yields ModeRead.
     */
    public static AccessMode toAccessMode(int value) {
        for (AccessMode x : AccessMode.values()) {
            if (x.toInt() == value) {
                return x;
            }
        }
        return AccessMode.ModeRead;
    }

    /**
     * Codes matching no constant are treated as Uninited.
     */
    public static ControlState toControlState(int value) {
        for (ControlState x : ControlState.values()) {
            if (x.toInt() == value) {
                return x;
            }
        }
        return ControlState.Uninited;
    }
    
    /**
     * Unmatched product codes map to BD_UNKNOWN.
     */
    public static ProductId toProductId(int value) {
        for (ProductId x : ProductId.values()) {
            if (x.toInt() == value) {
                return x;
            }
        }
        return ProductId.BD_UNKNOWN;
    }

    /**
     * Falls back to WiringBoard when no constant matches.
     */
    public static TerminalBoard toTerminalBoard(int value) {
        for (TerminalBoard x : TerminalBoard.values()) {
            if (x.toInt() == value) {
                return x;
            }
        }
        return TerminalBoard.WiringBoard;
    }

    public static Depository toDepository(int value) {
        for (Depository x : Depository.values()) {
            if (x.toInt() == value) {
                return x;
            }
        }
        return Depository.DepositoryNone;
    }
    
    /**
     * Same scan written with a preset result and break; ret stays AllSingleEnded when nothing
     * matches.
     */
    public static AiChannelType toAiChannelType(int value) {
        AiChannelType ret = AiChannelType.AllSingleEnded;
        for (AiChannelType x : AiChannelType.values()) {
            if (x.toInt() == value) {
                ret = x;
                break;
            }
        }
        return ret;
    }
    
    /**
     * Only two codes are tested explicitly; every other value, including codes of no constant,
     * becomes PseudoDifferential.
     */
    public static AiSignalType toAiSignalType(int value) {
        if (value == AiSignalType.SingleEnded.toInt()) {
            return AiSignalType.SingleEnded;
        } else if (value == AiSignalType.Differential.toInt()) {
            return AiSignalType.Differential;
        } else {
            return AiSignalType.PseudoDifferential;
        }
    }
    
    /**
     * Delegates entirely to ValueRange.lookup, so unmatched codes get whatever that method
     * returns.
     */
    public static ValueRange toValueRange(int value) {
        return ValueRange.lookup(value);
    }
    /**
     * Null gives null, an empty array gives an empty array, and element i becomes
     * ValueRange.lookup(value[i]).
     */
    public static ValueRange[] toValueRange(int[] value) {
        ValueRange[] ret = null;
        if (value != null) {
            ret = new ValueRange[value.length];
            for (int i = 0; i < value.length; ++i) {
                ret[i] = ValueRange.lookup(value[i]);
            }
        }
        return ret;
    }
    
    /**
     * Any code other than EqualTimeSwitch's, valid or not, is reported as Simultaneous.
     */
    public static SamplingMethod toSamplingMethod(int value) {
        if (value == SamplingMethod.EqualTimeSwitch.toInt()) {
            return SamplingMethod.EqualTimeSwitch;
        } else {
            return SamplingMethod.Simultaneous;
        }
    }
    
    /**
     * Unmatched filter codes become FilterNone.
     */
    public static FilterType toFilterType(int value) {
        for (FilterType x : FilterType.values()) {
            if (x.toInt() == value) {
                return x;
            }
        }
        return FilterType.FilterNone;
    }
    public static FilterType[] toFilterType(int[] value) {
        FilterType[] ret = null;
        if (value != null) {
            ret = new FilterType[value.length];
            for (int i = 0; i < value.length; ++i) {
                ret[i] = Utils.toFilterType(value[i]);
            }
        }
        return ret;
    }
    
    public static BurnoutRetType toBurnoutRetType(int value) {
        BurnoutRetType ret = BurnoutRetType.Current;
        for (BurnoutRetType x : BurnoutRetType.values()) {
            if (x.toInt() == value) {
                ret = x;
                break;
            }
        }
        return ret;
    }
    public static BurnoutRetType[] toBurnoutRetType(int[] value) {
        BurnoutRetType[] ret = null;
        if (value != null) {
            ret = new BurnoutRetType[value.length];
            for (int i = 0; i < value.length; ++i) {
                ret[i] = Utils.toBurnoutRetType(value[i]);
            }
        }
        return ret;
    }
    
    public static SignalDrop toSignalDrop(int value) {
        SignalDrop ret = SignalDrop.SignalNone;
        for (SignalDrop x : SignalDrop.values()) {
            if (x.toInt() == value) {
                ret = x;
                break;
            }
        }
        return ret;
    }
    
    /**
     * Defaults to Negative when no constant matches.
     */
    public static SignalPolarity toSignalPolarity(int value) {
        SignalPolarity ret = SignalPolarity.Negative;
        for (SignalPolarity x : SignalPolarity.values()) {
            if (x.toInt() == value) {
                ret = x;
                break;
            }
        }
        return ret;
    }
    
    public static SignalDrop[] toSignalDrop(int[] value) {
        SignalDrop[] ret = null;
        if (value != null) {
            ret = new SignalDrop[value.length];
            for (int i = 0; i < value.length; ++i) {
                ret[i] = toSignalDrop(value[i]);
            }
        }
        return ret;
    }
    
    public static TriggerAction toTriggerAction(int value) {
        TriggerAction ret = TriggerAction.ActionNone;
        for (TriggerAction x : TriggerAction.values()) {
            if (x.toInt() == value) {
                ret = x;
                break;
            }
        }
        return ret;
    }
    public static TriggerAction[] toTriggerAction(int[] value) {
        TriggerAction[] ret = null;
        if (value != null) {
            ret = new TriggerAction[value.length];
            for (int i = 0; i < value.length; ++i) {
                ret[i] = toTriggerAction(value[i]);
            }
        }
        return ret;
    }
    
    public static ActiveSignal toActiveSignal(int value) {
        ActiveSignal ret = ActiveSignal.ActiveNone;
        for (ActiveSignal x : ActiveSignal.values()) {
            if (x.toInt() == value) {
                ret = x;
                break;
            }
        }
        return ret;
    }
    /**
     * Takes bytes: each is sign-extended to int before matching, so byte 0xFF compares as -1, not
     * 255.
     */
    public static ActiveSignal[] toActiveSignal(byte[] value) {
        ActiveSignal[] ret = null;
        if (value != null) {
            ret = new ActiveSignal[value.length];
            for (int i = 0; i < value.length; ++i) {
                ret[i] = toActiveSignal(value[i]);
            }
        }
        return ret;
    }

    public static DioPortDir toDioPortDir(int value) {
        DioPortDir ret = DioPortDir.Input;
        for (DioPortDir x : DioPortDir.values()) {
            // Only the low 8 bits of value take part: 0x1FF and -1 both compare as 255.
            if (x.toInt() == (value & 0xFF)) {
                ret = x;
                break;
            }
        }
        return ret;
    }

    /**
     * Matches by toInt() with EvtPropertyChanged as the fallback, whereas UdCounterCtrl's native
     * handler indexes EventId.values() by position.
     */
    public static EventId toEventId(int value) {
        EventId ret = EventId.EvtPropertyChanged;
        for (EventId x : EventId.values()) {
            if (x.toInt() == value) {
                ret = x;
                break;
            }
        }
        return ret;
    }

    public static CounterCapability toCounterCapability(int value) {
        CounterCapability ret = CounterCapability.Primary;
        for (CounterCapability x : CounterCapability.values()) {
            if (x.toInt() == value) {
                ret = x;
                break;
            }
        }
        return ret;
    }
    public static CounterCapability[] toCounterCapability(int[] value) {
        CounterCapability[] ret = null;
        if (value != null) {
            ret = new CounterCapability[value.length];
            for (int i = 0; i < value.length; ++i) {
                ret[i] = toCounterCapability(value[i]);
            }
        }
        return ret;
    }
    
    public static CounterCascadeGroup toCounterCascadeGroup(int value) {
        CounterCascadeGroup ret = CounterCascadeGroup.GroupNone;
        for (CounterCascadeGroup x : CounterCascadeGroup.values()) {
            if (x.toInt() == value) {
                ret = x;
                break;
            }
        }
        return ret;
    }
    public static CounterCascadeGroup[] toCounterCascadeGroup(int[] value) {
        CounterCascadeGroup[] ret = null;
        if (value != null) {
            ret = new CounterCascadeGroup[value.length];
            for (int i = 0; i < value.length; ++i) {
                ret[i] = toCounterCascadeGroup(value[i]);
            }
        }
        return ret;
    }
    
    public static FreqMeasureMethod toFreqMeasureMethod(int value) {
        FreqMeasureMethod ret = FreqMeasureMethod.AutoAdaptive;
        for (FreqMeasureMethod x : FreqMeasureMethod.values()) {
            if (x.toInt() == value) {
                ret = x;
                break;
            }
        }
        return ret;
    }
    public static FreqMeasureMethod[] toFreqMeasureMethod(int[] value) {
        FreqMeasureMethod[] ret = null;
        if (value != null) {
            ret = new FreqMeasureMethod[value.length];
            for (int i = 0; i < value.length; ++i) {
                ret[i] = toFreqMeasureMethod(value[i]);
            }
        }
        return ret;
    }

    /**
     * Unmatched codes give CountingNone; UdChannel.getCountingType relies on this mapping.
     */
    public static CountingType toCountingType(int value) {
        CountingType ret = CountingType.CountingNone;
        for (CountingType x : CountingType.values()) {
            if (x.toInt() == value) {
                ret = x;
                break;
            }
        }
        return ret;
    }
    public static CountingType[] toCountingType(int[] value) {
        CountingType[] ret = null;
        if (value != null) {
            ret = new CountingType[value.length];
            for (int i = 0; i < value.length; ++i) {
                ret[i] = toCountingType(value[i]);
            }
        }
        return ret;
    }

    public static OutSignalType toOutSignalType(int value) {
        for (OutSignalType x : OutSignalType.values()) {
            if (x.toInt() == value) {
                return x;
            }
        }
        return OutSignalType.OutSignalNone;
    }

    public static CouplingType toCouplingType(int value) {
        for (CouplingType x : CouplingType.values()) {
            if (x.toInt() == value) {
                return x;
            }
        }
        return CouplingType.ACCoupling;
    }

    public static IepeType toIepeType(int value) {
        for (IepeType x : IepeType.values()) {
            if (x.toInt() == value) {
                return x;
            }
        }
        return IepeType.IEPENone;
    }

    public static ImpedanceType toImpedanceType(int value) {
        for (ImpedanceType x : ImpedanceType.values()) {
            if (x.toInt() == value) {
                return x;
            }
        }
        return ImpedanceType.Ipd1Momh;
    }

    /**
     * Linear search by identity (==), not equals, returning the first matching index or -1; a null
     * x finds the first null element.
     */
    public static int indexOf(Object[] a, Object x) {
        for (int i = 0;i < a.length; ++i) {
            if (a[i] == x) {
                return i;
            }
        }
        return -1;
    }
    /**
     * First index holding x, or -1; an empty array always gives -1.
     */
    public static int indexOf(int[] a, int x) {
        for (int i = 0;i < a.length; ++i) {
            if (a[i] == x) {
                return i;
            }
        }
        return -1;
    }
    public static int indexOf(char[] a, char x) {
        for (int i = 0;i < a.length; ++i) {
            if (a[i] == x) {
                return i;
            }
        }
        return -1;
    }
}
