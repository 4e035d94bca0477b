/*
 * Stores a fraction of two longs without reducing it, and a zero denominator becomes 0/1. The
 * double constructor scales by 10000 and truncates, so 0.12345 becomes 1234/10000.
 */
package yt.deephost.customrecyclerview.libs;

public final class Rational {

  public final long numerator;
  public final long denominator;

  public Rational(long numerator, long denominator) {
    if (denominator == 0) {
      this.numerator = 0;
      this.denominator = 1;
      return;
    }
    this.numerator = numerator;
    this.denominator = denominator;
  }

  public Rational(double value) {
    this((long) (value * 10000), 10000);
  }

  public final double toDouble() {
    return (double) numerator / (double) denominator;
  }

  @Override
  public final String toString() {
    return numerator + "/" + denominator;
  }
}
