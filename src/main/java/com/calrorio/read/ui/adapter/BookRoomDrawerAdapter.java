/*
 * Backs a filter drawer where each row shows a title above a TagFlowLayout of tag names. convert()
 * hides a "频道" row that has at most one entry, and otherwise fills the row's tags. It then
 * restores which tag is selected from the map, which holds one selected tag index per row
 * position. Tag clicks record their index in that same map. Only clicks in row 0 post an EventBus
 * event, carrying the clicked entry's id, so the selections of the other rows are read back
 * through getMap().
 */
package com.calrorio.read.ui.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrorio.read.R;
import com.calrorio.read.constants.Constant;
import com.calrorio.read.mode.bean.BookRoomDrawerBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BookRoomDrawerAdapter extends BaseQuickAdapter<BookRoomDrawerBean, BaseViewHolder> {

    /**
     * Reused buffer of tag names, cleared and refilled on every bind.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Row layout position to selected tag index. It is filled only by tag clicks and outlives
     * rebinding, so scrolling a row away and back keeps its choice.
     */
    private Map<Integer, Integer> map = new HashMap<>();

    /**
     * Used as a tag index, not an id, for row 0's default selection when the user has not clicked
     * anything there yet.
     */
    private int mChannelId;

    public BookRoomDrawerAdapter(@Nullable List<BookRoomDrawerBean> data, int channelId) {
        super(R.layout.adapter_bookroom_drawer, data);
        mChannelId = channelId;
    }

    public Map<Integer, Integer> getMap() {
        return map;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BookRoomDrawerBean item) {

        final TagFlowLayout flowLayout = helper.getView(R.id.fl_item);
        LinearLayout llBookRoom = helper.getView(R.id.ll_item_bookroom);

        // A hidden row gets zero-size params as well as GONE so that it takes no space. The return
        // skips the tag binding, so such a row has no adapter or click listener set here.
        if (item.getTitle().equals("频道") && item.getList().size() <= 1) {
            ViewGroup.LayoutParams p = llBookRoom.getLayoutParams();
            p.height = 0;
            p.width = 0;
            llBookRoom.setVisibility(View.GONE);
            return;
        }

        // Restores the normal size, because a recycled holder may come from a row that was
        // collapsed above.
        ViewGroup.LayoutParams p = llBookRoom.getLayoutParams();
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        p.width = LinearLayout.LayoutParams.MATCH_PARENT;
        llBookRoom.setVisibility(View.VISIBLE);

        helper.setText(R.id.tv_item_title, item.getTitle());
        mList.clear();
        for (int j = 0; j < item.getList().size(); j++) {
            mList.add(item.getList().get(j).getName());
        }
        // The names are copied so the tag adapter keeps its own list, since mList is cleared on
        // the next bind.
        flowLayout.setAdapter(new TagAdapter<String>(new ArrayList<>(mList)) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_fl_tv_bookroom,
                        flowLayout, false);
                tv.setText(o);
                return tv;
            }
        });
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // The position is read when the click happens, so the entry is keyed by the row's
                // current place in the list.
                map.put(helper.getLayoutPosition(), position);

                int id = item.getList().get(position).getId();

                // Only the first row triggers an immediate refresh. The event is a String array of
                // the refresh constant and the id as text, for example {EB_BOOKROOMFILTERREFRESH,
                // "7"}.
                if (helper.getLayoutPosition() == 0) {
                    EventBus.getDefault().post(new String[]{Constant.EB_BOOKROOMFILTERREFRESH, String.valueOf(id)});
                }
                return true;
            }

        });

        // A stored click wins, then row 0 falls back to mChannelId, and any other row selects its
        // first tag.
        Integer integer = map.get(helper.getLayoutPosition());
        if (integer != null) {
            flowLayout.getAdapter().setSelectedList(integer);
        } else if (helper.getLayoutPosition() == 0) {
            flowLayout.getAdapter().setSelectedList(mChannelId);
        } else {
            flowLayout.getAdapter().setSelectedList(0);
        }
    }

}
