/*
 * Clears org.json trees in place: wipe hands a JSONObject to dispatch, which computes an integer
 * selector from its arguments and routes to one of three handlers, and the handlers call dispatch
 * again for each nested value, so nesting is handled by recursion. The object handler dispatches
 * each value and then removes its key, and the array handler dispatches each element and then
 * nulls its slot. All handlers share the counters stateA and stateB, and each step sets one to the
 * other plus a constant, modulo 128, written through bitwise identities such as (a and b) + (a or
 * b) = a + b. setRandomSeed keeps a cached seed apart from the wiping path.
 */
package atd.json

import atd.customization.ArrayKey
import atd.customization.ArrayNoise
import atd.customization.ArraySalt
import atd.customization.ExpandableInfoCustomization
import atd.customization.LabelCustomization
import atd.customization.ObjectKey
import atd.customization.ObjectNoise
import atd.customization.ObjectSalt
import atd.customization.ValueKey
import atd.customization.ValueNoise

import java.util.LinkedHashSet
import java.util.Random

import org.json.JSONArray
import org.json.JSONObject

object JsonWiper {
    /**
     * Cached result of setRandomSeed, redrawn whenever callCount is a multiple of 6348202 at call
     * time.
     */
    @JvmField
    var randomSeed: Int = 0

    /**
     * Number of setRandomSeed calls so far; starting at 0 makes the very first call draw a seed.
     */
    @JvmField
    var callCount: Int = 0

    /**
     * Shared step counters for all handlers; every update adds a non-negative constant before
     * taking % 128, so starting from non-negative values they stay within 0..127.
     */
    private var stateA = 1
    private var stateB = 0

    /**
     * Wraps one value for dispatch with the same constant set the object and array handlers use
     * for nested values.
     */
    private fun wipeValue(value: Any) {
        val args = arrayOf<Any?>(value)
        val noise = ValueNoise.seed()
        val salt = LabelCustomization.seed()
        dispatch(ValueKey.seed(), ValueKey.seed(), args, -1122075090, 1122075092, noise, salt)
    }

    // The handler is chosen from an arithmetic mix of all arguments
    @JvmStatic
    fun dispatch(seedOne: Int, seedTwo: Int, args: Array<Any?>, code: Int, codeMask: Int, noise: Int, salt: Int): Any? {
        // lowBits reduces to noise and codeMask, highBits to code.inv() or (codeMask and
        // noise.inv()), and allBits to noise or code or invertedMask.
        val invertedMask = codeMask.inv()
        val lowBits = (noise.inv() or invertedMask).inv()
        val highBits = code.inv() or (invertedMask or noise).inv()
        val allBits = noise or code or invertedMask
        // Int sums and products wrap on overflow instead of failing, so selector is defined for
        // any combination of arguments.
        val mixed = code + codeMask + salt + 1635157569 * seedOne + -1141649966 * seedTwo
        val mixedSquare = mixed * mixed
        val partial = code * 1521345644 + 2088555610 + codeMask * 1521346098 + lowBits * -227 + highBits * -227 +
                allBits * 227 + salt * 1521345871 + seedOne * -1382509809 + seedTwo * 37969358 +
                mixedSquare * -671350784
        val selector = -1186836012 * code - 711983104 + 488484398 * codeMask + lowBits * 1309823443 +
                1309823443 * highBits + -1309823443 * allBits + 1798307840 * salt + 1462763520 * seedOne +
                1566572544 * seedTwo + 1631846400 * mixedSquare + partial * partial * -1069809664
        // Any selector other than 1 or 2 falls through to processJsonArray.
        return when (selector) {
            1 -> processJsonObject(args)
            2 -> processArgument(args)
            else -> processJsonArray(args)
        }
    }

