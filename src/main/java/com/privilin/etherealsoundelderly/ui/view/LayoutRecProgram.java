/*
 * A LinearLayout that fetches recommended programs for a column through FMViewModel and shows them
 * as one titled list section, optionally driving a LoadingFailedEmptyView for the empty and failed
 * states. Callers pick an init overload: the no-argument one takes the column from the player's
 * current play data, and the others take a column id directly. lastColumnId and isRefreshing are
 * shared between the request and its callbacks, so a same-column request is skipped while one is
 * pending or once rows are shown, and results for a column that is no longer current are dropped.
 * A successful response replaces all child views with a freshly inflated section.
 */
package com.privilin.etherealsoundelderly.ui.view;

import com.privilin.etherealsoundelderly.play.engine.RadioPlayListData;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.databinding.ChoicenessTypeListviewItem2Binding;
import com.privilin.etherealsoundelderly.databinding.ItemPlayRecBinding;
import com.privilin.etherealsoundelderly.model.RecProgramBean;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.FormatUtil;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.etherealsoundelderly.viewmodel.FMViewModel;
import com.privilin.library.base.BaseAdapter;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.GlideUtils;

import java.util.List;

/**
 *  Description :简介页相关推荐节目的封装布局
 */
public class LayoutRecProgram extends LinearLayout {


    /**
     * Created in both constructors and used by addRecView to inflate the section.
     */
    LayoutInflater layoutInflater;
    public boolean isHasTopLine() {
        return hasTopLine;
    }

    public void setHasTopLine(boolean hasTopLine) {
        this.hasTopLine = hasTopLine;
    }

    private boolean hasTopLine = true;
    /**
     * Stays null unless the three-argument init is used; every use is null-checked, so the other
     * init paths show no empty or failed state.
     */
    private LoadingFailedEmptyView loadingFailedEmptyView;
    public LayoutRecProgram(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
    }

    public LayoutRecProgram(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutInflater = LayoutInflater.from(context);
    }



    /**
     * Column id of the latest request; each callback compares its own column against it to tell
     * whether its result is still current.
     */
    private String lastColumnId = "";
    /**
     * Acts only when the player's play list type equals 2449; for any other type nothing is
     * requested and existing rows stay.
     */
    private void requestRecProgram() {
        if (MyPlayer.getInstance().getPlayListData().getType() == 2449) {
            ProgramListModel.ProgramItem.ProgamlistEntity programData = MyPlayer.getInstance().<RadioPlayListData>getPlayListData().getCurPlayData();
            // With no column id there is nothing to recommend, so any earlier section is removed
            // instead of left stale.
            if (TextUtils.isEmpty(programData.getColumnId())) {
                removeAllViews();
                return;
            }
            requestRecProgram(programData.getColumnId());
        }
    }

    private void loadError(){
        if (loadingFailedEmptyView != null){
            loadingFailedEmptyView.loadFail();
        }
    }

