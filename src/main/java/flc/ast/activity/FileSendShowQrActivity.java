/*
 * Send screen: shows the device model, the total size of the queued transferables, an estimated
 * time, and a QR code that encodes this device's IP for the receiver to scan. initView asks
 * TransferableSendManager to create its server socket; when the first client connects, a
 * SendProgressDialog opens, and on completion hasGoFileSend is set and the record screen opens in
 * send mode. A connectivity receiver regenerates the QR code when the network changes. A
 * background task holds a ServerSocket on 8898 that accepts one connection, and onDestroy closes
 * it.
 */
package flc.ast.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.king.zxing.util.CodeUtils;
import com.stark.file.transfer.core.TransferableSendManager;

import cszy.sjklj.kjdhhb.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityFileSendShowQrBinding;
import flc.ast.dialog.SendProgressDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.net.ServerSocket;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;

public class FileSendShowQrActivity extends BaseAc<ActivityFileSendShowQrBinding> {
    private long mSpendTime;
    private ImageView mQrCodeView;
    private BroadcastReceiver mNetReceiver;
    private ServerSocket mServerSocket;

    /**
     * Set true only when a send completes; onDestroy clears the manager's queue unless it is true,
     * so leaving early discards the queued items.
     */
    public boolean hasGoFileSend = false;

    @Override
    public int onCreate() {
        return R.layout.activity_file_send_show_qr;
    }

    @Override
    public void initView() {
        mDataBinding.tvName.setText(getString(R.string.my_sevice_hint)
                + (Build.MODEL != null ? Build.MODEL.trim().replaceAll("\\s*", "") : ""));
        mDataBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasGoFileSend = false;
                onBackPressed();
            }
        });
        mDataBinding.tvSize.setText(ConvertUtils.byte2FitMemorySize(TransferableSendManager.getInstance().getTransferableTotalSize(), 1));
        // estimated minutes, assuming a fixed number of bytes transferred per minute
        mSpendTime = (long) (TransferableSendManager.getInstance().getTransferableTotalSize() / 2.359296E07);
        // Any nonzero size too small to reach one minute is rounded up to 1, so only an empty
        // queue shows 0.
        if (mSpendTime == 0 && TransferableSendManager.getInstance().getTransferableTotalSize() != 0) {
            mSpendTime = 1;
        }
        mDataBinding.tvTime.setText(mSpendTime + getString(R.string.min_text));
        hasGoFileSend = false;
        mQrCodeView = mDataBinding.ivQrCode;
        updateQrView(mQrCodeView);

        registerNetReceiver();

        // onFirstClientCome fires when the first receiver connects, which opens the progress
        // dialog.
        TransferableSendManager.getInstance().createServerSocket(new TransferableSendManager.IServerCallback() {
            @Override
            public void onFirstClientCome() {
                showSendProgressDialog();
            }
        });

        createCheckConnectTask();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!hasGoFileSend) {
            TransferableSendManager.getInstance().clear();
        }
        unregisterNetReceiver();
        destroyCheckConnectTask();
    }

    private void showSendProgressDialog(){
        SendProgressDialog sendProgressDialog = new SendProgressDialog(mContext);
        sendProgressDialog.setListener(new SendProgressDialog.SendCompleteListener() {
            @Override
            public void complete() {
                // Set before onBackPressed so that the onDestroy that follows keeps the queue
                // instead of clearing it.
                hasGoFileSend = true;
                onBackPressed();
                FileTransferRecordActivity.start(mContext, true);
            }
        });
        sendProgressDialog.show();
    }

    private void createCheckConnectTask() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> e) {
                try {
                    mServerSocket = new ServerSocket(8898);
                    // Left before the socket was made: onDestroy found none to close, so close it here.
                    if (isDestroyed()) mServerSocket.close();
                    // Blocks until one client connects, then closes both sockets. If onDestroy
                    // closes the socket first, the blocked accept throws and the catch below
                    // handles it.
                    mServerSocket.accept().close();
                    mServerSocket.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                // Emits true whether or not a client connected; accept ignores the value.
                e.onNext(true);
            }

            @Override
            public void accept(Boolean result) {
            }
        });
    }

    private void destroyCheckConnectTask() {
        // mServerSocket is still null if the background task has not made it yet; that case is
        // handled by the isDestroyed check inside the task.
        IOUtil.close(mServerSocket);
    }

    private String getIp() {
        // Starts from NetworkUtils' IPv4 address and replaces it with the Wi-Fi address only when
        // that address begins with "192".
        String ip = NetworkUtils.getIPAddress(true);
        try {
            String wlanIp = NetworkUtils.getIpAddressByWifi(); //192.168.0.1
            if (!TextUtils.isEmpty(wlanIp)) {
                if (wlanIp.startsWith("192")) {
                    ip = wlanIp;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ip;
    }

    private void updateQrView(ImageView qrCodeView) {
        int dp300 = SizeUtils.dp2px(300.0F);
        String ip = getIp();
        // An empty IP is encoded as the text "invalid_ip", so a code is still drawn at 300 dp.
        Bitmap qr = CodeUtils.createQRCode(TextUtils.isEmpty(ip) ? "invalid_ip" : ip, dp300);
        qrCodeView.setImageBitmap(qr);
    }

    private void registerNetReceiver() {
        // The null check keeps the receiver from being registered twice.
        if (mNetReceiver == null) {
            mNetReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    updateQrView(mQrCodeView);
                }
            };
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mNetReceiver, intentFilter);
        }
    }

    private void unregisterNetReceiver() {
        if (mNetReceiver != null) {
            unregisterReceiver(mNetReceiver);
            // Nulling the field after unregistering means a second call does nothing.
            mNetReceiver = null;
        }
    }
}
