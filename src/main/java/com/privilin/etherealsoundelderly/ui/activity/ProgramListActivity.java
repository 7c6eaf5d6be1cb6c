/*
 * Shows a column's program schedule as a tab strip over a 7-day window, each tab holding a
 * ProgramListFragment for one date. init reads the columnId extra and, if it is non-empty, builds
 * MM-dd tab titles and matching yyyy-MM-dd fragment dates, then selects today's tab. A second,
 * single fragment in the program_fragment container shows one chosen date. setProgramVisiable
 * creates or reloads that fragment and toggles it against the tab layout; the close image hides it
 * again.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.databinding.ActivityProgramlistBinding;
import com.privilin.etherealsoundelderly.ui.adapter.FragmentAdapter;
import com.privilin.etherealsoundelderly.ui.fragment.ProgramListFragment;
import com.privilin.etherealsoundelderly.utils.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

@LayoutId(R.layout.activity_programlist)
public class ProgramListActivity extends BaseActivity<ActivityProgramlistBinding> implements View.OnClickListener {


    /**
     * Read from the extras; when it is empty, no tabs or fragments are built.
     */
    private String columnId ="" ;

    private ProgramListFragment programListFragment;
    private List<String> titleList = new ArrayList<>();
    /**
     * Number of tabs and fragments, covering five days back through tomorrow.
     */
    private final int day_limit = 7;
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentAdapter mAdapter;
    private Fragment selectFragment;

    @Override
    protected void init() {

        hideHeadTitleLine();
        getBinding().headView.rightImg.setVisibility(View.VISIBLE);
        getBinding().headView.rightImg.setImageResource(R.drawable.icon_date_gray);
        getBinding().headView.rightImg.setOnClickListener(this);

        columnId = getIntent().getStringExtra("columnId");
        if(!TextUtils.isEmpty(columnId)){
            initData(columnId);
        }
        mView.closeImg.setOnClickListener(this);
    }



    private void initData(String columnId) {
        titleList.clear();

        // 从5天前到明天
        for (int i = 0; i < day_limit; i++) {
            // Offsets run from -5 to +1, so i=0 is five days ago, i=5 is today and i=6 is
            // tomorrow.
            titleList.add(getDateShow(i - 5));
        }


        getProgramList(columnId);
    }

    private void getProgramList(String columnId) {
        int numWeek = day_limit-1;String dateStr="";
        for (int i = 0; i < day_limit; i++) {
            // With numWeek 6 the offset is i-5, the same as the titles, so each fragment's date
            // matches its tab label.
            dateStr = getDate(i - numWeek + 1);
            ProgramListFragment fragment =  ProgramListFragment.getInstance(columnId,dateStr);
            fragments.add(fragment);
        }

        mAdapter = new FragmentAdapter(this, fragments);
        mView.viewpager.setAdapter(mAdapter);
        // Keeps one page on each side of the current tab alive.
        mView.viewpager.setOffscreenPageLimit(1);

        // Index numWeek-1 = 5 is offset 0, so today's tab is selected initially.
        selectFragment = fragments.get(numWeek-1);
        Util.setTablayoutView(mView.viewpager,mView.tabLayout,titleList,numWeek-1);

    }

    /**
     * Adds the day offset to the current time through the calendar, so offsets crossing a month or
     * year boundary roll over correctly, and formats it as yyyy-MM-dd for fragment queries.
     */
    public String getDate(int day){
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(calendar.DATE, day);
        date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = sdf.format(date);
        return dateString;
    }

    /**
     * Same offset arithmetic as getDate, formatted as MM-dd for the tab labels.
     */
    public String getDateShow(int day){
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(calendar.DATE, day);
        date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        String dateString = sdf.format(date);
        return dateString;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close_img:
                // Closing hides the single-date panel and shows the tabs again.
                setProgramVisiable(false,"");
                break;

        }
    }

    private Calendar getCalendarBefore() {
        Calendar date = Calendar.getInstance();
        // Returns the current time moved back two years.
        date.set(Calendar.YEAR, date.get(Calendar.YEAR) - 2);
        return date;
    }

    private Calendar getCalendarBefore(long timeStr) {
        Calendar date = Calendar.getInstance();
        // Subtracts timeStr whole days in milliseconds; timeStr is a long, so the product is
        // computed in long and large day counts do not overflow int.
        date.setTimeInMillis(date.getTimeInMillis() - timeStr * 24 * 60 * 60 * 1000);
        return date;
    }


    /**
     * The first call creates the single-date fragment and adds it to program_fragment, even when
     * hiding with an empty date; later calls reuse it through loadDate. Showing reveals the date
     * label and panel and hides the tabs; hiding reverses that.
     */
    private void setProgramVisiable(boolean isShow, String date){
        if(programListFragment==null){
            programListFragment= ProgramListFragment.getInstance(columnId,date);
            getSupportFragmentManager().beginTransaction().add(R.id.program_fragment, programListFragment).commit();
        }else{
            programListFragment.loadDate(date);

        }
        View parentView = (View)mView.tvChoseDate.getParent();
        if(isShow){
            parentView.setVisibility(View.VISIBLE);
            mView.programParent.setVisibility(View.VISIBLE);
            mView.tabLayout.setVisibility(View.GONE);
            mView.tvChoseDate.setText(date);
        }else{
            mView.tabLayout.setVisibility(View.VISIBLE);
            parentView.setVisibility(View.GONE);
            mView.programParent.setVisibility(View.GONE);

        }
    }



}
