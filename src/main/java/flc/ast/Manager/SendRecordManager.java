/*
 * Stores sent transfer records as JSON under the preference key send_record.
 */
package flc.ast.Manager;

/**
 * The sent records.
 */
public class SendRecordManager extends RecordManager {

    public SendRecordManager() {
        super("send_record");
    }
}
