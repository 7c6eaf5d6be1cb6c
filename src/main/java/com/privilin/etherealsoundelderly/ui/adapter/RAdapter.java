/*
 * A RecyclerView adapter over a mixed list of BaseListBean rows. Each item's getType decides which
 * view holder onCreateViewHolder builds. onBindViewHolder then passes the item and its position to
 * that holder's update. Only the type codes 0, 2, 3, 4, 6, 11 and 12 have a holder here, so every
 * item in the list must carry one of them.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privilin.etherealsoundelderly.databinding.ItemAnchorHScrollBinding;
import com.privilin.etherealsoundelderly.databinding.ItemBottomMoreBinding;
import com.privilin.etherealsoundelderly.databinding.ItemCommentTitleBinding;
import com.privilin.etherealsoundelderly.databinding.ItemFramelayoutBinding;
import com.privilin.etherealsoundelderly.databinding.ItemSongCommentBinding;
import com.privilin.etherealsoundelderly.databinding.ItemSongCommentEmptyBinding;
import com.privilin.etherealsoundelderly.databinding.TemplateGridThreeBinding;
import com.privilin.etherealsoundelderly.model.BaseListBean;
import com.privilin.etherealsoundelderly.ui.holder.AnchorDetailHScrollVh;
import com.privilin.etherealsoundelderly.ui.holder.CommentTitleVH;
import com.privilin.etherealsoundelderly.ui.holder.CommentVH;
import com.privilin.etherealsoundelderly.ui.holder.CommentVHEmpty;
import com.privilin.etherealsoundelderly.ui.holder.G3ViewHolder;
import com.privilin.etherealsoundelderly.ui.holder.MoreVH;
import com.privilin.etherealsoundelderly.ui.holder.RecProgramVH;
import com.privilin.etherealsoundelderly.ui.vh.RecommentVH;
import com.privilin.etherealsoundelderly.ui.view.LayoutRecProgram;
import com.privilin.library.util.YLog;

import java.util.List;

public class RAdapter extends RecyclerView.Adapter<RecommentVH> {
    private List<BaseListBean> list;
    private Context context;
    private LayoutInflater inflate;

    /**
     * The inflater is created once from the given context and reused for every holder.
     */
    public RAdapter(Context context, List<BaseListBean> list) {
        this.context = context;
        this.list = list;
        inflate = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end of the list get -1, which matches no case in onCreateViewHolder.
        if (position < list.size()) {
            return list.get(position).getType();
        }
        return -1;
    }

    @Override
    public RecommentVH onCreateViewHolder(ViewGroup parent, int type) {
        // Logs every holder creation with its type code.
        YLog.d(" RAdapter onCreateViewHolder type ==== " + type);
        RecommentVH vh = null;
        // Each case inflates the binding for its layout against parent without attaching it,
        // leaving the RecyclerView to add the view.
        switch (type) {
            case 0:
                vh = new G3ViewHolder(TemplateGridThreeBinding.inflate(inflate, parent, false));
                break;
            case 2:
                vh = new CommentTitleVH(ItemCommentTitleBinding.inflate(inflate, parent, false));
                break;
            case 3:
                vh = new CommentVH(ItemSongCommentBinding.inflate(inflate, parent, false));
                break;
            case 4:
                vh = new MoreVH(ItemBottomMoreBinding.inflate(inflate, parent, false));
                break;
            case 12:
                vh = new CommentVHEmpty(ItemSongCommentEmptyBinding.inflate(inflate, parent, false));
                break;
            case 6:
                // Type 6 also builds a LayoutRecProgram from the adapter's context and passes it
                // to the holder along with the frame binding.
                LayoutRecProgram layout = new LayoutRecProgram(context);
                vh = new RecProgramVH(ItemFramelayoutBinding.inflate(inflate, parent, false), layout);
                break;
            case 11:
                vh = new AnchorDetailHScrollVh(ItemAnchorHScrollBinding.inflate(inflate, parent, false));
                break;
            // Any other code leaves vh null.
            default:
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecommentVH holder, int position) {
        // There is no bounds check here; position always comes from within getItemCount, which
        // reads the same list.
        holder.update(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so neither the binding nor the view-type lookup runs on
        // it.
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
