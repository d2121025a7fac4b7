/*
 * Sorts strings in descending order by comparing the second argument to the first, so "b" comes
 * before "a".
 */
package app.backup;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((String) obj2), ((String) obj));
    }
}
