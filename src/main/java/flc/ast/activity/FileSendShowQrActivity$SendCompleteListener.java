package flc.ast.activity;

import flc.ast.dialog.SendProgressDialog;

/**
 * The send screen's completion listener. SendProgressDialog reads the screen back through this$0 when all items
 * are sent (it sets hasGoFileSend, leaves the screen and opens the sent records).
 */
public class FileSendShowQrActivity$SendCompleteListener implements SendProgressDialog.SendCompleteListener {

    public final FileSendShowQrActivity this$0;

    public FileSendShowQrActivity$SendCompleteListener(FileSendShowQrActivity this$0) {
        this.this$0 = this$0;
    }
}
