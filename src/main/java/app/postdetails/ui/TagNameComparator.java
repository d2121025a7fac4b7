/*
 * Orders Tag objects by tag name using Kotlin's compareValues, which puts a null name before any
 * non-null name.
 */
package app.postdetails.ui;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import net.zalrenor.app.domain.models.Tag;

public final class TagNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Non-null names use String.compareTo, which is case-sensitive; for example, Beta sorts
        // before alpha because uppercase letters have lower code points.
        return ComparisonsKt.compareValues(((Tag) first).getTagName(), ((Tag) second).getTagName());
    }
}
