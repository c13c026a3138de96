/*
 * Bottom-tab host. initData opens the transfer page, and each click on one of the three tabs
 * builds a fresh fragment and swaps it into flContainer, marking only the clicked tab as selected.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;

import cszy.sjklj.kjdhhb.R;

import flc.ast.databinding.ActivityMainBinding;
import flc.ast.fragment.FormatFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.ManagerFragment;

/**
 * Launcher: a bottom bar switches the three pages (transfer, format, manager).
 */
public class MainActivity extends BaseAc<ActivityMainBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mDataBinding.tvTransfer.setOnClickListener(this);
        mDataBinding.tvFormat.setOnClickListener(this);
        mDataBinding.tvManager.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showPage(mDataBinding.tvTransfer, new HomeFragment());
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvTransfer:
                // A new fragment is built on every click, even on the tab already shown, so the
                // page's state is not kept.
                showPage(v, new HomeFragment());
                break;
            case R.id.tvFormat:
                showPage(v, new FormatFragment());
                break;
            case R.id.tvManager:
                showPage(v, new ManagerFragment());
                break;
        }
    }

    private void showPage(View tab, Fragment page) {
        // Exactly one tab ends selected: the one passed in.
        mDataBinding.tvTransfer.setSelected(tab == mDataBinding.tvTransfer);
        mDataBinding.tvFormat.setSelected(tab == mDataBinding.tvFormat);
        mDataBinding.tvManager.setSelected(tab == mDataBinding.tvManager);
        // commitNow applies the replace synchronously, before showPage returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, page).commitNow();
    }
}
