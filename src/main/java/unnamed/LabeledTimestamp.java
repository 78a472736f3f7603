/*
 * Pairs a timestamp with a label, and toString returns only the label for display.
 */
package unnamed;

public class LabeledTimestamp {
    public long timestamp;
    public String label;

    public LabeledTimestamp(long timestamp, String label, int type, int flags) {
        this.timestamp = timestamp;
        this.label = label;
    }
    @Override
    public String toString() {
        return label;
    }
}
