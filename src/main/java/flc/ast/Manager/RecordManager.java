package flc.ast.Manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.SendBean;

/**
 * Keeps a list of transfer records as JSON in the app's SharedPreferences under one key.
 */
public class RecordManager {
    private final String mKey;

    protected RecordManager(String key) {
        mKey = key;
    }

    public void add(SendBean bean) {
        List<SendBean> list = getCollectList();
        list.add(bean);
        SPUtils.getInstance().put(mKey, GsonUtils.toJson(list));
    }

    /**
     * A new mutable list on every call; empty when nothing is stored.
     */
    public List<SendBean> getCollectList() {
        String json = SPUtils.getInstance().getString(mKey);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return GsonUtils.fromJson(json, GsonUtils.getListType(SendBean.class));
    }

    public void delAll() {
        SPUtils.getInstance().remove(mKey);
    }
}
