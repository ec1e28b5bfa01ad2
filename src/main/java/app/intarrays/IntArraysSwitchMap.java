package app.intarrays;

// Lookup table sized to the IntArrays values, used for switching on them.
public abstract class IntArraysSwitchMap {
  public static final int[] mapping;

  static {
    int[] table = new int[IntArrays.pre(3).length];
    try {
      // The table has three slots, and only index 2 holds 1 while the others stay 0.
      table[2] = 1;
    } catch (NoSuchFieldError e) {}
    mapping = table;
  }
}
