/*
 * Routes a view click to one of eleven handlers chosen by kind, using three objects captured at
 * construction whose roles and types differ per kind. Most branches cast the captured objects and
 * call into the owning delegate, view or fragment; several build an action object and pass it to
 * the delegate's action callback. A kind paired with objects of the wrong types fails with
 * ClassCastException only when the view is clicked, not when the listener is created.
 */
package com;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.gmal.mop.mcd.order.OrderPromotion;
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem;

import com.braze.models.cards.Card;
import com.braze.models.inappmessage.IInAppMessageImmersive;
import com.braze.models.inappmessage.MessageButton;
import com.braze.ui.actions.UriAction;
import com.braze.ui.contentcards.view.BaseContentCardView;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.ralnotra.ordering.R;
import com.ralnotra.ordering.delegates.ChoiceDelegate;
import com.ralnotra.ordering.delegates.ChoiceItem;
import com.ralnotra.ordering.delegates.CommentItem;
import com.ralnotra.ordering.delegates.CommentItemDelegate;
import com.ralnotra.ordering.delegates.DefaultPromotionChoiceItem;
import com.ralnotra.ordering.delegates.DefaultPromotionChoiceItemDelegate;
import com.ralnotra.ordering.delegates.RecentOrderDelegate;
import com.ralnotra.ordering.delegates.RecentOrderItem;
import com.ralnotra.ordering.delegates.SizeSelectorItem;
import com.ralnotra.ordering.delegates.SizeSelectorItemDelegate;
import com.ralnotra.ordering.offer.OfferDetailFragment;

import java.util.ArrayList;