    /**
     * True while a request for lastColumnId is pending.
     */
    private boolean isRefreshing = false;
    /**
     * Example: init("A") sets lastColumnId to "A" and the flag to true; a second "A" while pending
     * stops at the isRefreshing check; after rows are shown, "A" stops at the first check; "B"
     * passes both and replaces lastColumnId, so A's late callbacks are ignored.
     */
    private void requestRecProgram(String columnId) {
        if (TextUtils.equals(lastColumnId,columnId) && getChildCount() > 0){
            return;
        }

        // Only one request per column runs at a time. onFinish clears the flag, so it must fire
        // on success and on error alike.
        if (isRefreshing && TextUtils.equals(lastColumnId, columnId))
            return;
        lastColumnId = columnId;
        isRefreshing = true;
        // The view's context must be an AppCompatActivity or this cast throws; the view model and
        // the observer are tied to that activity, not to this view.
        AppCompatActivity mContext = (AppCompatActivity)getContext();
        ViewModelProvider viewModelProvider = new ViewModelProvider(mContext);
        FMViewModel homeViewModel = viewModelProvider.get(FMViewModel.class);
        homeViewModel.getRecommendProgram(columnId).observe(mContext, new HttpCallBack<RecProgramBean>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // If a newer column has started since, its own onFinish owns the flag, so an older
                // request must not clear it.
                if (TextUtils.equals(lastColumnId, columnId)) {
                    isRefreshing = false;
                }
            }

            @Override
            public void onSuccess(RecProgramBean recProgramBean) {
                // A response for a column that is no longer current is dropped without touching
                // the views.
                if (!TextUtils.equals(lastColumnId, columnId)) {
                    return;
                }
                // The empty-state text is set before the data is checked. An empty or null
                // response leaves this text showing, and old rows are removed.
                if (loadingFailedEmptyView != null) {
                    loadingFailedEmptyView.dateEmpty(CntCenteApp.getInstance().getString(R.string.no_recomment_data));
                }
                if (recProgramBean == null || recProgramBean.getCon() == null
                        || !ListUtils.isValid(recProgramBean.getCon().getPrograme())) {
                    removeAllViews();
                    return;
                }

                // Old rows are cleared right before the new section is added, so the section is
                // never added twice.
                removeAllViews();
                addRecView(recProgramBean.getCon().getPrograme());

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A late error for an older column is dropped so it cannot show the failed state
                // over a newer request.
                if (!TextUtils.equals(lastColumnId, columnId)) {
                    return;
                }
                loadError();
            }
        });
    }
    /**
     * Inflates without attaching and adds the root at the end; nested scrolling is turned off on
     * the inner list.
     */
    private void addRecView(List<ProgramListModel.ProgramItem.ProgamlistEntity> recProgramList) {
        ItemPlayRecBinding binding = ItemPlayRecBinding.inflate(layoutInflater,LayoutRecProgram.this,false);
        binding.recycler.setNestedScrollingEnabled(false);

        binding.moreLayout.choiceMore.setVisibility(GONE);
        binding.moreLayout.choiceTitleTxt.setText(R.string.recomment_title);
        binding.moreLayout.choiceTitleTxtTibet.setText(R.string.recomment_title_tibet);

        CommUtils.setTibetTextHor(binding.moreLayout.choiceTitleTxt,25,18);

        RecAdapter recAdapter = new RecAdapter(recProgramList, getContext());

        binding.recycler.setAdapter(recAdapter);
        CommUtils.setRecyclerViewDec(binding.recycler);

        // Hides the state view whenever the adapter reports at least one row and shows it
        // otherwise.
        if (loadingFailedEmptyView != null) {
            if (binding.recycler.getAdapter().getItemCount() > 0) {
                loadingFailedEmptyView.setVisibility(GONE);
            } else {
                loadingFailedEmptyView.setVisibility(VISIBLE);
            }
        }

        addView(binding.getRoot());

    }

    /**
     * Column comes from the current play data; see requestRecProgram().
     */
    public void init() {
        requestRecProgram();
    }

    public void init(String columnId) {
        requestRecProgram(columnId);
    }

    /**
     * The state view is stored before the request starts so the callbacks can update it.
     */
    public void init(String columnId,String columnName,LoadingFailedEmptyView loadingFailedEmptyView) {
        this.loadingFailedEmptyView = loadingFailedEmptyView;
        requestRecProgram(columnId);
    }

    /**
     * Binds each recommended program to a row showing cover, names, listen count and program
     * count.
     */
    class RecAdapter extends BaseAdapter<ProgramListModel.ProgramItem.ProgamlistEntity, ChoicenessTypeListviewItem2Binding> {

        public RecAdapter(List<ProgramListModel.ProgramItem.ProgamlistEntity> list, Context context) {
            super(list, context);
        }

        @Override
        public void bindData(final ChoicenessTypeListviewItem2Binding holder, ProgramListModel.ProgramItem.ProgamlistEntity  item, final int position) {
            // The square cover is preferred; the logo is used only when the square cover is empty.
            String cover = item.getCoverSquare();
            if (TextUtils.isEmpty(cover)) {
                cover = item.getLogo();
            }
            // Both branches set the text, so the field always reflects the item being bound.
            if (!TextUtils.isEmpty(item.getTibetanName())) {
                holder.tibetName.setText(item.getTibetanName());
            } else {
                holder.tibetName.setText("");
            }

            holder.tvNameType.setVisibility(GONE);
            holder.name.setMaxLines(1);
            holder.descriptions.setMaxLines(1);
            ((View) (holder.name.getParent())).setMinimumHeight(holder.headphone.getLayoutParams().height);

            GlideUtils.showImg(mContext, holder.headphone, cover, R.drawable.ic_default_album_play);
            holder.name.setText(item.getName());
            // The description is hidden but its text is still set.
            holder.descriptions.setVisibility(GONE);
            holder.descriptions.setText(item.getDescription());

            // The listen count is passed through FormatUtil.getTenThousandNum before display.
            holder.listerCount.setText(FormatUtil.getTenThousandNum(item.getListenNum()));
            holder.listerCount.setVisibility(VISIBLE);

            holder.albumCount.setVisibility(VISIBLE);
            holder.albumCount.setText(mContext.getString(R.string.alume_index_txt, String.valueOf(item.getProgramCount())));
            holder.getRoot().setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // Looks up the item by the bound position when clicked and opens its program
                    // detail page.
                    JumpUtil.jumpProgramDetail(v.getContext(), getItem(position));
                }
            });
        }

    }
}
