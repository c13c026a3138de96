// Stands in for the vendor file-transfer module's com.stark.file.transfer.core.TransferableReceiveManager.
package com.stark.file.transfer.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

/**
 * Receiving side. connectSender connects to the sender's TransferableSendManager.PORT, reads the items in the format
 * described there and saves files into getFilesPathExternalFirst() + "/receive". Callbacks come on the main thread.
 */
public class TransferableReceiveManager {
    private static final String TAG = "TransferableReceive";
    private static final int CONNECT_TIMEOUT_MS = 10000;

    private static TransferableReceiveManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IReceiveListener mListener;

    public static synchronized TransferableReceiveManager getInstance() {
        if (sInstance == null) {
            sInstance = new TransferableReceiveManager();
        }
        return sInstance;
    }

    public void setListener(IReceiveListener listener) {
        mListener = listener;
    }

    public void connectSender(String serverIp) {
        IReceiveListener listener = mListener;
        new Thread(() -> {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(serverIp, TransferableSendManager.PORT), CONNECT_TIMEOUT_MS);
                receive(new DataInputStream(new BufferedInputStream(socket.getInputStream())), listener);
            } catch (IOException | IllegalArgumentException e) {
                Log.e(TAG, "receive from " + serverIp + " stopped", e);
            }
        }).start();
    }

    private void receive(DataInputStream in, IReceiveListener listener) throws IOException {
        int total = in.readInt();
        mHandler.post(() -> listener.onGetTotalReceiveCount(total));
        File dir = new File(PathUtils.getFilesPathExternalFirst(), "receive");
        for (int i = 1; i <= total; i++) {
            Transferable item = TransferableType.valueOf(in.readUTF()) == TransferableType.CONTACT
                    ? readContacts(in) : readFile(in, dir);
            int cur = i;
            mHandler.post(() -> {
                if (item != null) listener.onReceivedTransferable(item);
                listener.onCompleteCount(total, cur);
            });
        }
    }

    private TfContactInfo readContacts(DataInputStream in) throws IOException {
        int n = in.readInt();
        List<ContactInfo> contacts = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            ContactInfo contact = new ContactInfo();
            contact.setName(in.readUTF());
            contact.setPhone(in.readUTF());
            contacts.add(contact);
        }
        return new TfContactInfo(contacts);
    }

    /**
     * Saves one file into dir; returns null when the sender could not read it.
     */
    private FileInfo readFile(DataInputStream in, File dir) throws IOException {
        // Only the last name part is kept, so a sent name cannot point outside dir.
        String name = new File(in.readUTF()).getName();
        FileType type = FileType.valueOf(in.readUTF());
        FileUtils.createOrExistsDir(dir);
        File file = new File(dir, name);
        if (file.exists()) {
            file = new File(dir, System.currentTimeMillis() + "_" + name);
        }
        int n;
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[TransferableSendManager.CHUNK_SIZE];
            while ((n = in.readInt()) > 0) {
                if (n > buf.length) throw new IOException("chunk too large: " + n);
                in.readFully(buf, 0, n);
                out.write(buf, 0, n);
            }
        }
        if (n != 0) {
            file.delete();
            return null;
        }
        return new FileInfo(file.getName(), Uri.fromFile(file).toString(), type, file.length());
    }

    public interface IReceiveListener {
        void onGetTotalReceiveCount(int count);

        void onCompleteCount(int total, int cur);

        void onReceivedTransferable(@NonNull Transferable transferable);
    }
}
