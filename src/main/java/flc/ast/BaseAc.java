/*
 * Shared activity base. onCreate inflates the layout id returned by the abstract onCreate()
 * through DataBindingUtil and stores the binding in mDataBinding, then calls initView() and
 * initData() in that order, so both can use the binding. Views and list adapters can register the
 * activity itself as a listener; it forwards to overridable callbacks that do nothing by default.
 * It also owns one lazily created progress dialog, whose delayed dismissals run on the main looper
 * and are dropped in onDestroy.
 */
package flc.ast;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.event.EventStatProxy;

/**
 * Base of the app's activities: inflates the layout from onCreate() into mDataBinding, then runs
 * initView() and initData(). Clicks and item clicks are handed to the *Callback methods.
 */
public abstract class BaseAc<B extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener, OnItemClickListener {

    public Context mContext;
    protected B mDataBinding;
    /**
     * Created on the first showDialog and reused afterwards, so each activity has at most one
     * progress dialog.
     */
    private ProgressDialog mLoadingDialog;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    public void getStartEvent1(ViewGroup container) {
        EventStatProxy.getInstance().statEvent1(this, container);
    }

    public void getStartEvent5(ViewGroup container) {
        EventStatProxy.getInstance().statEvent5(this, container);
    }

    public void showDialog(String message) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            // Not cancelable: the dialog stays until dismissDialog is called, and the back key
            // does not close it.
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(message);
        mLoadingDialog.show();
    }

    public void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void dismissDialog(long delayMillis) {
        // Runs on the main thread after delayMillis. A dismissal still pending is removed in
        // onDestroy.
        mHandler.postDelayed(this::dismissDialog, delayMillis);
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        // Drops pending delayed dismissals so that none runs after destroy, and closes a showing
        // dialog before the activity's window goes away.
        mHandler.removeCallbacksAndMessages(null);
        dismissDialog();
        super.onDestroy();
    }
}
