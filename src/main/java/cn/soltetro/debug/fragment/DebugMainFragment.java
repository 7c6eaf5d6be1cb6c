/*
 * Builds a debug screen from a list of item type codes supplied by DebugContentUtils, with one row
 * inflated into the content LinearLayout for each code. Rows either show app info text or offer
 * two buttons. Each button stores a setting through MmkvManager, applies it through
 * DebugContentUtils and then redraws the info row. The info row's view is kept in a field so that
 * later clicks can refresh it, and refreshing does nothing until that row has been built.
 */
package cn.soltetro.debug.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import cn.soltetro.debug.DebugContentUtils;

import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.BaseFragment;
import com.privilin.etherealsoundelderly.databinding.FragmentDebugMainBinding;
import com.privilin.library.data.MmkvManager;
import com.privilin.zangyu.radio.R;

import java.util.List;

public class DebugMainFragment extends BaseFragment<FragmentDebugMainBinding> {


    public static Fragment newInstance() {
        return new DebugMainFragment();
    }


    /**
     * Clearing first makes a repeated call rebuild the rows instead of appending duplicates, and
     * rows appear in the order the list returns them.
     */
    private void initDebugItems(){
        mView.llContent.removeAllViews();
        List<Integer> items = DebugContentUtils.getDebugItems();
        for (int debugType : items){
            View view = getItemView(debugType, mView.llContent);
            mView.llContent.addView(view);
        }
    }

    /**
     * Inflating with attachToRoot false leaves adding the view to the caller, and an unknown code
     * yields an empty placeholder View, so null is never returned.
     */
    private View getItemView(int debugType, LinearLayout linearLayout){
        View v = null;
        switch (debugType){
            case 153:
                v = getLayoutInflater().inflate(R.layout.item_debug_info, linearLayout, false);
                initDebugInfo(v);
                break;
            case 4:
                v = getLayoutInflater().inflate(R.layout.item_debug_button, linearLayout, false);
                initIpChange(v);
                break;


            // 协议解析器件网关配置
            case 3:
                v = getLayoutInflater().inflate(R.layout.item_debug_button, linearLayout, false);
                initDebugPItem(v);
                break;



            default:
                v = new View(getContext());
                break;
        }

        return v;
    }



    /**
     * The first button stores 1 and turns protocol debugging off, while the second stores 2 and
     * turns it on, so the stored value and the live state change together.
     */
    private void initDebugPItem(View v){
        final BtnVH btnVH = new BtnVH(v);
        btnVH.button.setText("打开网关");
        btnVH.button1.setVisibility(View.VISIBLE);
        btnVH.button1.setText("关闭网关");
        btnVH.button.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                MmkvManager.put("debug_server_protocol",1);
                DebugContentUtils.changeProtocolDebug(false);
                refreshDebugInfo();
            }
        });
        btnVH.button1.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                MmkvManager.put("debug_server_protocol",2);
                DebugContentUtils.changeProtocolDebug(true);
                refreshDebugInfo();
            }
        });
    }



    /**
     * Each button writes the same address under "debug_server_ip" and passes it to changeServerIp,
     * keeping the stored and live address in step before the info row is redrawn.
     */
    private void initIpChange(View v){
        final BtnVH btnVH = new BtnVH(v);
        btnVH.button.setText("正式服务器地址");
        btnVH.button.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                MmkvManager.put("debug_server_ip", "https://api.example/srv");
                DebugContentUtils.changeServerIp("https://api.example/srv");
                refreshDebugInfo();
            }
        });
        btnVH.button1.setText("测试服务器地址");
        btnVH.button1.setVisibility(View.VISIBLE);
        btnVH.button1.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                MmkvManager.put("debug_server_ip", "http://test-api.example/srv");
                DebugContentUtils.changeServerIp("http://test-api.example/srv");
                refreshDebugInfo();

            }
        });
    }






    /**
     * Holds only the most recently built info row, so if the list contains that code twice, only
     * the last row gets refreshed.
     */
    private View debugInfoView = null;
    /**
     * When no info row exists, the setting change still takes effect but nothing on screen is
     * redrawn.
     */
    final void refreshDebugInfo(){
        if (debugInfoView != null){
            initDebugInfo(debugInfoView);
        }
    }

    /**
     * Recording the view here is what lets refreshDebugInfo find it, and the text is re-read from
     * DebugContentUtils on every call.
     */
    private void initDebugInfo(View v){
        debugInfoView = v;
        TextViewVH textVH = new TextViewVH(v);

        String debugInfo = DebugContentUtils.getAppInfo(getActivity());
        textVH.tv_content.setText(debugInfo);
    }






    @Override
    public void initData() {
        initDebugItems();
    }


    /**
     * Both button row types use item_debug_button, and each one makes button1 visible because it
     * has two actions.
     */
    private class BtnVH{
        AppCompatButton button;
        AppCompatButton button1;
        BtnVH(View itemView){
            button = itemView.findViewById(R.id.button);
            button1 = itemView.findViewById(R.id.button1);
        }
    }
    private class TextViewVH{
        TextView tv_content;
        TextViewVH(View itemView){
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
    
}
