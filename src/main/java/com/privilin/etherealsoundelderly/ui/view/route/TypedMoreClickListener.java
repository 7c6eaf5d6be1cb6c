/*
 * Click listener for a recommendation section's "more" action, bound to one ConBean given either
 * directly or picked from a list by position. On click the bean's type is turned into a string.
 * Only for "6" with a non-null, non-empty category list does it start ChoicenessGuessMoreActivity,
 * passing the category list, section id, type, position 0 and title as extras. Any other type, or
 * a null or empty category list, does nothing.
 */
package com.privilin.etherealsoundelderly.ui.view.route;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.ui.activity.ChoicenessGuessMoreActivity;

import java.io.Serializable;
import java.util.List;

public class TypedMoreClickListener implements View.OnClickListener {
    private RecommendBean.ConBean conBean;
    public TypedMoreClickListener(Context context, List<RecommendBean.ConBean> list, int position){
        this.context = context;
        // The bean is picked once here, so later changes to the list don't change which section
        // this listener uses; position must be within the list's bounds, or get throws
        // IndexOutOfBoundsException.
        conBean = list.get(position);
    }

   @SingleClick
    @Override
    public void onClick(View view) {
            String typeName = conBean.getName();
                String type = String.valueOf(conBean.getType());
                String typeDetail = conBean.getCategoryId();
            switch (type) {
                case "6":
                    if (conBean.getCategoryList() != null && conBean.getCategoryList().size() > 0) {
                        Intent intent = new Intent(context, ChoicenessGuessMoreActivity.class);
                        // The cast requires the runtime list to implement Serializable, or it
                        // throws ClassCastException.
                        intent.putExtra("categoryList", (Serializable) conBean.getCategoryList());
                        intent.putExtra("sectionId", conBean.getId());
                        intent.putExtra("type", String.valueOf(conBean.getType()));
                        intent.putExtra("position", 0);
                        intent.putExtra("title", conBean.getName());
                        context.startActivity(intent);
                    }
                    break;

            }
    }

    private Context context;
    public TypedMoreClickListener(Context context, RecommendBean.ConBean conBean){
        this.context = context;
        this.conBean = conBean;
    }

}
