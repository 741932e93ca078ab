/*
 * Defines a message type that can be built from JSON through the parent constructor or rebuilt
 * from a Parcel. Its Parcelable.Creator does not do the work in its public methods. Each one packs
 * its arguments into an Object array and passes it, with a constant pair and several key values,
 * to one static dispatch method. That method turns all of these into a selector and runs the
 * matching private helper. As the helpers run, they update two static counters shared by the
 * creator, each kept below 128.
 */
package atd.message;

import android.os.Parcel;
import android.os.Parcelable;

import atd.config.AllocKeys;
import atd.config.ArrayKeys;
import atd.config.BuildKeys;
import atd.config.CapacityKeys;
import atd.config.CreateKeys;
import atd.config.CreatorKeys;
import atd.config.LengthKeys;
import atd.config.ParcelKeys;
import atd.config.ReadKeys;
import atd.config.SizeKeys;

import kotlinx.serialization.json.j0_2;

public final class PlainMessage extends ParcelableMessage implements Parcelable {
    /**
     * Starts at 1 and is only read here, by the static initializer.
     */
    private static int stateSeed = 1;
    private static int lastState;

    static
    {
        int seed = stateSeed;
        int shared = seed & 0x65;
        int exclusive = (seed | 0x65) & ~shared;
        int carry = -(-(shared << 1));
        // The expression ((a|b) << 1) - (a ^ b) equals a + b, so this is (seed + 0x65) % 128. With
        // the initial seed 1, exclusive is 100 and carry is 2, giving 204 - 102 = 102.
        lastState = (((exclusive | carry) << 1) - (exclusive ^ carry)) % 128;
    }

