/*
 * Binds each order-product row and adds a spacing decoration for the list. convert fills the
 * titles, falling back when a title is empty, and sets every toggled view's flag from the same
 * model data that view shows. It also registers the child views whose clicks go to the adapter's
 * item-child-click listener. The apply-after-sale button gets its own handler instead, which calls
 * either that listener or ApplyAfterSaleClickListener, depending on the model. showDeliveryType is
 * read on every bind, so a change to it only reaches rows when they are rebound.
 * PaddingItemDecoration adds a fixed top gap to every row and can leave out the gap above the
 * first row.
 */
package com.qualador.opt.buyer.orderproduct.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualador.opt.buyer.R;
import com.qualador.opt.buyer.orderproduct.models.OrderProductModel;

/**
 * Rows of order products (OrderProductModel). The after-sale button goes through the
 * ApplyAfterSaleClickListener when the product can't apply for after-sale now.
 */
public class OrderProductListAdapter extends BaseQuickAdapter<OrderProductModel, BaseViewHolder> {

    /**
     * Shows the logistics name and icon together, and only when this is true and the delivery type
     * name is non-empty. A rebind is needed after changing it.
     */
    private boolean showDeliveryType = false;

    /**
     * May stay null; then tapping the apply button on a product that can't apply does nothing.
     */
    private ApplyAfterSaleClickListener applyAfterSaleClickListener;

    /**
     * convert looks up every view id it sets in rows inflated from this layout, so the layout has
     * to hold all of them.
     */
    public OrderProductListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public boolean isShowDeliveryType() {
        return showDeliveryType;
    }

    public void setShowDeliveryType(boolean showDeliveryType) {
        this.showDeliveryType = showDeliveryType;
    }

    public void setApplyAfterSaleClickListener(ApplyAfterSaleClickListener listener) {
        this.applyAfterSaleClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderProductModel item) {
        // TextUtils.isEmpty treats null and "" alike, so main title "" with product name "Phone"
        // shows "Phone". The SKU line falls back from vice title to SKU name the same way.
        String name = TextUtils.isEmpty(item.getMainTitle()) ? item.getProductName() : item.getMainTitle();
        // setGone in this library takes a visible flag. So the tip, the after-sale status and the
        // details link show only when their text is non-empty, and the select box shows only in
        // cancel-product mode.
        helper.setText(R.id.order_package_product_name, name)
                .setText(R.id.order_package_product_sku_name, TextUtils.isEmpty(item.getViceTitle()) ? item.getSkuName() : item.getViceTitle())
                .setText(R.id.order_package_product_no, item.getProductNo())
                .setText(R.id.order_package_product_status, item.getStatusName())
                .setText(R.id.order_package_product_list_tip_msg, item.getProductTip())
                .setGone(R.id.order_package_product_list_tip_msg, !TextUtils.isEmpty(item.getProductTip()))
                .setText(R.id.logistics_name, item.getDeliveryTypeName())
                .setGone(R.id.logistics_name, showDeliveryType && !TextUtils.isEmpty(item.getDeliveryTypeName()))
                .setGone(R.id.logistics_icon, showDeliveryType && !TextUtils.isEmpty(item.getDeliveryTypeName()))
                .setGone(R.id.order_package_product_after_sale_proceeding, !TextUtils.isEmpty(item.getAfterSaleStatusName()))
                .setText(R.id.order_package_product_after_sale_proceeding, item.getAfterSaleStatusName())
                .setGone(R.id.order_package_product_cancel_after_sale, item.getShowReturnCancelBtn())
                .setGone(R.id.order_package_product_view_details, !TextUtils.isEmpty(item.getReturnNo()))
                .setGone(R.id.order_package_product_select, item.isCancelProductView())
                .setImageResource(R.id.order_package_product_select,
                        item.isCancelProductSelected() ? R.drawable.checkbox_selected : R.drawable.checkbox_unselected);

        // The apply-after-sale button is left out of this list because it gets its own click
        // listener below.
        helper.addOnClickListener(R.id.order_package_product_no,
                R.id.order_package_product_list_tip_msg,
                R.id.order_package_product_view_details,
                R.id.order_package_product_cancel_after_sale,
                R.id.order_package_product_view_express,
                R.id.order_package_product_pay,
                R.id.order_package_view_detail);

        // A product that can apply for after-sale goes to the item child click; otherwise the
        // listener is told why it can't.
        View applyBtn = helper.getView(R.id.order_package_product_apply_after_sale);
        // Set again on every bind, so the handler always sees the item bound now. The position is
        // read at click time and shifted past headers: with one header, adapter position 3 becomes
        // data index 2.
        applyBtn.setOnClickListener(v -> {
            if (item.getCanApplyAfterSale()) {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(this, v,
                            helper.getAdapterPosition() - getHeaderLayoutCount());
                }
            } else if (applyAfterSaleClickListener != null) {
                if (item.isAfterSaleTime()) {
                    applyAfterSaleClickListener.onClickFailed(v, item);
                } else {
                    applyAfterSaleClickListener.onClickNotAllow(v, item);
                }
            }
        });
    }

    /**
     * Space between rows (and above the first one when isShowTop).
     */
    public static class PaddingItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Pixel size of 10dp, worked out once at construction and truncated by the int cast: 30px
         * at density 3.0, and 26px at density 2.625 (26.25 before truncation).
         */
        private final int padding;
        private final boolean isShowTop;

        /**
         * Defaults to keeping the gap above the first row as well.
         */
        public PaddingItemDecoration(Context context) {
            this(context, true);
        }

        public PaddingItemDecoration(Context context, boolean isShowTop) {
            this.padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    context.getResources().getDisplayMetrics());
            this.isShowTop = isShowTop;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // Views being removed can report NO_POSITION (-1). That is not 0, so such views get
            // the normal padding. Only the top offset is set; the other sides keep the values they
            // were given.
            int position = parent.getChildAdapterPosition(view);
            if (position == 0 && !isShowTop) {
                outRect.top = 0;
            } else {
                outRect.top = padding;
            }
        }
    }
}
