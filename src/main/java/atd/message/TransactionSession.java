/*
 * Holds a transaction message read from JSON: a counter, a completion indicator, a transaction
 * status and, when the indicator says completed, a CompletionData object. Every public accessor,
 * and reset, packs this instance into an Object array and calls the static dispatch with a
 * constant pair and key values. Dispatch computes a switch value from them and runs one private
 * reader, or clearState. The readers and clearState update the static stateSeed and lastState
 * counters, each kept below 128. Once the fields are cleared, readers that dereference statusA or
 * statusB would fail.
 */
package atd.message;

import atd.common.CommonKeys;
import atd.core.CoreKeys;

import kotlinx.serialization.json.j0_2;

public final class TransactionSession extends BaseMessage {
    private static int stateSeed = 1;
    private static int lastState;

    TransactionSession(j0_2 json) throws atd.error.InvalidMessageException {
        super(json);
        // The JSON and the counter field are packed together for JsonFields.invoke.
        Object[] args = {json, atd.field.MessageField.ACS_COUNTER_A_TO_S};
        int coreKey = CoreKeys.Slot.value();
        int commonKey = CommonKeys.Slot.value();
        int internalKey = atd.internal.InternalKeys.Slot.value();
        // The FieldValue's value is unboxed as an Integer, so a null value here raises
        // NullPointerException during construction.
        counter = ((Integer) ((atd.field.FieldValue) atd.json.JsonFields.invoke(-1367085736, 1367085739, commonKey,
                args, atd.support.SupportKeys.value(), coreKey, internalKey)).getValue()).intValue();
        String string = (String) atd.json.JsonFields.readField(json,
                atd.field.MessageField.CHALLENGE_COMPLETION_INDICATOR).getValue();
        atd.field.MessageField key = atd.field.MessageField.CHALLENGE_COMPLETION_INDICATOR;
        // The raw indicator string and its field key are passed together, so that a parse error
        // can be reported against that field.
        statusA = atd.value.CompletionIndicator.parse(string, key);
        // A completed indicator makes the status field mandatory through readRequiredField.
        // Otherwise it is read with readField.
        statusB = atd.value.TransactionStatus.parse(statusA.isCompleted()
                ? (String) atd.json.JsonFields.readRequiredField(json, atd.field.MessageField.TRANSACTION_STATUS).getValue()
                : (String) atd.json.JsonFields.readField(json, atd.field.MessageField.TRANSACTION_STATUS).getValue());
        // Completion data is parsed only for a completed indicator, so the helper is null in every
        // other case.
        helper = statusA.isCompleted()
                ? CompletionData.fromJson(json)
                : null;
    }

    @Override
    public final void reset() {
        Object[] args = {this};
        int baseSeed = atd.base.BaseSeeds.Slot.value();
        int sharedSeed = atd.shared.SharedSeeds.Slot.value();
        int coreSeed = atd.core.CoreSeeds.Slot.value();
        dispatch(atd.base.BaseKeys.value(), sharedSeed, baseSeed, -1512163908, args, 1512163909, coreSeed);
    }

    public final int getCounter() {
        Object[] args = {this};
        int runtimeKey = atd.runtime.RuntimeKeys.Slot.value();
        int sharedKey = atd.shared.SharedKeys.Slot.value();
        int coreSeed = atd.core.CoreSeeds.Slot.value();
        // dispatch must return an Integer here, or the cast fails.
        return ((Integer) dispatch(atd.core.CoreSeeds.Slot.value(), sharedKey, runtimeKey, 992764529, args,
                -992764523, coreSeed)).intValue();
    }

    @Override
    final String getStringValue(j0_2 json, atd.field.MessageField key) throws atd.error.InvalidMessageException {
        Object[] args = {this, json, key};
        int jsonKey = atd.json.JsonKeys.value();
        int sharedSeed = atd.shared.SharedSeeds.Slot.value();
        int baseKey = atd.base.BaseKeys.value();
        return (String) dispatch(atd.core.CoreSeeds.Slot.value(), sharedSeed, jsonKey, -914413467, args, 914413467,
                baseKey);
    }

    public final String getReferenceNumber() {
        Object[] args = {this};
        int baseKey = atd.base.BaseKeys.value();
        int coreSeed = atd.core.CoreSeeds.Slot.value();
        int sharedSeed = atd.shared.SharedSeeds.Slot.value();
        return (String) dispatch(atd.shared.SharedSeeds.Slot.value(), coreSeed, baseKey, 629872480, args,
                -629872477, sharedSeed);
    }

