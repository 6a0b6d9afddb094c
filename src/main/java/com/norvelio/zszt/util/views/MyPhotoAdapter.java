/*
 * Feeds an ExpandableListView with photos grouped by date and, within each date, by capture time.
 * Each TreeNode supplies a group key in parent, a list of photo lists in childs and a matching
 * time label per list in childsName, so the two child lists must stay index-aligned. A child row
 * shows its time and a grid of photos through a new MyGridAdapter. Tapping a photo opens
 * ImageDetailActivity with that photo's index and the row's urls, captions and types as parallel
 * lists. The context must be an Activity, because the grid adapter casts it to read the screen
 * width.
 */
package com.norvelio.zszt.util.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvelio.zszt.JXTApplication;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.PhotoModel;
import com.norvelio.zszt.util.DimenUtil;
import com.norvelio.zszt.util.ImageDetailActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyPhotoAdapter extends BaseExpandableListAdapter {
	private Context parentContext;
	private LayoutInflater layoutInflater;
	private static final String TAG= "MyPhotoAdapter";
	private MyGridView myGridView;
	private List<TreeNode> treeNodes = new ArrayList<TreeNode>();
	public MyPhotoAdapter(Context context) {
		this.parentContext = context;
		layoutInflater = (LayoutInflater) parentContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
   
	
	public  List<TreeNode> getTreeNode() {
		return treeNodes;
	}
	
	public void updateTreeNode(List<TreeNode> treeNodes) {
		// This replaces the list reference only; the adapter does not notify its observers here.
		this.treeNodes = treeNodes;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	public Object getChild(int groupPosition, int childPosition) {
		return treeNodes.get(groupPosition).childs.get(childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * 二级树节点数
	 */
	public int getChildrenCount(int groupPosition) {
		// With no groups at all this returns 0 instead of indexing an empty list. Otherwise it
		// returns the number of photo lists in that group.
		int size = treeNodes.size() == 0 ? 0 : treeNodes.get(groupPosition).childs.size();
		return  size;
	}
	
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// 获取二级树的图集
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_photo_gallery_listview, null);
		}
		TextView name = (TextView) convertView.findViewById(R.id.child_header);
		String timeStr = getTreeNode().get(groupPosition).childsName.get(childPosition).toString();
		String time = null;  //格式化时间
		try {
			// A 12-digit yyyyMMddHHmm label keeps only its last four digits, shown as HH:mm. If
			// parsing fails, time stays null and the row reads 时间：null.
			Date d = new SimpleDateFormat("yyyyMMddHHmm").parse(timeStr);
			time = new SimpleDateFormat("HH:mm").format(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		name.setText("时间：" + time);
		myGridView = (MyGridView) convertView.findViewById(R.id.item_photo_gallery_listview_gridview);
		// Each entry of childs must be an ArrayList of PhotoModel, or this cast throws a
		// ClassCastException.
		final ArrayList<PhotoModel> photoModelList = (ArrayList<PhotoModel>) treeNodes.get(
				groupPosition).childs.get(childPosition);
		// A new grid adapter and click listener are installed every time the row is bound, so a
		// recycled row always shows the list for its current position.
		myGridView.setAdapter(createGalleryAdapter(photoModelList));
		myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (photoModelList != null && photoModelList.size() > 0) {
					Intent intent = new Intent(parentContext, ImageDetailActivity.class);
					// ImageDetailActivity receives three lists built from the same photoModelList
					// in the same order, so the clicked position picks the matching url, caption
					// and type in each.
					intent.putExtra("extra_image_index", position);
					intent.putExtra("extra_image_list", convertList(photoModelList));
					intent.putExtra("phone_detail", getPhotoDetail(photoModelList));
					intent.putExtra("phone_status", getPhotoStatus(photoModelList));
					parentContext.startActivity(intent);
				}
			}
		});
		return convertView;
	}

	/**
	 * 转换List
	 */
	private ArrayList<String> convertList(ArrayList<PhotoModel> list){
		ArrayList<String> returnList = new ArrayList<String>();
		for(PhotoModel model :list){
			returnList.add(model.phonourl);
		}
		return returnList;
	}
	
	private ArrayList<String> getPhotoStatus(ArrayList<PhotoModel> list){
		ArrayList<String> returnList = new ArrayList<String>();
		for(PhotoModel model :list){
			returnList.add(model.phonotype);
		}
		return returnList;
	}
	
	/**
	 * decivename  decivetime;
	 */
	private ArrayList<String> getPhotoDetail(ArrayList<PhotoModel> list) {
		ArrayList<String> returnList = new ArrayList<String>();
		for (PhotoModel model : list) {
			// The caption is the device name and time separated by four spaces.
			returnList.add(model.decivename + "    " + model.decivetime);
		}
		return returnList;
	}
     /**
      * 画一级树结构
      */
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater
					.inflate(R.layout.item_photo_gallery_listview_groupview, null);
		}
		TextView name = (TextView) convertView.findViewById(R.id.groupview_date);
		// getGroup returns the node's parent, so a node with a null parent throws here.
		String dateStr = getGroup(groupPosition).toString();
		String date = null;  //格式化时间
		try {
		 // yyyyMMdd becomes yyyy/MM/dd. If parsing fails, date stays null and the TextView is left
		 // empty.
		 Date d = new SimpleDateFormat("yyyyMMdd").parse(dateStr);
		 date = new SimpleDateFormat("yyyy/MM/dd").format(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		name.setText(date);
		ImageView image = (ImageView) convertView.findViewById(R.id.groupview_indicator);
		// The arrow points down while the group is open and right while it is closed.
		if(isExpanded){
			image.setImageResource(R.drawable.indicator_arrow_bottom);
		}else{
			image.setImageResource(R.drawable.indicator_arrow_right);
		}
		return convertView;
	}

	public Object getGroup(int groupPosition) {
		return this.treeNodes.get(groupPosition).parent;
	}

	public int getGroupCount() {
		return this.treeNodes.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private  class MyGridAdapter extends BaseAdapter {

		Context context = parentContext;
		/**
		 * 150 is only a starting value; the constructor always replaces it with a third of the
		 * screen width.
		 */
		int width = 150;
		List<PhotoModel> photoModelList;

		public MyGridAdapter(List<PhotoModel> photoModelList) {
			this.photoModelList = photoModelList;
			// For example, a 1080-pixel-wide screen gives each image a width of 360.
			width = (int)( DimenUtil.getScreenWidth( (Activity) context ) / 3 );
		}

		@Override
		public int getCount() {
			return photoModelList.size();
		}

		@Override
		public Object getItem(int position) {
			return photoModelList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if (view == null) {
				view = View.inflate(context, R.layout.item_monitor_photo, null);
			}
			PhotoModel model = photoModelList.get(position);
			ImageView img = (ImageView) view.findViewById(R.id.item_photo_gallery_gridview_image);
			img.setLayoutParams(new   LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
			TextView tvName = (TextView) view.findViewById(R.id.item_photo_gallery_gridview_name);
			TextView kindStatus = (TextView) view.findViewById(R.id.item_photo_gallery_gridview_status);
			//显示图片
			JXTApplication.disPlayImage(model.phonourl,img);
			tvName.setText(model.decivename);
			String status =model.phonotype;
			// Only the type 定时照片 gets the gray badge. Any other type, including null, gets the red
			// one, and the badge text shows the type itself.
			if("定时照片".equals(status)){
				kindStatus.setBackgroundResource(R.drawable.shape_coner_gray);
			}else{
				kindStatus.setBackgroundResource(R.drawable.shape_coner_red);
			}
			kindStatus.setText(status);
			return view;
		}
	}

	private BaseAdapter createGalleryAdapter(List<PhotoModel> photoModelList) {
		MyGridAdapter adapter = new MyGridAdapter(photoModelList);
		return adapter;
	}

	/**
	 * Plain data holder with no checks; callers must fill childs and childsName in step.
	 */
	public static class TreeNode {
		public Object parent;
		public List<Object> childs = new ArrayList<Object>();
		public List<Object> childsName = new ArrayList<Object>();
	}
}
