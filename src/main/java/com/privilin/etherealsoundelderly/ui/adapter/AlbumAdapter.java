/*
 * Feeds a RecyclerView with an album's tracks followed by a single load-more footer. songList
 * holds AlbumSongInfo rows and, whenever it is non-empty after addDate, one shared PageMore object
 * at its end. getItemViewType picks the footer by that object's type, and getSongList trims the
 * last element to hand back only the tracks. Each bound row stores its adapter position as its
 * root view's tag, which both the row click and the more-button click read to report a position.
 * Row state comes from the player's current track, the download service's tasks and the play
 * progress saved under each track id.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.databinding.AlbumItemBinding;
import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.model.Page;
import com.privilin.etherealsoundelderly.model.PageMore;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean.AlbumSongInfo;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.ui.view.LoadMoreHolder;
import com.privilin.etherealsoundelderly.utils.FormatUtil;
import com.privilin.etherealsoundelderly.utils.TimerUtils;
import com.privilin.library.base.BaseViewHolder;
import com.privilin.library.data.SongMmKv;

import java.util.ArrayList;
import java.util.List;

/**
 * 
    * @ClassName: AlbumAdapter
    * @Description: 专辑
 */
@LayoutId(R.layout.album_item_)
public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
	
	public static final int TYPE_ITEM = 0x0001;
	public static final int TYPE_MORE = 0x0002;
	/**
	 * Untyped list mixing AlbumSongInfo entries with the pageMore footer; entries of any other
	 * type would get a track holder from getItemViewType but be left unbound by onBindViewHolder.
	 */
	public List songList = new ArrayList<>();
	private Context context;
	/**
	 * Footer row; the same instance is removed and re-appended on every addDate call, and
	 * setLoadType changes its state in place.
	 */
	private PageMore pageMore;
	/**
	 * Album whose logo fills in rows lacking their own and whose column id keys the download-task
	 * lookups; replaced by setDate but not by addDate.
	 */
	private AlbumInfoBean albumInfoBean = new AlbumInfoBean();
    
	public AlbumAdapter(Context context){
		this.context = context;
		pageMore = new PageMore();

	}
	/**
	 * Replaces all rows with the album's tracks, which also drops the old footer, and keeps the
	 * album for logo and column-id use during binding.
	 */
	public void setDate(AlbumInfoBean albumInfoBean){
		songList.clear();
		this.albumInfoBean = albumInfoBean;
		addDate(albumInfoBean,Page.ADD_NEXT);
	}

	/**
	 * Adds a page of tracks at the end for Page.ADD_NEXT or at the start for any other value. The
	 * footer is taken out first so appended tracks land before it, then put back at the end only
	 * if there is at least one row, so an empty album shows no footer. Example: 10 tracks plus
	 * footer, adding 5 next, gives 15 tracks then the footer.
	 */
	public void addDate(AlbumInfoBean albumInfoBean, int ADD_NEXT_OR_BEFORE){
	    List<AlbumSongInfo> list = albumInfoBean.getCon();
		songList.remove(pageMore);
		if(Page.ADD_NEXT == ADD_NEXT_OR_BEFORE){
			songList.addAll(list);
	    }else{
	        songList.addAll(0, list);
	    }
		if(songList.size()>0) {
	        songList.add(pageMore);
	    }
	    notifyDataSetChanged();
	}

	/**
	 * Returns the tracks without the trailing footer as a subList view backed by songList, not a
	 * copy; an empty list gets a fresh ArrayList because subList(0, -1) would throw.
	 */
	public List getSongList(){
		if(songList.size()==0){
			return new ArrayList<>();
		}
		return songList.subList(0, songList.size()-1);
	}
	
	/**
	 * The tag read here is the adapter position set on the row root in onBindViewHolder.
	 */
	@SingleClick
	@Override
	public void onClick(View v) {
		if(mOnItemClickListener!=null) {
			mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
	}
	public interface OnItemClickListener {
        void onItemClick(View view, int position);
		void onItemMoreClick(View view, int position);
    }
    private OnItemClickListener mOnItemClickListener = null;
	public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
		this.mOnItemClickListener = mOnItemClickListener;
	}

	public OnItemClickListener getmOnItemClickListener() {
		return mOnItemClickListener;
	}
	
	/**
	 * Footer rows get a LoadMoreHolder; every other type inflates a track row, sends its root
	 * click to onClick and its more-button click to onItemMoreClick, both using the position in
	 * the root's tag.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder=null;
		
		if (TYPE_MORE == viewType) {
			holder = new  LoadMoreHolder(parent, this);
        } else {
        	AlbumItemBinding albumItemBinding = AlbumItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
        	holder =  new  BaseViewHolder<AlbumItemBinding>(albumItemBinding);
        	albumItemBinding.getRoot().setOnClickListener(this);
        	albumItemBinding.albumItemMore.setOnClickListener(v -> {
        		if (mOnItemClickListener != null)
        			mOnItemClickListener.onItemMoreClick(v, (int) albumItemBinding.getRoot().getTag());
        	});
    	}
		return holder;
	}
	
	/**
	 * Changes the footer's load state and rebinds the whole list so the footer shows it.
	 */
	public void setLoadType(int type) {
		if(null==pageMore) return;
		pageMore.setStateType(type);
		notifyDataSetChanged();
	}
	
	/**
	 * Forwards with the name and progress views swapped into formatPlayPercent's parameter order.
	 */
	public static void setProcessTxt(Context context,String id,TextView albumItemProcess,TextView albumItemName,TextView albumItemNameTibet) {
		formatPlayPercent(context, id, albumItemName, albumItemProcess,albumItemNameTibet); 
	}
	
	/**
	 * Shows how much of a track was played from the value stored under its id. A "start/end" pair
	 * gives start*100/end percent: "30/120" gives 25 and shows the progress text with 25% in
	 * colour 0xFFFD5643, while 100 or more is capped and shows the finished text. A result of 0 or
	 * below is raised to 1. The stored value "-2" also counts as finished. Any other value leaves
	 * the text empty. The name colours switch to font_brown whenever text is shown.
	 */
	public static void formatPlayPercent(Context context,String id,TextView albumItemName,TextView albumItemProcess,TextView albumItemNameTibet) {
		String process ="" ;
		// Default colour for the name views and for empty progress text.
		int color = context.getResources().getColor(R.color.c_191a1c);
		int processColor = color;
		try {
			String playInfo = SongMmKv.get(id,"");			
			if(null!=playInfo) {
				String[] playInfos = playInfo.split("/");
				if(playInfos.length==2) {
					int startTime = Integer.parseInt(playInfos[0]);
					int endTime = Integer.parseInt(playInfos[1]);
					// Integer division; an end of 0 throws ArithmeticException and a non-numeric
					// part throws NumberFormatException, both landing in the catch with empty
					// text.
					int play = startTime*100 /endTime;
					if(play > 0) {
						play = play>=100?100:play;
					}else {
						play = 1;//当值大于0 小于1的时候，默认给设置成1
					}
 					if(play!=100) {
						process = context.getString(R.string.play_progress_txt)+ play +"%";
						color = context.getResources().getColor(R.color.font_brown);
						int albumPlayColor = 0xFFFD5643;
						processColor = albumPlayColor;
					}else {
						color = context.getResources().getColor(R.color.font_brown);
						processColor = color;
						process = context.getString(R.string.play_end);
					}					
				}else {
					if(TextUtils.equals("-2", playInfo)) {
						color = context.getResources().getColor(R.color.font_brown);
						processColor = color;
						process = context.getString(R.string.play_end);
					}
				}
			}
		} catch (Exception e) {
			// Both exceptions happen before any colour is changed, so this resets the progress
			// colour to the c_191a1c default.
			e.printStackTrace();
			processColor = color;
		}
		albumItemProcess.setText(process);
		albumItemProcess.setTextColor(processColor);
		// Name views may be null; the download list passes null for both so only the progress text
		// is styled.
		if(null!=albumItemName) {
			albumItemName.setTextColor(color);
		}
		if (null != albumItemNameTibet) {
			albumItemNameTibet.setTextColor(color);
		}
	}

	/**
	 * Binds a track row or, for the footer, hands pageMore to its LoadMoreHolder. The position
	 * goes into the root tag first so the click handlers report the row they belong to.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Object item = songList.get(position);
		if (item instanceof AlbumSongInfo) {
			AlbumSongInfo bean = (AlbumSongInfo) item;
			AlbumItemBinding binding =((BaseViewHolder<AlbumItemBinding>)holder).mViewBinding;
			binding.getRoot().setTag(position);
			// Id of the track the player currently holds; null becomes empty so the equals check
			// below cannot fail.
			String playId = MyPlayer.getInstance().getCurPlayData().getId();
			if(null==playId) playId="";

			// Mutates the bean itself, so a track without its own logo carries the album logo from
			// then on.
			if(TextUtils.isEmpty(bean.getLogoUrl())){
				bean.setLogoUrl(albumInfoBean.getLogoUrl());
			}

			if (!TextUtils.isEmpty(bean.getTibetanName())) {
				binding.albumItemNameTibet.setText(bean.getTibetanName());
			} else {
				binding.albumItemNameTibet.setText("");
			}

			// A completed task shows the downloaded icon; otherwise a task for this track in the
			// album's column in state 1 or 2 shows the progress bar; every other case hides both.
			if (DownloadService.mInstance != null && DownloadService.mInstance.getCompleteTask(bean.getId()) != null) {
				binding.albumItemDwonloaded.setVisibility(View.VISIBLE);
				binding.progressBar.setVisibility(View.GONE);
			} else if(DownloadService.mInstance != null && DownloadService.mInstance.getTask(bean.getId(),albumInfoBean.getColumnId()) != null
					&&(DownloadService.mInstance.getTask(bean.getId(),albumInfoBean.getColumnId()).getState() == 1
					|| DownloadService.mInstance.getTask(bean.getId(),albumInfoBean.getColumnId()).getState() == 2)){
				binding.albumItemDwonloaded.setVisibility(View.GONE);
				binding.progressBar.setVisibility(View.VISIBLE);
			}else {
				binding.albumItemDwonloaded.setVisibility(View.GONE);
				binding.progressBar.setVisibility(View.GONE);
			}

			binding.albumItemName.setText(bean.getName());
			binding.albumItemReplynum.setText(FormatUtil.getTenThousandNumH(bean.getReplyNum()));
			binding.albumItemListenNum.setText(FormatUtil.getTenThousandNumH(bean.getListenNum()));
			binding.albumItemUpdate.setText(TimerUtils.strTimeToNowDistance(bean.getCreateTime()));
			binding.albumItemDuration.setText(bean.getDuration());
			// The current track is highlighted in colorPrimary and shows a playing or loading
			// indicator in place of its number, with no progress text.
			if(playId.equals(bean.getId())) {
				// 状态3时显示加载中
				if(XlPlayerService.instance !=null && XlPlayerService.instance.getState()==3){
					binding.albumItemPlaying.setVisibility(View.GONE);
					binding.albumItemLoading.setVisibility(View.VISIBLE);
				}else {
					binding.albumItemPlaying.setVisibility(View.VISIBLE);
					binding.albumItemLoading.setVisibility(View.GONE);
				}
	    		binding.albumItemNo.setVisibility(View.INVISIBLE);
	    		binding.albumItemPlaying.setLiveID(bean.getId());
	    		binding.albumItemName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				binding.albumItemNameTibet.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				binding.albumItemProcess.setText("");
	    	}else{
				binding.albumItemLoading.setVisibility(View.GONE);
	    		binding.albumItemPlaying.setVisibility(View.GONE);
	    		binding.albumItemNo.setVisibility(View.VISIBLE);
	    		binding.albumItemNo.setText(bean.getIndex()+"");
				binding.albumItemName.setTextColor(context.getResources().getColor(R.color.font_brown));
				binding.albumItemNameTibet.setTextColor(context.getResources().getColor(R.color.font_brown));
				// formatPlayPercent always sets the name colours again, so the brown just set
				// stays only when progress text is shown; otherwise the names turn c_191a1c.
				setProcessTxt(context,bean.getId(),binding.albumItemProcess,binding.albumItemName,binding.albumItemNameTibet);
	    	}
			// Copies the name colours to the number so it matches whichever colour the branch
			// above ended with.
			binding.albumItemNo.setTextColor(binding.albumItemName.getTextColors());
			// An empty or "00:00" duration hides both the duration text and its icon.
			if(TextUtils.isEmpty(bean.getDuration())||"00:00".equals(bean.getDuration())){
				binding.albumItemDuration.setVisibility(View.GONE);
				binding.albumItemDurationImg.setVisibility(View.GONE);
			}else{
				binding.albumItemDuration.setVisibility(View.VISIBLE);
				binding.albumItemDurationImg.setVisibility(View.VISIBLE);
			}
		}else if(holder instanceof LoadMoreHolder){
			((LoadMoreHolder) holder).initObject(pageMore);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Only the PageMore footer is TYPE_MORE; every other entry is bound as a track row.
		Object obj = songList.get(position);
        if (obj instanceof PageMore) {
            return TYPE_MORE;
        }
        return TYPE_ITEM;
    }
	
	@Override
	public int getItemCount() {
		return songList.size();
	}

}
