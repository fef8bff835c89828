/*
 * Shows a bottom sheet with yes, no and cancel buttons asking whether three certificates are
 * combined into one. The host context must implement OnActionListener, which onAttach checks. Each
 * click forwards the clicked view's id to the host and then closes the sheet. The listener is
 * dropped in onDetach.
 */
package com.qualador.opt.optpublic.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualador.opt.optpublic.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * 是否是三表合一的提示框
 */

public class IsThreeInOneDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private OnActionListener onActionListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context without the callback interface fails at once with a
        // RuntimeException, rather than leaving the clicks unanswered.
        if (!(context instanceof OnActionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnSwitchToPhoneLoginListener");
        } else {
            onActionListener = (OnActionListener) context;
        }
    }

    @Override
    public void onClick(View v) {
        // The null check covers clicks that arrive after onDetach has cleared the listener.
        if (onActionListener != null) {
            onActionListener.isThreeInOneAction(v.getId());
        }
        // Every button closes the sheet, cancel included, after the host has been told which one
        // was pressed.
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.is_three_in_one, null);
        view.findViewById(R.id.yes).setOnClickListener(this);
        view.findViewById(R.id.no).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onActionListener = null;
    }

    public static IsThreeInOneDialogFragment newInstance() {
        return new IsThreeInOneDialogFragment();
    }

    public interface OnActionListener {
        /**
         * 三表合一动作回调
         *
         * @param id 被点击的 view id
         */
        void isThreeInOneAction(int id);
    }
}
