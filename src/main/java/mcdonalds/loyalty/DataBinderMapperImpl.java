/*
 * Turns an inflated root view of one of forty-six loyalty-screen layouts into its generated
 * binding class, after checking that the view's tag names that same layout. The static block fills
 * layoutIds once at class load, mapping each R.layout id to an index 1 to 46, and afterwards the
 * table is only read. b() looks the id up, requires a non-null tag and, in a switch keyed by the
 * index, compares the tag before constructing the binding. c() repeats the lookup and null-tag
 * check for a view array but never returns a binding, and a() returns two other mapper instances.
 */
package mcdonalds.loyalty;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.a;

import com.ActivateMopConfirmOfferBottomSheetBinding;
import com.ActivateOfferBottomPanelCodeBinding;
import com.ActivateOfferBottomPanelConfirmBinding;
import com.ActivateOfferBottomPanelQrBinding;
import com.ActivateOfferBottomPanelWarningOfSameRewardBinding;
import com.ActivateOfferBottomSheetBinding;
import com.ActivateOfferConfirmationSheetBinding;
import com.ActiveOfferItemBinding;
import com.ActivityCollectBinding;
import com.ActivityLevelsOverviewBinding;
import com.ActivityNumericCodeBinding;
import com.ActivityOfferDetailsBinding;
import com.ActivityPointsOverviewBinding;
import com.ActivityPointsTransactionHistoryBinding;
import com.ActivityPunchCardDetailBinding;
import com.BonusBannerItemBinding;
import com.CardBinding;
import com.ConfirmBottomBurnPointsInfoBinding;
import com.ConfirmBottomChooseMethodBinding;
import com.ContentLevelsOverviewBinding;
import com.ContentOfferDetailsBinding;
import com.ContentPointsOverviewBinding;
import com.ContentPunchCardDetailsBinding;
import com.EmptyStateViewBinding;
import com.ExpiryPointItemBinding;
import com.FallbackDelegateItemBinding;
import com.FragmentBottomHorizontalOfferListBinding;
import com.FragmentLoyaltyBinding;
import com.HeaderLoyaltyCardBinding;
import com.LevelsOverviewCardItemBinding;
import com.OfferActivateInfoItemBinding;
import com.OfferFilterItemBinding;
import com.OfferFiltersBinding;
import com.OfferItemBinding;
import com.OfferItemBadgePointBinding;
import com.OfferItemFooterRequirementBinding;
import com.OfferUpscaleItemBinding;
import com.OffersFooterItemBinding;
import com.OffersQrCodeCardBinding;
import com.OffersQrCodeTextBinding;
import com.PunchCardBinding;
import com.PunchCardButtonBinding;
import com.PunchCardItemBinding;
import com.RequirementItemBinding;
import com.TransactionItemBinding;
import com.TransactionTitleBinding;
import com.yj1;
import com.ralnotra.quavaza.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends yj1 {

  /**
   * The capacity of 46 equals the number of puts below, so the array does not grow during the
   * static block. SparseIntArray.get returns 0 for a missing key, which is why indexes start at 1
   * and why b() and c() test for a value above 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(46);

  static {
    // Indexes run 1 to 46 in alphabetical order of the layout names. Each index must match the
    // case label in b() that checks the same layout's tag; a new layout can take 47 with a
    // matching case, while renumbering an entry means changing its case as well.
    layoutIds.put(R.layout.activate_mop_confirm_offer_bottom_sheet, 1);
    layoutIds.put(R.layout.activate_offer_bottom_panel_code, 2);
    layoutIds.put(R.layout.activate_offer_bottom_panel_confirm, 3);
    layoutIds.put(R.layout.activate_offer_bottom_panel_qr, 4);
    layoutIds.put(R.layout.activate_offer_bottom_panel_warning_of_same_reward, 5);
    layoutIds.put(R.layout.activate_offer_bottom_sheet, 6);
    layoutIds.put(R.layout.activate_offer_confirmation_sheet, 7);
    layoutIds.put(R.layout.active_offer_item, 8);
    layoutIds.put(R.layout.activity_collect, 9);
    layoutIds.put(R.layout.activity_levels_overview, 10);
    layoutIds.put(R.layout.activity_numeric_code, 11);
    layoutIds.put(R.layout.activity_offer_details, 12);
    layoutIds.put(R.layout.activity_points_overview, 13);
    layoutIds.put(R.layout.activity_points_transaction_history, 14);
    layoutIds.put(R.layout.activity_punch_card_detail, 15);
    layoutIds.put(R.layout.bonus_banner_item, 16);
    // The shortest name: R.layout.card gets 17, and case 17 in b() then demands the tag
    // "layout/card_0".
    layoutIds.put(R.layout.card, 17);
    layoutIds.put(R.layout.confirm_bottom_burn_points_info, 18);
    layoutIds.put(R.layout.confirm_bottom_choose_method, 19);
    layoutIds.put(R.layout.content_levels_overview, 20);
    layoutIds.put(R.layout.content_offer_details, 21);
    layoutIds.put(R.layout.content_points_overview, 22);
    layoutIds.put(R.layout.content_punch_card_details, 23);
    layoutIds.put(R.layout.empty_state_view, 24);
    layoutIds.put(R.layout.expiry_point_item, 25);
    layoutIds.put(R.layout.fallback_delegate_item, 26);
    layoutIds.put(R.layout.fragment_bottom_horizontal_offer_list, 27);
    layoutIds.put(R.layout.fragment_loyalty, 28);
    layoutIds.put(R.layout.header_loyalty_card, 29);
    layoutIds.put(R.layout.levels_overview_card_item, 30);
    layoutIds.put(R.layout.offer_activate_info_item, 31);
    layoutIds.put(R.layout.offer_filter_item, 32);
    layoutIds.put(R.layout.offer_filters, 33);
    layoutIds.put(R.layout.offer_item, 34);
    layoutIds.put(R.layout.offer_item_badge_point, 35);
    layoutIds.put(R.layout.offer_item_footer_requirement, 36);
    layoutIds.put(R.layout.offer_upscale_item, 37);
    layoutIds.put(R.layout.offers_footer_item, 38);
    layoutIds.put(R.layout.offers_qr_code_card, 39);
    layoutIds.put(R.layout.offers_qr_code_text, 40);
    layoutIds.put(R.layout.punch_card, 41);
    layoutIds.put(R.layout.punch_card_button, 42);
    layoutIds.put(R.layout.punch_card_item, 43);
    layoutIds.put(R.layout.requirement_item, 44);
    layoutIds.put(R.layout.transaction_item, 45);
    // 46 is the highest index, and b() has a case for every index from 1 to 46, so no stored index
    // can fall out of the switch to the final return null.
    layoutIds.put(R.layout.transaction_title, 46);
  }

  @Override
  public final List<yj1> a() {
    // A new list is built on every call, with capacity two for the two mappers added; they keep
    // the order in which they are added, the base-adapter mapper first.
    ArrayList<yj1> result = new ArrayList<yj1>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new quavaza.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final a b(View view, int layoutId) {
    // Example: R.layout.offer_item gives 34 and leads to the OfferItemBinding case. An id with no
    // entry above, such as R.layout.fragment_home, gives the default 0, so the tag is never read
    // and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other layouts may carry no tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws a plain RuntimeException; a tag that is present but wrong throws
        // the more specific IllegalArgumentException inside the switch.
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so for indexes 1 to 46 control never reaches
      // the code after the switch.
      switch(localizedLayoutId) {
        case  1: {
          // Each expected tag is "layout/" plus the layout name plus "_0". Calling equals on the
          // literal works for any non-null tag type: an Integer tag, for instance, simply fails
          // the match and leads to the exception below.
          if("layout/activate_mop_confirm_offer_bottom_sheet_0".equals(tag)) {
            return new ActivateMopConfirmOfferBottomSheetBinding(view);
          }
          // String concatenation calls the tag's toString(), so a tag from another layout, such as
          // "layout/offer_item_0", appears in the message as received.
          throw new IllegalArgumentException("The tag for activate_mop_confirm_offer_bottom_sheet is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activate_offer_bottom_panel_code_0".equals(tag)) {
            return new ActivateOfferBottomPanelCodeBinding(view);
          }
          throw new IllegalArgumentException("The tag for activate_offer_bottom_panel_code is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activate_offer_bottom_panel_confirm_0".equals(tag)) {
            return new ActivateOfferBottomPanelConfirmBinding(view);
          }
          throw new IllegalArgumentException("The tag for activate_offer_bottom_panel_confirm is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activate_offer_bottom_panel_qr_0".equals(tag)) {
            return new ActivateOfferBottomPanelQrBinding(view);
          }
          throw new IllegalArgumentException("The tag for activate_offer_bottom_panel_qr is invalid. Received: " + tag);
        }
        case  5: {
          // The tag must contain the whole name; "layout/activate_offer_bottom_panel_0" matches
          // neither this case nor cases 2 to 4, since equals allows no prefix or partial match.
          if("layout/activate_offer_bottom_panel_warning_of_same_reward_0".equals(tag)) {
            return new ActivateOfferBottomPanelWarningOfSameRewardBinding(view);
          }
          throw new IllegalArgumentException("The tag for activate_offer_bottom_panel_warning_of_same_reward is invalid. Received: " + tag);
        }
        case  6: {
          // Cases 1 and 6 differ only by the "mop_confirm_" part of the name; a view of one passed
          // with the other's id throws here, because tag and id must name the same layout.
          if("layout/activate_offer_bottom_sheet_0".equals(tag)) {
            return new ActivateOfferBottomSheetBinding(view);
          }
          throw new IllegalArgumentException("The tag for activate_offer_bottom_sheet is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activate_offer_confirmation_sheet_0".equals(tag)) {
            return new ActivateOfferConfirmationSheetBinding(view);
          }
          throw new IllegalArgumentException("The tag for activate_offer_confirmation_sheet is invalid. Received: " + tag);
        }
        case  8: {
          // active_offer_item differs from the activate_ names above by spelling alone, and only
          // the exact comparison keeps them apart.
          if("layout/active_offer_item_0".equals(tag)) {
            return new ActiveOfferItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for active_offer_item is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/activity_levels_overview_0".equals(tag)) {
            return new ActivityLevelsOverviewBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_levels_overview is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/activity_numeric_code_0".equals(tag)) {
            return new ActivityNumericCodeBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_numeric_code is invalid. Received: " + tag);
        }
        case  12: {
          // activity_offer_details (12) and content_offer_details (21) are separate layouts with
          // separate bindings; the id passed by the caller decides which of the two tags is
          // demanded.
          if("layout/activity_offer_details_0".equals(tag)) {
            return new ActivityOfferDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_offer_details is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/activity_points_overview_0".equals(tag)) {
            return new ActivityPointsOverviewBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_points_overview is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/activity_points_transaction_history_0".equals(tag)) {
            return new ActivityPointsTransactionHistoryBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_points_transaction_history is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/activity_punch_card_detail_0".equals(tag)) {
            return new ActivityPunchCardDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_punch_card_detail is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/bonus_banner_item_0".equals(tag)) {
            return new BonusBannerItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for bonus_banner_item is invalid. Received: " + tag);
        }
        case  17: {
          // Only "layout/card_0" passes; "layout/punch_card_0", whose name also ends in card,
          // belongs to case 41 and is rejected here.
          if("layout/card_0".equals(tag)) {
            return new CardBinding(view);
          }
          throw new IllegalArgumentException("The tag for card is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/confirm_bottom_burn_points_info_0".equals(tag)) {
            return new ConfirmBottomBurnPointsInfoBinding(view);
          }
          throw new IllegalArgumentException("The tag for confirm_bottom_burn_points_info is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/confirm_bottom_choose_method_0".equals(tag)) {
            return new ConfirmBottomChooseMethodBinding(view);
          }
          throw new IllegalArgumentException("The tag for confirm_bottom_choose_method is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/content_levels_overview_0".equals(tag)) {
            return new ContentLevelsOverviewBinding(view);
          }
          throw new IllegalArgumentException("The tag for content_levels_overview is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/content_offer_details_0".equals(tag)) {
            return new ContentOfferDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for content_offer_details is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/content_points_overview_0".equals(tag)) {
            return new ContentPointsOverviewBinding(view);
          }
          throw new IllegalArgumentException("The tag for content_points_overview is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/content_punch_card_details_0".equals(tag)) {
            return new ContentPunchCardDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for content_punch_card_details is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/empty_state_view_0".equals(tag)) {
            return new EmptyStateViewBinding(view);
          }
          throw new IllegalArgumentException("The tag for empty_state_view is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/expiry_point_item_0".equals(tag)) {
            return new ExpiryPointItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for expiry_point_item is invalid. Received: " + tag);
        }
        case  26: {
          // fallback_delegate_item is checked like every other layout; a wrong tag throws here
          // rather than falling back to some other binding.
          if("layout/fallback_delegate_item_0".equals(tag)) {
            return new FallbackDelegateItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for fallback_delegate_item is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/fragment_bottom_horizontal_offer_list_0".equals(tag)) {
            return new FragmentBottomHorizontalOfferListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_horizontal_offer_list is invalid. Received: " + tag);
        }
        case  28: {
          // Example: a view inflated from fragment_loyalty, tagged "layout/fragment_loyalty_0" and
          // passed with R.layout.fragment_loyalty, reaches index 28 and gets a
          // FragmentLoyaltyBinding.
          if("layout/fragment_loyalty_0".equals(tag)) {
            return new FragmentLoyaltyBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/header_loyalty_card_0".equals(tag)) {
            return new HeaderLoyaltyCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for header_loyalty_card is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/levels_overview_card_item_0".equals(tag)) {
            return new LevelsOverviewCardItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for levels_overview_card_item is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/offer_activate_info_item_0".equals(tag)) {
            return new OfferActivateInfoItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for offer_activate_info_item is invalid. Received: " + tag);
        }
        case  32: {
          // offer_filter_item (32) and offer_filters (33) share a prefix; "layout/offer_filters_0"
          // passed with the id of offer_filter_item throws here.
          if("layout/offer_filter_item_0".equals(tag)) {
            return new OfferFilterItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for offer_filter_item is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/offer_filters_0".equals(tag)) {
            return new OfferFiltersBinding(view);
          }
          throw new IllegalArgumentException("The tag for offer_filters is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/offer_item_0".equals(tag)) {
            return new OfferItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for offer_item is invalid. Received: " + tag);
        }
        case  35: {
          // offer_item (34), offer_item_badge_point (35) and offer_item_footer_requirement (36)
          // share a prefix, yet each case accepts only its own full tag, so "layout/offer_item_0"
          // with this id throws.
          if("layout/offer_item_badge_point_0".equals(tag)) {
            return new OfferItemBadgePointBinding(view);
          }
          throw new IllegalArgumentException("The tag for offer_item_badge_point is invalid. Received: " + tag);
        }
        case  36: {
          if("layout/offer_item_footer_requirement_0".equals(tag)) {
            return new OfferItemFooterRequirementBinding(view);
          }
          throw new IllegalArgumentException("The tag for offer_item_footer_requirement is invalid. Received: " + tag);
        }
        case  37: {
          if("layout/offer_upscale_item_0".equals(tag)) {
            return new OfferUpscaleItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for offer_upscale_item is invalid. Received: " + tag);
        }
        case  38: {
          if("layout/offers_footer_item_0".equals(tag)) {
            return new OffersFooterItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for offers_footer_item is invalid. Received: " + tag);
        }
        case  39: {
          // offers_qr_code_card (39) and offers_qr_code_text (40) are separate layouts, and each
          // tag is accepted only together with its own id.
          if("layout/offers_qr_code_card_0".equals(tag)) {
            return new OffersQrCodeCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for offers_qr_code_card is invalid. Received: " + tag);
        }
        case  40: {
          if("layout/offers_qr_code_text_0".equals(tag)) {
            return new OffersQrCodeTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for offers_qr_code_text is invalid. Received: " + tag);
        }
        case  41: {
          if("layout/punch_card_0".equals(tag)) {
            return new PunchCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for punch_card is invalid. Received: " + tag);
        }
        case  42: {
          // punch_card (41), punch_card_button (42) and punch_card_item (43) follow the same rule:
          // the name inside the tag must equal the layout name in full.
          if("layout/punch_card_button_0".equals(tag)) {
            return new PunchCardButtonBinding(view);
          }
          throw new IllegalArgumentException("The tag for punch_card_button is invalid. Received: " + tag);
        }
        case  43: {
          if("layout/punch_card_item_0".equals(tag)) {
            return new PunchCardItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for punch_card_item is invalid. Received: " + tag);
        }
        case  44: {
          if("layout/requirement_item_0".equals(tag)) {
            return new RequirementItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for requirement_item is invalid. Received: " + tag);
        }
        case  45: {
          if("layout/transaction_item_0".equals(tag)) {
            return new TransactionItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for transaction_item is invalid. Received: " + tag);
        }
        case  46: {
          // Case 46 is the last index in layoutIds; a layout added with 47 needs a case of its own
          // here, or it would fall through to the return null below.
          if("layout/transaction_title_0".equals(tag)) {
            return new TransactionTitleBinding(view);
          }
          throw new IllegalArgumentException("The tag for transaction_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, for layout ids that were not put into
    // layoutIds.
    return null;
  }

  @Override
  public final a c(View[] views, int layoutId) {
    // Returning before the lookup keeps views[0] from throwing ArrayIndexOutOfBoundsException on
    // an empty array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // No layout here binds several root views; only the tag is validated.
      final Object tag = views[0].getTag();
      // Only the first view's tag is read; the other views in the array are not inspected.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known layouts with a tag and unknown layouts both end here with null; only a missing tag on
    // a known layout changes the outcome, by throwing.
    return null;
  }
}