    @Override
    public final boolean isEnabled() {
        Object[] args = {this};
        int runtimeSeed = atd.runtime.RuntimeSeeds.Slot.value();
        int sharedSeed = atd.shared.SharedSeeds.Slot.value();
        int otherRuntimeSeed = atd.runtime.RuntimeSeeds.Slot.value();
        // The returned object is cast to Boolean and then unboxed.
        return (Boolean) dispatch(atd.base.BaseKeys.value(), sharedSeed, runtimeSeed, -1603406313, args, 1603406317,
                otherRuntimeSeed);
    }

    public final boolean isAppEnabled() {
        Object[] args = {this};
        int baseSeed = atd.base.BaseSeeds.Slot.value();
        int coreSeed = atd.core.CoreSeeds.Slot.value();
        int runtimeSeed = atd.runtime.RuntimeSeeds.Slot.value();
        return (Boolean) dispatch(atd.base.BaseKeys.value(), coreSeed, baseSeed, 115433647, args, -115433645,
                runtimeSeed);
    }

    public final CompletionData getHelper() {
        Object[] args = {this};
        int baseKey = atd.base.BaseKeys.value();
        int runtimeKey = atd.runtime.RuntimeKeys.Slot.value();
        int sharedKey = atd.shared.SharedKeys.Slot.value();
        return (CompletionData) dispatch(atd.platform.PlatformKeys.Slot.value(), runtimeKey, baseKey, -1901122694,
                args, 1901122699, sharedKey);
    }

    private static Object readStringValue(Object[] args) {
        // args holds the session, the JSON and the field key, in that order.
        TransactionSession session = (TransactionSession) args[0];
        j0_2 json = (j0_2) args[1];
        atd.field.MessageField key = (atd.field.MessageField) args[2];
        int seed = stateSeed;
        int flipped = seed ^ 0x73;
        int doubled = (seed & 0x73 | flipped) << 1;
        int negated = -flipped;
        // doubled is (seed | 0x73) << 1 and negated is -(seed ^ 0x73), and the expression adds
        // them. With seed 1 this is 230 - 114 = 116.
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        lastState = next % 128;
        int parity = next % 2;
        // The string value is read from the JSON passed in, not from any stored field.
        String value = (String) atd.json.JsonFields.readStringField(json, key).getValue();
        if (parity != 0) {
            // Deliberately fails when the state value is odd.
            int trap = 48 / 0;
        }
        return value;
    }

    private static Object readAppEnabled(Object[] args) {
        TransactionSession session = (TransactionSession) args[0];
        int seed = stateSeed;
        // Since -2 - ~x equals x - 1, next is seed + 0x72 - 1. With seed 1 that gives 114.
        int next = -2 - ~((seed ^ 0x72) + ((seed & 0x72) << 1));
        lastState = next % 128;
        int parity = next % 2;
        // statusA is dereferenced here, so this throws NullPointerException after clearState has
        // run.
        boolean set = session.statusA.isSet();
        if (parity != 0) {
            int trap = 71 / 0;
        }
        int currentSeed = stateSeed;
        int shared = currentSeed & 0x39;
        // (s & 0x39) + ((s ^ 0x39) | (s & 0x39)) equals s + 0x39.
        lastState = (shared + (currentSeed ^ 0x39 | shared)) % 128;
        return set;
    }

    private static Object readCounter(Object[] args) {
        TransactionSession session = (TransactionSession) args[0];
        int seed = stateSeed;
        // This is seed + 0x76 - 1, which is 118 when seed is 1.
        int next = -2 - ~((seed ^ 0x76) + ((seed & 0x76) << 1));
        lastState = next % 128;
        int parity = next % 2;
        int counter = session.counter;
        if (parity != 0) {
            throw null;
        }
        return counter;
    }

    private static Object readEnabled(Object[] args) {
        TransactionSession session = (TransactionSession) args[0];
        int seed = stateSeed;
        int next = (seed & ~0x25 | ~seed & 0x25)
                - ~-(-((seed & 0x25) << 1)) - 1;
        lastState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return Boolean.TRUE;
    }

