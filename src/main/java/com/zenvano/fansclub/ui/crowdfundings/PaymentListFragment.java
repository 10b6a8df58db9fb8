/*
 * Payment list for one crowdfunding: ItemListFragment on /payment/get_list with
 * CrowdfundingPaymentItem rows. It sends payItemType CROWDFUNDING and the crowdfunding's id as
 * payItemId with every page request.
 */
package com.zenvano.fansclub.ui.crowdfundings;

/**
 * The paid payments of one crowdfunding, newest first: payer, pay time and amount.
 */
public class PaymentListFragment extends ItemListFragment {

    public static PaymentListFragment newInstance(long crowdfundingId) {
        PaymentListFragment fragment = setUp(new PaymentListFragment(), "/payment/get_list", CrowdfundingPaymentItem.class);
        fragment.setStringArgument("payItemType", "CROWDFUNDING");
        fragment.setLongArgument("payItemId", crowdfundingId);
        return fragment;
    }
}
