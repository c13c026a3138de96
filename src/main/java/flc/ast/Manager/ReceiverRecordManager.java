/*
 * Stores received transfer records as JSON under the preference key receiver_record.
 */
package flc.ast.Manager;

/**
 * The received records.
 */
public class ReceiverRecordManager extends RecordManager {

    public ReceiverRecordManager() {
        super("receiver_record");
    }
}