    // Removes every key of the object after wiping its value
    private fun processJsonObject(args: Array<Any?>): Any? {
        val jsonObject = args[0] as JSONObject?
        var counter = stateB
        // Equals stateB + 0x33 modulo 128; for stateB = 0 this gives 51.
        val step = ((counter and 0x33) + (counter or 0x33)) % 128
        stateA = step
        // A null object is accepted and only advances stateB before returning null.
        if (jsonObject == null) {
            stateB = ((step xor 0x47) + ((step and 0x47) shl 1)) % 128
            return null
        }
        // Keys are first copied into an insertion-ordered set, so removal never runs while the
        // object's own key iterator is in use.
        val keys = LinkedHashSet<String>()
        val iterator = jsonObject.keys()
        counter = stateB
        var mask = counter and 0x3d
        // Reduces to stateB + 0x3d; this value sets stateA at the top of each loop pass.
        var next = (((counter xor 0x3d) or mask) shl 1) - ((counter or 0x3d) and mask.inv())
        while (true) {
            stateA = next % 128
            if (!iterator.hasNext()) {
                break
            }
            counter = stateB
            // Reduces to stateB + 5, and its parity picks the branch below.
            val turn = ((counter or 5) shl 1) - (-((counter.inv() and 5) or (counter and 5.inv()))).inv() - 1
            stateA = turn % 128
            if (turn % 2 == 0) {
                val key = iterator.next()!!
                keys.add(key)
                val trap = 60 / 0
            } else {
                val key = iterator.next()!!
                keys.add(key)
            }
            counter = stateB
            mask = counter and 0xf
            next = mask + ((counter xor 0xf) or mask)
        }
        val keyIterator = keys.iterator()
        counter = stateB
        val low = counter and 0x63
        val high = counter or 0x63
        stateA = ((low xor high) + ((high and low) shl 1)) % 128
        while (keyIterator.hasNext()) {
            counter = stateB
            mask = counter and 0x53
            stateA = (mask + ((counter xor 0x53) or mask)) % 128
            val key = keyIterator.next()
            // The key came from this object, so get finds it; the value is then dispatched with
            // the nested-value constants, letting nested objects and arrays be wiped before the
            // key is dropped.
            val value = jsonObject.get(key)!!
            val valueArgs = arrayOf<Any?>(value)
            val noise = ValueNoise.seed()
            val salt = LabelCustomization.seed()
            dispatch(ValueKey.seed(), ValueKey.seed(), valueArgs, -1122075090, 1122075092, noise, salt)
            // Removal follows dispatch, so a nested container is cleared while it is still
            // reachable.
            jsonObject.remove(key)
            counter = stateB
            stateA = (((counter or 0xc) shl 1) - (counter xor 0xc) - 1) % 128
        }
        // Empties the temporary set so it holds no key names after return.
        keys.clear()
        counter = stateA
        mask = counter and 0x5d
        stateB = (mask + ((counter xor 0x5d) or mask)) % 128
        return null
    }

    // Hands objects and arrays on to their wiping handler
    private fun processArgument(args: Array<Any?>): Any? {
        val value = args[0]
        // The parity of stateB + 11 chooses between the branches.
        val step = stateB + 11
        val turn = step % 128
        stateA = turn
        if (step % 2 == 0) {
            val isObject = value is JSONObject
            throw NullPointerException()
        }
        // Objects skip this block and go to the object dispatch below; values that are neither
        // object nor array reach return null without any dispatch.
        if (value !is JSONObject) {
            if (value is JSONArray) {
                val low = turn and 0x73
                val diff = low.inv() and (turn or 0x73)
                val twice = -(-(low shl 1))
                // diff is turn xor 0x73 and twice is low shifted left, so next equals turn + 0x73.
                val next = (diff xor twice) + ((twice and diff) shl 1)
                stateB = next % 128
                if (next % 2 != 0) {
                    val arrayArgs = arrayOf<Any?>(value)
                    val noise = ArrayNoise.seed()
                    val salt = ExpandableInfoCustomization.seed()
                    dispatch(ArrayKey.seed(), ArraySalt.seed(), arrayArgs, -265863058, 265863058, noise, salt)
                    throw NullPointerException()
                }
                val arrayArgs = arrayOf<Any?>(value)
                val noise = ArrayNoise.seed()
                val salt = ExpandableInfoCustomization.seed()
                dispatch(ArrayKey.seed(), ArraySalt.seed(), arrayArgs, -265863058, 265863058, noise, salt)
            }
            val after = stateB + 5
            stateA = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }
        val objectArgs = arrayOf<Any?>(value)
        val noise = ObjectKey.seed()
        val salt = ObjectNoise.seed()
        // Uses the same constants as wipe, so a nested object re-enters dispatch exactly as a
        // top-level one does.
        dispatch(ObjectKey.seed(), ObjectSalt.seed(), objectArgs, 1840651682, -1840651681, noise, salt)
        val counter = stateB
        // Reduces to stateB + 0x4b.
        val next = ((((counter xor 0x4b) or (counter and 0x4b)) shl 1)
                - (-((counter.inv() and 0x4b) or (counter and 0x4b.inv()))).inv() - 1)
        stateA = next % 128
        if (next % 2 == 0) {
            val trap = 68 / 0
        }
        return null
    }

