/*
 * Runs a small stack machine one opcode per call. Five typed arrays of twelve slots share a single
 * top index, so a push of one type also moves the top for the others. Callers set operand or
 * initialValue before a call and then read intResult, objectResult or longResult. Slot 9 of the
 * object array holds the challenge, slot 10 holds the second object, and slot 11 is set by opcodes
 * 20 and 40. Opcode 3 must run before opcodes 4, 5 or 15, because only it sets readIndex.
 */
package atd.am;

/**
 * Small stack machine that runs one opcode per call. Slots 9 to 11 of the
 * object stack serve as fixed registers.
 */
public class ChallengeResult {
  /**
   * All five arrays are indexed by stackTop, so pushing past index 8 writes into the register
   * slots 9 to 11 of the object array.
   */
  private final int[] intStack = new int[12];
  private final long[] longStack = new long[12];
  private final float[] floatStack = new float[12];
  private final double[] doubleStack = new double[12];
  private final Object[] objectStack = new Object[12];
  /**
   * readIndex starts at -1, so a read opcode run before opcode 3 throws
   * ArrayIndexOutOfBoundsException.
   */
  private int stackTop, readIndex;

  public Object objectResult, initialValue;
  public int intResult, operand;
  public long longResult, longValue;
  public float floatResult, floatValue;
  public double doubleResult, doubleValue;

  public ChallengeResult(Object challenge) {
    objectStack[9] = challenge;
    stackTop = 0;
    readIndex = -1;
  }

  public ChallengeResult(Object challenge, Object initial) {
    objectStack[10] = initial;
    objectStack[9] = challenge;
    stackTop = 0;
    readIndex = -1;
  }

