/*
 * Bottom sheet that shows a two-column grid of preset choices for one setting and returns the
 * tapped choice's name through a listener. Callers must set type and selContent before the view is
 * built. initView reads type to fill the title and to pick one of four preset lists, and each list
 * matches selContent against item names to mark the current choice. Tapping an item moves the
 * selected mark from mCurrentPos to the new position, reports its name and closes the sheet.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import cszy.sjklj.kjdhhb.R;

import flc.ast.adapter.FormatAdapter1;
import flc.ast.bean.FormatBean;
import flc.ast.databinding.DialogFormatStyleBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class FormatDialog extends BaseSmartDialog<DialogFormatStyleBinding> {

    /**
     * Name of the current choice, compared with equals against each preset name; when none
     * matches, no item is marked and mCurrentPos falls back to 0.
     */
    public String selContent;
    private String type;
    private FormatListener listener;
    private FormatAdapter1 mFormatAdapter;
    private List<FormatBean> mFormatBeans = new ArrayList<>();
    //当前选中的item
    private int mCurrentPos = -1;

    public FormatDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_format_style;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Must be called before the view is built, since initView reads it once as both the title and
     * the list selector.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void initView(View view) {
        mFormatAdapter = new FormatAdapter1();
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mDataBinding.rvList.setAdapter(mFormatAdapter);
        // Data is loaded after the adapter is attached, so setList fills the grid that is already
        // in place.
        getDialogData();
        mFormatAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clearing the old mark before setting the new one leaves only the tapped item
                // selected; notifyDataSetChanged redraws both.
                mFormatAdapter.getItem(mCurrentPos).selected = false;
                mFormatAdapter.getItem(position).selected = true;
                mFormatAdapter.notifyDataSetChanged();
                mCurrentPos = position;
                if (listener != null) {
                    // Reads the name through mCurrentPos, which now equals position, so the
                    // listener gets the tapped item's name.
                    listener.onFormatSelected(mFormatAdapter.getItem(mCurrentPos).name);
                }
                dismiss();
            }
        });
    }

    private void getDialogData() {
        mDataBinding.tvTitle.setText(type);
        // A type that matches none of the four cases leaves the grid empty, with only the title
        // set.
        switch (type) {
            case "分辨率":
                getResolution();
                break;
            case "目标格式":
                getTargetData();
                break;
            case "码率":
                getCodeData();
                break;
            case "帧率":
                getFrameData();
                break;
        }
    }

    /**
     * Each loader adds presets in display order, so the list index equals the adapter position.
     * The second entry comes from a string resource; the others are fixed.
     */
    private void getFrameData() {
        mFormatBeans.add(new FormatBean("80fps", false));
        mFormatBeans.add(new FormatBean(getContext().getString(R.string.fps_recommend), false));
        mFormatBeans.add(new FormatBean("40fps", false));
        mFormatBeans.add(new FormatBean("30fps", false));
        mFormatBeans.add(new FormatBean("20fps", false));
        // The loop does not stop at a match, so if two names equal selContent, the later index
        // wins.
        for (int i = 0; i < mFormatBeans.size(); i++) {
            if (selContent.equals(mFormatBeans.get(i).name)) mCurrentPos = i;
        }
        if (mCurrentPos != -1) {
            mFormatBeans.get(mCurrentPos).selected = true;
        } else {
            // Keeps a valid index for the next tap to clear, even though no item is drawn as
            // selected.
            mCurrentPos = 0;
        }
        mFormatAdapter.setList(mFormatBeans);
    }

    private void getCodeData() {
        mFormatBeans.add(new FormatBean("250kbps", false));
        mFormatBeans.add(new FormatBean(getContext().getString(R.string.kbps_recommend), false));
        mFormatBeans.add(new FormatBean("5000kbps", false));
        mFormatBeans.add(new FormatBean("8000kbps", false));
        for (int i = 0; i < mFormatBeans.size(); i++) {
            if (selContent.equals(mFormatBeans.get(i).name)) mCurrentPos = i;
        }
        if (mCurrentPos != -1) {
            mFormatBeans.get(mCurrentPos).selected = true;
        } else {
            mCurrentPos = 0;
        }
        mFormatAdapter.setList(mFormatBeans);
    }

    private void getTargetData() {
        mFormatBeans.add(new FormatBean("mp4", false));
        mFormatBeans.add(new FormatBean(getContext().getString(R.string.avi_recommend), false));
        mFormatBeans.add(new FormatBean("mkv", false));
        mFormatBeans.add(new FormatBean("3gp", false));
        mFormatBeans.add(new FormatBean("mov", false));
        for (int i = 0; i < mFormatBeans.size(); i++) {
            if (selContent.equals(mFormatBeans.get(i).name)) mCurrentPos = i;
        }
        if (mCurrentPos != -1) {
            mFormatBeans.get(mCurrentPos).selected = true;
        } else {
            mCurrentPos = 0;
        }
        mFormatAdapter.setList(mFormatBeans);
    }

    private void getResolution() {
        mFormatBeans.add(new FormatBean("2k", false));
        mFormatBeans.add(new FormatBean(getContext().getString(R.string.p_recommend), false));
        mFormatBeans.add(new FormatBean("720P", false));
        mFormatBeans.add(new FormatBean("540P", false));
        mFormatBeans.add(new FormatBean("480P", false));
        for (int i = 0; i < mFormatBeans.size(); i++) {
            if (selContent.equals(mFormatBeans.get(i).name)) mCurrentPos = i;
        }
        if (mCurrentPos != -1) {
            mFormatBeans.get(mCurrentPos).selected = true;
        } else {
            mCurrentPos = 0;
        }
        mFormatAdapter.setList(mFormatBeans);
    }

    public interface FormatListener {
        void onFormatSelected(String content);
    }

    public void setListener(FormatListener listener) {
        this.listener = listener;
    }
}
