/*
 * Shows the user's subscribed albums and columns in a RecyclerView, loading them through
 * UserViewModel and restarting from the first page on start-up, on pull-to-refresh, on a
 * SubscribeEvent and from the retry button shown when a load fails into an empty list. Each
 * response goes to the adapter with a flag that is true only for page 0, and onFinish stops the
 * refresh indicator. Item actions arrive through invoseItem by type and position. Type 1 sends an
 * unsubscribe request and, when it succeeds, removes that same object from the adapter list. Type
 * 2 gathers share fields for album entries.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.constant.HttpClentLinkNet;
import com.privilin.etherealsoundelderly.databinding.FragmentMyFavouriteBinding;
import com.privilin.etherealsoundelderly.event.SubscribeEvent;
import com.privilin.etherealsoundelderly.model.Page;
import com.privilin.etherealsoundelderly.model.album.SubAlbumBean;
import com.privilin.etherealsoundelderly.model.album.SubColumnBean;
import com.privilin.etherealsoundelderly.ui.adapter.SubAlbumAdapter;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.viewmodel.UserViewModel;
import com.privilin.library.base.AppBaseBean;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.YToast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@LayoutId(R.layout.fragment_my_favourite)
public class MySubscribeActivity extends BaseActivity<FragmentMyFavouriteBinding> {

    /**
     * Holds the rows shown; removeSubscribe edits its data list directly and uses list indexes as
     * adapter positions.
     */
    SubAlbumAdapter albumAdapter;

    private UserViewModel mUserVM;

    /**
     * This class only asks it for the first page number, so every load started here begins again
     * from the top.
     */
    private Page page = new Page();

    @Override
    protected void init() {
        mUserVM = bindViewModel(UserViewModel.class);

        albumAdapter = new SubAlbumAdapter(this);
        mView.mRecyclerView.setAdapter(albumAdapter);
        mView.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mView.mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mView.mRecyclerView.setLoadMoreInterface(() -> {
        });
        CommUtils.setRecyclerViewDec(mView.mRecyclerView);
        mView.mRecyclerView.setEmptyView(mView.emptyLayout);

        // A pull is allowed only when scrollView cannot scroll further up, so the check uses
        // scrollView rather than the content view the frame passes in.
        mView.ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mView.scrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadSubscribeFirst();
            }
        });

        loadSubscribeFirst();
    }


    /**
     * Uses EventBus's default thread mode, so this runs on whichever thread posts the event.
     */
    @Subscribe()
    public void onEvent(SubscribeEvent event) {
        loadSubscribeFirst();
    }


    final void loadSubscribeFirst() {
        loadSubscribePage(page.firstPage());
    }

    public void loadSubscribePage(final int pageI) {
        mUserVM.getSubscribeAlbumList(pageI).observe(this, new HttpCallBack<SubAlbumBean>() {
            @Override
            public void onSuccess(SubAlbumBean subAlbumBean) {
                // Null data is skipped. An empty entry list is passed on only when pageI is 0, so
                // an empty first page still reaches the adapter with the flag true, while an empty
                // later page leaves the list as it is.
                if (subAlbumBean != null && subAlbumBean.getCon() != null &&
                        (subAlbumBean.getCon().size() > 0 || pageI == 0)) {
                    albumAdapter.addDate(subAlbumBean.getCon(), pageI == 0);
                }
                // The empty-view message is set after every successful response, whether or not
                // entries were added.
                mView.emptyLayout.dateEmpty(getString(R.string.no_subscript_data));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                albumAdapter.setLoadType(4);
                // Ends the refresh indicator for every load, including loads not started by a
                // pull.
                mView.ptrFrameLayout.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The failure view with its retry only replaces an empty list; if rows are already
                // shown, an error leaves them in place.
                if (albumAdapter != null && albumAdapter.getItemCount() == 0) {
                    mView.emptyLayout.loadFail(new View.OnClickListener() {
                        @Override
                        @SingleClick
                        public void onClick(View v) {
                            // Retry restarts at the first page and switches the empty layout to
                            // its loading state.
                            MySubscribeActivity.this.loadSubscribeFirst();
                            mView.emptyLayout.loadDoing();
                        }
                    });
                }
            }
        }, true);
    }

    /**
     * 点击具体操作
     * @param type 1-取消订阅  2-分享
     * @param pos  位置
     */
    public void invoseItem(int type, int pos) {
        // Raw list because it may hold both SubAlbumBean.ConBean and SubColumnBean.ConBean
        // entries; the bounds check turns negative or stale positions into a no-op.
        List list = albumAdapter.getDataList();
        if (pos < 0 || pos >= list.size())
            return;
        Object object = list.get(pos);
        switch (type) {
            case 1:
                if (object instanceof SubAlbumBean.ConBean) {
                    SubAlbumBean.ConBean colBean = (SubAlbumBean.ConBean) object;
                    removeSubscribe(colBean.getColumnId(), colBean.getResourceType(), pos);
                } else if (object instanceof SubColumnBean.ConBean) {
                    SubColumnBean.ConBean bean = (SubColumnBean.ConBean) object;
                    // Album entries send their own resource type, while column entries always send
                    // "8".
                    removeSubscribe(bean.getColumnId(), "8", pos);
                }
                break;
            case 2:
                // Sharing is only offered for album entries.
                if (object instanceof SubAlbumBean.ConBean) {
                    onClickWXShare(object);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Collects the image, title, description, column id and target link from the entry, choosing
     * fields by its resource type.
     */
    private synchronized void onClickWXShare(Object o) {
        String picUrl = "";
        String description = "";
        String columnId = "";
        String targetUrl = "";
        String title = "";
        if (o instanceof SubAlbumBean.ConBean) {
            SubAlbumBean.ConBean colBean = (SubAlbumBean.ConBean) o;
            String resourceType = colBean.getResourceType();
            // Resource type "3" takes pic and the short description; any other type, including
            // null, takes logo and the full description.
            if ("3".equals(resourceType)) {
                picUrl = colBean.getPic();
            } else {
                picUrl = colBean.getLogo();
            }
            title = colBean.getColumnName();
            if ("3".equals(resourceType)) {
                description = colBean.getDescriptionSimple();
            } else {
                description = colBean.getDescription();
            }
            columnId = colBean.getColumnId();
            targetUrl = colBean.getShareUrl();
        } else if (o instanceof SubColumnBean.ConBean) {
            SubColumnBean.ConBean colBean = (SubColumnBean.ConBean) o;
            String logoUrl = colBean.getLogo();
            String columnName = colBean.getColumnName();
            String descrip = colBean.getDesciption();
            columnId = colBean.getColumnId();
            targetUrl = HttpClentLinkNet.UMENG_SHARE_IP + colBean.getColumnId();
        }
    }


    /**
     * The item at i is captured when the request is made and looked up again when the response
     * arrives, so a changed list does not remove the wrong item.
     */
    private void removeSubscribe(String columnId, String resourceType, int i) {
        // get(i) stays in range because invoseItem, its only caller, checks i first.
        final Object item = albumAdapter.getDataList().get(i);
        mUserVM.removeSubscribe(columnId, resourceType).observe(this, new HttpCallBack<AppBaseBean>() {
            @Override
            public void onSuccess(AppBaseBean o) {
                // A null body counts as no success, so there is no toast, no counter change and no
                // removal.
                if (o != null) {
                    YToast.shortToast(MySubscribeActivity.this, R.string.cancel_subscribe_success);
                    // The stored user's subscription counter is updated before the list is
                    // searched, so it changes even when the item is no longer listed.
                    UserManager.getInstance().getUserBean().subscribAlbumnum(false);
                    int index = albumAdapter.getDataList().indexOf(item);
                    // -1 means the captured item has already left the list, so nothing is removed.
                    if (index < 0) {
                        return;
                    }
                    albumAdapter.getDataList().remove(index);
                    albumAdapter.notifyItemRemoved(index);
                    // Rebinds the items after index so their positions move up. For example, 5
                    // items with index 1 removed leave a size of 4, giving the range (1, 3), which
                    // covers indexes 1 to 3.
                    albumAdapter.notifyItemRangeChanged(index, albumAdapter.getDataList().size()-index);
                    // When exactly 1 item remains, the screen switches to the empty layout and
                    // hides the list.
                    if (albumAdapter.getItemCount() == 1) {
                        mView.emptyLayout.dateEmpty(getString(R.string.no_subscript_data));
                        mView.emptyLayout.setVisibility(View.VISIBLE);
                        mView.mRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
        }, null, true);
    }

}
