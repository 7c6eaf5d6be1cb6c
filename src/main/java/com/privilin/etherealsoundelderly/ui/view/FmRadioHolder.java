/*
 * Builds and fills one section view of radio items, shown either as a vertical list or as a
 * three-column grid, from a recommend section or a broadcast section object. The constructor reads
 * the section's items, title, id and header flags through initValue. getContentView must run next
 * to inflate the layout and create the inner holder. showContent then binds the data, and hides
 * the whole view when there are no items. Tapping a grid cell calls playFm, which opens an album,
 * an on-demand replay or a live radio page depending on the item's class and type. Clicks on the
 * more button go to a listener set by the caller, or else pass through a double-click filter
 * driven by the @SingleClick annotation.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.annotation.SingleClickAspect;
import com.privilin.etherealsoundelderly.annotation.XClickUtil;
import com.privilin.etherealsoundelderly.base.SCommonItemDecoration;
import com.privilin.etherealsoundelderly.model.LiveInteractiveBean;
import com.privilin.etherealsoundelderly.model.radio.RadioModel;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.play.engine.DataConvertUtils;
import com.privilin.etherealsoundelderly.ui.adapter.ChoicenessZhiboAdapter;
import com.privilin.etherealsoundelderly.ui.adapter.FmRadioItemAdapter;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.PlayerUtil;
import com.privilin.etherealsoundelderly.utils.Util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class FmRadioHolder implements View.OnClickListener {


    /**
     * Items of the current section, copied out of the section object by initValue; null or empty
     * makes showContent hide the whole view.
     */
    List content = null;

    String sectionID;
    /**
     * Set by the caller; when true the header stays hidden even if the section itself does not ask
     * for that.
     */
    boolean setHeadHide;
    /**
     * The more button; its tag holds the section object, and its listener is the external one if
     * set, else this holder.
     */
    View moreClickLayout;

    TextView choiceTitleTxt;

    String titleName = null;

    /**
     * Only the recommend branch of initValue writes this flag; for a broadcast section it keeps
     * whatever value it had before.
     */
    boolean isTitleHide;
    boolean isHeaderHide;
    private Context mContext;//上下文引用
    private View mConvertView;
    private View moreLayout;
    private Object mContent;
    /**
     * Either a RadioViewHolder or a TripleGridViewRadioHolder, chosen by mIsList in
     * getContentView; showContent picks its branch by this object's class.
     */
    private Object holder;
    private boolean mIsList;
    private boolean isLive;
    private View.OnClickListener onClickListener;
    private boolean picContainPic;
    public FmRadioHolder(Context context, boolean isList, Object content) {
        this.mContext = context;
        this.mIsList = isList;
        this.mContent = content;
        initValue();
    }

    /**
     * Read only when the grid holder is built in getContentView, so it must be set before that
     * call to reach the adapter.
     */
    public void setLive(boolean live) {
        isLive = live;
    }

    /**
     * Only takes effect on the next getContentView call, which picks the layout and holder from
     * it.
     */
    public void setmIsList(boolean mIsList) {
        this.mIsList = mIsList;
    }

    /**
     * Like isLive, handed to the grid holder and its adapter at getContentView time, so later
     * calls do not change an existing grid.
     */
    public void setPicContainPic(boolean picContainPic) {
        this.picContainPic = picContainPic;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * If the view already exists the more button is rebound at once; otherwise the listener is
     * stored and applied in getContentView.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        if (moreClickLayout != null) {
            moreClickLayout.setOnClickListener(onClickListener);
        }
    }

    /**
     * Inflates a fresh layout on every call and replaces the previous view and holder; index is
     * not read. showContent uses the views found here, so this must be called first.
     */
    public View getContentView(int index) {
        //初始化布局
        if (mIsList) {
            mConvertView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_radio, null);
            holder = new RadioViewHolder(mConvertView);
        } else {
            mConvertView = LayoutInflater.from(mContext).inflate(R.layout.template_grid_three_, null);
            holder = new TripleGridViewRadioHolder(mConvertView,picContainPic);
        }

        choiceTitleTxt = mConvertView.findViewById(R.id.choice_title_txt);
        moreLayout = mConvertView.findViewById(R.id.more_layout);
        moreClickLayout = mConvertView.findViewById(R.id.choice_more);

        // The tag lets whichever listener handles the tap find out which section it belongs to.
        moreClickLayout.setTag(mContent);
        moreClickLayout.setOnClickListener(onClickListener == null ? this : onClickListener);

        return mConvertView;
    }


    /**
     *
     *
     * 精选列表
     *
     *
     */
    class RadioViewHolder {
        RecyclerView listView;
        RadioViewHolder(View convertView) {
            listView = convertView.findViewById(R.id.listView);
            // With nested scrolling off, the list moves with its scrolling parent instead of
            // scrolling on its own.
            listView .setNestedScrollingEnabled(false);
        }

        /**
         * Builds a new adapter on every call and passes the outer holder to it; titleCastName is
         * not read.
         */
        private void showListRadio(final List contentList, String titleCastName) {
            ChoicenessZhiboAdapter adapter = new ChoicenessZhiboAdapter(contentList, mContext,FmRadioHolder.this);
            listView.setAdapter(adapter);
        }
    }

    class TripleGridViewRadioHolder {

        private RecyclerView recyclerView;
        private List detailList = null;
        private FmRadioItemAdapter mAdapter;

        TripleGridViewRadioHolder(View convertView,boolean picContainPic) {
            recyclerView = convertView.findViewById(R.id.itemRecycler);
            recyclerView.setHasFixedSize(true);
            GridLayoutManager gm = new GridLayoutManager(mContext, 3);
            recyclerView .setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(gm);
            // 15dp converted to pixels, used as both spacing values of the grid decoration.
            int space = (int) recyclerView.getContext().getResources().getDimension(R.dimen.dp_15);
            recyclerView.addItemDecoration(
                    SCommonItemDecoration.builder()
                            .type(0)
                            .prop(space, space, true, false)
                            .buildType()
                            .build());
            // The adapter starts with no data and is given isLive and picContainPic now, so later
            // changes to those flags do not reach it.
            mAdapter = new FmRadioItemAdapter(null, mContext,isLive,picContainPic);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener((position, item, view) -> {
                // Taps that arrive before showGridThreeRadio has stored detailList are ignored.
                if(detailList == null)return;
                Object detailRadio  = detailList.get(position);
                playFm(detailRadio);
            });
        }

        /**
         * Keeps the raw list for click handling and converts each element to a display bean in the
         * same order, so adapter position i maps to detailList.get(i).
         */
        private void showGridThreeRadio(List detailList) {
            this.detailList = detailList;
            List<FmDateShowBean> fmDateShowBeans = new ArrayList<>();
            for (int i = 0; i < detailList.size(); i++) {
                FmDateShowBean fmDateShowBean = getFmDateShowBeanByObject(detailList.get(i));
                fmDateShowBeans.add(fmDateShowBean);
            }

            mAdapter.setData(fmDateShowBeans);
        }

    }

    public void setSetHeadHide(boolean setHeadHide) {
        this.setHeadHide = setHeadHide;
    }

    /**
     * Copies items, title, id and header flags out of mContent when it is a recommend section or a
     * broadcast section; an object of any other class leaves every field unchanged.
     */
    private void initValue() {
        if (mContent instanceof RecommendBean.ConBean) {
            RecommendBean.ConBean contentBeanTag = (RecommendBean.ConBean) mContent;
            content = contentBeanTag.getDetailList();
            titleName = contentBeanTag.getName();
            sectionID = contentBeanTag.getId();
            isHeaderHide = contentBeanTag.isHeaderHide();
            isTitleHide = contentBeanTag.isTitleHideMore();

        } else if (mContent instanceof LiveInteractiveBean.BroadcastSectionBean) {
            LiveInteractiveBean.BroadcastSectionBean broadcastSectionBean = (LiveInteractiveBean.BroadcastSectionBean) mContent;
            content = broadcastSectionBean.getSectionDetails();
            titleName = broadcastSectionBean.getSectionName();
            // Appending an empty string turns the id into text whatever type the getter returns.
            sectionID = broadcastSectionBean.getSectionId() + "";
        }
    }


    @SingleClick
    @Override
    public void onClick(View v) {
        // Packs this call into a join point and hands it to onClickAdvice, which runs the click
        // body only when the tap is not a fast repeat.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Needs getContentView to have run first, because the views used below are only looked up
     * there.
     */
    public void showContent(Object mContent) {
        this.mContent = mContent;
        initValue();
        if (content == null || content.size() == 0 ) {
            mConvertView.setVisibility(View.GONE);
            return;
        }
        choiceTitleTxt.setText(titleName == null ? "" : titleName);
        if (isTitleHide) {
            moreClickLayout.setVisibility(View.GONE);
        } else {
            moreClickLayout.setVisibility(View.VISIBLE);
            moreClickLayout.setOnClickListener(onClickListener == null ? this : onClickListener);
        }
        if (holder instanceof TripleGridViewRadioHolder) {
            ((TripleGridViewRadioHolder) holder).showGridThreeRadio(content);
        }else if (holder instanceof RadioViewHolder){
            ((RadioViewHolder) holder).showListRadio(content,titleName);
            // In list mode the more button is shown only for three or more items, which replaces
            // the isTitleHide choice made above; for example, two items hide it even when
            // isTitleHide is false.
            moreClickLayout.setVisibility(content.size()>=3?View.VISIBLE:View.GONE);
        }

        // The header shows only when neither the section nor the caller asks to hide it.
        if (!isHeaderHide && !setHeadHide) {
            moreLayout.setVisibility(View.VISIBLE);
        } else {
            moreLayout.setVisibility(View.GONE);
        }


        mConvertView.setVisibility(View.VISIBLE);

    }


    /**
     * Recommend items branch on their type string. Types 1, 5 and 6 open the album page, with the
     * pay flag true only when needPay is 1. Type 12 starts on-demand replay only while the current
     * section is a recommend section. Any other type, null included, plays as live radio.
     * Broadcast items open the radio play page directly, and other classes do nothing.
     */
    private void playFm(Object contentFmBean) {
        if (contentFmBean instanceof RecommendBean.ConBean.DetailListBean) {

            RecommendBean.ConBean.DetailListBean detailListBean = (RecommendBean.ConBean.DetailListBean) contentFmBean;
            String type = detailListBean.getType();
            if ("1".equals(type) || "5".equals(type) || "6".equals(type)) {
                JumpUtil.jumpAlbum(mContext, detailListBean.getAlbumId(), detailListBean.getProviderCode(),detailListBean.getNeedPay()==1?true:false);
            } else if ("12".equals(type)) {     //直播回放
                if (mContent instanceof RecommendBean.ConBean) {
                    RecommendBean.ConBean exclusiveBean = (RecommendBean.ConBean) mContent;
                    PlayerUtil.startPlayOnDemandActivity(mContext, detailListBean,true);
                }
            }else {
                playLiveByDetailListBean(mContext, detailListBean);
            }

        } else if (contentFmBean instanceof LiveInteractiveBean.BroadcastSectionBean.BroadcastDetailsBean) {
            LiveInteractiveBean.BroadcastSectionBean.BroadcastDetailsBean broadcastDetailsBean =
                    (LiveInteractiveBean.BroadcastSectionBean.BroadcastDetailsBean) contentFmBean;
            JumpUtil.jumpRadioPlayActivity(mContext,broadcastDetailsBean);
        }
    }


    /**
     * A null name or logo becomes an empty string, while a null or empty description becomes null.
     * A recommend item's listen count is turned into text with String.valueOf. For a broadcast
     * item only name, description, count and image are filled, so pay, vip, type and finished keep
     * their defaults. Input of any other class yields a bean holding only defaults.
     */
    public static FmDateShowBean getFmDateShowBeanByObject(Object contentFmBean) {
        FmDateShowBean fmDateShowBean = new FmDateShowBean();
        if (contentFmBean instanceof RecommendBean.ConBean.DetailListBean) {
            RecommendBean.ConBean.DetailListBean detailListBean = (RecommendBean.ConBean.DetailListBean) contentFmBean;

            fmDateShowBean.name = detailListBean.getName() == null ? "" : detailListBean.getName();
            fmDateShowBean.des = (detailListBean.getDescriptions() == null || detailListBean.getDescriptions()
                    .length() == 0) ? null : detailListBean.getDescriptions();
            fmDateShowBean.count = String.valueOf(detailListBean.getListenNum());
            fmDateShowBean.img = detailListBean.getLogo() == null ? "" : detailListBean.getLogo();
            fmDateShowBean.isOver = detailListBean.isOver();
            fmDateShowBean.needPay = detailListBean.getNeedPay();
            fmDateShowBean.isVip = detailListBean.getIsVip();
            fmDateShowBean.type = detailListBean.getType();
            fmDateShowBean.songNeedPay = detailListBean.getSongNeedPay();

        } else if (contentFmBean instanceof LiveInteractiveBean.BroadcastSectionBean.BroadcastDetailsBean) {
            LiveInteractiveBean.BroadcastSectionBean.BroadcastDetailsBean broadcastDetailsBean =
                    (LiveInteractiveBean.BroadcastSectionBean.BroadcastDetailsBean) contentFmBean;
            fmDateShowBean.name = broadcastDetailsBean.getBroadCastName() == null ? "" : broadcastDetailsBean.getBroadCastName();
            fmDateShowBean.des = (broadcastDetailsBean.getCon() == null || broadcastDetailsBean.getCon()
                    .getName() == null) ? null : broadcastDetailsBean.getCon().getName();
            fmDateShowBean.count = broadcastDetailsBean.getClickCount() == null ? "" : broadcastDetailsBean.getClickCount();
            fmDateShowBean.img = broadcastDetailsBean.getLogoUrl() == null ? "" : broadcastDetailsBean.getLogoUrl();
        }
        return fmDateShowBean;
    }

    public static class FmDateShowBean {
        public String des = null;
        public String name = null;
        public String img = null;
        public String count = null;
        public boolean isOver = false;
        public int needPay;
        public int isVip;
        public String type;
        public int songNeedPay;
    }


    // 设置比标题字体大一个“字”的空格
    public static String getSpaceStr(Context c, TextView tvTitle, TextView tvTitle2) {
        // 获取文字总宽
        float tvTitleWidth = tvTitle.getPaint().measureText(tvTitle.getText().toString());

        // 9dp+标题宽
        float totalWidth = Util.dip2px(c, 9) + tvTitleWidth;

        // 获取空格宽
        String space = " ";
        float tvTitle2Width = tvTitle2.getPaint().measureText(space);

        // Whole spaces that fit in the title width plus 9dp; for example, 127px over a 10px space
        // gives 12.
        int spaceNum = (int) (totalWidth / tvTitle2Width);

        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < spaceNum; i++) {
            sb.append(space);
        }
        // One extra space past the count that fits, so the example above returns 13 spaces, a
        // little wider than title plus 9dp.
        sb.append(space);
        return sb.toString();
    }
    static {
        initJoinPoints();
    }
    /**
     * Declared without an initializer, so the value set by the static block above is not
     * overwritten afterwards.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    private static void initJoinPoints() {
        // Builds the static description of onClick(View) that every click's join point carries;
        // onClickAdvice resolves the Method from it to read @SingleClick.
        Factory factory = new Factory("FmRadioHolder.java", FmRadioHolder.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.privilin.etherealsoundelderly.ui.view.FmRadioHolder", "android.view.View", "view", "", "void"), 165);
    }

    private static final void onClickAdvice(FmRadioHolder fmRadioHolder, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint joinPoint1) {
        Object[] args = joinPoint1.getArgs();
        View view1 = null;
        int length = args.length;

        for (int i = 0; i < length; ++i) {
            Object object = args[i];
            if (object instanceof View) {
                view1 = (View) object;
                break;
            }
        }

        if (view1 != null) {
            Signature signature = joinPoint1.getSignature();
            MethodSignature methodSignature = (MethodSignature) signature;
            Method method = methodSignature.getMethod();
            if (method.isAnnotationPresent(SingleClick.class)) {
                SingleClick singleClick = (SingleClick) method.getAnnotation(SingleClick.class);
                boolean fastDoubleClick = XClickUtil.isFastDoubleClick(view1, singleClick.value());
                if (!fastDoubleClick) {
                    onClickBody(fmRadioHolder, view, joinPoint1);
                }

            }

        }
    }

    /**
     * Taps on the more button end with no action here; any other view is treated as an item, and
     * its tag goes to playFm.
     */
    private static final void onClickBody(FmRadioHolder fmRadioHolder, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.choice_more:
                break;
            default:
                fmRadioHolder.playFm(v.getTag());
                break;

        }
    }

    /**
     * Builds radio list data from the item's con object when it has one, else from the item
     * itself, and opens the radio play page with it.
     */
    public static final void playLiveByDetailListBean(Context context,RecommendBean.ConBean.DetailListBean detailListBean){
        DataConvertUtils.getAlbumPlayListData(detailListBean);
        RadioModel.Con con = detailListBean.getCon();
        JumpUtil.jumpRadioPlayActivity(context,
                con != null ? DataConvertUtils.getRadioListData(con) : DataConvertUtils.getRadioListData(detailListBean));
    }
}