    /**
     * Wraps an array, possibly null, for dispatch with the constants processArgument uses for
     * arrays.
     */
    private fun wipeArray(array: JSONArray?) {
        val args = arrayOf<Any?>(array)
        val noise = ArrayNoise.seed()
        val salt = ExpandableInfoCustomization.seed()
        dispatch(ArrayKey.seed(), ArraySalt.seed(), args, -265863058, 265863058, noise, salt)
    }

    // Wipes each element of the array and sets its slot to null
    private fun processJsonArray(args: Array<Any?>): Any? {
        val jsonArray = args[0] as JSONArray?
        var counter = stateA
        val low = counter and 0x53
        val high = counter or 0x53
        // (low and high) + (high or low) equals stateA + 0x53; for stateA = 0 this makes stateB
        // 83.
        val sum = (low and high) + (high or low)
        val turn = sum % 128
        stateB = turn
        if (sum % 2 != 0) {
            val trap = 22 / 0
            if (jsonArray == null) {
                stateA = (((turn or 0x58) shl 1) - (turn xor 0x58) - 1) % 128
                return null
            }
        } else if (jsonArray == null) {
            stateA = (((turn or 0x58) shl 1) - (turn xor 0x58) - 1) % 128
            return null
        }
        // The length is read once; setting slots to null does not shrink the array, so this bound
        // stays valid.
        val length = jsonArray.length()
        counter = stateB
        val shifted = ((counter xor 0x31) or (counter and 0x31)) shl 1
        val negated = -((0x31 and counter.inv()) or (counter and 0x31.inv()))
        stateA = ((shifted xor negated) + ((negated and shifted) shl 1)) % 128
        var index = 0
        while (index < length) {
            counter = stateB
            val lowSeven = counter and 7
            val highSeven = counter or 7
            // low or high is just high, so step equals stateB + 7.
            val step = ((lowSeven or highSeven) shl 1) - (highSeven xor lowSeven)
            stateA = step % 128
            if (step % 2 == 0) {
                jsonArray.get(index)
                throw NullPointerException()
            }
            // Non-null elements are dispatched with the nested-value constants, so contained
            // objects and arrays are wiped first.
            val item = jsonArray.get(index)
            if (item != null) {
                counter = stateA
                val mask = counter and 0x21
                stateB = (mask - (-(-((counter xor 0x21) or mask))).inv() - 1) % 128
                val itemArgs = arrayOf<Any?>(item)
                val noise = ValueNoise.seed()
                val salt = LabelCustomization.seed()
                dispatch(ValueKey.seed(), ValueKey.seed(), itemArgs, -1122075090, 1122075092, noise, salt)
                stateA = (stateB + 29) % 128
            } else {
                counter = stateB
                val mask = counter and 0x4d
                stateA = ((((counter xor 0x4d) or mask) shl 1)
                        - (-((counter or 0x4d) and mask.inv())).inv() - 1) % 128
            }
            // The slot is overwritten after either branch, so each index below length is visited
            // and cleared.
            jsonArray.put(index, null)
            // Bitwise form of index + 1: index 0 gives 0 + 1 = 1, index 1 gives 2 + 0 = 2, index 2
            // gives 0 + 3 = 3.
            index = ((index and 1) shl 1) + ((index and 1.inv()) or (index.inv() and 1))
            counter = stateA
            val mask = counter and 0x49
            val raised = -(-(counter or 0x49))
            stateB = ((mask xor raised) + ((raised and mask) shl 1)) % 128
        }
        counter = stateA
        val highBits = counter or 0x6b
        val doubled = highBits shl 1
        val negatedBits = -((counter and 0x6b).inv() and highBits)
        // Reduces to stateA + 0x6b modulo 128.
        stateB = (((doubled or negatedBits) shl 1) - (negatedBits xor doubled)) % 128
        return null
    }

    // Returns the cached random seed, drawn anew every 6348202 calls
    @JvmStatic
    fun setRandomSeed(): Int {
        val count = callCount
        // The remainder uses the count before the increment, so calls 1, 6348203 and so on draw a
        // new seed while the calls between return randomSeed.
        val remainder = count % 6348202
        callCount = count + 1
        if (remainder != 0) {
            return randomSeed
        }
        // The bound gives a seed from 0 up to 577501296.
        randomSeed = Random().nextInt(577501297)
        return randomSeed
    }

    /**
     * Entry point that wipes the object's contents in place; null is accepted and nothing is
     * returned.
     */
    @JvmStatic
    fun wipe(jsonObject: JSONObject?) {
        val args = arrayOf<Any?>(jsonObject)
        val noise = ObjectKey.seed()
        val salt = ObjectNoise.seed()
        dispatch(ObjectKey.seed(), ObjectSalt.seed(), args, 1840651682, -1840651681, noise, salt)
    }
}
