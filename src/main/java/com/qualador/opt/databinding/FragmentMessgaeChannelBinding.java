/*
 * Binds the fragment_messgae_channel layout, whose root is a ConstraintLayout, to typed fields.
 * One of these fields is itself a binding for an included tool bar layout. Both inflate overloads
 * funnel into bind, which resolves the ids in a fixed order and hands the tool bar subtree to
 * LayoutHomeToolBarBinding.bind. It then either constructs the binding or throws on the first
 * missing id.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.R;
import com.qualador.opt.optpublic.databinding.LayoutHomeToolBarBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMessgaeChannelBinding implements ViewBinding {
    @NonNull
    public final ImageView ivAdvert;

    @NonNull
    public final ImageView ivClose;

    /**
     * Not a view but a nested binding over the included tool bar's root. Its children are reached
     * as layoutToolBar's own fields.
     */
    @NonNull
    public final LayoutHomeToolBarBinding layoutToolBar;

    @NonNull
    public final LinearLayout lvMerchantChat;

    @NonNull
    public final LinearLayout lvNotificationMessage;

    @NonNull
    public final LinearLayout lvTransactionNew;

    @NonNull
    public final RelativeLayout rlOpenMessage;

    @NonNull
    public final TextView tvMerchantChatCount;

    @NonNull
    public final TextView tvNotificationMessageCount;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvTransactionNewCount;

    /**
     * getRoot returns this as a ConstraintLayout; the cast in bind is what guarantees that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentMessgaeChannelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAdvert, @NonNull ImageView ivClose,
            @NonNull LayoutHomeToolBarBinding layoutToolBar, @NonNull LinearLayout lvMerchantChat,
            @NonNull LinearLayout lvNotificationMessage, @NonNull LinearLayout lvTransactionNew,
            @NonNull RelativeLayout rlOpenMessage, @NonNull TextView tvMerchantChatCount,
            @NonNull TextView tvNotificationMessageCount, @NonNull TextView tvOpen,
            @NonNull TextView tvTransactionNewCount) {
        this.rootView = rootView;
        this.ivAdvert = ivAdvert;
        this.ivClose = ivClose;
        this.layoutToolBar = layoutToolBar;
        this.lvMerchantChat = lvMerchantChat;
        this.lvNotificationMessage = lvNotificationMessage;
        this.lvTransactionNew = lvTransactionNew;
        this.rlOpenMessage = rlOpenMessage;
        this.tvMerchantChatCount = tvMerchantChatCount;
        this.tvNotificationMessageCount = tvNotificationMessageCount;
        this.tvOpen = tvOpen;
        this.tvTransactionNewCount = tvTransactionNewCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessgaeChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessgaeChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout parameters while
        // returning the root itself, which bind needs. attachToParent true with a null parent
        // makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_messgae_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessgaeChannelBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this block with id holding the offending id. The
        // return inside is reached only when all lookups succeed.
        missingId: {
            id = R.id.iv_advert;
            ImageView ivAdvert = ViewBindings.findChildViewById(rootView, id);
            if (ivAdvert == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layout_tool_bar;
            // Looked up as a plain View because only its presence is checked here. Its typed
            // children are resolved by the nested bind below.
            View layoutToolBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolBar == null) {
                break missingId;
            }
            // Runs before the remaining ids are checked. The tool bar binding is therefore created
            // even if a later lookup fails and the whole call throws.
            LayoutHomeToolBarBinding binding_layoutToolBar = LayoutHomeToolBarBinding.bind(layoutToolBar);

            // A miss from here on reports that id; earlier ids, including layout_tool_bar, are
            // known to be present by then.
            id = R.id.lvMerchantChat;
            LinearLayout lvMerchantChat = ViewBindings.findChildViewById(rootView, id);
            if (lvMerchantChat == null) {
                break missingId;
            }

            id = R.id.lvNotificationMessage;
            LinearLayout lvNotificationMessage = ViewBindings.findChildViewById(rootView, id);
            if (lvNotificationMessage == null) {
                break missingId;
            }

            id = R.id.lvTransactionNew;
            LinearLayout lvTransactionNew = ViewBindings.findChildViewById(rootView, id);
            if (lvTransactionNew == null) {
                break missingId;
            }

            id = R.id.rlOpenMessage;
            RelativeLayout rlOpenMessage = ViewBindings.findChildViewById(rootView, id);
            if (rlOpenMessage == null) {
                break missingId;
            }

            id = R.id.tvMerchantChatCount;
            TextView tvMerchantChatCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantChatCount == null) {
                break missingId;
            }

            id = R.id.tvNotificationMessageCount;
            TextView tvNotificationMessageCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationMessageCount == null) {
                break missingId;
            }

            id = R.id.tvOpen;
            TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tvTransactionNewCount;
            TextView tvTransactionNewCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionNewCount == null) {
                break missingId;
            }

            // Passes the nested binding, not the raw tool bar view. The ConstraintLayout cast
            // throws ClassCastException if the root is some other type.
            return new FragmentMessgaeChannelBinding((ConstraintLayout) rootView, ivAdvert, ivClose,
                    binding_layoutToolBar, lvMerchantChat, lvNotificationMessage, lvTransactionNew,
                    rlOpenMessage, tvMerchantChatCount, tvNotificationMessageCount, tvOpen,
                    tvTransactionNewCount);
        }
        // Turns the integer id left by the failed lookup into its full resource name for the
        // message. An id with no resource entry makes this call throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