  /** Runs one opcode; returns 0 when it was handled, otherwise the opcode itself. */
  public int execute(int opcode) {
    switch (opcode) {
      case 12:
        objectStack[--stackTop] = null;
        return 0;
      case 13:
        objectResult = objectStack[stackTop - 1];
        objectStack[stackTop - 1] = null;
        return 0;
      case 26:
        // Adds the top two ints and leaves the sum in both slots without changing depth: [3,4]
        // becomes [7,7].
        intStack[stackTop - 2] += intStack[stackTop - 1];
        intStack[stackTop - 1] = intStack[stackTop - 2];
        return 0;
      case 5:
        intResult = intStack[readIndex++];
        return 0;
      case 16:
        intStack[stackTop++] = operand;
        return 0;
      case 35:
        intResult = intStack[--stackTop];
        return 0;
      case 18:
        intStack[stackTop - 2] += intStack[--stackTop];
        return 0;
      case 48:
        // Uses the free slot above the top as scratch and adds 33 to the top in place, so 5
        // becomes 38 and depth stays the same.
        intStack[stackTop] = 33;
        intStack[stackTop - 1] += intStack[stackTop];
        return 0;
      case 45:
        // Adds 97 to the top and then pushes a copy of it: [5] becomes [102,102].
        intStack[stackTop] = 97;
        intStack[stackTop - 1] += intStack[stackTop];
        intStack[stackTop] = intStack[stackTop - 1];
        ++stackTop;
        return 0;
      case 9:
        objectStack[stackTop] = null;
        objectStack[stackTop + 1] = objectStack[stackTop];
        stackTop += 2;
        return 0;
      case 46:
        intStack[stackTop++] = 128;
        return 0;
      case 3:
        // Drops operand entries and starts reading from the new top. With stackTop 5 and operand
        // 2, stackTop and readIndex both become 3, so the read opcodes return slots 3 and then 4.
        stackTop -= operand;
        readIndex = stackTop;
        return 0;
      case 33:
        // Duplicates the top and then pushes 128: [x] becomes [x,x,128].
        intStack[stackTop + 1] = 128;
        intStack[stackTop] = intStack[stackTop - 1];
        stackTop += 2;
        return 0;
      case 1:
        objectStack[stackTop++] = initialValue;
        return 0;
      case 38:
        // Clears every object below the top and leaves initialValue alone at depth 1.
        for (int i = (stackTop - 1); i >= 0; --i) {
          objectStack[i] = null;
        }
        stackTop = 1;
        objectStack[0] = initialValue;
        return 0;
      case 6:
        objectStack[stackTop] = objectStack[stackTop - 1];
        ++stackTop;
        return 0;
      case 24:
        // Pops the divisor and keeps the remainder of the slot below it; a zero divisor throws
        // ArithmeticException.
        intStack[stackTop - 2] %= intStack[--stackTop];
        return 0;
      case 20:
        // Saves the top object in slot 11 and then pops three entries.
        objectStack[11] = objectStack[stackTop - 1];
        objectStack[stackTop - 3] = objectStack[stackTop - 2] = objectStack[stackTop - 1] = null;
        stackTop -= 3;
        return 0;
      case 23:
        intStack[stackTop++] = 2;
        intStack[stackTop++] = 2;
        return 0;
      case 42:
        objectStack[stackTop - 1] = null;
        objectStack[stackTop - 1] = objectStack[11];
        return 0;
      case 32:
        intStack[stackTop++] = 7;
        return 0;
      case 28:
        intStack[stackTop++] = 2;
        return 0;
      case 29:
        // Sets intResult to 1 when the popped int is nonzero. Opcode 47 gives the opposite.
        intResult = intStack[--stackTop] == 0 ? 0 : 1;
        return 0;
      case 47:
        intResult = intStack[--stackTop] != 0 ? 0 : 1;
        return 0;
      case 27:
        intStack[stackTop] = 128;
        // Java % keeps the sign of the dividend, so 300 becomes 44 but -5 stays -5.
        intStack[stackTop - 1] %= intStack[stackTop];
        return 0;
      case 8:
        objectStack[stackTop++] = objectStack[9];
        return 0;
      case 41:
        objectStack[stackTop++] = objectStack[11];
        objectStack[stackTop++] = objectStack[9];
        return 0;
      case 10:
        // Pops an object and sets intResult to 1 if it is non-null.
        intResult = objectStack[--stackTop] == null ? 0 : 1;
        objectStack[stackTop] = null;
        return 0;
      case 19:
        objectStack[stackTop++] = null;
        return 0;
      case 37:
        intStack[stackTop++] = 42;
        return 0;
      case 22:
        objectStack[stackTop++] = objectStack[10];
        return 0;
      case 2:
        intStack[stackTop++] = 1;
        return 0;
      case 21:
        objectStack[stackTop++] = objectStack[11];
        return 0;
      case 11:
        // Swaps the top two objects.
        Object obj = objectStack[stackTop - 1];
        objectStack[stackTop - 1] = null;
        objectStack[stackTop - 1] = objectStack[stackTop - 2];
        objectStack[stackTop - 2] = obj;
        return 0;
      case 40:
        objectStack[11] = objectStack[--stackTop];
        objectStack[stackTop] = null;
        return 0;
      case 17:
        longStack[stackTop++] = 0;
        return 0;
      case 4:
        // Reads the object at readIndex, clears that slot and moves readIndex up by one.
        Object obj2 = objectStack[readIndex++];
        objectStack[readIndex-1] = null;
        objectResult = obj2;
        return 0;
      case 44:
        return 0;
      case 25:
        intStack[stackTop++] = 109;
        return 0;
      case 36:
        intStack[stackTop++] = 4;
        return 0;
      case 30:
        intStack[stackTop++] = 4;
        return 0;
      case 39:
        intStack[stackTop++] = 0;
        return 0;
      case 31:
        intStack[stackTop - 2] *= intStack[--stackTop];
        return 0;
      case 43:
        // Does the same modulo as opcode 24 and also pops one more object, so the depth drops by
        // two in all.
        intStack[stackTop - 2] %= intStack[--stackTop];
        objectStack[--stackTop] = null;
        return 0;
      case 15:
        longResult = longStack[readIndex++];
        return 0;
      case 14:
        // Pushes three entries: two null objects and then the int 127.
        objectStack[stackTop] = objectStack[stackTop + 1] = null;
        intStack[stackTop + 2] = 127;
        stackTop += 3;
        return 0;
      case 34:
        intStack[stackTop] = 2;
        intStack[stackTop - 1] %= intStack[stackTop];
        return 0;
      case 7:
        // Pops the top object into slot 10.
        objectStack[10] = objectStack[--stackTop];
        objectStack[stackTop] = null;
        return 0;
      case 49:
        // Pushes the top value mod 128 and keeps the original below it: [300] becomes [300,44].
        intStack[stackTop] = intStack[stackTop - 1];
        intStack[stackTop + 1] = 128;
        intStack[stackTop] %= intStack[stackTop + 1];
        ++stackTop;
        return 0;
    }
    // Opcode 0 has no case and also returns 0, so a caller cannot tell it apart from a handled
    // opcode.
    return opcode;
  }
}
