// Stands in for the vendor file-transfer module's com.stark.file.transfer.core.TransferableSendManager.
package com.stark.file.transfer.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;

/**
 * Sending side. createServerSocket listens on PORT on all interfaces and streams the queued transferables to the
 * first receiver that connects. Wire format (DataOutputStream): int count; then per item UTF type name;
 * FILE: UTF file name, UTF FileType name, chunks of (int length &gt; 0, bytes), then int 0 (complete) or -1 (unreadable);
 * CONTACT: int n, then n times UTF name, UTF phone. Callbacks come on the main thread.
 */
public class TransferableSendManager {
    private static final String TAG = "TransferableSend";
    /** The port the sender listens on and the receiver connects to. */
    public static final int PORT = 8899;
    /** Largest chunk of file bytes on the wire. */
    static final int CHUNK_SIZE = 64 * 1024;

    private static TransferableSendManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<Transferable> mTransferables = new ArrayList<>();
    private ServerSocket mServerSocket;
    private ISendListener mSendListener;
    private ISendListener1 mSendListener1;

    public static synchronized TransferableSendManager getInstance() {
        if (sInstance == null) {
            sInstance = new TransferableSendManager();
        }
        return sInstance;
    }

    public void setTransferables(List<Transferable> transferables) {
        mTransferables = transferables;
    }

    public long getTransferableTotalSize() {
        long total = 0;
        for (Transferable transferable : mTransferables) {
            if (transferable instanceof FileInfo) {
                total += ((FileInfo) transferable).getSize();
            }
        }
        return total;
    }

    public void setSendListener(ISendListener listener) {
        mSendListener = listener;
    }

    public void setSendListener1(ISendListener1 listener) {
        mSendListener1 = listener;
    }

    /**
     * Listens on PORT; the first client gets every queued item, then the server closes.
     */
    public void createServerSocket(IServerCallback callback) {
        ServerSocket server;
        try {
            server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(PORT));
        } catch (IOException e) {
            Log.e(TAG, "cannot listen on " + PORT, e);
            return;
        }
        mServerSocket = server;
        List<Transferable> transferables = mTransferables;
        new Thread(() -> {
            try (ServerSocket s = server; Socket socket = s.accept()) {
                mHandler.post(callback::onFirstClientCome);
                send(socket, transferables);
            } catch (IOException e) {
                Log.e(TAG, "send stopped", e);
            }
        }).start();
    }

    /**
     * Forgets the queued items and listeners and stops listening.
     */
    public void clear() {
        mTransferables = new ArrayList<>();
        mSendListener = null;
        mSendListener1 = null;
        if (mServerSocket != null) {
            try {
                mServerSocket.close();
            } catch (IOException e) {
                Log.e(TAG, "close", e);
            }
            mServerSocket = null;
        }
    }

    private void send(Socket socket, List<Transferable> transferables) throws IOException {
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        int all = transferables.size();
        out.writeInt(all);
        for (int i = 0; i < all; i++) {
            Transferable item = transferables.get(i);
            boolean success = write(out, item);
            out.flush();
            int complete = i + 1;
            mHandler.post(() -> {
                if (mSendListener1 != null) mSendListener1.onCompleteItem(item, success);
                if (mSendListener != null) mSendListener.onCompleteCount(all, complete);
            });
        }
    }

    /**
     * Writes one item; returns false when a file's content could not be read.
     */
    private boolean write(DataOutputStream out, Transferable item) throws IOException {
        out.writeUTF(item.getTransferType().name());
        if (item instanceof TfContactInfo) {
            List<ContactInfo> contacts = ((TfContactInfo) item).getContactInfoList();
            out.writeInt(contacts.size());
            for (ContactInfo contact : contacts) {
                out.writeUTF(contact.getName() == null ? "" : contact.getName());
                out.writeUTF(contact.getPhone() == null ? "" : contact.getPhone());
            }
            return true;
        }
        FileInfo info = (FileInfo) item;
        out.writeUTF(info.getFileName());
        out.writeUTF(info.getFileType().name());
        boolean success = true;
        try (InputStream in = Utils.getApp().getContentResolver().openInputStream(Uri.parse(info.getUriStr()))) {
            byte[] buf = new byte[CHUNK_SIZE];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.writeInt(n);
                out.write(buf, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            // An unreadable file is reported as failed; a broken connection fails again on the next write.
            Log.e(TAG, "cannot read " + info.getUriStr(), e);
            success = false;
        }
        out.writeInt(success ? 0 : -1);
        return success;
    }

    public interface IServerCallback {
        void onFirstClientCome();
    }

    public interface ISendListener {
        void onCompleteCount(int all, int complete);
    }

    public interface ISendListener1 {
        void onCompleteItem(Transferable transferable, boolean success);
    }
}
