package app.intarrays;

public abstract class IntArrays {
  public static final int[] values = {1, 2, 3};

  // Zero is not a valid value and fails with a NullPointerException.
  public static int checkedDecrement(int x) {
    if (x == 0) {
      throw null;
    }
    return x - 1;
  }

  // Returns a copy of the first size entries of values.
  public static int[] pre(int size) {
    // A size above 3 or below 0 throws, and pre(2) gives {1, 2}.
    int[] result = new int[size];
    System.arraycopy(values, 0, result, 0, size);
    return result;
  }
}
