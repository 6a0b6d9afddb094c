/*
 * Keeps its image url in its arguments and, when its view is created, has
 * JXTApplication.disPlayImage load that url into the image view.
 */
package com.norvelio.zszt.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvelio.zszt.JXTApplication;
import com.norvelio.zszt.R;

/**
 * One page of ImageDetailActivity: shows the image of the IMAGE_URL argument.
 */
public class ImageDetailFragment extends Fragment {
    private static final String IMAGE_URL = "image_url";

    /**
     * Keeping the url in the arguments lets the framework restore it when the fragment is
     * recreated. An instance not made here has null arguments and would fail in onCreateView.
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(IMAGE_URL, imageUrl);
        ImageDetailFragment fragment = new ImageDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the container adds the view itself.
        View view = inflater.inflate(R.layout.fragment_image_detail, container, false);
        JXTApplication.disPlayImage(getArguments().getString(IMAGE_URL), (ImageView) view.findViewById(R.id.image));
        return view;
    }
}
