/*
 * Maps Android layout resource ids to the binding class for each layout, maps layout tag strings
 * back to layout ids, and maps small integer property ids to property names. getDataBinder takes a
 * view that is already inflated, plus its layout id, and hands both to that layout's static bind
 * method along with the optional DataBindingComponent. getLayoutId reads a tag such as
 * "layout/fragment_home_0" and returns the matching R.layout id, so a caller holding only a tagged
 * view can find the layout id that getDataBinder needs. convertBrIdToString indexes a fixed name
 * table. No method changes any state, so calls may come in any order.
 */
package android.databinding;

import android.view.View;

import com.torberen.R;
import com.torberen.databinding.ActivityAddBankCardBinding;
import com.torberen.databinding.ActivityAddForumBinding;
import com.torberen.databinding.ActivityApplyRecordBinding;
import com.torberen.databinding.ActivityBankCardBoxBinding;
import com.torberen.databinding.ActivityChangeBankCardBinding;
import com.torberen.databinding.ActivityCommentBinding;
import com.torberen.databinding.ActivityDetailsBinding;
import com.torberen.databinding.ActivityDetailsByForumBinding;
import com.torberen.databinding.ActivityEnchashmentBinding;
import com.torberen.databinding.ActivityEnchashmentDetailBinding;
import com.torberen.databinding.ActivityEnchashmentRecordBinding;
import com.torberen.databinding.ActivityEnchashmentResultBinding;
import com.torberen.databinding.ActivityLoginBinding;
import com.torberen.databinding.ActivityMyPublishBinding;
import com.torberen.databinding.ActivityMyStoreBinding;
import com.torberen.databinding.ActivityMyTrackBinding;
import com.torberen.databinding.ActivityPerfectInfoBinding;
import com.torberen.databinding.ActivityRegisterBinding;
import com.torberen.databinding.ActivitySureEnchashmentBinding;
import com.torberen.databinding.ActivityTrueNameInfoBinding;
import com.torberen.databinding.FragmentBankCardBinding;
import com.torberen.databinding.FragmentCommentBinding;
import com.torberen.databinding.FragmentForumBinding;
import com.torberen.databinding.FragmentForumStoreBinding;
import com.torberen.databinding.FragmentForumTrackBinding;
import com.torberen.databinding.FragmentHomeBinding;
import com.torberen.databinding.FragmentInformationBinding;
import com.torberen.databinding.FragmentInformationStoreBinding;
import com.torberen.databinding.FragmentInformationTrackBinding;
import com.torberen.databinding.FragmentPublishBinding;
import com.torberen.databinding.ItemCommentBinding;
import com.torberen.databinding.ItemForumBinding;
import com.torberen.databinding.ItemHomeInformationBinding;
import com.torberen.databinding.ItemInformationBinding;
import com.torberen.databinding.ItemInformationListBinding;
import com.torberen.databinding.ItemMoreInformationBinding;
import com.torberen.databinding.ItemMyActivityBinding;
import com.torberen.databinding.ItemMyCommentBinding;
import com.torberen.databinding.ItemMyPublishBinding;
import com.torberen.databinding.ItemStoreForumBinding;
import com.torberen.databinding.ItemStoreInformationBinding;
import com.torberen.databinding.ItemTrackForumBinding;
import com.torberen.databinding.ItemTrackInformationBinding;
import com.torberen.databinding.LayoutFindFragmentGroupLayoutBinding;

