// Stands in for the vendor file-transfer module's QR scan screen base, com.stark.file.transfer.base.BaseReceiveScanQrActivity1.
package com.stark.file.transfer.base;

import com.google.zxing.Result;
import com.king.zxing.CaptureActivity;
import com.king.zxing.ViewfinderView;

/**
 * A zxing-lite scan screen that hands the decoded QR text (the sender's address) to goFileReceiveActivity.
 */
public abstract class BaseReceiveScanQrActivity1 extends CaptureActivity {

    protected ViewfinderView mViewfinderView;

    public abstract void goFileReceiveActivity(String serverAddress);

    @Override
    public boolean onScanResultCallback(Result result) {
        // One address is enough: stop analysing frames before handing it on.
        getCameraScan().setAnalyzeImage(false);
        goFileReceiveActivity(result.getText());
        return true;
    }
}
