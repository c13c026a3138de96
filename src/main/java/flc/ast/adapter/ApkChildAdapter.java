/*
 * Binds app rows whose ChildBean.getPath holds one of two things, chosen by isInstalled. It is
 * either an installed package name read through AppUtils, or an APK file path parsed with
 * PackageManager.getPackageArchiveInfo. Both forms share the same highlight and selector logic,
 * driven by selectedPosition, isEditMode and selectAll, which the owner sets before binding.
 */
package flc.ast.adapter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import cszy.sjklj.kjdhhb.R;

import flc.ast.bean.ChildBean;
import flc.ast.databinding.ItemRvChildAppStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ApkChildAdapter extends BaseDBRVAdapter<ChildBean, ItemRvChildAppStyleBinding> {

    public boolean isEditMode;
    /**
     * When true, getPath is read as a package name; when false, as an archive file path.
     */
    public boolean isInstalled;
    /**
     * The row at this adapter position hides vBg. With the default of 0, that is the first row.
     */
    public int selectedPosition;
    /**
     * In edit mode this forces every selector on, whatever each item's own flag says. Outside edit
     * mode it has no visible effect because the selector is hidden.
     */
    public boolean selectAll;

    public ApkChildAdapter() {
        super(R.layout.item_rv_child_app_style, 0);
    }


    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvChildAppStyleBinding> holder, ChildBean item) {
        super.convert(holder, item);
        ItemRvChildAppStyleBinding dataBinding = holder.getDataBinding();

        if (isInstalled) {
            dataBinding.imageView.setImageDrawable(AppUtils.getAppIcon(item.getPath()));
            dataBinding.tvName.setText(AppUtils.getAppName(item.getPath()) + "(" + AppUtils.getAppVersionName(item.getPath()) + ")");
            dataBinding.tvPackage.setText(item.getPath());
            dataBinding.tvSize.setText(FileUtils.getSize(AppUtils.getAppPath(item.getPath())));
        } else {
            String path = item.getPath();
            PackageManager packageManager = getContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
            // Stays null when the file cannot be parsed or icon loading runs out of memory. The
            // image view is then cleared rather than keeping a recycled row's icon.
            Drawable icon = null;
            if (packageInfo != null) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                // The icon of an uninstalled archive can only be loaded once its source paths point to the file
                applicationInfo.sourceDir = path;
                applicationInfo.publicSourceDir = path;
                // An oversized icon can raise OutOfMemoryError. Catching it lets the row bind with
                // no icon instead of ending the app.
                try {
                    icon = applicationInfo.loadIcon(packageManager);
                } catch (OutOfMemoryError e) {
                    Log.e("ApkIconLoader", e.toString());
                }
            }
            dataBinding.imageView.setImageDrawable(icon);
            dataBinding.tvName.setText(FileUtils.getFileName(item.getPath()));
            // Keeps the trailing separator, so "/sdcard/Download/a.apk" gives "/sdcard/Download/".
            // It stays empty when the path is blank or has no separator.
            String parentPath = FileUtils.getDirName(path);
            dataBinding.tvPackage.setText(getContext().getString(R.string.package_name_text) + parentPath);
            dataBinding.tvSize.setText(FileUtils.getSize(item.getPath()));
        }

        dataBinding.ivSelector.setSelected(item.isSelected());
        int adapterPosition = holder.getAdapterPosition();
        dataBinding.vBg.setVisibility(selectedPosition == adapterPosition ? View.GONE : View.VISIBLE);
        if (isEditMode) {
            dataBinding.ivSelector.setVisibility(View.VISIBLE);
            dataBinding.ivSelector.setSelected(item.isSelected());
            if (selectAll) {
                dataBinding.ivSelector.setSelected(true);
            }
        } else {
            dataBinding.ivSelector.setVisibility(View.GONE);
        }
        // Putting both text views in the selected state lets a TextView run marquee scrolling when
        // its layout is set up for it.
        dataBinding.tvName.setSelected(true);
        dataBinding.tvPackage.setSelected(true);
    }
}
