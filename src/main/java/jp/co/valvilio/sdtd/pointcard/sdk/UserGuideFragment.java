/*
 * Renders one tutorial page: an image and three text lines taken from a string-array resource.
 * newInstance stores both resource ids in the arguments bundle. onCreateView inflates the page
 * layout, and onViewCreated reads the ids back and fills the views. The fragment must be created
 * through newInstance, because the views depend on those arguments.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class UserGuideFragment extends Fragment {

    private static final String ARG_IMAGE_ID = "ImageId";

    private static final String ARG_STRING_ARRAY_ID = "StringArrayId";

    @NonNull
    public static UserGuideFragment newInstance(int imageId, int stringArrayId) {
        // The ids travel in the arguments rather than in fields, so a fragment the system
        // recreates after a restore still shows the same page.
        UserGuideFragment fragment = new UserGuideFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE_ID, imageId);
        args.putInt(ARG_STRING_ARRAY_ID, stringArrayId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view to the container itself.
        return inflater.inflate(R.layout.rpcsdk_fragment_userguide, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView imageView = view.findViewById(R.id.rpcsdk_userguide_image);
        // getArguments() is only filled when the fragment was built by newInstance.
        imageView.setImageResource(getArguments().getInt(ARG_IMAGE_ID));

        // The array must hold at least three items. A shorter array throws
        // ArrayIndexOutOfBoundsException here, and items past the third are ignored.
        String[] strings = view.getResources().getStringArray(getArguments().getInt(ARG_STRING_ARRAY_ID));
        ((TextView)view.findViewById(R.id.rpcsdk_userguide_line_1_text)).setText(strings[0]);
        ((TextView)view.findViewById(R.id.rpcsdk_userguide_line_2_text)).setText(strings[1]);
        ((TextView)view.findViewById(R.id.rpcsdk_userguide_line_3_text)).setText(strings[2]);
    }
}
