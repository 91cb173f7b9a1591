/*
 * Callback that writes a product's price and energy line into the description TextView of a
 * product details view holder, formatted through the remote string helper's
 * product_price_and_energy template. Kind 0 uses a pair of product values supplied at call time.
 * Any other kind ignores its argument and reads the formatted price and energy directly from the
 * item's product. In both cases the price passes through priceWithSugarLevy before formatting.
 */
package com;

import android.widget.TextView;

import app.gmal.mop.mcd.restaurantcatalog.Product;

import com.ralnotra.ordering.delegates.AdditonalNoteExtKt;
import com.ralnotra.ordering.delegates.ProductDetailsDelegate;
import com.ralnotra.ordering.delegates.ProductDetailsItem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mcdonalds.dataprovider.resources.RemoteStringHelper;

public final class ProductPriceEnergyFunction implements Function1 {
    public final int kind;
    public final ProductDetailsDelegate.ViewHolder holder;
    public final RemoteStringHelper stringHelper;
    public final ProductDetailsItem item;

    public ProductPriceEnergyFunction(ProductDetailsDelegate.ViewHolder holder, RemoteStringHelper stringHelper, ProductDetailsItem item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.stringHelper = stringHelper;
        this.item = item;
    }

    @Override
    public final Object invoke(Object values) {
        String energy;
        switch (this.kind) {
            case 0:
                ProductDetailsDelegate.ViewHolder viewHolder = this.holder;
                RemoteStringHelper remoteStringHelper = this.stringHelper;
                ProductDetailsItem productDetailsItem = this.item;
                Pair pair = (Pair) values;
                // The first values supply the energy only when the holder shows energy including
                // customisation and those values have energy. Otherwise the second values supply
                // it if they have energy, else the slot is empty. Example: flag off and second has
                // energy gives the second's energy per unit.
                if (viewHolder.showEnergyIncludeCustomization && ((Product.Values) pair.getFirst()).getHasEnergy()) {
                    energy = ((Product.Values) pair.getFirst()).getEnergyPerUnit();
                } else if (((Product.Values) pair.getSecond()).getHasEnergy()) {
                    energy = ((Product.Values) pair.getSecond()).getEnergyPerUnit();
                } else {
                    energy = "";
                }
                TextView textView = viewHolder.binding.description;
                int priceAndEnergy = com.ralnotra.ordering.R.string.product_price_and_energy;
                Object[] formatArgs = new Object[2];
                // The price always comes from the pair's first values, whichever side supplied the
                // energy.
                formatArgs[0] = AdditonalNoteExtKt.priceWithSugarLevy(productDetailsItem.getProduct().getItem(), ((Product.Values) pair.getFirst()).getPricePerUnit());
                formatArgs[1] = energy;
                textView.setText(remoteStringHelper.get(priceAndEnergy, formatArgs));
                return Unit.INSTANCE;
            default:
                // The argument is not read; price and energy both come from the item's product,
                // with the price still adjusted by priceWithSugarLevy.
                this.holder.binding.description.setText(this.stringHelper.get(com.ralnotra.ordering.R.string.product_price_and_energy, new Object[]{AdditonalNoteExtKt.priceWithSugarLevy(this.item.getProduct().getItem(), this.item.getProduct().getItem().getFormattedPrice()), this.item.getProduct().getItem().getFormattedEnergy()}));
                return Unit.INSTANCE;
        }
    }
}
