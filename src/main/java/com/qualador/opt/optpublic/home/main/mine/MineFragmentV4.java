/*
 * Inflates the fragment_alf_public_main layout without a parent and finds its settings image view.
 * The view's click listener is empty, so taps on it do nothing.
 */
package com.qualador.opt.optpublic.home.main.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.base.BaseFragment;

/**
 * 我的
 *
 */
public class MineFragmentV4  extends BaseFragment {

    private ImageView ivSetting;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes of the layout's root are ignored.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_alf_public_main, null);
        ivSetting = root.findViewById(R.id.iv_setting);
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return root;
    }


}
