/*
 * Shows a tabbed pager with one GuessMoreFragment per category passed in the launching intent.
 * Each fragment is built from its category id plus the shared sectionId and type extras. init
 * reads the extras and the title, collects the category names as tab labels, builds the fragments,
 * and hands the pager, tab layout, names and starting tab to Util.setTablayoutView. The names list
 * and the fragments list are filled in the same order, so tab i labels fragment i.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import androidx.fragment.app.Fragment;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.databinding.GuessMoreMainBinding;
import com.privilin.etherealsoundelderly.model.CategoryBean;
import com.privilin.etherealsoundelderly.ui.adapter.FragmentAdapter;
import com.privilin.etherealsoundelderly.ui.fragment.GuessMoreFragment;
import com.privilin.etherealsoundelderly.utils.Util;

import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.guess_more_main)
public class ChoicenessGuessMoreActivity extends BaseActivity<GuessMoreMainBinding> {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tagNameList = new ArrayList<>();
    private List<CategoryBean> categoryList = new ArrayList<>();
    private int position = 0;
    private String sectionId;
    private String type;
    private String title;

    @Override
    protected void init() {
        hideHeadTitleLine();
        initView();
        initData();
    }

    private void initView(){
        // The categoryList extra must be present: initData calls size() on this value with no null
        // check.
        categoryList= (List<CategoryBean>) getIntent().getSerializableExtra("categoryList");
        sectionId=getIntent().getStringExtra("sectionId");
        type=getIntent().getStringExtra("type");
        // Index of the tab to open first; it defaults to 0 when the extra is absent.
        position=getIntent().getIntExtra("position",0);
        title=getIntent().getStringExtra("title");
        getBinding().headView.titleTxt.setText(title);
    }

    private void initData(){
        for (int i = 0; i <categoryList.size() ; i++) {
            tagNameList.add(categoryList.get(i).getCategoryName());
        }
        initFragment();
    }
    private void initFragment() {
        // With an empty list no fragments are created, and the adapter and tab layout receive
        // empty lists.
        if (categoryList.size() > 0) {
            fragments.clear();
            for (int i = 0; i < categoryList.size(); i++) {
                fragments.add(GuessMoreFragment.getInstance(categoryList.get(i).getCategoryId(), sectionId, type));
            }
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(this, fragments);
        mView.viewPager.setAdapter(fragmentAdapter);
        // Keeps up to three pages on each side of the current one alive, so nearby tabs keep their
        // loaded content when swiped back.
        mView.viewPager.setOffscreenPageLimit(3);
        Util.setTablayoutView(mView.viewPager,mView.tabLayout,tagNameList,position);

    }
}
