package com.privilin.etherealsoundelderly.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.LazyFragment;
import com.privilin.etherealsoundelderly.databinding.AlbumDetailFragmentBinding;
import com.privilin.etherealsoundelderly.model.AnchorpersonListEntity;
import com.privilin.etherealsoundelderly.model.AnchorsListBean;
import com.privilin.etherealsoundelderly.model.BaseListBean;
import com.privilin.etherealsoundelderly.model.CategoryBean;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.album.AtypeInfo;
import com.privilin.etherealsoundelderly.ui.activity.AlbumNewActivity;
import com.privilin.etherealsoundelderly.ui.activity.ChoicenessGuessMoreActivity;
import com.privilin.etherealsoundelderly.ui.adapter.GuessLickAdapter2;
import com.privilin.etherealsoundelderly.ui.adapter.RAdapter;
import com.privilin.etherealsoundelderly.ui.view.FlowLayoutManager;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.HtmlUtils;
import com.privilin.etherealsoundelderly.utils.TimerUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe album页 详情
 */

@LayoutId(R.layout.album_detail_fragment)
public class AlbumDetailFragment extends LazyFragment<AlbumDetailFragmentBinding> {

    /**
     * Set on each non-null initData call and read only when a tag is tapped, so a click forwards
     * the type of the most recently shown album.
     */
    private String type;

    public static AlbumDetailFragment newInstance() {
        return new AlbumDetailFragment();
    }

    @Override
    public void lazyInitData() {
        mView.recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Replaced by a new RAdapter each time anchors are shown; if a later album has no anchors, the
     * list keeps the previous adapter and rows.
     */
    private RAdapter adapter;
    /**
     * Holds a single AnchorsListBean that wraps every anchor; it is cleared before each refill, so
     * repeated calls do not stack rows.
     */
    private ArrayList<BaseListBean> showAnchorpersons = new ArrayList<>();

    public void initData(AlbumInfoBean albumInfo) {
        // Returns without effect while the binding does not exist yet; the album passed in is
        // dropped, not stored for later.
        if (mView == null) return;
        boolean haveData = false;
        if (albumInfo != null) {
            haveData = true;
            type = albumInfo.getType();
            String descriptions = albumInfo.getDescriptions();
            // With content type "1" the description is shown as plain text, with a fallback string
            // when it is empty; any other type renders it as HTML in the web view after HtmlUtils
            // converts it.
            if (TextUtils.equals(albumInfo.getContentType(), "1")) {
                if (TextUtils.isEmpty(descriptions)) {
                    descriptions = getString(R.string.no_anchor_data);
                }
                mView.contentTxt.setText(descriptions);
                mView.x5WebView.setVisibility(View.GONE);
                mView.contentTxt.setVisibility(View.VISIBLE);
            } else {
                mView.contentTxt.setVisibility(View.GONE);
                mView.x5WebView.setVisibility(View.VISIBLE);
                String content = HtmlUtils.formatHtml2Local(descriptions);
                mView.x5WebView.loadData(content, "text/html; charset=UTF-8", null);
            }
            // The notice shows only when an expiry is set and the user is VIP or isExpired is 1;
            // for example, a non-VIP user with isExpired 0 sees nothing even when an expiry
            // exists.
            if (TextUtils.isEmpty(albumInfo.getExpireEnd()) || (!UserManager.getInstance().isVip() && 1 != albumInfo.getIsExpired())) {
                mView.copyrightEnd.setVisibility(View.GONE);
            } else {
                // The expiry is parsed with its full date-time pattern and shown as a date only;
                // the public-over suffix is added only when isPublicOver is true.
                long longTime = TimerUtils.getLongTime(albumInfo.getExpireEnd(), "yyyy-MM-dd HH:mm:ss");
                mView.copyrightEnd.setVisibility(View.VISIBLE);
                mView.copyrightEnd.setText(getString(R.string.ms_todate)
                        + TimerUtils.msToData(longTime, "yyyy-MM-dd") + (albumInfo.isPublicOver() ? getString(R.string.ms_album_timeout) : ""));
            }
            List<AnchorpersonListEntity> anchorpersonList = albumInfo.getAnchorpersonList();
            if (anchorpersonList != null && anchorpersonList.size() > 0) {
                showAnchorpersons.clear();
                AnchorsListBean item = new AnchorsListBean(11, anchorpersonList);
                showAnchorpersons.add(item);
                adapter = new RAdapter(getContext(), showAnchorpersons);
                mView.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            List<AtypeInfo> atypeInfo = albumInfo.getAtypeInfo();
            if (atypeInfo != null && atypeInfo.size() > 0) {
                mView.recomendTag.setVisibility(View.VISIBLE);
                List<String> tagDate = new ArrayList<>();
                for (AtypeInfo info : atypeInfo) {
                    tagDate.add(info.getCategoryName());
                }
                FlowLayoutManager flayoutManager = new FlowLayoutManager();
                mView.tagList.setNestedScrollingEnabled(false);
                mView.tagList.setLayoutManager(flayoutManager);
                GuessLickAdapter2 adapter = new GuessLickAdapter2(tagDate, getContext());
                mView.tagList.setAdapter(adapter);
                // The click rebuilds a CategoryBean list from all of the album's categories, not
                // only the tapped one. It passes the tapped position alongside it, and the title
                // comes from a fixed string.
                adapter.setOnItemClickListener((position, tag, itemView) -> {
                    Intent intent = new Intent(getContext(), ChoicenessGuessMoreActivity.class);
                    List<CategoryBean> categoryList = new ArrayList<>();
                    for (int i = 0; i < atypeInfo.size(); i++) {
                        CategoryBean categoryBean = new CategoryBean();
                        categoryBean.setCategoryName(atypeInfo.get(i).getCategoryName());
                        categoryBean.setCategoryId(atypeInfo.get(i).getCategoryId());
                        categoryList.add(categoryBean);
                    }
                    intent.putExtra("categoryList", (Serializable) categoryList);
                    intent.putExtra("type", type);
                    intent.putExtra("position", position);
                    intent.putExtra("title", getString(R.string.recommend_title));
                    getContext().startActivity(intent);
                });
            } else {
                mView.recomendTag.setVisibility(View.GONE);
            }
        }

        // A null album shows the failure view with a retry button; the retry assumes the host is
        // an AlbumNewActivity, asks it to reload, and switches the view to its loading state.
        if (!haveData) {
            if (albumInfo == null)
                mView.loadFailLly.loadFail(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View v) {
                        ((AlbumNewActivity) getActivity()).loadDate();
                        mView.loadFailLly.loadDoing();
                    }
                });
            else mView.loadFailLly.dateEmpty(getString(R.string.no_program_list_));
        } else {
            // Hides the failure overlay once content has been filled.
            mView.loadFailLly.setVisibility(View.GONE);
        }
    }


}
