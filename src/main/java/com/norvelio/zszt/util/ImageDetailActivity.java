/*
 * Full-screen pager for browsing image URLs passed in the launching intent, with an optional
 * caption and status label for each image. onInitView reads three parallel lists from the intent
 * and builds one fragment per URL through the inner adapter. It then fills the caption for the
 * first image and jumps to the requested index. The page-change listener refreshes the caption and
 * status whenever another page is selected. It indexes the detail and status lists by the same
 * position as the URL list, so when those lists are present they must be at least as long as it.
 */
package com.norvelio.zszt.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvelio.zszt.MyBaseActivity;
import com.norvelio.zszt.R;

import java.util.ArrayList;

/**
 * 	ViewPager 多图片浏览界面.
 */
public class ImageDetailActivity extends MyBaseActivity implements View.OnClickListener {
	public static final String EXTRA_IMAGE_LIST = "extra_image_list";
	public static final String PHOTO_DETAIL = "phone_detail";
	public static final String PHOTO_STATUS = "phone_status";
	public static final String EXTRA_IMAGE_INDEX = "extra_image_index";
    private static final String TAG = "ImageDetailActivity";
    private ImagePagerAdapter mAdapter;
    private ViewPager mPager;

    /**
     * Holds the URL of the page the pager currently treats as primary; setPrimaryItem updates it.
     */
    private String currentImage;
	ArrayList<String> products;
	ArrayList<String> imgDetail;
	ArrayList<String> imgStatus;
	private TextView imgTv;
	private TextView phone_status;

	@Override
	protected int inFlateView() {
		return R.layout.image_detail_pager;
	}

	@Override
	protected void onInitView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The URL list extra must be present, because its size is read immediately to fix the page
        // count.
        products = (ArrayList<String>) getIntent().getSerializableExtra(EXTRA_IMAGE_LIST);
		imgDetail = (ArrayList<String>) getIntent().getSerializableExtra(PHOTO_DETAIL);
		imgStatus = (ArrayList<String>) getIntent().getSerializableExtra(PHOTO_STATUS);
		mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), products.size());
		mPager = (ViewPager) findViewById(R.id.pager);
		imgTv = (TextView) findViewById(R.id.imgDetail);
		phone_status = (TextView) findViewById(R.id.phone_status);
		mPager.setAdapter(mAdapter);
		// Keeps up to three pages on each side of the current one alive, so swiping within that
		// range reuses their fragments.
		mPager.setOffscreenPageLimit(3);
		if (imgDetail!=null&&imgDetail.size()>0){
			if (imgDetail.size()>0){
				imgTv.setText(imgDetail.get(0));
				// With no status list the label gets empty text and its background is left
				// unchanged; only a non-empty status other than 定时照片 turns it red.
				String statusStr = imgStatus != null ? imgStatus.get(0) : "";
				if ("定时照片".equals(statusStr)){
					phone_status.setBackgroundResource(R.drawable.shape_coner_gray);
				}else {
					if (!"".equals(statusStr)){
						phone_status.setBackgroundResource(R.drawable.shape_coner_red);
					}
				}
				phone_status.setText(statusStr);
			}
		}
		// The listener is attached before setCurrentItem, so the initial jump shows the caption of
		// the tapped photo.
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				if (imgDetail!=null&&imgDetail.size()>0){
					imgTv.setText(imgDetail.get(position));
					// Here any status other than 定时照片, including an empty one, gets the red
					// background.
					String statusStr = imgStatus != null ? imgStatus.get(position) : "";
					if ("定时照片".equals(statusStr)){
						phone_status.setBackgroundResource(R.drawable.shape_coner_gray);
					}else {
						phone_status.setBackgroundResource(R.drawable.shape_coner_red);
					}
					phone_status.setText(statusStr);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// -1 means no index was supplied; the pager then stays on page 0, whose caption was
		// already set above.
		int extraCurrentItem = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, -1);
		if (extraCurrentItem != -1) {
			mPager.setCurrentItem(extraCurrentItem);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
	}

	/**
	 * The adapter that backs the ViewPager, creating a detail fragment per image.
	 */
	private class ImagePagerAdapter extends FragmentStatePagerAdapter {
		private final int mSize;

		public ImagePagerAdapter(FragmentManager fm, int size) {
			super(fm);
			mSize = size;
		}

		@Override
		public int getCount() {
			return mSize;
		}


		@Override
		public Fragment getItem(int position) {
			// FragmentStatePagerAdapter may destroy fragments that fall out of range and call
			// getItem again for the same position, so each call builds a fresh fragment from the
			// URL.
			String imageUrl = products.get(position);
			Fragment newInstance = ImageDetailFragment.newInstance(imageUrl);
			return newInstance;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
      		// Records the URL of the page being shown before the default handling runs.
      		currentImage = products.get(position);
			super.setPrimaryItem(container, position, object);
		}
	}
}