/**
 * Keeps no mutable state, so one instance can be shared and each lookup depends only on its
 * arguments. A new data-bound layout needs a case in getDataBinder, a matching tag case in
 * getLayoutId, and an import of its binding class.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;
  public DataBinderMapper() {
  }

  /**
   * Picks the binding class by layout id alone; the view is never inspected here, so passing a
   * view inflated from a different layout than layoutId is not caught by this method.
   * bindingComponent is passed through unchanged and may be null wherever the binding classes
   * accept that.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // R.layout fields in an app module are static final ints, which lets them serve as case
    // labels; each case returns at once, so no case falls through.
    switch(layoutId) {
        // Example: layoutId equal to R.layout.activity_add_bank_card returns
        // ActivityAddBankCardBinding.bind(view, bindingComponent), typed here only as the
        // ViewDataBinding base class.
        case R.layout.activity_add_bank_card: {
          return ActivityAddBankCardBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_add_forum: {
          return ActivityAddForumBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_apply_record: {
          return ActivityApplyRecordBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_bank_card_box: {
          return ActivityBankCardBoxBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_change_bank_card: {
          return ActivityChangeBankCardBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_comment: {
          return ActivityCommentBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_details: {
          return ActivityDetailsBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_details_by_forum: {
          return ActivityDetailsByForumBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_enchashment: {
          return ActivityEnchashmentBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_enchashment_detail: {
          return ActivityEnchashmentDetailBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_enchashment_record: {
          return ActivityEnchashmentRecordBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_enchashment_result: {
          return ActivityEnchashmentResultBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_login: {
          return ActivityLoginBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_my_publish: {
          return ActivityMyPublishBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_my_store: {
          return ActivityMyStoreBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_my_track: {
          return ActivityMyTrackBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_perfect_info: {
          return ActivityPerfectInfoBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_register: {
          return ActivityRegisterBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_sure_enchashment: {
          return ActivitySureEnchashmentBinding.bind(view, bindingComponent);
        }
        case R.layout.activity_true_name_info: {
          return ActivityTrueNameInfoBinding.bind(view, bindingComponent);
        }
        // The fragment_ layouts use the same one-call pattern; only the binding class changes from
        // case to case.
        case R.layout.fragment_bank_card: {
          return FragmentBankCardBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_comment: {
          return FragmentCommentBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_forum: {
          return FragmentForumBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_forum_store: {
          return FragmentForumStoreBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_forum_track: {
          return FragmentForumTrackBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_home: {
          return FragmentHomeBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_information: {
          return FragmentInformationBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_information_store: {
          return FragmentInformationStoreBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_information_track: {
          return FragmentInformationTrackBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_publish: {
          return FragmentPublishBinding.bind(view, bindingComponent);
        }
        // The item_ layouts are bound exactly like the screen layouts above. Creating one binding
        // per view is up to the caller.
        case R.layout.item_comment: {
          return ItemCommentBinding.bind(view, bindingComponent);
        }
        case R.layout.item_forum: {
          return ItemForumBinding.bind(view, bindingComponent);
        }
        case R.layout.item_home_information: {
          return ItemHomeInformationBinding.bind(view, bindingComponent);
        }
        case R.layout.item_information: {
          return ItemInformationBinding.bind(view, bindingComponent);
        }
        case R.layout.item_information_list: {
          return ItemInformationListBinding.bind(view, bindingComponent);
        }
        case R.layout.item_more_information: {
          return ItemMoreInformationBinding.bind(view, bindingComponent);
        }
        case R.layout.item_my_activity: {
          return ItemMyActivityBinding.bind(view, bindingComponent);
        }
        case R.layout.item_my_comment: {
          return ItemMyCommentBinding.bind(view, bindingComponent);
        }
        case R.layout.item_my_publish: {
          return ItemMyPublishBinding.bind(view, bindingComponent);
        }
        case R.layout.item_store_forum: {
          return ItemStoreForumBinding.bind(view, bindingComponent);
        }
        case R.layout.item_store_information: {
          return ItemStoreInformationBinding.bind(view, bindingComponent);
        }
        case R.layout.item_track_forum: {
          return ItemTrackForumBinding.bind(view, bindingComponent);
        }
        case R.layout.item_track_information: {
          return ItemTrackInformationBinding.bind(view, bindingComponent);
        }
        // This is the last case; any layout id not listed above skips every case and reaches the
        // null return below.
        case R.layout.layout_find_fragment_group_layout: {
          return LayoutFindFragmentGroupLayoutBinding.bind(view, bindingComponent);
        }
    }
    // Null signals a layout with no binding class in this table, for example a plain layout that
    // has no data-binding markup. Callers must check for it rather than cast.
    return null;
  }

  /**
   * The overload for several root views returns null for every input. No layout in this table is
   * handled as a multi-root binding, and callers get the same "unknown" result as an unlisted id.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Expects the tag form "layout/<layout name>_0" and returns the R.layout id for that name, or 0
   * when the tag matches nothing.
   */
  int getLayoutId(String tag) {
    // Guards the hashCode call below; a null tag would otherwise throw, and instead it gives the
    // same 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Switching on String.hashCode lets one int switch narrow the search to a single candidate.
    // Each case label is the hash of the string that case then compares with equals.
    final int code = tag.hashCode();
    // Case labels must stay in step with their strings: changing a tag string without changing its
    // label makes that tag unreachable, because its hash would no longer land on the case.
    switch(code) {
      // Example: "layout/fragment_forum_0" hashes to this label, passes equals, and returns
      // R.layout.fragment_forum.
      case -2005971480: {
        if(tag.equals("layout/fragment_forum_0")) {
          return R.layout.fragment_forum;
        }
        // Break rather than return on a failed equals: another string can share this hash, so a
        // hash match alone is not enough, and a mismatch falls out to the final return 0.
        break;
      }
      case -1963480939: {
        if(tag.equals("layout/fragment_information_store_0")) {
          return R.layout.fragment_information_store;
        }
        break;
      }
      case -1955666108: {
        if(tag.equals("layout/item_home_information_0")) {
          return R.layout.item_home_information;
        }
        break;
      }
      case -1936169559: {
        if(tag.equals("layout/item_comment_0")) {
          return R.layout.item_comment;
        }
        break;
      }
      case -1925817198: {
        if(tag.equals("layout/activity_details_by_forum_0")) {
          return R.layout.activity_details_by_forum;
        }
        break;
      }
      case -1795237779: {
        if(tag.equals("layout/activity_true_name_info_0")) {
          return R.layout.activity_true_name_info;
        }
        break;
      }
      case -1502899034: {
        if(tag.equals("layout/activity_enchashment_detail_0")) {
          return R.layout.activity_enchashment_detail;
        }
        break;
      }
      case -1349185484: {
        if(tag.equals("layout/item_my_publish_0")) {
          return R.layout.item_my_publish;
        }
        break;
      }
      case -1146605953: {
        if(tag.equals("layout/fragment_information_track_0")) {
          return R.layout.fragment_information_track;
        }
        break;
      }
      case -1115993926: {
        // Example of a near miss: "layout/fragment_home_1" either hashes to no label at all or, if
        // it did land on one, would fail equals. Either way the result is 0.
        if(tag.equals("layout/fragment_home_0")) {
          return R.layout.fragment_home;
        }
        break;
      }
      case -903764166: {
        if(tag.equals("layout/item_more_information_0")) {
          return R.layout.item_more_information;
        }
        break;
      }
      case -801547067: {
        if(tag.equals("layout/activity_bank_card_box_0")) {
          return R.layout.activity_bank_card_box;
        }
        break;
      }
      case -780122946: {
        if(tag.equals("layout/activity_apply_record_0")) {
          return R.layout.activity_apply_record;
        }
        break;
      }
      case -661841738: {
        if(tag.equals("layout/item_information_0")) {
          return R.layout.item_information;
        }
        break;
      }
      case -600875192: {
        if(tag.equals("layout/activity_details_0")) {
          return R.layout.activity_details;
        }
        break;
      }
      case -413966805: {
        if(tag.equals("layout/item_forum_0")) {
          return R.layout.item_forum;
        }
        break;
      }
      case -334222440: {
        if(tag.equals("layout/activity_sure_enchashment_0")) {
          return R.layout.activity_sure_enchashment;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -214359653: {
        if(tag.equals("layout/activity_add_bank_card_0")) {
          return R.layout.activity_add_bank_card;
        }
        break;
      }
      case -122828763: {
        if(tag.equals("layout/activity_comment_0")) {
          return R.layout.activity_comment;
        }
        break;
      }
      case -122452301: {
        if(tag.equals("layout/fragment_information_0")) {
          return R.layout.fragment_information;
        }
        break;
      }
      case -66150412: {
        if(tag.equals("layout/layout_find_fragment_group_layout_0")) {
          return R.layout.layout_find_fragment_group_layout;
        }
        break;
      }
      // Labels are ordered by signed hash value, negative ones first, so this is where positive
      // hashes begin. The order is for reading only and does not affect which case matches.
      case 3362180: {
        if(tag.equals("layout/item_my_comment_0")) {
          return R.layout.item_my_comment;
        }
        break;
      }
      case 98114774: {
        if(tag.equals("layout/fragment_publish_0")) {
          return R.layout.fragment_publish;
        }
        break;
      }
      case 237794314: {
        if(tag.equals("layout/fragment_forum_store_0")) {
          return R.layout.fragment_forum_store;
        }
        break;
      }
      case 248797193: {
        if(tag.equals("layout/item_information_list_0")) {
          return R.layout.item_information_list;
        }
        break;
      }
      case 301725186: {
        if(tag.equals("layout/item_track_information_0")) {
          return R.layout.item_track_information;
        }
        break;
      }
      case 410360954: {
        if(tag.equals("layout/fragment_bank_card_0")) {
          return R.layout.fragment_bank_card;
        }
        break;
      }
      case 458287498: {
        if(tag.equals("layout/activity_my_store_0")) {
          return R.layout.activity_my_store;
        }
        break;
      }
      case 525673591: {
        if(tag.equals("layout/item_track_forum_0")) {
          return R.layout.item_track_forum;
        }
        break;
      }
      case 758942601: {
        if(tag.equals("layout/activity_add_forum_0")) {
          return R.layout.activity_add_forum;
        }
        break;
      }
      case 935359644: {
        if(tag.equals("layout/activity_perfect_info_0")) {
          return R.layout.activity_perfect_info;
        }
        break;
      }
      case 948103334: {
        if(tag.equals("layout/activity_enchashment_record_0")) {
          return R.layout.activity_enchashment_record;
        }
        break;
      }
      case 996816397: {
        if(tag.equals("layout/item_store_forum_0")) {
          return R.layout.item_store_forum;
        }
        break;
      }
      case 1054669300: {
        if(tag.equals("layout/fragment_forum_track_0")) {
          return R.layout.fragment_forum_track;
        }
        break;
      }
      case 1253699148: {
        if(tag.equals("layout/item_my_activity_0")) {
          return R.layout.item_my_activity;
        }
        break;
      }
      case 1275162484: {
        if(tag.equals("layout/activity_my_track_0")) {
          return R.layout.activity_my_track;
        }
        break;
      }
      case 1395064600: {
        if(tag.equals("layout/item_store_information_0")) {
          return R.layout.item_store_information;
        }
        break;
      }
      case 1411547506: {
        if(tag.equals("layout/activity_enchashment_result_0")) {
          return R.layout.activity_enchashment_result;
        }
        break;
      }
      case 1450662438: {
        if(tag.equals("layout/fragment_comment_0")) {
          return R.layout.fragment_comment;
        }
        break;
      }
      case 1812757984: {
        if(tag.equals("layout/activity_change_bank_card_0")) {
          return R.layout.activity_change_bank_card;
        }
        break;
      }
      case 1947547596: {
        if(tag.equals("layout/activity_enchashment_0")) {
          return R.layout.activity_enchashment;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return R.layout.activity_register;
        }
        break;
      }
      case 2082786360: {
        if(tag.equals("layout/activity_my_publish_0")) {
          return R.layout.activity_my_publish;
        }
        break;
      }
    }
    // 0 is not a valid Android resource id, so callers can test the result against 0 to tell "no
    // such layout" from a real id.
    return 0;
  }

  /**
   * Turns an integer property id into its name by using it as a direct index into
   * InnerBrLookup.sKeys. The id must therefore equal the name's position in that array.
   */
  String convertBrIdToString(int localId) {
    // The bounds check keeps negative or too-large ids from throwing. With 52 names, index 22
    // gives "data", index 0 gives "_all", and 52 or -1 gives null.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        return InnerBrLookup.sKeys[localId];
    }
    // Null means the id is outside the table; it is not an empty name.
    return null;
  }

  /**
   * A nested holder class, so the name array is built only when convertBrIdToString first reads
   * it, not when DataBinderMapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Positions are part of the contract with convertBrIdToString: inserting a name shifts every
     * later index, so every id after it must move by one as well. The names stay in ascending
     * code-point order, which puts "_all" at index 0 and "LoginListener" before lower-case names.
     * The array is a non-final static field, so nothing in the language stops other code in this
     * class from replacing or editing it.
     */
    static String[] sKeys = new String[]{
      "_all", 
      "LoginListener", 
      "activityDetailsClick", 
      "addCreditCardClick", 
      "addDepositCardClick", 
      "applyClick", 
      "bankCardCameraClick", 
      "bankDateTipClick", 
      "bankSecurityCodeTipClick", 
      "browseClick", 
      "cardAuthClick", 
      "changeCreditCardClick", 
      "changeDepositCardClick", 
      "click1", 
      "click2", 
      "click3", 
      "click4", 
      "codeLoginListener", 
      "commentClick", 
      "commissionFeeTipClick", 
      "completeClick", 
      "creditClick", 
      "data", 
      "depositClick", 
      "enchashmentClick", 
      "findPwdListener", 
      "goToRegisterListener", 
      "gotoEnchashmentClick", 
      "gotoLoanClick", 
      "hasCreditCard", 
      "hasDepositCard", 
      "idCardCameraClick", 
      "informationClick", 
      "invitationClick", 
      "isApply", 
      "isCreditCard", 
      "isOver", 
      "isPublish", 
      "moreInformationClick", 
      "moreProductClick", 
      "nameTipClick", 
      "nextClick", 
      "publishClick", 
      "registerListener", 
      "shenfenAuthClick", 
      "showAgreementListener", 
      "showStatistics", 
      "storeClick", 
      "sureAddClick", 
      "sureEnchashmentClick", 
      "type", 
      "zanClick"
    };
  }
}
