/*
 * Stand-in for the Samsung Pay SDK (com.samsung.android.sdk.samsungpay.v2, not served here; a wallet payment
 * service, not rebuilt): the sheet's amount box, its items (id ->
 * title, price, extra text) in order and the total.
 */
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

import java.util.ArrayList;

public class AmountBoxControl extends SheetControl {

    public static class Item {
        public final String id;
        public String title;
        public double price;
        public String extraPrice;

        Item(String id, String title, double price, String extraPrice) {
            this.id = id;
            this.title = title;
            this.price = price;
            this.extraPrice = extraPrice;
        }
    }

    public final String currencyCode;
    public final ArrayList<Item> items = new ArrayList<>();
    public double amountTotal;
    public String amountTotalLabel;

    public AmountBoxControl(String controlId, String currencyCode) {
        super(controlId);
        this.currencyCode = currencyCode;
    }

    public void addItem(String id, String title, double price, String extraPrice) {
        items.add(new Item(id, title, price, extraPrice));
    }

    public void addItem(int location, String id, String title, double price, String extraPrice) {
        items.add(Math.min(location, items.size()), new Item(id, title, price, extraPrice));
    }

    public boolean existItem(String id) {
        return find(id) != null;
    }

    public void updateValue(String id, double price) {
        Item item = find(id);
        if (item != null) {
            item.price = price;
        }
    }

    public void updateValue(String id, double price, String extraPrice) {
        Item item = find(id);
        if (item != null) {
            item.price = price;
            item.extraPrice = extraPrice;
        }
    }

    public void setAmountTotal(double amountTotal, String label) {
        this.amountTotal = amountTotal;
        this.amountTotalLabel = label;
    }

    private Item find(String id) {
        for (Item item : items) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }
}