    /**
     * Hands the parsed JSON to the parent constructor, which may reject it with
     * InvalidMessageException.
     */
    PlainMessage(j0_2 json) throws atd.error.InvalidMessageException {
        super(json);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PlainMessage> CREATOR = new Creator<PlainMessage>() {
        // These two counters are shared by every helper below. Each helper sets one of them from
        // the other plus a small constant, modulo 128. Both start non-negative and only positive
        // constants are added, so they stay between 0 and 127.
        private static int creatorState;
        private static int creatorSeed = 1;

        @Override
        public final PlainMessage[] newArray(int size) {
            // The array holds the creator itself and the boxed size. Which helper unpacks it
            // depends on the selector computed in dispatch.
            Object[] args = {this, size};
            int sizeKey = SizeKeys.value();
            int arrayKey = ArrayKeys.value();
            int creatorKey = CreatorKeys.value();
            return (PlainMessage[]) (Object[]) dispatch(-1882035398, args, CreatorKeys.value(), sizeKey, creatorKey,
                    arrayKey, 1882035399);
        }

        @Override
        public final PlainMessage createFromParcel(Parcel parcel) {
            // The creator goes first and the parcel second, matching the layout read by the
            // dispatch branch for selector 3.
            Object[] args = {this, parcel};
            int readKey = ReadKeys.value();
            int parcelKey = ParcelKeys.value();
            int createKey = CreateKeys.value();
            return (PlainMessage) dispatch(-1628012214, args, CreateKeys.value(), readKey, createKey, parcelKey,
                    1628012217);
        }

        private static Object buildFromParcel(Object[] args) {
            // args[0] must be the Parcel. The message is built through the protected Parcel
            // constructor.
            Parcel parcel = (Parcel) args[0];
            PlainMessage created = new PlainMessage(parcel);
            int state = creatorState;
            // (s ^ 0x3f) + ((s & 0x3f) << 1) equals s + 0x3f, so a creatorState of 0 gives 63.
            int next = (state & ~0x3f | ~state & 0x3f) + ((state & 0x3f) << 1);
            creatorSeed = next % 128;
            if (next % 2 == 0) {
                // Deliberately fails when the state value is even.
                int trap = 72 / 0;
            }
            return created;
        }

        private static Object newArrayEntry(Object[] args) {
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) args[0];
            // The size arrives boxed as a Number at index 1, after the creator.
            int size = ((Number) args[1]).intValue();
            int seed = creatorSeed;
            int flipped = seed & ~0x11 | ~seed & 0x11;
            int carry = (seed & 0x11) << 1;
            // flipped + carry equals seed + 0x11, so the initial creatorSeed of 1 gives 18, which
            // is even.
            int next = (flipped ^ carry) + ((carry & flipped) << 1);
            creatorState = next % 128;
            int parity = next % 2;
            Integer boxedSize = size;
            Object[] sizeArgs = new Object[1];
            if (parity == 0) {
                // When the parity is even, the size is forwarded through dispatch with the same
                // constant pair that arrayOf uses, and that result is returned.
                sizeArgs[0] = boxedSize;
                int allocKey = AllocKeys.value();
                int lengthKey = LengthKeys.value();
                int capacityKey = CapacityKeys.value();
                return (PlainMessage[]) dispatch(-1134372524, sizeArgs, ArrayKeys.value(), allocKey, capacityKey,
                        lengthKey, 1134372524);
            }
            sizeArgs[0] = boxedSize;
            int allocKey = AllocKeys.value();
            int lengthKey = LengthKeys.value();
            int capacityKey = CapacityKeys.value();
            PlainMessage[] created = (PlainMessage[]) dispatch(-1134372524, sizeArgs, ArrayKeys.value(), allocKey,
                    capacityKey, lengthKey, 1134372524);
            throw null;
        }

        private static Object allocateArray(Object[] args) {
            // The new array holds only nulls. A negative size makes Java throw
            // NegativeArraySizeException.
            int size = ((Number) args[0]).intValue();
            // With the initial creatorState of 0 this is 121, so creatorSeed becomes 121.
            int next = creatorState + 121;
            creatorSeed = next % 128;
            int parity = next % 2;
            PlainMessage[] created = new PlainMessage[size];
            if (parity == 0) {
                throw null;
            }
            return created;
        }

        private static PlainMessage fromParcel(Parcel parcel) {
            // Sends a single-element array through dispatch, with the same constants as the nested
            // call in branch 3.
            Object[] args = {parcel};
            int parcelKey = ParcelKeys.value();
            int buildKey = BuildKeys.value();
            int creatorKey = CreatorKeys.value();
            return (PlainMessage) dispatch(-743616567, args, ParcelKeys.value(), parcelKey, creatorKey, buildKey,
                    743616569);
        }

        private static PlainMessage[] arrayOf(int size) {
            Object[] args = {size};
            int allocKey = AllocKeys.value();
            int lengthKey = LengthKeys.value();
            int capacityKey = CapacityKeys.value();
            return (PlainMessage[]) dispatch(-1134372524, args, ArrayKeys.value(), allocKey, capacityKey, lengthKey,
                    1134372524);
        }

        // Selects the member to run from the combined key arguments.
        public static Object dispatch(int code, Object[] args, int salt, int mask, int bias, int tweak, int offset) {
            // All of this arithmetic wraps silently on int overflow, so the selector depends on
            // the exact bit pattern of every argument. Any key value that changes can route the
            // call to a different helper.
            int notCode = ~code;
            int notMaskOrNotCode = ~mask | notCode;
            int blend = ~(~offset | notCode | mask) | ~(notMaskOrNotCode | offset) | ~(code | offset | mask);
            int maskAndCode = ~notMaskOrNotCode;
            int spread = ~(mask | code) | (offset | maskAndCode);
            int overlap = ~(notCode | offset) | maskAndCode;
            int sum = code + offset + tweak + 933655473 * bias + -1037598838 * salt;
            int sumSquared = sum * sum;
            int hash = code * -727610197 - 1081761860 + offset * -727608285 + blend * 956 + spread * -956
                    + overlap * 956 + tweak * -727609241 + bias * 1532828727 + salt * -747900794
                    + sumSquared * 556466176;
            int selector = -1556109539 * code - 925892608 + 470833381 * offset + blend * -1134012188
                    + 1134012188 * spread + -1134012188 * overlap + 1604845568 * tweak + -1691877376 * bias
                    + -393216000 * salt + -1633878016 * sumSquared + hash * hash * -1911357440;
            Object value;
            // Selectors 1, 2 and 3 pick newArrayEntry, buildFromParcel and the inline parcel
            // branch. Every other value falls through to allocateArray.
            if (selector != 1) {
                if (selector != 2) {
                    if (selector != 3) {
                        value = allocateArray(args);
                    } else {
                        // This branch expects the creator at index 0 and the parcel at index 1. It
                        // re-enters dispatch with the parcel alone.
                        Parcelable.Creator<?> creator = (Parcelable.Creator<?>) args[0];
                        Parcel parcel = (Parcel) args[1];
                        int state = creatorState;
                        // Because -~x - 1 equals x, this is (state + 0x3d) % 128.
                        creatorSeed = ((state & ~0x3d | ~state & 0x3d)
                                - ~((state & 0x3d) << 1) - 1) % 128;
                        Object[] parcelArgs = {parcel};
                        int parcelKey = ParcelKeys.value();
                        int buildKey = BuildKeys.value();
                        int creatorKey = CreatorKeys.value();
                        value = (PlainMessage) dispatch(-743616567, parcelArgs, ParcelKeys.value(), parcelKey,
                                creatorKey, buildKey, 743616569);
                        int seed = creatorSeed;
                        // The result is (seed + 0x3d) % 128, and it is written back to
                        // creatorState after the nested call has returned.
                        creatorState = ((seed ^ 0x3d) + ((seed & 0x3d) << 1)) % 128;
                    }
                } else {
                    value = buildFromParcel(args);
                }
            } else {
                value = newArrayEntry(args);
            }
            return value;
        }
    };

    /**
     * buildFromParcel uses this constructor to restore an instance from parcel data.
     */
    protected PlainMessage(Parcel parcel) {
        super(parcel);
    }
}
