/*
 * Scan screen for receiving files. QR scanning is inherited, and when the base class hands over a
 * scanned server address, a ReceiverProgressDialog aimed at that address is shown. When the dialog
 * reports receipt, the transfer record screen opens in receive mode (false) and this screen
 * finishes.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.TextView;

import com.stark.file.transfer.base.BaseReceiveScanQrActivity1;

import cszy.sjklj.kjdhhb.R;

import flc.ast.dialog.ReceiverProgressDialog;

import stark.common.basic.utils.StatusBarUtils;

public class FileScanQrActivity extends BaseReceiveScanQrActivity1 {

    @Override
    public void goFileReceiveActivity(String serverAddress) {
        showReceiverDialog(serverAddress);
    }

    private void showReceiverDialog(String serverAddress) {
        ReceiverProgressDialog dialog = new ReceiverProgressDialog(this);
        // A new dialog starts unsuccessful and is given the address to connect to before it is
        // shown.
        dialog.hasSuccess = false;
        dialog.serverIp = serverAddress;
        dialog.setListener(new ReceiverProgressDialog.ReceiveListener() {
            @Override
            public void receive() {
                FileTransferRecordActivity.start(FileScanQrActivity.this, false);
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_scan_qr;
    }

    @Override
    public void initUI() {
        super.initUI();

        //状态栏字体颜色适配，状态栏文字深色需要设置为true，文字浅色设置为false
        StatusBarUtils.with(this).init();
        // true requests dark status-bar text.
        StatusBarUtils.setSystemStatusTextColor(true, this);

        mViewfinderView = findViewById(getViewfinderViewId());
        if (mViewfinderView != null) {
            // Setting an empty label removes the text shown on the viewfinder.
            mViewfinderView.setLabelText("");
        }
        TextView tvBack = findViewById(R.id.tvBack);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Left empty, so a failed scan shows nothing and scanning carries on.
     */
    @Override
    public void onScanResultFailure() {
    }
}
