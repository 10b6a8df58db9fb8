/*
 * Loads one sale by the id in its intent, fills every view from the reply, and passes the sale's
 * id, price and title to the checkout. fetchData and refreshData send the request. The answer
 * comes back as an ApiResponseEvent on the bus, where onGetIdolSaleSuccess stores it in model. The
 * buy button reads model, so it stays off until that first reply.
 */
package com.zenvano.fansclub.ui.idol_sales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.IdolTagsContainer;
import com.zenvano.fansclub.components.ImagesContainer;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.idol_sales.orders.IdolSaleOrdersActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.ImageLoader;

import org.greenrobot.eventbus.Subscribe;

/**
 * One idol sale: cover, title, price, time range, owner, text, its other pictures and idol tags. Buying (while the sale is
 * active) opens the checkout; the owner also sees the sale's orders.
 */
public class IdolSalePageActivity extends BaseActivity {
    /**
     * Read once in onCreate from the "idolSaleId" extra, then used for the request, the checkout
     * and the orders screen.
     */
    private long idolSaleId;
    /**
     * The last reply; null until the first one arrives.
     */
    private RemoteObject model;
    private ImageView imageCover;
    private TextView textTitle;
    private TextView textPrice;
    private TextView textTime;
    private TextView textUser;
    private TextView textContent;
    private ImagesContainer containerImages;
    private IdolTagsContainer containerIdolTags;
    private Button btnBuy;
    private Button btnOrders;

    public IdolSalePageActivity() {
        super(R.layout.activity_idol_sale_page, R.string.activity_idol_sale_page_title, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An id of zero or less closes the page, as there is no sale to ask for.
        idolSaleId = getLongExtra("idolSaleId");
        if (idolSaleId <= 0) {
            finish();
        }
    }

    @Override
    protected void setupViews() {
        imageCover = findViewById(R.id.image_cover);
        textTitle = findViewById(R.id.text_title);
        textPrice = findViewById(R.id.text_price);
        textTime = findViewById(R.id.text_time);
        textUser = findViewById(R.id.text_user);
        textContent = findViewById(R.id.text_content);
        containerImages = findViewById(R.id.container_images);
        containerIdolTags = findViewById(R.id.container_idol_tags);
        btnBuy = findViewById(R.id.btn_buy);
        btnOrders = findViewById(R.id.btn_orders);
        // Off until the reply shows the sale active, because onBuyClick reads model, which is null
        // before then.
        btnBuy.setEnabled(false);
        btnBuy.setOnClickListener(this::onBuyClick);
        btnOrders.setOnClickListener(view ->
                ActivityNavigator.start(this, IdolSaleOrdersActivity.class, "idolSaleId", idolSaleId));
    }

    @Override
    protected void fetchData() {
        apiClient.request("/idol_sale/get_model", "id", idolSaleId);
    }

    @Override
    protected void refreshData() {
        fetchData();
    }

    @Subscribe
    public void onGetIdolSaleSuccess(ApiResponseEvent event) {
        // Every ApiResponseEvent on the bus reaches this method, so replies to other requests are
        // dropped here.
        if (!event.isFor("/idol_sale/get_model")) {
            return;
        }
        model = event.getData();
        ImageLoader.load(imageCover, model.getObject("image1"));
        textTitle.setText(model.getString("title"));
        // Cents become units through a double division, so 1999 becomes 19.99; integer division by
        // 100 would give 19.
        textPrice.setText(getString(R.string.idol_sale_text_price, model.getLong("priceInCent") / 100.0));
        textTime.setText(getString(R.string.idol_sale_page_text_time,
                model.getString("startTimeString"), model.getString("endTimeString")));
        RemoteObject user = model.getObject("user");
        // A reply without a user shows the label with an empty name rather than failing.
        textUser.setText(getString(R.string.idol_sale_page_text_user, user != null ? user.getString("nickName") : ""));
        textContent.setText(model.getString("content"));
        // image1 is the cover; images 2 to 9 go into the gallery, as on the crowdfunding page
        containerImages.setImage2(model.getObject("image2"));
        containerImages.setImage3(model.getObject("image3"));
        containerImages.setImage4(model.getObject("image4"));
        containerImages.setImage5(model.getObject("image5"));
        containerImages.setImage6(model.getObject("image6"));
        containerImages.setImage7(model.getObject("image7"));
        containerImages.setImage8(model.getObject("image8"));
        containerImages.setImage9(model.getObject("image9"));
        containerIdolTags.setIdolTags(model.getLongList("idolTagIds"), model.getStringArray("idolTags"));
        // Re-evaluated on every reply, so a refresh after the sale stops being ACTIVE turns buying
        // off again.
        btnBuy.setEnabled(model.hasStatus("ACTIVE"));
        // Only the owner, checked against the base activity's userId, sees the orders button; GONE
        // also frees its space.
        btnOrders.setVisibility(model.isOwnedBy(userId) ? View.VISIBLE : View.GONE);
    }

    private void onBuyClick(View view) {
        Intent intent = new Intent(this, IdolSaleCheckoutActivity.class);
        intent.putExtra("idolSaleId", idolSaleId);
        // Price, id and title all travel to the checkout as intent extras.
        intent.putExtra("priceInCent", model.getLongValue("priceInCent"));
        intent.putExtra("idolSaleTitle", model.getString("title"));
        ActivityNavigator.start(this, intent);
    }
}