    private static Object readReferenceNumber(Object[] args) {
        TransactionSession session = (TransactionSession) args[0];
        int seed = stateSeed;
        int shared = seed & 0x45;
        // ((seed | 0x45) & ~shared) is seed ^ 0x45, so next is seed + 0x45, which is 70 for seed
        // 1.
        int next = ((seed | 0x45) & ~shared) + (shared << 1);
        lastState = next % 128;
        int parity = next % 2;
        atd.value.TransactionStatus status = session.statusB;
        if (parity != 0) {
            status.getCode();
            throw null;
        }
        // The value returned is the code of the parsed transaction status.
        return status.getCode();
    }

    private static Object clearState(Object[] args) {
        TransactionSession session = (TransactionSession) args[0];
        int state = lastState;
        int shared = state & 0x39;
        int merged = -(-(state ^ 0x39 | shared));
        // merged is lastState | 0x39, and shared + merged equals lastState + 0x39.
        stateSeed = ((shared ^ merged) + ((merged & shared) << 1)) % 128;
        // The inherited state is cleared first, then the counter and both parsed statuses.
        session.superReset();
        session.counter = 0;
        session.statusA = null;
        session.statusB = null;
        CompletionData helper = session.helper;
        if (helper != null) {
            int seed = stateSeed;
            int flipped = seed ^ 1;
            int carry = (seed & 1) << 1;
            int sum = (flipped ^ carry) + ((carry & flipped) << 1);
            lastState = sum % 128;
            if (sum % 2 != 0) {
                // The helper's own data is cleared before the reference is dropped, whichever
                // parity comes up.
                helper.clear();
                session.helper = null;
                throw null;
            }
            helper.clear();
            session.helper = null;
        }
        int last = lastState;
        // This works out to (last + 5) % 128.
        stateSeed = (-2 - ~(((last | 6) << 1) - (last ^ 6))) % 128;
        return null;
    }

    // Selects the member to run from the combined key arguments.
    public static Object dispatch(int salt, int mask, int bias, int code, Object[] args, int offset, int tweak) {
        int codeOrBias = code | bias;
        int notOffset = ~offset;
        int notBias = ~bias;
        int offsetAndBias = ~(notOffset | notBias);
        int mixed = ~(bias | notOffset) | ~(notBias | code);
        int sum = code + offset + mask + 1389894630 * tweak + -1243605516 * salt;
        int sumSquared = sum * sum;
        int hash = code * -88671125 - 261777699 + offset * -88671149 + codeOrBias * -12 + offsetAndBias * 12
                + mixed * 12 + mask * -88671137 + tweak * -349388198 + salt * -147040884 + sumSquared * 182059008;
        Object value;
        // The same wrapping arithmetic as the hash picks a case. Values 1 to 6 pick the named
        // readers, and anything else reads a string field.
        switch (-345998475 * code + 1335230464 + 862422157 * offset + -1543273332 * codeOrBias
                + offsetAndBias * 1543273332 + 1543273332 * mixed + -1889271808 * mask + 1607991296 * tweak
                + -548405248 * salt + -1553596416 * sumSquared + hash * hash * -132513792) {
            case 1:
                value = clearState(args);
                break;
            case 2:
                value = readAppEnabled(args);
                break;
            case 3:
                value = readReferenceNumber(args);
                break;
            case 4:
                value = readEnabled(args);
                break;
            case 5:
                {
                    TransactionSession session = (TransactionSession) args[0];
                    int state = lastState;
                    int shared = state & 0x53;
                    int merged = -(-(state ^ 0x53 | shared));
                    // This is (lastState + 0x53) % 128, stored as the new stateSeed.
                    int next = ((shared ^ merged) + ((merged & shared) << 1)) % 128;
                    stateSeed = next;
                    value = session.helper;
                    int widened = next | 0x31;
                    // widened & ~(next & 0x31) equals next ^ 0x31, so this stores (next + 0x31) %
                    // 128.
                    lastState = ((widened << 1) - (widened & ~(next & 0x31))) % 128;
                    break;
                }
            case 6:
                value = readCounter(args);
                break;
            default:
                value = readStringValue(args);
                break;
        }
        return value;
    }

    // Lets the static reset helper reach the inherited reset.
    private void superReset() {
        super.reset();
    }

    /**
     * Set once from the JSON counter field, and zeroed by clearState.
     */
    private int counter;
    private atd.value.CompletionIndicator statusA;
    private atd.value.TransactionStatus statusB;
    /**
     * Non-null only when the completion indicator was completed at construction, and only until
     * clearState runs.
     */
    private CompletionData helper;
}
