/*
 * Column detail screen that reuses AlbumNewActivity but fetches details through getColumnDetail on
 * the album view model. getSongListXQ marks the returned bean and each of its entries with data
 * type 1, fills in a missing logo from the first entry's square cover and records seqId as the
 * sort type. It then passes the result to onGetDetailOk, while failures go to onGetDetailFail with
 * the same arguments. A LoginEvent reloads the data on the main thread.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.text.TextUtils;

import com.privilin.etherealsoundelderly.event.LoginEvent;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.library.net.HttpCallBack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewColumnDetailActivity extends AlbumNewActivity {

    /**
     * Public, static and not final, so changing it alters the default that getDefaultSortType
     * returns for every instance.
     */
    public static int NEW_COLUMN_SORT_TYPE = 2;

    @Override
    protected void init() {
        super.init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        loadDate();
    }

    @Override
    public void getSongListXQ(String sourceType, String sngId, String targetUrl, int seqId, int albumId,
                              boolean isThrowList, final boolean force) {
        HttpCallBack<AlbumInfoBean> callback = new HttpCallBack<AlbumInfoBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onGetDetailFail(sngId, seqId, isThrowList, force);
            }

            @Override
            public void onSuccess( AlbumInfoBean bean) {
                bean.setDataType(1);
                if (ListUtils.isValid(bean.getCon())) {
                    for (int i = 0; i < bean.getCon().size(); i++) {
                        bean.getCon().get(i).setDataType(1);
                    }
                }
                // For example, an empty logo with entries A and B takes A's square cover, and with
                // no entries the logo stays empty.
                if (TextUtils.isEmpty(bean.getLogoUrl()) && ListUtils.isValid(bean.getCon()))
                    bean.setLogoUrl(bean.getCon().get(0).getCoverSquare());
                bean.setSortType(seqId);
                onGetDetailOk(bean, sngId, seqId, isThrowList, force);
            }
        };

        getmAlbumVM().getColumnDetail(String.valueOf(albumId), sourceType, sngId, targetUrl, seqId).observe(this,
                callback, true
        );
    }

    @Override
    protected int getDefaultSortType() {
        return NEW_COLUMN_SORT_TYPE;
    }
}
