/*
 * Profile editing screen that fills a form from the cached user and refreshes the avatar and phone
 * row from the server. Sex is picked in a two-button dialog, the birthday in a date picker limited
 * to 1900-01-01 through yesterday, and the area in up to three chained list dialogs built from the
 * bundled address.json asset. The form is submitted through UserViewModel.updateInfo. In init,
 * initJsonData must run before any area pick, and initData must set the birthday text before
 * initTimePicker parses it to seed the picker.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.constant.UserInfo;
import com.privilin.etherealsoundelderly.databinding.ActivityMyMsgBinding;
import com.privilin.etherealsoundelderly.model.AddressBean;
import com.privilin.etherealsoundelderly.ui.dialog.SelectImgDialog;
import com.privilin.etherealsoundelderly.ui.dialog.SelectSexDialog;
import com.privilin.etherealsoundelderly.user.LoginBean;
import com.privilin.etherealsoundelderly.user.UserBean;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.user.UserMode;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.StringUtils;
import com.privilin.etherealsoundelderly.viewmodel.UserViewModel;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.GlideUtils;
import com.privilin.library.util.YToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@LayoutId(R.layout.activity_my_msg)
public class MyMsgActivity extends BaseActivity<ActivityMyMsgBinding> implements View.OnClickListener{
    /**
     * "0" maps to the boy label and "1" to the girl label, both in the dialog and in setSexBtn.
     */
    String sex = "0";
    private static final int PHOTO_REQUEST_CUT = 3;
    private File tempFile;
    private Uri tempUri;
    private String nickName,birth,addr,upLoadPath;
    private DatePickerDialog pvTime;
    private UserViewModel mUserVM;

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                commitData();
                break;
            case R.id.sex_layout:
                final SelectSexDialog dialog = new SelectSexDialog(MyMsgActivity.this);
                // The sex dialog reuses SelectImgDialog's listener: confirm means boy ("0") and
                // cancel means girl ("1"); both dismiss the dialog.
                dialog.setClicklistener(new SelectImgDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        mView.sexText.setText(R.string.sex_boy);
                        sex="0";
                        dialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        mView.sexText.setText(R.string.sex_gril);
                        sex="1";
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.birth_layout:
                // pvTime is built in init, so it already exists by the time this row can be
                // clicked.
                pvTime.show();
                break;
            case R.id.area_layout:
                pickArea();
                break;
        }
    }

    @Override
    protected void init() {
        mUserVM = bindViewModel(UserViewModel.class);
        mView.userIcon.setOnClickListener(this);
        mView.birthLayout.setOnClickListener(this);
        mView.btn.setOnClickListener(this);
        mView.areaLayout.setOnClickListener(this);
        mView.camera.setOnClickListener(this);
        mView.sexLayout.setOnClickListener(this);
        CommUtils.setTibetTextHor(mView.btn, 20, 16);
        initJsonData();
        initData();
        initTimePicker();
    }
    /**
     * true gives sex "0" with the boy label, false gives "1" with the girl label.
     */
    private void setSexBtn(boolean b) {
        sex = b?"0":"1";
        mView.sexText.setText(b?R.string.sex_boy:R.string.sex_gril);
    }
    private void initData() {

        nickName = UserInfo.getUser().getNickName();
        sex = UserInfo.getUser().getSex();
        birth = UserInfo.getUser().getBirthday();
        // A stored birthday with a time part is cut at its first space, e.g. "1950-03-08 00:00:00"
        // becomes "1950-03-08"; an empty one becomes today's date as yyyy-MM-dd.
        if (StringUtils.isNotEmpty(birth)) {
            if (birth.contains(" ")) {
                birth = birth.substring(0, birth.indexOf(" "));
            }
        } else {
            birth = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        }
        addr = UserInfo.getUser().getAddress();
        // The prompt text stands in for an empty address; commitData turns it back into "" before
        // sending.
        if (TextUtils.isEmpty(addr)) addr = getString(R.string.click_select_area);
        // Traced: an empty sex becomes "-1", which is not "0", so setSexBtn(false) then stores "1"
        // and shows the girl label.
        if (TextUtils.isEmpty(sex)) sex = "-1";
        if (!StringUtils.isEmpty(sex)) {
            setSexBtn("0".equals(sex) ? true : false);
        }

        if (addr != null) {
            mView.area.setText(addr);
        }
        if (birth != null) {
            mView.birthday.setText(birth);
        }
        // Shows the cached avatar and phone right away; refreshUserInfo calls setReviewMsg again
        // once the server replies.
        setReviewMsg();
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        // Skipped when there is no user id, leaving only the cached values on screen.
        if(!TextUtils.isEmpty(UserInfo.getUser().getId())) {
            mUserVM.getUserInfo(UserInfo.getUser().getId())
                    .observe(this, new HttpCallBack<UserBean>() {
                        @Override
                        public void onSuccess(UserBean res) {
                            // Storing the reply in UserManager is what lets setReviewMsg read the
                            // fresh nickname and icon.
                            UserManager.getInstance().setUserBean(res);
                            setReviewMsg();
                        }
                    }, null, true);
        }
    }

    //更新头像，昵称
    private void setReviewMsg() {
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean != null) {
            // When the reply lacks con or baseInfo, the nickname and icon already held in UserInfo
            // are kept.
            if (userBean.getCon() != null && userBean.getCon().getBaseInfo() != null) {
                UserInfo.getUser().setNickName(userBean.getCon().getBaseInfo().getNickName());
                UserInfo.getUser().setIcon(userBean.getCon().getBaseInfo().getUserIcon());
                nickName = userBean.getCon().getBaseInfo().getNickName();
            }
        }
        GlideUtils.showCircleImg(this, mView.userIcon, UserInfo.getUser().getIcon(), R.drawable.user_default);
        // The userid view shows the user's phone number, not an id.
        mView.userid.setText(UserInfo.getUser().getPhone());
    }

    private void initTimePicker(){
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January.
        startDate.set(1900,0,1);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DATE, -1);
        Calendar cal = Calendar.getInstance();
        if(StringUtils.isNotEmpty(mView.birthday.getText().toString())){
            // Expects the yyyy-MM-dd text set by initData, e.g. "1950-03-08" gives year 1950,
            // month index 2, day 8.
            String[] split = mView.birthday.getText().toString().split("-");
            cal.set(Integer.valueOf(split[0]), Integer.valueOf(split[1])-1, Integer.valueOf(split[2]));
        }
        // The picker hands back a zero-based month, so it adds 1 and pads: (1950, 2, 8) becomes
        // "1950-03-08". Locale.US keeps ASCII digits, which the split-and-parse above depends on.
        pvTime = new DatePickerDialog(this, (view, year, month, day) -> mView.birthday.setText(
                String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day)),
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        pvTime.getDatePicker().setMinDate(startDate.getTimeInMillis());
        pvTime.getDatePicker().setMaxDate(endDate.getTimeInMillis());
    }

    /** Province, then city, then district, from the lists initJsonData makes; the choice fills the area row. */
    private void pickArea() {
        // The same index p selects across options1Items, options2Items and options3Items, because
        // initJsonData fills all three in one loop over the provinces.
        String[] provinces = new String[options1Items.size()];
        for (int i = 0; i < provinces.length; i++) provinces[i] = options1Items.get(i).getName();
        new AlertDialog.Builder(this).setItems(provinces, (d1, p) -> {
            List<String> second = options2Items.get(p);
            new AlertDialog.Builder(this).setItems(second.toArray(new String[0]), (d2, c) -> {
                // where the second list already holds the districts, it is the last one
                List<String> third = second == options3Items.get(p).get(0) ? null : options3Items.get(p).get(c);
                // The test above relies on reference identity: initJsonData adds the very same
                // list object to options2Items and to options3Items at index 0. The chain also
                // stops at a city whose district list holds only the "" placeholder.
                if (third == null || TextUtils.isEmpty(third.get(0))) {
                    // Names are joined with no separator, e.g. province plus city.
                    mView.area.setText(provinces[p] + second.get(c));
                } else {
                    new AlertDialog.Builder(this).setItems(third.toArray(new String[0]),
                            (d3, a) -> mView.area.setText(provinces[p] + second.get(c) + third.get(a))).show();
                }
            }).show();
        }).show();
    }

    /**
     * The three lists are parallel: province at level one, then names per province, then district
     * lists per province and city.
     */
    private List<AddressBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Must run before pickArea, which indexes these lists directly.
     */
    private void initJsonData() {


        String JsonData = getJson(this, "address.json");//获取assets目录下的json文件数据

        ArrayList<AddressBean> jsonBean = new Gson().fromJson(JsonData, new TypeToken<List<AddressBean>>() {
        }.getType());

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            // If a province has one city named like the province itself, the second level shows
            // that city's districts directly. options3Items still stores the same list object at
            // index 0, and pickArea detects this to end the chain.
            if (cityList.size() == 1 && cityList.get(0).equals(jsonBean.get(i).getName()) && province_AreaList.size() > 0) {
                options2Items.add(province_AreaList.get(0));
            } else {
                /**
                 * 添加城市数据
                 */
                options2Items.add(cityList);
            }

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Lines are appended with no newlines, which is fine for JSON. On an IOException, whatever was
     * read so far (possibly "") is returned, and try-with-resources closes the reader in every
     * case.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 equals Activity.RESULT_OK, and only request code 10000 triggers a refresh of the user
        // info.
        if (resultCode == -1) {
            if (requestCode == 10000) {
                refreshUserInfo();
            }
        }
    }

    /**
     * Birthday and area come from the form, sex from the field set by the dialog, and nickname,
     * name, id and type from the cached UserInfo. An empty string is passed in the eighth
     * position.
     */
    public void commitData() {

        birth = mView.birthday.getText().toString();
        addr = mView.area.getText().toString();
        if (addr.equals(getString(R.string.click_select_area)))
            addr = "";

        UserMode userMode = UserInfo.getUser();
        mUserVM.updateInfo(userMode.getId(),userMode.getAnchorpersonId(),userMode.getNickName(),
                userMode.getName(),sex,birth,addr, "",
                        String.valueOf(UserInfo.getUser().getType()))
                .observe(this, new HttpCallBack<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean res) {
                        // The cached user is updated only in the success callback, so a failed
                        // request leaves the stored address, sex and birthday as they were.
                        UserInfo.getUser().setAddress(addr);
                        UserInfo.getUser().setSex(sex);
                        UserInfo.getUser().setBirthday(birth);
                        YToast.shortToast(MyMsgActivity.this, R.string.update_user_msg_success);
                    }
                }, null, true);
    }
    /**
     * Answers false for this screen.
     */
    @Override
    public boolean showBottomPlayView() {
        return false;
    }
}