import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate;
import mcdonalds.dataprovider.resources.RemoteStringHelper;
import mcdonalds.dataprovider.tracking.TrackingManager;
import mcdonalds.dataprovider.tracking.model.TrackingModel;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Values 0 to 9 select a dedicated branch; any other value runs the default branch.
     */
    public final int kind;
    /**
     * Usually the object that handles the click, but in kind 2 it is the comment item itself.
     */
    public final Object owner;
    public final Object value;
    /**
     * A list only in kind 5; elsewhere a holder, item, helper or message.
     */
    public final Object values;

    public MultiClickListener(int kind, Object owner, Object value, Object values) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.values = values;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The content card view handles the click with the card and its URI action.
                BaseContentCardView.f((BaseContentCardView) this.owner, (Card) this.value, (UriAction) this.values, view);
                break;
            case 1:
                AbsAdapterActionItemDelegate choiceDelegate = (ChoiceDelegate) this.owner;
                ChoiceItem choiceItem = (ChoiceItem) this.value;
                RecyclerView.ViewHolder choiceHolder = (ChoiceDelegate.ViewHolder) this.values;
                int stable = ChoiceDelegate.ViewHolder.stable;
                // The adapter position is read at click time rather than captured, so it reflects
                // moves since binding; RecyclerView can report NO_POSITION (-1) here.
                choiceDelegate.getActionCallback().onAction(new ChoiceDelegate.Action.ClickAction(choiceItem, choiceHolder.getAbsoluteAdapterPosition()));
                break;
            case 2:
                CommentItem commentItem = (CommentItem) this.owner;
                CommentItemDelegate.ViewHolder commentHolder = (CommentItemDelegate.ViewHolder) this.value;
                AbsAdapterActionItemDelegate commentItemDelegate = (CommentItemDelegate) this.values;
                int constantZero = CommentItemDelegate.ViewHolder.constantZero;
                // The item is toggled first so the checkbox and the callback both see the new
                // state: an unchecked comment becomes checked, the box is ticked, then ClickAction
                // is sent.
                commentItem.setChecked(!commentItem.isChecked());
                commentHolder.binding.checkbox.setChecked(commentItem.isChecked());
                commentItemDelegate.getActionCallback().onAction(new CommentItemDelegate.Action.ClickAction(commentItem));
                break;
            case 3:
                DefaultInAppMessageViewWrapper.c((DefaultInAppMessageViewWrapper) this.owner, (MessageButton) this.value, (IInAppMessageImmersive) this.values, view);
                break;
            case 4:
                AbsAdapterActionItemDelegate defaultPromotionChoiceItemDelegate = (DefaultPromotionChoiceItemDelegate) this.owner;
                DefaultPromotionChoiceItem defaultPromotionChoiceItem = (DefaultPromotionChoiceItem) this.value;
                RestaurantCatalogItem restaurantCatalogItem = (RestaurantCatalogItem) this.values;
                int defaultFlag = DefaultPromotionChoiceItemDelegate.ViewHolder.defaultFlag;
                // Sends the chosen promotion together with its catalog item.
                defaultPromotionChoiceItemDelegate.getActionCallback().onAction(new DefaultPromotionChoiceItemDelegate.Action.ConfigureAction(defaultPromotionChoiceItem, restaurantCatalogItem));
                break;
            // Kind 5 adds the promotion to the bag through the fragment, passing the captured
            // list.
            case 5:
                ((OfferDetailFragment) this.owner).addPromotionToBag((OrderPromotion) this.value, (ArrayList) this.values);
                break;
            case 6:
                AbsAdapterActionItemDelegate recentOrderDelegate = (RecentOrderDelegate) this.owner;
                RecentOrderItem recentOrderItem = (RecentOrderItem) this.value;
                RemoteStringHelper remoteStringHelper = (RemoteStringHelper) this.values;
                int defaultViewType = RecentOrderDelegate.ViewHolder.defaultViewType;
                // The reorder action is dispatched before the analytics event, whose button name
                // comes from a remote string resource.
                recentOrderDelegate.getActionCallback().onAction(new RecentOrderDelegate.Action.ReorderClickAction(recentOrderItem));
                TrackingModel trackingModel = new TrackingModel(TrackingModel.Event.BUTTON_CLICK);
                trackingModel.setButtonName(remoteStringHelper.get(R.string.quavaza_analytic_reorder));
                TrackingManager.track(trackingModel);
                break;
            case 7:
                SizeSelectorItemDelegate sizeSelectorItemDelegate = (SizeSelectorItemDelegate) this.owner;
                RecyclerView.ViewHolder sizeSelectorHolder = (SizeSelectorItemDelegate.ViewHolder) this.value;
                SizeSelectorItem sizeSelectorItem = (SizeSelectorItem) this.values;
                int defaultValue = SizeSelectorItemDelegate.ViewHolder.defaultValue;
                // The last selected position is stored before the action fires, so a callback that
                // reads it sees this click's position.
                sizeSelectorItemDelegate.setLastSelectedItemPosition(sizeSelectorHolder.getAbsoluteAdapterPosition());
                sizeSelectorItemDelegate.getActionCallback().onAction(new SizeSelectorItemDelegate.Action.ClickAction(sizeSelectorItem));
                break;
            // Kinds 8 and 9 hand the captured object, holder and view to the owner's a method.
            case 8:
                ((com.lansano.otpublishers.headless.UI.adapter.k) this.owner).a((com.lansano.otpublishers.headless.UI.fragment.t) this.value, (com.lansano.otpublishers.headless.UI.adapter.k.a_2) this.values, view);
                break;
            case 9:
                ((com.lansano.otpublishers.headless.UI.adapter.m) this.owner).a((com.lansano.otpublishers.headless.UI.fragment.t) this.value, (com.lansano.otpublishers.headless.UI.adapter.m.a_2) this.values, view);
                break;
            // Any unlisted kind calls a static helper with all three captured objects and the
            // view.
            default:
                com.lansano.otpublishers.headless.cmp.ucp.ui.adapters.a_2.a((com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.b) this.owner, (com.lansano.otpublishers.headless.cmp.ucp.ui.adapters.a_2) this.value, (com.lansano.otpublishers.headless.cmp.ucp.ui.adapters.a_2.a_3) this.values, view);
                break;
        }
    }
}
