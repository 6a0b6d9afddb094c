/*
 * Shows a list of alarm videos passed in through the fragment arguments and opens
 * PlayerSDKActivity with a video's url. createNewInstance stores the list in the arguments bundle.
 * onInitView reads it back after the views are bound, fills the count label and the list adapter,
 * and wires both a row click and the play button to the player. The play button opens the first
 * entry, the same row the adapter highlights.
 */
package com.norvelio.zszt.ui.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.VideoModel;
import com.norvelio.zszt.util.MyBaseAdapter;
import com.norvelio.zszt.util.PlayerSDKActivity;

import java.util.ArrayList;
import java.util.List;

public class MonitorVideoSubFragment extends MyBaseFragment {


    /**
     * Stores the list as a Serializable under "list", the key onInitView reads back; a null list
     * is tolerated there.
     */
    public static Fragment createNewInstance(ArrayList<VideoModel> videoModels) {

        Bundle bundle=new Bundle();
        bundle.putSerializable("list",videoModels);

        MonitorVideoSubFragment fragment=new MonitorVideoSubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_monitor_video_sub;
    }

    @BindView(R.id.video_count)
    TextView videoCount;

    @BindView(R.id.play)
    View play;

    @Override
    public void onInitView(View view, Bundle state) {

        final List<VideoModel> saved= (List<VideoModel>) getArguments().getSerializable("list");
        // A missing list becomes an empty one, so the size and get calls below never see null.
        final List<VideoModel> list= saved!=null ? saved : new ArrayList<VideoModel>();

        if (list==null||list.size()<1){
            playLayout.setVisibility(View.GONE);
        }

        // The label embeds the entry count; for example, a list of 3 videos puts 3 between the two
        // phrases.
        videoCount.setText("最近"+list.size()+"告警视频");


        listView.setAdapter(new MyVideoAdater(list));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on the adapter's getItem returning the VideoModel at that position, so
                // the tapped row's url is the one played.
                VideoModel model= (VideoModel) parent.getItemAtPosition(position);
                Intent intent=new Intent(getActivity(), PlayerSDKActivity.class);
                intent.putExtra("url",model.url);
                startActivity(intent);
            }
        });


        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Guards against an empty list, since get(0) would throw.
                if (list!=null&&list.size()>=1){
                    Intent intent=new Intent(getActivity(), PlayerSDKActivity.class);
                    intent.putExtra("url",list.get(0).url);
                    startActivity(intent);
                }
            }
        });

    }


    @BindView(R.id.listview)
    ListView listView;



    private class MyVideoAdater extends MyBaseAdapter<VideoModel>{

        private List<VideoModel> list;

        public MyVideoAdater(List<VideoModel> list) {
            super(list);
            this.list=list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View layout=convertView;
            // Reuses a recycled row when the ListView offers one and inflates the item layout only
            // otherwise.
            if (layout==null){
                layout= LayoutInflater.from(getActivity()).inflate(R.layout.item_monitor_video_sub,null);
            }
            TextView title= (TextView) layout.findViewById(R.id.title);
            title.setText(list.get(position).time+"_"+list.get(position).number);

            // The first row gets status_ztzc and every other row text_black. Both branches must
            // set a color because a recycled row keeps the color from the position it showed
            // before.
            if (position==0){
                title.setTextColor(activity.getResources().getColor(R.color.status_ztzc));
            }else {
                title.setTextColor(activity.getResources().getColor(R.color.text_black));
            }

            return layout;
        }
    }


    @BindView(R.id.play_layout)
    View playLayout;
}
