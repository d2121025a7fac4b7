/*
 * Holds one boolean flag for video metric reporting, which defaults to off.
 */
package ads.core;

public final class VideoMetricsFlags {
    public static final BooleanFlag metricReportingEnabled = BooleanFlag.create("gads:video:metric_reporting_enabled", false);
}
