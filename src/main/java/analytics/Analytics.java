package analytics;

/** The analytics that the graph's AppConfig hands in. */
public interface Analytics {
}
