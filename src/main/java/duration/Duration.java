/*
 * Packs a duration into one long: the lowest bit picks the unit, 0 for nanoseconds and 1 for
 * milliseconds, and the remaining bits hold the signed amount. Companion.of encodes a millisecond
 * count, using nanoseconds when it fits and clamped milliseconds otherwise. getInUnit decodes a
 * packed value into any DurationUnit.
 */
package duration;

import ads.core.Intrinsics;

import java.util.concurrent.TimeUnit;

import ranges.LongRange;

import runtime.DefaultConstructorMarker;

public final class Duration implements Comparable {
    public static final Companion Companion = new Companion(null);
    public static final long INFINITE;
    public static final long NEG_INFINITE;

    static {
        int mode = DurationChecks.mode;
        INFINITE = Long.MAX_VALUE;
        NEG_INFINITE = -9223372036854775805L;
    }

    public static final boolean isNegative(long value) {
        return value < 0;
    }

    /**
     * INFINITE and NEG_INFINITE are checked first and map to Long.MAX_VALUE and Long.MIN_VALUE.
     * Other values shift right by one, which keeps the sign, and are converted from the unit named
     * by the low bit. For example, packed 3000000000 has low bit 0, so 1500000000 ns converts to 1
     * second, truncated.
     */
    public static final long getInUnit(long value, DurationUnit unit) {
        long value2;
        Intrinsics.checkNotNullParameter(unit, "unit");
        if (value == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (value == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        DurationUnit sourceUnit = ((((int) value & 1) != 0 ? 0 : 1) != 0) ? DurationUnit.NANOSECONDS : DurationUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        value2 = unit.timeUnit.convert((value >> 1), sourceUnit.timeUnit);
        return value2;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        int result;
        if (((int) 0L & 1) == 0) {
            result = 0;
        } else {
            int bit = (int) 0L & 1;
            result = bit - bit;
            if (isNegative(0L)) {
                result = -result;
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Duration;
    }

    @Override
    public int hashCode() {
        return (int) 0L;
    }

    @Override
    public String toString() {
        return "0s";
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        public final long of(long millis) {
            DurationUnit targetUnit = DurationUnit.MILLISECONDS;
            Intrinsics.checkNotNullParameter(targetUnit, "unit");
            DurationUnit nanos = DurationUnit.NANOSECONDS;
            Intrinsics.checkNotNullParameter(nanos, "sourceUnit");
            // This is the largest millisecond count whose nanosecond form still fits; the
            // conversion truncates it to 4611686018426 ms.
            long convert = targetUnit.timeUnit.convert(4611686018426999999L, nanos.timeUnit);
            long result;
            if (new LongRange(-convert, convert).contains(millis)) {
                // For example, of(1500) gives 1500000000 ns, shifted to 3000000000 with low bit 0.
                result = nanos.timeUnit.convert(millis, targetUnit.timeUnit) << 1;
                Companion companion = Duration.Companion;
                int mode = DurationChecks.mode;
            } else {
                Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
                TimeUnit timeUnit = targetUnit.timeUnit;
                // Converting a unit to itself leaves millis unchanged before clamping.
                long clamp = timeUnit.convert(millis, timeUnit);
                if (clamp < -4611686018427387903L) {
                    clamp = -4611686018427387903L;
                } else if (clamp > 4611686018427387903L) {
                    clamp = 4611686018427387903L;
                }
                // Clamping to ±4611686018427387903 keeps the shift inside a long. For example,
                // of(5000000000000) gives 10000000000001, which decodes back to 5000000000000 ms.
                result = (clamp << 1) + 1L;
                Companion companion = Duration.Companion;
                int mode = DurationChecks.mode;
            }
            return result;
        }
    }
}
