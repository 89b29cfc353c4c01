/*
 * Maps Android layout resources to data binding classes, and maps binding tags and binding ids
 * back to resource ids and names. A static SparseIntArray turns each R.layout id into a dense
 * local id from 1 to 176. getDataBinder reads the root view's tag, picks one of four helper
 * methods by block of 50, and that helper checks the tag string before constructing the matching
 * BindingImpl. getLayoutId and convertBrIdToString read two nested holder classes whose tables are
 * built on first use. The local constants, the id lookup, the helper cases and the tag table must
 * all list the same layouts.
 */
package com.dradarix.couponeleven;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.couponeleven.databinding.ActivityAboutUsBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityBindAlipayBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityBindPhoneNumBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityBindingphoneBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityBrandSpecialBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityBrandSpecialListBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityChargeBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityCheckInBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityCollectBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityCollectItemBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityCollegeListBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityCouponDetailBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityCouponForceBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityCouponMoneyBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityCouponWorkShopBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityCustomerServiceBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityDaylongHotsellBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityExperienceCurriculumBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityExperiencemenBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityExperiencepayBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityFeedbackBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityForgetPasswordBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityGoodDetailBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityGoodShareBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityGoodsShoppayBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityGoodspaySucceesBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityGroupGoodBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityHomeTypeBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityHomesearchBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityHqtBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityInviteFriendBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityInvitecodeBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityJdsearchgoodsBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityJdshopBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityLifeclasslistBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityLifesearchResultBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityLocalShopDetailBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityLocalShopPayBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityLocalShopPayResultBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityLocalShopsAddressSelectBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityLocalShopsBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityLocalShopsListBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityLocalShopsSearchBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityLoginBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityMainBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityMessageBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityNativelifeBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityNativelifeDetailsBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityNewTeachBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityNewforgetpswBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityNewloginBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityNewmenFreeBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityNeworderBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityNewteamBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityNlOrderDetailsBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityNotProfitRecordBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityOrderBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityOrderItemSettlementBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityPddshopBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityPhoneloginBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityProblemBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityProfitBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityProfitRecordBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityScanPicBindingImpl;
import com.dradarix.couponeleven.databinding.ActivitySearchBindingImpl;
import com.dradarix.couponeleven.databinding.ActivitySearchselecteBindingImpl;
import com.dradarix.couponeleven.databinding.ActivitySettingBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityShareInvitePicBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityShareawardBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityShopGoodsdetailsBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityShopOrderBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityShopWebBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityShopgoodsPayBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityShoppaySucceesBindingImpl;
import com.dradarix.couponeleven.databinding.ActivitySplashBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityTaobaowebBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityTeamBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityTeamsearchBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityTicketTribeBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityTopicHdkBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityUpdatePhoneNumBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityUpdateVersionBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityUserKnowBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityUserLabelBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityUseridentityBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityWebviewBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityWelcomeBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityWithdrawRecordBindingImpl;
import com.dradarix.couponeleven.databinding.ActivityWithdrawalBindingImpl;
import com.dradarix.couponeleven.databinding.CouponDiamondRankItemBindingImpl;
import com.dradarix.couponeleven.databinding.CouponDiamondRankTitleItemBindingImpl;
import com.dradarix.couponeleven.databinding.CouponMoneyForceRecordItemBindingImpl;
import com.dradarix.couponeleven.databinding.FeedbackListItemBindingImpl;
import com.dradarix.couponeleven.databinding.FraMeTopItemBindingImpl;
import com.dradarix.couponeleven.databinding.FraMeTopSvipItemBindingImpl;
import com.dradarix.couponeleven.databinding.FraTribeItemBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentBoutiqueCommodityBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentBrandSpecialBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentChoicenessBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentCollegeBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentDaylongHotsellBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentEarningMsgBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentGoodCommodityBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentHeadLineBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentHeadLineItemBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentHomeBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentHomeChoicenessBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentHomeGeneralBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentHotsaleBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentJdgoodslistBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentLifereferralsBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentLifesquare1BindingImpl;
import com.dradarix.couponeleven.databinding.FragmentLocalShopsTypeBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentLoginBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentMeBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentNativelifeBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentNewMeBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentNeworderBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentNewsortBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentNewsortclassBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentNewteamBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentOfflineProfitBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentOnlineProfitBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentOrderBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentPasswordloginBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentPhoneMoneyBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentRegisterBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentSearchpddBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentSearchtaobaoBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentSeedingBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentSelforderBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentShopOrderlistBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentSingleCommodityBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentSortBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentSystemMsgBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentTeamBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentTribeBindingImpl;
import com.dradarix.couponeleven.databinding.FragmentVideoVipBindingImpl;
import com.dradarix.couponeleven.databinding.GoodDetailDetailItemBindingImpl;
import com.dradarix.couponeleven.databinding.GoodDetailImageItemBindingImpl;
import com.dradarix.couponeleven.databinding.GoodDetailInfoItemBindingImpl;
import com.dradarix.couponeleven.databinding.GoodListItemBindingImpl;
import com.dradarix.couponeleven.databinding.GoodListItemNoCouponBindingImpl;
import com.dradarix.couponeleven.databinding.GoodSharePicItemBindingImpl;
import com.dradarix.couponeleven.databinding.HeadlineListGoodItemBindingImpl;
import com.dradarix.couponeleven.databinding.HeadlineListMaterialItemBindingImpl;
import com.dradarix.couponeleven.databinding.HeadlineListPicItemBindingImpl;
import com.dradarix.couponeleven.databinding.HistorySearchItemBindingImpl;
import com.dradarix.couponeleven.databinding.HomeListItemBindingImpl;
import com.dradarix.couponeleven.databinding.HomeTypeItemBindingImpl;
import com.dradarix.couponeleven.databinding.LocalShopAddressSelectCharItemBindingImpl;
import com.dradarix.couponeleven.databinding.LocalShopAddressSelectContentCurrentItemBindingImpl;
import com.dradarix.couponeleven.databinding.LocalShopAddressSelectContentHotItemBindingImpl;
import com.dradarix.couponeleven.databinding.LocalShopAddressSelectContentItemBindingImpl;
import com.dradarix.couponeleven.databinding.LocalShopDetailCouponItemBindingImpl;
import com.dradarix.couponeleven.databinding.LocalShopDetailCouponListItemBindingImpl;
import com.dradarix.couponeleven.databinding.LocalShopDetailInfoItemBindingImpl;
import com.dradarix.couponeleven.databinding.LocalShopDetailShopItemBindingImpl;
import com.dradarix.couponeleven.databinding.LocalShopListItemBindingImpl;
import com.dradarix.couponeleven.databinding.LocalShopsTypeItemBindingImpl;
import com.dradarix.couponeleven.databinding.NewfragmentLayoutBindingImpl;
import com.dradarix.couponeleven.databinding.OrderListItemBindingImpl;
import com.dradarix.couponeleven.databinding.PageListTipItemBindingImpl;
import com.dradarix.couponeleven.databinding.PhoneMoneyItemBindingImpl;
import com.dradarix.couponeleven.databinding.ProblemListDetailItemBindingImpl;
import com.dradarix.couponeleven.databinding.ProblemListItemBindingImpl;
import com.dradarix.couponeleven.databinding.ProfitRecordItemBindingImpl;
import com.dradarix.couponeleven.databinding.ShareInvitePicItemBindingImpl;
import com.dradarix.couponeleven.databinding.SortDetailItemBindingImpl;
import com.dradarix.couponeleven.databinding.SortDetailListItemBindingImpl;
import com.dradarix.couponeleven.databinding.SortTypeItemBindingImpl;
import com.dradarix.couponeleven.databinding.TeamListItemBindingImpl;
import com.dradarix.couponeleven.databinding.UserLabelListItemBindingImpl;
import com.dradarix.couponeleven.databinding.UserLabelListItemItemBindingImpl;
import com.dradarix.couponeleven.databinding.WelcomeTabItemBindingImpl;
import com.dradarix.couponeleven.databinding.WithdrawRecordItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own: every table is static, so all instances share the same
 * lookups and give the same answers. Unknown inputs come back as null or 0. A known layout whose
 * root view has a missing or mismatched tag raises an exception instead of producing a binding of
 * the wrong type.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any result not above 0 as an unknown layout, so a layout numbered 0 could
   * never be bound. The numbering runs from 1 to 176 with no gaps, which is what lets (id - 1) /
   * 50 pick the right helper method.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYBINDALIPAY = 2;

  private static final int LAYOUT_ACTIVITYBINDPHONENUM = 3;

  private static final int LAYOUT_ACTIVITYBINDINGPHONE = 4;

  private static final int LAYOUT_ACTIVITYBRANDSPECIAL = 5;

  private static final int LAYOUT_ACTIVITYBRANDSPECIALLIST = 6;

  private static final int LAYOUT_ACTIVITYCHARGE = 7;

  private static final int LAYOUT_ACTIVITYCHECKIN = 8;

  private static final int LAYOUT_ACTIVITYCOLLECT = 9;

  private static final int LAYOUT_ACTIVITYCOLLECTITEM = 10;

  private static final int LAYOUT_ACTIVITYCOLLEGELIST = 11;

  private static final int LAYOUT_ACTIVITYCOUPONDETAIL = 12;

  private static final int LAYOUT_ACTIVITYCOUPONFORCE = 13;

  private static final int LAYOUT_ACTIVITYCOUPONMONEY = 14;

  private static final int LAYOUT_ACTIVITYCOUPONWORKSHOP = 15;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 16;

  private static final int LAYOUT_ACTIVITYDAYLONGHOTSELL = 17;

  private static final int LAYOUT_ACTIVITYEXPERIENCECURRICULUM = 18;

  private static final int LAYOUT_ACTIVITYEXPERIENCEMEN = 19;

  private static final int LAYOUT_ACTIVITYEXPERIENCEPAY = 20;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 21;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 22;

  private static final int LAYOUT_ACTIVITYGOODDETAIL = 23;

  private static final int LAYOUT_ACTIVITYGOODSHARE = 24;

  private static final int LAYOUT_ACTIVITYGOODSSHOPPAY = 25;

  private static final int LAYOUT_ACTIVITYGOODSPAYSUCCEES = 26;

  private static final int LAYOUT_ACTIVITYGROUPGOOD = 27;

  private static final int LAYOUT_ACTIVITYHOMETYPE = 28;

  private static final int LAYOUT_ACTIVITYHOMESEARCH = 29;

  private static final int LAYOUT_ACTIVITYHQT = 30;

  private static final int LAYOUT_ACTIVITYINVITEFRIEND = 31;

  private static final int LAYOUT_ACTIVITYINVITECODE = 32;

  private static final int LAYOUT_ACTIVITYJDSEARCHGOODS = 33;

  private static final int LAYOUT_ACTIVITYJDSHOP = 34;

  private static final int LAYOUT_ACTIVITYLIFECLASSLIST = 35;

  private static final int LAYOUT_ACTIVITYLIFESEARCHRESULT = 36;

  private static final int LAYOUT_ACTIVITYLOCALSHOPDETAIL = 37;

  private static final int LAYOUT_ACTIVITYLOCALSHOPPAY = 38;

  private static final int LAYOUT_ACTIVITYLOCALSHOPPAYRESULT = 39;

  private static final int LAYOUT_ACTIVITYLOCALSHOPS = 40;

  private static final int LAYOUT_ACTIVITYLOCALSHOPSADDRESSSELECT = 41;

  private static final int LAYOUT_ACTIVITYLOCALSHOPSLIST = 42;

  private static final int LAYOUT_ACTIVITYLOCALSHOPSSEARCH = 43;

  private static final int LAYOUT_ACTIVITYLOGIN = 44;

  private static final int LAYOUT_ACTIVITYMAIN = 45;

  private static final int LAYOUT_ACTIVITYMESSAGE = 46;

  private static final int LAYOUT_ACTIVITYNATIVELIFE = 47;

  private static final int LAYOUT_ACTIVITYNATIVELIFEDETAILS = 48;

  private static final int LAYOUT_ACTIVITYNEWTEACH = 49;

  /**
   * 50 is the last id of block 0, because (50 - 1) / 50 = 0 by integer division. Its case
   * therefore has to live in internalGetViewDataBinding0, and the next constant starts block 1.
   */
  private static final int LAYOUT_ACTIVITYNEWFORGETPSW = 50;

  /**
   * (51 - 1) / 50 = 1, so from here through 100 the cases live in internalGetViewDataBinding1. If
   * one of these cases sat in a different helper without renumbering, getDataBinder would call a
   * helper whose switch has no case for the id, and that helper would return null instead of a
   * binding.
   */
  private static final int LAYOUT_ACTIVITYNEWLOGIN = 51;

  private static final int LAYOUT_ACTIVITYNEWMENFREE = 52;

  private static final int LAYOUT_ACTIVITYNEWORDER = 53;

  private static final int LAYOUT_ACTIVITYNEWTEAM = 54;

  private static final int LAYOUT_ACTIVITYNLORDERDETAILS = 55;

  private static final int LAYOUT_ACTIVITYNOTPROFITRECORD = 56;

  private static final int LAYOUT_ACTIVITYORDER = 57;

  private static final int LAYOUT_ACTIVITYORDERITEMSETTLEMENT = 58;

  private static final int LAYOUT_ACTIVITYPDDSHOP = 59;

  private static final int LAYOUT_ACTIVITYPHONELOGIN = 60;

  private static final int LAYOUT_ACTIVITYPROBLEM = 61;

  private static final int LAYOUT_ACTIVITYPROFIT = 62;

  private static final int LAYOUT_ACTIVITYPROFITRECORD = 63;

  private static final int LAYOUT_ACTIVITYSCANPIC = 64;

  private static final int LAYOUT_ACTIVITYSEARCH = 65;

  private static final int LAYOUT_ACTIVITYSEARCHSELECTE = 66;

  private static final int LAYOUT_ACTIVITYSETTING = 67;

  private static final int LAYOUT_ACTIVITYSHAREINVITEPIC = 68;

  private static final int LAYOUT_ACTIVITYSHAREAWARD = 69;

  private static final int LAYOUT_ACTIVITYSHOPGOODSDETAILS = 70;

  private static final int LAYOUT_ACTIVITYSHOPORDER = 71;

  private static final int LAYOUT_ACTIVITYSHOPWEB = 72;

  private static final int LAYOUT_ACTIVITYSHOPGOODSPAY = 73;

  private static final int LAYOUT_ACTIVITYSHOPPAYSUCCEES = 74;

  private static final int LAYOUT_ACTIVITYSPLASH = 75;

  private static final int LAYOUT_ACTIVITYTAOBAOWEB = 76;

  private static final int LAYOUT_ACTIVITYTEAM = 77;

  private static final int LAYOUT_ACTIVITYTEAMSEARCH = 78;

  private static final int LAYOUT_ACTIVITYTICKETTRIBE = 79;

  private static final int LAYOUT_ACTIVITYTOPICHDK = 80;

  private static final int LAYOUT_ACTIVITYUPDATEPHONENUM = 81;

  private static final int LAYOUT_ACTIVITYUPDATEVERSION = 82;

  private static final int LAYOUT_ACTIVITYUSERKNOW = 83;

  private static final int LAYOUT_ACTIVITYUSERLABEL = 84;

  private static final int LAYOUT_ACTIVITYUSERIDENTITY = 85;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 86;

  private static final int LAYOUT_ACTIVITYWELCOME = 87;

  private static final int LAYOUT_ACTIVITYWITHDRAWRECORD = 88;

  private static final int LAYOUT_ACTIVITYWITHDRAWAL = 89;

  private static final int LAYOUT_COUPONDIAMONDRANKITEM = 90;

  private static final int LAYOUT_COUPONDIAMONDRANKTITLEITEM = 91;

  private static final int LAYOUT_COUPONMONEYFORCERECORDITEM = 92;

  private static final int LAYOUT_FEEDBACKLISTITEM = 93;

  private static final int LAYOUT_FRAMETOPITEM = 94;

  private static final int LAYOUT_FRAMETOPSVIPITEM = 95;

  private static final int LAYOUT_FRATRIBEITEM = 96;

  private static final int LAYOUT_FRAGMENTBOUTIQUECOMMODITY = 97;

  private static final int LAYOUT_FRAGMENTBRANDSPECIAL = 98;

  private static final int LAYOUT_FRAGMENTCHOICENESS = 99;

  /**
   * (100 - 1) / 50 = 1 once the remainder is dropped, so the last id of block 1 still routes to
   * internalGetViewDataBinding1 and not to the next helper.
   */
  private static final int LAYOUT_FRAGMENTCOLLEGE = 100;

  /**
   * (101 - 1) / 50 = 2, so block 2, covering 101 to 150, starts here and is handled by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTDAYLONGHOTSELL = 101;

  private static final int LAYOUT_FRAGMENTEARNINGMSG = 102;

  private static final int LAYOUT_FRAGMENTGOODCOMMODITY = 103;

  private static final int LAYOUT_FRAGMENTHEADLINE = 104;

  private static final int LAYOUT_FRAGMENTHEADLINEITEM = 105;

  private static final int LAYOUT_FRAGMENTHOME = 106;

  private static final int LAYOUT_FRAGMENTHOMECHOICENESS = 107;

  private static final int LAYOUT_FRAGMENTHOMEGENERAL = 108;

  private static final int LAYOUT_FRAGMENTHOTSALE = 109;

  private static final int LAYOUT_FRAGMENTJDGOODSLIST = 110;

  private static final int LAYOUT_FRAGMENTLIFEREFERRALS = 111;

  private static final int LAYOUT_FRAGMENTLIFESQUARE1 = 112;

  private static final int LAYOUT_FRAGMENTLOCALSHOPSTYPE = 113;

  private static final int LAYOUT_FRAGMENTLOGIN = 114;

  private static final int LAYOUT_FRAGMENTME = 115;

  private static final int LAYOUT_FRAGMENTNATIVELIFE = 116;

  private static final int LAYOUT_FRAGMENTNEWME = 117;

  private static final int LAYOUT_FRAGMENTNEWORDER = 118;

  private static final int LAYOUT_FRAGMENTNEWSORT = 119;

  private static final int LAYOUT_FRAGMENTNEWSORTCLASS = 120;

  private static final int LAYOUT_FRAGMENTNEWTEAM = 121;

  private static final int LAYOUT_FRAGMENTOFFLINEPROFIT = 122;

  private static final int LAYOUT_FRAGMENTONLINEPROFIT = 123;

  private static final int LAYOUT_FRAGMENTORDER = 124;

  private static final int LAYOUT_FRAGMENTPASSWORDLOGIN = 125;

  private static final int LAYOUT_FRAGMENTPHONEMONEY = 126;

  private static final int LAYOUT_FRAGMENTREGISTER = 127;

  private static final int LAYOUT_FRAGMENTSEARCHPDD = 128;

  private static final int LAYOUT_FRAGMENTSEARCHTAOBAO = 129;

  private static final int LAYOUT_FRAGMENTSEEDING = 130;

  private static final int LAYOUT_FRAGMENTSELFORDER = 131;

  private static final int LAYOUT_FRAGMENTSHOPORDERLIST = 132;

  private static final int LAYOUT_FRAGMENTSINGLECOMMODITY = 133;

  private static final int LAYOUT_FRAGMENTSORT = 134;

  private static final int LAYOUT_FRAGMENTSYSTEMMSG = 135;

  private static final int LAYOUT_FRAGMENTTEAM = 136;

  private static final int LAYOUT_FRAGMENTTRIBE = 137;

  private static final int LAYOUT_FRAGMENTVIDEOVIP = 138;

  private static final int LAYOUT_GOODDETAILDETAILITEM = 139;

  private static final int LAYOUT_GOODDETAILIMAGEITEM = 140;

  private static final int LAYOUT_GOODDETAILINFOITEM = 141;

  private static final int LAYOUT_GOODLISTITEM = 142;

  private static final int LAYOUT_GOODLISTITEMNOCOUPON = 143;

  private static final int LAYOUT_GOODSHAREPICITEM = 144;

  private static final int LAYOUT_HEADLINELISTGOODITEM = 145;

  private static final int LAYOUT_HEADLINELISTMATERIALITEM = 146;

  private static final int LAYOUT_HEADLINELISTPICITEM = 147;

  private static final int LAYOUT_HISTORYSEARCHITEM = 148;

  private static final int LAYOUT_HOMELISTITEM = 149;

  /**
   * Last id of block 2, since (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_HOMETYPEITEM = 150;

  /**
   * Block 3 begins here: (151 - 1) / 50 = 3, and internalGetViewDataBinding3 holds the cases for
   * 151 to 176.
   */
  private static final int LAYOUT_LOCALSHOPADDRESSSELECTCHARITEM = 151;

  private static final int LAYOUT_LOCALSHOPADDRESSSELECTCONTENTCURRENTITEM = 152;

  private static final int LAYOUT_LOCALSHOPADDRESSSELECTCONTENTHOTITEM = 153;

  private static final int LAYOUT_LOCALSHOPADDRESSSELECTCONTENTITEM = 154;

  private static final int LAYOUT_LOCALSHOPDETAILCOUPONITEM = 155;

  private static final int LAYOUT_LOCALSHOPDETAILCOUPONLISTITEM = 156;

  private static final int LAYOUT_LOCALSHOPDETAILINFOITEM = 157;

  private static final int LAYOUT_LOCALSHOPDETAILSHOPITEM = 158;

  private static final int LAYOUT_LOCALSHOPLISTITEM = 159;

  private static final int LAYOUT_LOCALSHOPSTYPEITEM = 160;

  private static final int LAYOUT_NEWFRAGMENTLAYOUT = 161;

  private static final int LAYOUT_ORDERLISTITEM = 162;

  private static final int LAYOUT_PAGELISTTIPITEM = 163;

  private static final int LAYOUT_PHONEMONEYITEM = 164;

  private static final int LAYOUT_PROBLEMLISTDETAILITEM = 165;

  private static final int LAYOUT_PROBLEMLISTITEM = 166;

  private static final int LAYOUT_PROFITRECORDITEM = 167;

  private static final int LAYOUT_SHAREINVITEPICITEM = 168;

  private static final int LAYOUT_SORTDETAILITEM = 169;

  private static final int LAYOUT_SORTDETAILLISTITEM = 170;

  private static final int LAYOUT_SORTTYPEITEM = 171;

  private static final int LAYOUT_TEAMLISTITEM = 172;

  private static final int LAYOUT_USERLABELLISTITEM = 173;

  private static final int LAYOUT_USERLABELLISTITEMITEM = 174;

  private static final int LAYOUT_WELCOMETABITEM = 175;

  /**
   * Highest local id; (176 - 1) / 50 = 3. It equals the initial capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and to the tag table. A new id 177 would still route to block 3
   * because 176 / 50 = 3. Id 201 would be the first to give block 4, which the dispatch switch in
   * getDataBinder has no case for.
   */
  private static final int LAYOUT_WITHDRAWRECORDITEM = 176;

  /**
   * Translates R.layout resource ids into the dense local ids above. SparseIntArray keeps its keys
   * sorted and finds them by binary search, so a lookup among 176 keys takes at most about 8
   * comparisons. 176 is only the starting capacity, and put grows the backing arrays if more
   * entries are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(176);

  static {
    // Filled once while the class initializes, so it is complete before any getDataBinder call can
    // read it. put replaces the value on a repeated key. If two rows ever used the same R.layout
    // id, the later local id would win and the earlier layout could no longer be bound through
    // this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_alipay, LAYOUT_ACTIVITYBINDALIPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone_num, LAYOUT_ACTIVITYBINDPHONENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bindingphone, LAYOUT_ACTIVITYBINDINGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brand_special, LAYOUT_ACTIVITYBRANDSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brand_special_list, LAYOUT_ACTIVITYBRANDSPECIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charge, LAYOUT_ACTIVITYCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_in, LAYOUT_ACTIVITYCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_item, LAYOUT_ACTIVITYCOLLECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_college_list, LAYOUT_ACTIVITYCOLLEGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_detail, LAYOUT_ACTIVITYCOUPONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_force, LAYOUT_ACTIVITYCOUPONFORCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_money, LAYOUT_ACTIVITYCOUPONMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_work_shop, LAYOUT_ACTIVITYCOUPONWORKSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daylong_hotsell, LAYOUT_ACTIVITYDAYLONGHOTSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_experience_curriculum, LAYOUT_ACTIVITYEXPERIENCECURRICULUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_experiencemen, LAYOUT_ACTIVITYEXPERIENCEMEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_experiencepay, LAYOUT_ACTIVITYEXPERIENCEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_good_detail, LAYOUT_ACTIVITYGOODDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_good_share, LAYOUT_ACTIVITYGOODSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_shoppay, LAYOUT_ACTIVITYGOODSSHOPPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goodspay_succees, LAYOUT_ACTIVITYGOODSPAYSUCCEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_good, LAYOUT_ACTIVITYGROUPGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_type, LAYOUT_ACTIVITYHOMETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homesearch, LAYOUT_ACTIVITYHOMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hqt, LAYOUT_ACTIVITYHQT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_friend, LAYOUT_ACTIVITYINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitecode, LAYOUT_ACTIVITYINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jdsearchgoods, LAYOUT_ACTIVITYJDSEARCHGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jdshop, LAYOUT_ACTIVITYJDSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lifeclasslist, LAYOUT_ACTIVITYLIFECLASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lifesearch_result, LAYOUT_ACTIVITYLIFESEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_shop_detail, LAYOUT_ACTIVITYLOCALSHOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_shop_pay, LAYOUT_ACTIVITYLOCALSHOPPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_shop_pay_result, LAYOUT_ACTIVITYLOCALSHOPPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_shops, LAYOUT_ACTIVITYLOCALSHOPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_shops_address_select, LAYOUT_ACTIVITYLOCALSHOPSADDRESSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_shops_list, LAYOUT_ACTIVITYLOCALSHOPSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_shops_search, LAYOUT_ACTIVITYLOCALSHOPSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // Worked path for activity_main: getDataBinder receives R.layout.activity_main and this row
    // yields 45. (45 - 1) / 50 = 0 selects internalGetViewDataBinding0, and its case constructs
    // ActivityMainBindingImpl only if the root view's tag is "layout/activity_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nativelife, LAYOUT_ACTIVITYNATIVELIFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nativelife_details, LAYOUT_ACTIVITYNATIVELIFEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_teach, LAYOUT_ACTIVITYNEWTEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_newforgetpsw, LAYOUT_ACTIVITYNEWFORGETPSW);
    // Here the rows cross from block 0 into block 1. A view whose layout is activity_newlogin gets
    // local id 51 and is therefore routed to internalGetViewDataBinding1, not to the helper
    // holding activity_newforgetpsw one row above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_newlogin, LAYOUT_ACTIVITYNEWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_newmen_free, LAYOUT_ACTIVITYNEWMENFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_neworder, LAYOUT_ACTIVITYNEWORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_newteam, LAYOUT_ACTIVITYNEWTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nl_order_details, LAYOUT_ACTIVITYNLORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_not_profit_record, LAYOUT_ACTIVITYNOTPROFITRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_item_settlement, LAYOUT_ACTIVITYORDERITEMSETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pddshop, LAYOUT_ACTIVITYPDDSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phonelogin, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problem, LAYOUT_ACTIVITYPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profit, LAYOUT_ACTIVITYPROFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profit_record, LAYOUT_ACTIVITYPROFITRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_pic, LAYOUT_ACTIVITYSCANPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_searchselecte, LAYOUT_ACTIVITYSEARCHSELECTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_invite_pic, LAYOUT_ACTIVITYSHAREINVITEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shareaward, LAYOUT_ACTIVITYSHAREAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_goodsdetails, LAYOUT_ACTIVITYSHOPGOODSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_order, LAYOUT_ACTIVITYSHOPORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_web, LAYOUT_ACTIVITYSHOPWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopgoods_pay, LAYOUT_ACTIVITYSHOPGOODSPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shoppay_succees, LAYOUT_ACTIVITYSHOPPAYSUCCEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_taobaoweb, LAYOUT_ACTIVITYTAOBAOWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team, LAYOUT_ACTIVITYTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teamsearch, LAYOUT_ACTIVITYTEAMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_tribe, LAYOUT_ACTIVITYTICKETTRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_hdk, LAYOUT_ACTIVITYTOPICHDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_phone_num, LAYOUT_ACTIVITYUPDATEPHONENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_version, LAYOUT_ACTIVITYUPDATEVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_know, LAYOUT_ACTIVITYUSERKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_label, LAYOUT_ACTIVITYUSERLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_useridentity, LAYOUT_ACTIVITYUSERIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_record, LAYOUT_ACTIVITYWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_diamond_rank_item, LAYOUT_COUPONDIAMONDRANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_diamond_rank_title_item, LAYOUT_COUPONDIAMONDRANKTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_money_force_record_item, LAYOUT_COUPONMONEYFORCERECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_list_item, LAYOUT_FEEDBACKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_me_top_item, LAYOUT_FRAMETOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_me_top_svip_item, LAYOUT_FRAMETOPSVIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_tribe_item, LAYOUT_FRATRIBEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boutique_commodity, LAYOUT_FRAGMENTBOUTIQUECOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brand_special, LAYOUT_FRAGMENTBRANDSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choiceness, LAYOUT_FRAGMENTCHOICENESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_college, LAYOUT_FRAGMENTCOLLEGE);
    // fragment_daylong_hotsell gets 101, the first id of block 2, so its binding is built in
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daylong_hotsell, LAYOUT_FRAGMENTDAYLONGHOTSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earning_msg, LAYOUT_FRAGMENTEARNINGMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_good_commodity, LAYOUT_FRAGMENTGOODCOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_head_line, LAYOUT_FRAGMENTHEADLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_head_line_item, LAYOUT_FRAGMENTHEADLINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_choiceness, LAYOUT_FRAGMENTHOMECHOICENESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_general, LAYOUT_FRAGMENTHOMEGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hotsale, LAYOUT_FRAGMENTHOTSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jdgoodslist, LAYOUT_FRAGMENTJDGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lifereferrals, LAYOUT_FRAGMENTLIFEREFERRALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lifesquare1, LAYOUT_FRAGMENTLIFESQUARE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_shops_type, LAYOUT_FRAGMENTLOCALSHOPSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nativelife, LAYOUT_FRAGMENTNATIVELIFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_me, LAYOUT_FRAGMENTNEWME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_neworder, LAYOUT_FRAGMENTNEWORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_newsort, LAYOUT_FRAGMENTNEWSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_newsortclass, LAYOUT_FRAGMENTNEWSORTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_newteam, LAYOUT_FRAGMENTNEWTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline_profit, LAYOUT_FRAGMENTOFFLINEPROFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_profit, LAYOUT_FRAGMENTONLINEPROFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_passwordlogin, LAYOUT_FRAGMENTPASSWORDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_money, LAYOUT_FRAGMENTPHONEMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_searchpdd, LAYOUT_FRAGMENTSEARCHPDD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_searchtaobao, LAYOUT_FRAGMENTSEARCHTAOBAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seeding, LAYOUT_FRAGMENTSEEDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selforder, LAYOUT_FRAGMENTSELFORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_orderlist, LAYOUT_FRAGMENTSHOPORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_commodity, LAYOUT_FRAGMENTSINGLECOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sort, LAYOUT_FRAGMENTSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_msg, LAYOUT_FRAGMENTSYSTEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team, LAYOUT_FRAGMENTTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tribe, LAYOUT_FRAGMENTTRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_vip, LAYOUT_FRAGMENTVIDEOVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.good_detail_detail_item, LAYOUT_GOODDETAILDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.good_detail_image_item, LAYOUT_GOODDETAILIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.good_detail_info_item, LAYOUT_GOODDETAILINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.good_list_item, LAYOUT_GOODLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.good_list_item_no_coupon, LAYOUT_GOODLISTITEMNOCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.good_share_pic_item, LAYOUT_GOODSHAREPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.headline_list_good_item, LAYOUT_HEADLINELISTGOODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.headline_list_material_item, LAYOUT_HEADLINELISTMATERIALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.headline_list_pic_item, LAYOUT_HEADLINELISTPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_search_item, LAYOUT_HISTORYSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_list_item, LAYOUT_HOMELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_type_item, LAYOUT_HOMETYPEITEM);
    // local_shop_address_select_char_item gets 151 and opens block 3; every row from here to the
    // end is served by internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_shop_address_select_char_item, LAYOUT_LOCALSHOPADDRESSSELECTCHARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_shop_address_select_content_current_item, LAYOUT_LOCALSHOPADDRESSSELECTCONTENTCURRENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_shop_address_select_content_hot_item, LAYOUT_LOCALSHOPADDRESSSELECTCONTENTHOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_shop_address_select_content_item, LAYOUT_LOCALSHOPADDRESSSELECTCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_shop_detail_coupon_item, LAYOUT_LOCALSHOPDETAILCOUPONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_shop_detail_coupon_list_item, LAYOUT_LOCALSHOPDETAILCOUPONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_shop_detail_info_item, LAYOUT_LOCALSHOPDETAILINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_shop_detail_shop_item, LAYOUT_LOCALSHOPDETAILSHOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_shop_list_item, LAYOUT_LOCALSHOPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_shops_type_item, LAYOUT_LOCALSHOPSTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newfragment_layout, LAYOUT_NEWFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_list_item, LAYOUT_ORDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_list_tip_item, LAYOUT_PAGELISTTIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_money_item, LAYOUT_PHONEMONEYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.problem_list_detail_item, LAYOUT_PROBLEMLISTDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.problem_list_item, LAYOUT_PROBLEMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profit_record_item, LAYOUT_PROFITRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_invite_pic_item, LAYOUT_SHAREINVITEPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort_detail_item, LAYOUT_SORTDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort_detail_list_item, LAYOUT_SORTDETAILLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort_type_item, LAYOUT_SORTTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_list_item, LAYOUT_TEAMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_label_list_item, LAYOUT_USERLABELLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_label_list_item_item, LAYOUT_USERLABELLISTITEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_tab_item, LAYOUT_WELCOMETABITEM);
    // Last of the 176 rows. As long as the R.layout ids differ, the table ends with one entry per
    // local constant, matching the capacity given to the constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdraw_record_item, LAYOUT_WITHDRAWRECORDITEM);
  }

  /**
   * Builds the binding for local ids 1 to 50. Each case compares the tag with a fixed string
   * before constructing, so the binding class and the view's tag must agree. Calling equals on the
   * string literal means a tag of any other type cannot match, because String.equals returns false
   * for an object that is not an equal String.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
        View view, int localizedLayoutId, Object tag) {
    // The cases below are exactly the ids 1 to 50: the 50 values that (id - 1) / 50 = 0 sends to
    // this method. Each case either returns a binding or throws, so no case falls through to the
    // next one.
    switch(localizedLayoutId) {
        // The expected tag is "layout/", then the layout resource name, then "_0". The same string
        // is a key in InnerLayoutIdLookup, so getLayoutId("layout/activity_about_us_0") returns
        // R.layout.activity_about_us, which INTERNAL_LAYOUT_ID_LOOKUP maps back to 1 and to this
        // case.
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            // A new binding object is created on every call from the caller's component and view.
            // Nothing is cached in this class, so two calls for the same view produce two separate
            // bindings.
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // A registered layout whose view carries any other tag ends here rather than trying
          // other cases. For example, a view tagged "layout/activity_login_0" routed to this case
          // throws "The tag for activity_about_us is invalid. Received: layout/activity_login_0".
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDALIPAY: {
          if ("layout/activity_bind_alipay_0".equals(tag)) {
            return new ActivityBindAlipayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_alipay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONENUM: {
          if ("layout/activity_bind_phone_num_0".equals(tag)) {
            return new ActivityBindPhoneNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone_num is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDINGPHONE: {
          if ("layout/activity_bindingphone_0".equals(tag)) {
            return new ActivityBindingphoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bindingphone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRANDSPECIAL: {
          if ("layout/activity_brand_special_0".equals(tag)) {
            return new ActivityBrandSpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_special is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRANDSPECIALLIST: {
          if ("layout/activity_brand_special_list_0".equals(tag)) {
            return new ActivityBrandSpecialListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_special_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGE: {
          if ("layout/activity_charge_0".equals(tag)) {
            return new ActivityChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKIN: {
          if ("layout/activity_check_in_0".equals(tag)) {
            return new ActivityCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTITEM: {
          if ("layout/activity_collect_item_0".equals(tag)) {
            return new ActivityCollectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLEGELIST: {
          if ("layout/activity_college_list_0".equals(tag)) {
            return new ActivityCollegeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_college_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONDETAIL: {
          if ("layout/activity_coupon_detail_0".equals(tag)) {
            return new ActivityCouponDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONFORCE: {
          if ("layout/activity_coupon_force_0".equals(tag)) {
            return new ActivityCouponForceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_force is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONMONEY: {
          if ("layout/activity_coupon_money_0".equals(tag)) {
            return new ActivityCouponMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_money is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONWORKSHOP: {
          if ("layout/activity_coupon_work_shop_0".equals(tag)) {
            return new ActivityCouponWorkShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_work_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
          if ("layout/activity_customer_service_0".equals(tag)) {
            return new ActivityCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAYLONGHOTSELL: {
          if ("layout/activity_daylong_hotsell_0".equals(tag)) {
            return new ActivityDaylongHotsellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daylong_hotsell is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPERIENCECURRICULUM: {
          if ("layout/activity_experience_curriculum_0".equals(tag)) {
            return new ActivityExperienceCurriculumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_experience_curriculum is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPERIENCEMEN: {
          if ("layout/activity_experiencemen_0".equals(tag)) {
            return new ActivityExperiencemenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_experiencemen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPERIENCEPAY: {
          if ("layout/activity_experiencepay_0".equals(tag)) {
            return new ActivityExperiencepayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_experiencepay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODDETAIL: {
          if ("layout/activity_good_detail_0".equals(tag)) {
            return new ActivityGoodDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_good_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSHARE: {
          if ("layout/activity_good_share_0".equals(tag)) {
            return new ActivityGoodShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_good_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSSHOPPAY: {
          if ("layout/activity_goods_shoppay_0".equals(tag)) {
            return new ActivityGoodsShoppayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_shoppay is invalid. Received: " + tag);
        }
        // The literal repeats the resource name letter for letter. Renaming this layout changes
        // R.layout, this tag string, the lookup row and the tag-table key together, so all of them
        // and this case must be edited at once or the tag check will throw.
        case  LAYOUT_ACTIVITYGOODSPAYSUCCEES: {
          if ("layout/activity_goodspay_succees_0".equals(tag)) {
            return new ActivityGoodspaySucceesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goodspay_succees is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPGOOD: {
          if ("layout/activity_group_good_0".equals(tag)) {
            return new ActivityGroupGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMETYPE: {
          if ("layout/activity_home_type_0".equals(tag)) {
            return new ActivityHomeTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMESEARCH: {
          if ("layout/activity_homesearch_0".equals(tag)) {
            return new ActivityHomesearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homesearch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHQT: {
          if ("layout/activity_hqt_0".equals(tag)) {
            return new ActivityHqtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hqt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEFRIEND: {
          if ("layout/activity_invite_friend_0".equals(tag)) {
            return new ActivityInviteFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITECODE: {
          if ("layout/activity_invitecode_0".equals(tag)) {
            return new ActivityInvitecodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invitecode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJDSEARCHGOODS: {
          if ("layout/activity_jdsearchgoods_0".equals(tag)) {
            return new ActivityJdsearchgoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jdsearchgoods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJDSHOP: {
          if ("layout/activity_jdshop_0".equals(tag)) {
            return new ActivityJdshopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jdshop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIFECLASSLIST: {
          if ("layout/activity_lifeclasslist_0".equals(tag)) {
            return new ActivityLifeclasslistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lifeclasslist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIFESEARCHRESULT: {
          if ("layout/activity_lifesearch_result_0".equals(tag)) {
            return new ActivityLifesearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lifesearch_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALSHOPDETAIL: {
          if ("layout/activity_local_shop_detail_0".equals(tag)) {
            return new ActivityLocalShopDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_shop_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALSHOPPAY: {
          if ("layout/activity_local_shop_pay_0".equals(tag)) {
            return new ActivityLocalShopPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_shop_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALSHOPPAYRESULT: {
          if ("layout/activity_local_shop_pay_result_0".equals(tag)) {
            return new ActivityLocalShopPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_shop_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALSHOPS: {
          // The comparison is whole-string, not by prefix. A view tagged
          // "layout/activity_local_shops_address_select_0" does not match this case even though
          // the names share a beginning; it has its own local id, 41, and its own case below.
          if ("layout/activity_local_shops_0".equals(tag)) {
            return new ActivityLocalShopsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_shops is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALSHOPSADDRESSSELECT: {
          if ("layout/activity_local_shops_address_select_0".equals(tag)) {
            return new ActivityLocalShopsAddressSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_shops_address_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALSHOPSLIST: {
          if ("layout/activity_local_shops_list_0".equals(tag)) {
            return new ActivityLocalShopsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_shops_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALSHOPSSEARCH: {
          if ("layout/activity_local_shops_search_0".equals(tag)) {
            return new ActivityLocalShopsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_shops_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag must be exactly "layout/activity_main_0". Matching is case-sensitive and
          // covers the whole string, so a tag with extra characters or a different suffix is
          // rejected by the throw below.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNATIVELIFE: {
          if ("layout/activity_nativelife_0".equals(tag)) {
            return new ActivityNativelifeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nativelife is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNATIVELIFEDETAILS: {
          if ("layout/activity_nativelife_details_0".equals(tag)) {
            return new ActivityNativelifeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nativelife_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWTEACH: {
          if ("layout/activity_new_teach_0".equals(tag)) {
            return new ActivityNewTeachBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_teach is invalid. Received: " + tag);
        }
        // Last case of block 0; 50 is the highest id for which (id - 1) / 50 is 0.
        case  LAYOUT_ACTIVITYNEWFORGETPSW: {
          if ("layout/activity_newforgetpsw_0".equals(tag)) {
            return new ActivityNewforgetpswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_newforgetpsw is invalid. Received: " + tag);
        }
      }
    // This private helper is called only from getDataBinder, which sends it ids 1 to 50. Each of
    // those has a case above that returns or throws, so this null is left for ids outside the
    // block.
    return null;
  }

  /**
   * Handles local ids 51 to 100, the second block. Its cases run from activity_newlogin through
   * fragment_college, so block boundaries fall by number and not by kind of layout. It follows the
   * same tag check and exceptions as the first helper.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
        View view, int localizedLayoutId, Object tag) {
    // Cases 51 to 100 inclusive, 50 in all, matching the ids for which (id - 1) / 50 = 1.
    switch(localizedLayoutId) {
        // First case of block 1: id 51 gives (51 - 1) / 50 = 1, so getDataBinder sends it here
        // rather than to internalGetViewDataBinding0.
        case  LAYOUT_ACTIVITYNEWLOGIN: {
          if ("layout/activity_newlogin_0".equals(tag)) {
            return new ActivityNewloginBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation, so the exact offending tag appears in the IllegalArgumentException
          // text.
          throw new IllegalArgumentException("The tag for activity_newlogin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWMENFREE: {
          if ("layout/activity_newmen_free_0".equals(tag)) {
            return new ActivityNewmenFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_newmen_free is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWORDER: {
          if ("layout/activity_neworder_0".equals(tag)) {
            return new ActivityNeworderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_neworder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWTEAM: {
          if ("layout/activity_newteam_0".equals(tag)) {
            return new ActivityNewteamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_newteam is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNLORDERDETAILS: {
          if ("layout/activity_nl_order_details_0".equals(tag)) {
            return new ActivityNlOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nl_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTPROFITRECORD: {
          if ("layout/activity_not_profit_record_0".equals(tag)) {
            return new ActivityNotProfitRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_not_profit_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERITEMSETTLEMENT: {
          if ("layout/activity_order_item_settlement_0".equals(tag)) {
            return new ActivityOrderItemSettlementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_item_settlement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDDSHOP: {
          if ("layout/activity_pddshop_0".equals(tag)) {
            return new ActivityPddshopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pddshop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONELOGIN: {
          if ("layout/activity_phonelogin_0".equals(tag)) {
            return new ActivityPhoneloginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phonelogin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROBLEM: {
          if ("layout/activity_problem_0".equals(tag)) {
            return new ActivityProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFIT: {
          if ("layout/activity_profit_0".equals(tag)) {
            return new ActivityProfitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFITRECORD: {
          if ("layout/activity_profit_record_0".equals(tag)) {
            return new ActivityProfitRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profit_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANPIC: {
          if ("layout/activity_scan_pic_0".equals(tag)) {
            return new ActivityScanPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          // activity_search and activity_searchselecte have separate local ids (65 and 66) and
          // separate tags. Because equals compares whole strings, a view tagged for one never
          // yields the binding class of the other.
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSELECTE: {
          if ("layout/activity_searchselecte_0".equals(tag)) {
            return new ActivitySearchselecteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_searchselecte is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREINVITEPIC: {
          if ("layout/activity_share_invite_pic_0".equals(tag)) {
            return new ActivityShareInvitePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_invite_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAWARD: {
          if ("layout/activity_shareaward_0".equals(tag)) {
            return new ActivityShareawardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shareaward is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPGOODSDETAILS: {
          if ("layout/activity_shop_goodsdetails_0".equals(tag)) {
            return new ActivityShopGoodsdetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_goodsdetails is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPORDER: {
          if ("layout/activity_shop_order_0".equals(tag)) {
            return new ActivityShopOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPWEB: {
          if ("layout/activity_shop_web_0".equals(tag)) {
            return new ActivityShopWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPGOODSPAY: {
          if ("layout/activity_shopgoods_pay_0".equals(tag)) {
            return new ActivityShopgoodsPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopgoods_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPAYSUCCEES: {
          if ("layout/activity_shoppay_succees_0".equals(tag)) {
            return new ActivityShoppaySucceesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shoppay_succees is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAOBAOWEB: {
          if ("layout/activity_taobaoweb_0".equals(tag)) {
            return new ActivityTaobaowebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_taobaoweb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAM: {
          if ("layout/activity_team_0".equals(tag)) {
            return new ActivityTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMSEARCH: {
          if ("layout/activity_teamsearch_0".equals(tag)) {
            return new ActivityTeamsearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teamsearch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETTRIBE: {
          if ("layout/activity_ticket_tribe_0".equals(tag)) {
            return new ActivityTicketTribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_tribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICHDK: {
          if ("layout/activity_topic_hdk_0".equals(tag)) {
            return new ActivityTopicHdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_hdk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPHONENUM: {
          if ("layout/activity_update_phone_num_0".equals(tag)) {
            return new ActivityUpdatePhoneNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_phone_num is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEVERSION: {
          if ("layout/activity_update_version_0".equals(tag)) {
            return new ActivityUpdateVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERKNOW: {
          if ("layout/activity_user_know_0".equals(tag)) {
            return new ActivityUserKnowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_know is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERLABEL: {
          if ("layout/activity_user_label_0".equals(tag)) {
            return new ActivityUserLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERIDENTITY: {
          if ("layout/activity_useridentity_0".equals(tag)) {
            return new ActivityUseridentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_useridentity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWRECORD: {
          if ("layout/activity_withdraw_record_0".equals(tag)) {
            return new ActivityWithdrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWAL: {
          if ("layout/activity_withdrawal_0".equals(tag)) {
            return new ActivityWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONDIAMONDRANKITEM: {
          if ("layout/coupon_diamond_rank_item_0".equals(tag)) {
            return new CouponDiamondRankItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_diamond_rank_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONDIAMONDRANKTITLEITEM: {
          if ("layout/coupon_diamond_rank_title_item_0".equals(tag)) {
            return new CouponDiamondRankTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_diamond_rank_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONMONEYFORCERECORDITEM: {
          if ("layout/coupon_money_force_record_item_0".equals(tag)) {
            return new CouponMoneyForceRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_money_force_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKLISTITEM: {
          if ("layout/feedback_list_item_0".equals(tag)) {
            return new FeedbackListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMETOPITEM: {
          if ("layout/fra_me_top_item_0".equals(tag)) {
            return new FraMeTopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_me_top_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMETOPSVIPITEM: {
          if ("layout/fra_me_top_svip_item_0".equals(tag)) {
            return new FraMeTopSvipItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_me_top_svip_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRATRIBEITEM: {
          if ("layout/fra_tribe_item_0".equals(tag)) {
            return new FraTribeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_tribe_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOUTIQUECOMMODITY: {
          if ("layout/fragment_boutique_commodity_0".equals(tag)) {
            return new FragmentBoutiqueCommodityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_boutique_commodity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBRANDSPECIAL: {
          if ("layout/fragment_brand_special_0".equals(tag)) {
            return new FragmentBrandSpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brand_special is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOICENESS: {
          if ("layout/fragment_choiceness_0".equals(tag)) {
            return new FragmentChoicenessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choiceness is invalid. Received: " + tag);
        }
        // Last case of block 1: fragment_college is 100, and (100 - 1) / 50 = 1.
        case  LAYOUT_FRAGMENTCOLLEGE: {
          if ("layout/fragment_college_0".equals(tag)) {
            return new FragmentCollegeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_college is invalid. Received: " + tag);
        }
    }
    // Reached only for an id with no case in this block, which getDataBinder does not send here,
    // because every id from 51 to 100 has a case above.
    return null;
  }

  /**
   * Handles local ids 101 to 150 with the same contract: a matching tag yields a new binding, a
   * mismatched tag throws IllegalArgumentException.
   */
  private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
        View view, int localizedLayoutId, Object tag) {
    // Holds the 50 cases for which (id - 1) / 50 = 2.
    switch(localizedLayoutId) {
        // First case of block 2; id 101 gives (101 - 1) / 50 = 2.
        case  LAYOUT_FRAGMENTDAYLONGHOTSELL: {
          if ("layout/fragment_daylong_hotsell_0".equals(tag)) {
            return new FragmentDaylongHotsellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daylong_hotsell is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARNINGMSG: {
          if ("layout/fragment_earning_msg_0".equals(tag)) {
            return new FragmentEarningMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earning_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODCOMMODITY: {
          if ("layout/fragment_good_commodity_0".equals(tag)) {
            return new FragmentGoodCommodityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_good_commodity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADLINE: {
          if ("layout/fragment_head_line_0".equals(tag)) {
            return new FragmentHeadLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_line is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADLINEITEM: {
          if ("layout/fragment_head_line_item_0".equals(tag)) {
            return new FragmentHeadLineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_line_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          // Worked path for fragment_home: R.layout.fragment_home maps to 106, (106 - 1) / 50 = 2
          // selects this helper, and this line accepts only the tag "layout/fragment_home_0"
          // before building FragmentHomeBindingImpl.
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECHOICENESS: {
          if ("layout/fragment_home_choiceness_0".equals(tag)) {
            return new FragmentHomeChoicenessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_choiceness is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEGENERAL: {
          if ("layout/fragment_home_general_0".equals(tag)) {
            return new FragmentHomeGeneralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_general is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTSALE: {
          if ("layout/fragment_hotsale_0".equals(tag)) {
            return new FragmentHotsaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hotsale is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJDGOODSLIST: {
          if ("layout/fragment_jdgoodslist_0".equals(tag)) {
            return new FragmentJdgoodslistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jdgoodslist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIFEREFERRALS: {
          if ("layout/fragment_lifereferrals_0".equals(tag)) {
            return new FragmentLifereferralsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lifereferrals is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIFESQUARE1: {
          if ("layout/fragment_lifesquare1_0".equals(tag)) {
            return new FragmentLifesquare1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lifesquare1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCALSHOPSTYPE: {
          if ("layout/fragment_local_shops_type_0".equals(tag)) {
            return new FragmentLocalShopsTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_shops_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          // fragment_login and activity_login are different layouts with different local ids (114
          // and 44), tags and binding classes. The prefix in the tag decides which case can accept
          // the view.
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNATIVELIFE: {
          if ("layout/fragment_nativelife_0".equals(tag)) {
            return new FragmentNativelifeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nativelife is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWME: {
          if ("layout/fragment_new_me_0".equals(tag)) {
            return new FragmentNewMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWORDER: {
          if ("layout/fragment_neworder_0".equals(tag)) {
            return new FragmentNeworderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_neworder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSORT: {
          if ("layout/fragment_newsort_0".equals(tag)) {
            return new FragmentNewsortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_newsort is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSORTCLASS: {
          if ("layout/fragment_newsortclass_0".equals(tag)) {
            return new FragmentNewsortclassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_newsortclass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWTEAM: {
          if ("layout/fragment_newteam_0".equals(tag)) {
            return new FragmentNewteamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_newteam is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFLINEPROFIT: {
          if ("layout/fragment_offline_profit_0".equals(tag)) {
            return new FragmentOfflineProfitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offline_profit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINEPROFIT: {
          if ("layout/fragment_online_profit_0".equals(tag)) {
            return new FragmentOnlineProfitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_profit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORDLOGIN: {
          if ("layout/fragment_passwordlogin_0".equals(tag)) {
            return new FragmentPasswordloginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_passwordlogin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONEMONEY: {
          if ("layout/fragment_phone_money_0".equals(tag)) {
            return new FragmentPhoneMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_money is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHPDD: {
          if ("layout/fragment_searchpdd_0".equals(tag)) {
            return new FragmentSearchpddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_searchpdd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHTAOBAO: {
          if ("layout/fragment_searchtaobao_0".equals(tag)) {
            return new FragmentSearchtaobaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_searchtaobao is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEEDING: {
          if ("layout/fragment_seeding_0".equals(tag)) {
            return new FragmentSeedingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_seeding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELFORDER: {
          if ("layout/fragment_selforder_0".equals(tag)) {
            return new FragmentSelforderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selforder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPORDERLIST: {
          if ("layout/fragment_shop_orderlist_0".equals(tag)) {
            return new FragmentShopOrderlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_orderlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINGLECOMMODITY: {
          if ("layout/fragment_single_commodity_0".equals(tag)) {
            return new FragmentSingleCommodityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_commodity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSORT: {
          if ("layout/fragment_sort_0".equals(tag)) {
            return new FragmentSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMMSG: {
          if ("layout/fragment_system_msg_0".equals(tag)) {
            return new FragmentSystemMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAM: {
          if ("layout/fragment_team_0".equals(tag)) {
            return new FragmentTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIBE: {
          if ("layout/fragment_tribe_0".equals(tag)) {
            return new FragmentTribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tribe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOVIP: {
          if ("layout/fragment_video_vip_0".equals(tag)) {
            return new FragmentVideoVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODDETAILDETAILITEM: {
          if ("layout/good_detail_detail_item_0".equals(tag)) {
            return new GoodDetailDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_detail_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODDETAILIMAGEITEM: {
          if ("layout/good_detail_image_item_0".equals(tag)) {
            return new GoodDetailImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_detail_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODDETAILINFOITEM: {
          if ("layout/good_detail_info_item_0".equals(tag)) {
            return new GoodDetailInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_detail_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODLISTITEM: {
          if ("layout/good_list_item_0".equals(tag)) {
            return new GoodListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODLISTITEMNOCOUPON: {
          if ("layout/good_list_item_no_coupon_0".equals(tag)) {
            return new GoodListItemNoCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_list_item_no_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSHAREPICITEM: {
          if ("layout/good_share_pic_item_0".equals(tag)) {
            return new GoodSharePicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_share_pic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADLINELISTGOODITEM: {
          if ("layout/headline_list_good_item_0".equals(tag)) {
            return new HeadlineListGoodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for headline_list_good_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADLINELISTMATERIALITEM: {
          if ("layout/headline_list_material_item_0".equals(tag)) {
            return new HeadlineListMaterialItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for headline_list_material_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADLINELISTPICITEM: {
          if ("layout/headline_list_pic_item_0".equals(tag)) {
            return new HeadlineListPicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for headline_list_pic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYSEARCHITEM: {
          if ("layout/history_search_item_0".equals(tag)) {
            return new HistorySearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELISTITEM: {
          if ("layout/home_list_item_0".equals(tag)) {
            return new HomeListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_list_item is invalid. Received: " + tag);
        }
        // Last case of block 2: home_type_item is 150, and (150 - 1) / 50 = 2.
        case  LAYOUT_HOMETYPEITEM: {
          if ("layout/home_type_item_0".equals(tag)) {
            return new HomeTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_type_item is invalid. Received: " + tag);
        }
    }
    // Not reached for ids 101 to 150, since each of them has a case above that returns or throws.
    return null;
  }

  /**
   * Handles the final, shorter block of local ids 151 to 176, 26 cases in all. New layouts
   * numbered 177 to 200 would also route here and need their cases added to this switch.
   */
  private  ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
        View view, int localizedLayoutId, Object tag) {
    // Covers the 26 ids for which (id - 1) / 50 = 3.
    switch(localizedLayoutId) {
        // First case of block 3: (151 - 1) / 50 = 3.
        case  LAYOUT_LOCALSHOPADDRESSSELECTCHARITEM: {
          if ("layout/local_shop_address_select_char_item_0".equals(tag)) {
            return new LocalShopAddressSelectCharItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_shop_address_select_char_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALSHOPADDRESSSELECTCONTENTCURRENTITEM: {
          if ("layout/local_shop_address_select_content_current_item_0".equals(tag)) {
            // This binding class is chosen only for the exact tag above; the neighbouring
            // address-select layouts share most of their name but each needs its own full tag
            // string.
            return new LocalShopAddressSelectContentCurrentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_shop_address_select_content_current_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALSHOPADDRESSSELECTCONTENTHOTITEM: {
          if ("layout/local_shop_address_select_content_hot_item_0".equals(tag)) {
            return new LocalShopAddressSelectContentHotItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_shop_address_select_content_hot_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALSHOPADDRESSSELECTCONTENTITEM: {
          if ("layout/local_shop_address_select_content_item_0".equals(tag)) {
            return new LocalShopAddressSelectContentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_shop_address_select_content_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALSHOPDETAILCOUPONITEM: {
          if ("layout/local_shop_detail_coupon_item_0".equals(tag)) {
            return new LocalShopDetailCouponItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_shop_detail_coupon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALSHOPDETAILCOUPONLISTITEM: {
          if ("layout/local_shop_detail_coupon_list_item_0".equals(tag)) {
            return new LocalShopDetailCouponListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_shop_detail_coupon_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALSHOPDETAILINFOITEM: {
          if ("layout/local_shop_detail_info_item_0".equals(tag)) {
            return new LocalShopDetailInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_shop_detail_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALSHOPDETAILSHOPITEM: {
          if ("layout/local_shop_detail_shop_item_0".equals(tag)) {
            return new LocalShopDetailShopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_shop_detail_shop_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALSHOPLISTITEM: {
          if ("layout/local_shop_list_item_0".equals(tag)) {
            return new LocalShopListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_shop_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALSHOPSTYPEITEM: {
          if ("layout/local_shops_type_item_0".equals(tag)) {
            return new LocalShopsTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_shops_type_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWFRAGMENTLAYOUT: {
          // The tag begins with "layout/" like every other case, even though this resource name
          // has no activity or fragment prefix. The tag table holds the same key, so getLayoutId
          // resolves it as well.
          if ("layout/newfragment_layout_0".equals(tag)) {
            return new NewfragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for newfragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERLISTITEM: {
          if ("layout/order_list_item_0".equals(tag)) {
            return new OrderListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGELISTTIPITEM: {
          if ("layout/page_list_tip_item_0".equals(tag)) {
            return new PageListTipItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_list_tip_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEMONEYITEM: {
          if ("layout/phone_money_item_0".equals(tag)) {
            return new PhoneMoneyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_money_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROBLEMLISTDETAILITEM: {
          if ("layout/problem_list_detail_item_0".equals(tag)) {
            return new ProblemListDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for problem_list_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROBLEMLISTITEM: {
          if ("layout/problem_list_item_0".equals(tag)) {
            return new ProblemListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for problem_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFITRECORDITEM: {
          if ("layout/profit_record_item_0".equals(tag)) {
            return new ProfitRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profit_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREINVITEPICITEM: {
          if ("layout/share_invite_pic_item_0".equals(tag)) {
            return new ShareInvitePicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_invite_pic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SORTDETAILITEM: {
          if ("layout/sort_detail_item_0".equals(tag)) {
            return new SortDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sort_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SORTDETAILLISTITEM: {
          if ("layout/sort_detail_list_item_0".equals(tag)) {
            return new SortDetailListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sort_detail_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SORTTYPEITEM: {
          if ("layout/sort_type_item_0".equals(tag)) {
            return new SortTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sort_type_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMLISTITEM: {
          if ("layout/team_list_item_0".equals(tag)) {
            return new TeamListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for team_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLABELLISTITEM: {
          if ("layout/user_label_list_item_0".equals(tag)) {
            return new UserLabelListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_label_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLABELLISTITEMITEM: {
          if ("layout/user_label_list_item_item_0".equals(tag)) {
            return new UserLabelListItemItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_label_list_item_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WELCOMETABITEM: {
          if ("layout/welcome_tab_item_0".equals(tag)) {
            return new WelcomeTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for welcome_tab_item is invalid. Received: " + tag);
        }
        // Last case of all: withdraw_record_item is 176, and (176 - 1) / 50 = 3.
        case  LAYOUT_WITHDRAWRECORDITEM: {
          if ("layout/withdraw_record_item_0".equals(tag)) {
            return new WithdrawRecordItemBindingImpl(component, view);
          }
          // As in every case, a mismatched tag throws here instead of returning null, so a wrong
          // tag on a registered layout is never silently ignored.
          throw new IllegalArgumentException("The tag for withdraw_record_item is invalid. Received: " + tag);
        }
    }
    // Not reached for ids 151 to 176, since each of them has a case above that returns or throws.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It maps the resource id to a local id,
   * requires the root view to carry a tag, and delegates to the helper for that id's block of 50.
   * Unregistered layouts get null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so any R.layout id not registered in
    // the static block yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are real local ids. 0 means not registered and skips straight to the
    // final null, so the caller sees null for layouts this mapper does not know.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unregistered layouts are never
      // asked for one. This tag is the value the per-layout cases compare against.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root view has no tag cannot be checked, so this throws before
        // any helper runs. The helpers therefore always receive a non-null tag.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into blocks of 50 per helper method
      switch ((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50: for example activity_main is 45, and (45 - 1) / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100: activity_newlogin at 51 gives 50 / 50 = 1, and fragment_college at 100
        // gives 99 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150: home_type_item is 150, and (150 - 1) / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 176: withdraw_record_item is 176, and (176 - 1) / 50 = 3. There is no case 4,
        // so an id of 201 or more would leave this switch and reach the null below.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for unregistered layouts, and for a positive id whose block has no case in the
    // switch above.
    return null;
  }

  /**
   * Overload for a layout given as an array of root views. It checks that a registered layout's
   * first view has a tag, but it returns null whether or not the layout is registered, so no
   * binding is built through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 for unregistered layouts, 1 to 176 otherwise.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other entries of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Uses the same message as the single-view overload, so an untagged root fails the same
        // way on both paths.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unregistered layouts and for registered layouts with a tagged first view alike.
    return null;
  }

  /**
   * Reverse of the tag check in the helpers: given a tag such as "layout/activity_main_0" it
   * returns R.layout.activity_main, which getDataBinder can then turn into local id 45. Unknown
   * tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. This also keeps InnerLayoutIdLookup from
    // being loaded by a call that could never find anything.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes the nested class and fills the
    // map, and later calls reuse it. Java runs a class's static initializer once under the class
    // initialization lock, so concurrent first calls all see the fully built map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag missing from the map yields a null Integer. It is turned into 0 here instead of being
    // unboxed, since unboxing null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding id into its property name by reading InnerBrLookup. Ids other than 0, 1 and 2
   * give null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys triggers InnerBrLookup's one-time initialization on the first call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is returned as it is, including null for an unknown id; unlike getLayoutId there
    // is no fallback value.
    return tmpVal;
  }

  /**
   * Lists further mappers for layouts and ids this one does not cover, so code that merges mappers
   * can consult them as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the base-adapters mapper is created on every call, so each call's list
    // holds its own mapper object.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each call builds and returns a new ArrayList, so a caller that changes it does not affect
    // later calls.
    return result;
  }

  /**
   * Holder for the binding-id names. As a static nested class it is initialized on first use, so
   * this table is built when convertBrIdToString first runs, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 leaves room beyond the three entries added below; SparseArray grows if more are
     * put.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is "_all", and ids 1 and 2 follow. A name missing from this table makes
      // convertBrIdToString return null for its id.
      sKeys.put(0, "_all");
      sKeys.put(1, "listener");
      // Keys must stay unique: SparseArray.put on an existing key replaces the earlier name.
      sKeys.put(2, "pageTipBean");
    }
  }

  /**
   * Holder for the tag-to-resource table used by getLayoutId. It loads on the first getLayoutId
   * call with a non-null tag, not when the outer class initializes.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 176 rounds up to 256
     * buckets with a resize threshold of 192, so all 176 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(176);

    static {
      // Each key is the same string the matching helper case compares against, and each value is
      // the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local id. A key that differed
      // from the helper's string would make getLayoutId return 0 for a tag that getDataBinder
      // accepts.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_bind_alipay_0", R.layout.activity_bind_alipay);
      sKeys.put("layout/activity_bind_phone_num_0", R.layout.activity_bind_phone_num);
      sKeys.put("layout/activity_bindingphone_0", R.layout.activity_bindingphone);
      sKeys.put("layout/activity_brand_special_0", R.layout.activity_brand_special);
      sKeys.put("layout/activity_brand_special_list_0", R.layout.activity_brand_special_list);
      sKeys.put("layout/activity_charge_0", R.layout.activity_charge);
      sKeys.put("layout/activity_check_in_0", R.layout.activity_check_in);
      sKeys.put("layout/activity_collect_0", R.layout.activity_collect);
      sKeys.put("layout/activity_collect_item_0", R.layout.activity_collect_item);
      sKeys.put("layout/activity_college_list_0", R.layout.activity_college_list);
      sKeys.put("layout/activity_coupon_detail_0", R.layout.activity_coupon_detail);
      sKeys.put("layout/activity_coupon_force_0", R.layout.activity_coupon_force);
      sKeys.put("layout/activity_coupon_money_0", R.layout.activity_coupon_money);
      sKeys.put("layout/activity_coupon_work_shop_0", R.layout.activity_coupon_work_shop);
      sKeys.put("layout/activity_customer_service_0", R.layout.activity_customer_service);
      sKeys.put("layout/activity_daylong_hotsell_0", R.layout.activity_daylong_hotsell);
      sKeys.put("layout/activity_experience_curriculum_0", R.layout.activity_experience_curriculum);
      sKeys.put("layout/activity_experiencemen_0", R.layout.activity_experiencemen);
      sKeys.put("layout/activity_experiencepay_0", R.layout.activity_experiencepay);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_good_detail_0", R.layout.activity_good_detail);
      sKeys.put("layout/activity_good_share_0", R.layout.activity_good_share);
      sKeys.put("layout/activity_goods_shoppay_0", R.layout.activity_goods_shoppay);
      sKeys.put("layout/activity_goodspay_succees_0", R.layout.activity_goodspay_succees);
      sKeys.put("layout/activity_group_good_0", R.layout.activity_group_good);
      sKeys.put("layout/activity_home_type_0", R.layout.activity_home_type);
      sKeys.put("layout/activity_homesearch_0", R.layout.activity_homesearch);
      sKeys.put("layout/activity_hqt_0", R.layout.activity_hqt);
      sKeys.put("layout/activity_invite_friend_0", R.layout.activity_invite_friend);
      sKeys.put("layout/activity_invitecode_0", R.layout.activity_invitecode);
      sKeys.put("layout/activity_jdsearchgoods_0", R.layout.activity_jdsearchgoods);
      sKeys.put("layout/activity_jdshop_0", R.layout.activity_jdshop);
      sKeys.put("layout/activity_lifeclasslist_0", R.layout.activity_lifeclasslist);
      sKeys.put("layout/activity_lifesearch_result_0", R.layout.activity_lifesearch_result);
      sKeys.put("layout/activity_local_shop_detail_0", R.layout.activity_local_shop_detail);
      sKeys.put("layout/activity_local_shop_pay_0", R.layout.activity_local_shop_pay);
      sKeys.put("layout/activity_local_shop_pay_result_0", R.layout.activity_local_shop_pay_result);
      sKeys.put("layout/activity_local_shops_0", R.layout.activity_local_shops);
      sKeys.put("layout/activity_local_shops_address_select_0", R.layout.activity_local_shops_address_select);
      sKeys.put("layout/activity_local_shops_list_0", R.layout.activity_local_shops_list);
      sKeys.put("layout/activity_local_shops_search_0", R.layout.activity_local_shops_search);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_nativelife_0", R.layout.activity_nativelife);
      sKeys.put("layout/activity_nativelife_details_0", R.layout.activity_nativelife_details);
      sKeys.put("layout/activity_new_teach_0", R.layout.activity_new_teach);
      sKeys.put("layout/activity_newforgetpsw_0", R.layout.activity_newforgetpsw);
      sKeys.put("layout/activity_newlogin_0", R.layout.activity_newlogin);
      sKeys.put("layout/activity_newmen_free_0", R.layout.activity_newmen_free);
      sKeys.put("layout/activity_neworder_0", R.layout.activity_neworder);
      sKeys.put("layout/activity_newteam_0", R.layout.activity_newteam);
      sKeys.put("layout/activity_nl_order_details_0", R.layout.activity_nl_order_details);
      sKeys.put("layout/activity_not_profit_record_0", R.layout.activity_not_profit_record);
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/activity_order_item_settlement_0", R.layout.activity_order_item_settlement);
      sKeys.put("layout/activity_pddshop_0", R.layout.activity_pddshop);
      sKeys.put("layout/activity_phonelogin_0", R.layout.activity_phonelogin);
      sKeys.put("layout/activity_problem_0", R.layout.activity_problem);
      sKeys.put("layout/activity_profit_0", R.layout.activity_profit);
      sKeys.put("layout/activity_profit_record_0", R.layout.activity_profit_record);
      sKeys.put("layout/activity_scan_pic_0", R.layout.activity_scan_pic);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_searchselecte_0", R.layout.activity_searchselecte);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_invite_pic_0", R.layout.activity_share_invite_pic);
      sKeys.put("layout/activity_shareaward_0", R.layout.activity_shareaward);
      sKeys.put("layout/activity_shop_goodsdetails_0", R.layout.activity_shop_goodsdetails);
      sKeys.put("layout/activity_shop_order_0", R.layout.activity_shop_order);
      sKeys.put("layout/activity_shop_web_0", R.layout.activity_shop_web);
      sKeys.put("layout/activity_shopgoods_pay_0", R.layout.activity_shopgoods_pay);
      sKeys.put("layout/activity_shoppay_succees_0", R.layout.activity_shoppay_succees);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_taobaoweb_0", R.layout.activity_taobaoweb);
      sKeys.put("layout/activity_team_0", R.layout.activity_team);
      sKeys.put("layout/activity_teamsearch_0", R.layout.activity_teamsearch);
      sKeys.put("layout/activity_ticket_tribe_0", R.layout.activity_ticket_tribe);
      sKeys.put("layout/activity_topic_hdk_0", R.layout.activity_topic_hdk);
      sKeys.put("layout/activity_update_phone_num_0", R.layout.activity_update_phone_num);
      sKeys.put("layout/activity_update_version_0", R.layout.activity_update_version);
      sKeys.put("layout/activity_user_know_0", R.layout.activity_user_know);
      sKeys.put("layout/activity_user_label_0", R.layout.activity_user_label);
      sKeys.put("layout/activity_useridentity_0", R.layout.activity_useridentity);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/activity_withdraw_record_0", R.layout.activity_withdraw_record);
      sKeys.put("layout/activity_withdrawal_0", R.layout.activity_withdrawal);
      sKeys.put("layout/coupon_diamond_rank_item_0", R.layout.coupon_diamond_rank_item);
      sKeys.put("layout/coupon_diamond_rank_title_item_0", R.layout.coupon_diamond_rank_title_item);
      sKeys.put("layout/coupon_money_force_record_item_0", R.layout.coupon_money_force_record_item);
      sKeys.put("layout/feedback_list_item_0", R.layout.feedback_list_item);
      sKeys.put("layout/fra_me_top_item_0", R.layout.fra_me_top_item);
      sKeys.put("layout/fra_me_top_svip_item_0", R.layout.fra_me_top_svip_item);
      sKeys.put("layout/fra_tribe_item_0", R.layout.fra_tribe_item);
      sKeys.put("layout/fragment_boutique_commodity_0", R.layout.fragment_boutique_commodity);
      sKeys.put("layout/fragment_brand_special_0", R.layout.fragment_brand_special);
      sKeys.put("layout/fragment_choiceness_0", R.layout.fragment_choiceness);
      sKeys.put("layout/fragment_college_0", R.layout.fragment_college);
      sKeys.put("layout/fragment_daylong_hotsell_0", R.layout.fragment_daylong_hotsell);
      sKeys.put("layout/fragment_earning_msg_0", R.layout.fragment_earning_msg);
      sKeys.put("layout/fragment_good_commodity_0", R.layout.fragment_good_commodity);
      sKeys.put("layout/fragment_head_line_0", R.layout.fragment_head_line);
      sKeys.put("layout/fragment_head_line_item_0", R.layout.fragment_head_line_item);
      // Round trip for fragment_home: the tag "layout/fragment_home_0" gives
      // R.layout.fragment_home here, that id gives 106 in INTERNAL_LAYOUT_ID_LOOKUP, and 106 lands
      // in internalGetViewDataBinding2, whose case checks the same string.
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_choiceness_0", R.layout.fragment_home_choiceness);
      sKeys.put("layout/fragment_home_general_0", R.layout.fragment_home_general);
      sKeys.put("layout/fragment_hotsale_0", R.layout.fragment_hotsale);
      sKeys.put("layout/fragment_jdgoodslist_0", R.layout.fragment_jdgoodslist);
      sKeys.put("layout/fragment_lifereferrals_0", R.layout.fragment_lifereferrals);
      sKeys.put("layout/fragment_lifesquare1_0", R.layout.fragment_lifesquare1);
      sKeys.put("layout/fragment_local_shops_type_0", R.layout.fragment_local_shops_type);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_nativelife_0", R.layout.fragment_nativelife);
      sKeys.put("layout/fragment_new_me_0", R.layout.fragment_new_me);
      sKeys.put("layout/fragment_neworder_0", R.layout.fragment_neworder);
      sKeys.put("layout/fragment_newsort_0", R.layout.fragment_newsort);
      sKeys.put("layout/fragment_newsortclass_0", R.layout.fragment_newsortclass);
      sKeys.put("layout/fragment_newteam_0", R.layout.fragment_newteam);
      sKeys.put("layout/fragment_offline_profit_0", R.layout.fragment_offline_profit);
      sKeys.put("layout/fragment_online_profit_0", R.layout.fragment_online_profit);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_passwordlogin_0", R.layout.fragment_passwordlogin);
      sKeys.put("layout/fragment_phone_money_0", R.layout.fragment_phone_money);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_searchpdd_0", R.layout.fragment_searchpdd);
      sKeys.put("layout/fragment_searchtaobao_0", R.layout.fragment_searchtaobao);
      sKeys.put("layout/fragment_seeding_0", R.layout.fragment_seeding);
      sKeys.put("layout/fragment_selforder_0", R.layout.fragment_selforder);
      sKeys.put("layout/fragment_shop_orderlist_0", R.layout.fragment_shop_orderlist);
      sKeys.put("layout/fragment_single_commodity_0", R.layout.fragment_single_commodity);
      sKeys.put("layout/fragment_sort_0", R.layout.fragment_sort);
      sKeys.put("layout/fragment_system_msg_0", R.layout.fragment_system_msg);
      sKeys.put("layout/fragment_team_0", R.layout.fragment_team);
      sKeys.put("layout/fragment_tribe_0", R.layout.fragment_tribe);
      sKeys.put("layout/fragment_video_vip_0", R.layout.fragment_video_vip);
      sKeys.put("layout/good_detail_detail_item_0", R.layout.good_detail_detail_item);
      sKeys.put("layout/good_detail_image_item_0", R.layout.good_detail_image_item);
      sKeys.put("layout/good_detail_info_item_0", R.layout.good_detail_info_item);
      sKeys.put("layout/good_list_item_0", R.layout.good_list_item);
      sKeys.put("layout/good_list_item_no_coupon_0", R.layout.good_list_item_no_coupon);
      sKeys.put("layout/good_share_pic_item_0", R.layout.good_share_pic_item);
      sKeys.put("layout/headline_list_good_item_0", R.layout.headline_list_good_item);
      sKeys.put("layout/headline_list_material_item_0", R.layout.headline_list_material_item);
      sKeys.put("layout/headline_list_pic_item_0", R.layout.headline_list_pic_item);
      sKeys.put("layout/history_search_item_0", R.layout.history_search_item);
      sKeys.put("layout/home_list_item_0", R.layout.home_list_item);
      sKeys.put("layout/home_type_item_0", R.layout.home_type_item);
      sKeys.put("layout/local_shop_address_select_char_item_0", R.layout.local_shop_address_select_char_item);
      sKeys.put("layout/local_shop_address_select_content_current_item_0", R.layout.local_shop_address_select_content_current_item);
      sKeys.put("layout/local_shop_address_select_content_hot_item_0", R.layout.local_shop_address_select_content_hot_item);
      sKeys.put("layout/local_shop_address_select_content_item_0", R.layout.local_shop_address_select_content_item);
      sKeys.put("layout/local_shop_detail_coupon_item_0", R.layout.local_shop_detail_coupon_item);
      sKeys.put("layout/local_shop_detail_coupon_list_item_0", R.layout.local_shop_detail_coupon_list_item);
      sKeys.put("layout/local_shop_detail_info_item_0", R.layout.local_shop_detail_info_item);
      sKeys.put("layout/local_shop_detail_shop_item_0", R.layout.local_shop_detail_shop_item);
      sKeys.put("layout/local_shop_list_item_0", R.layout.local_shop_list_item);
      sKeys.put("layout/local_shops_type_item_0", R.layout.local_shops_type_item);
      sKeys.put("layout/newfragment_layout_0", R.layout.newfragment_layout);
      sKeys.put("layout/order_list_item_0", R.layout.order_list_item);
      sKeys.put("layout/page_list_tip_item_0", R.layout.page_list_tip_item);
      sKeys.put("layout/phone_money_item_0", R.layout.phone_money_item);
      sKeys.put("layout/problem_list_detail_item_0", R.layout.problem_list_detail_item);
      sKeys.put("layout/problem_list_item_0", R.layout.problem_list_item);
      sKeys.put("layout/profit_record_item_0", R.layout.profit_record_item);
      sKeys.put("layout/share_invite_pic_item_0", R.layout.share_invite_pic_item);
      sKeys.put("layout/sort_detail_item_0", R.layout.sort_detail_item);
      sKeys.put("layout/sort_detail_list_item_0", R.layout.sort_detail_list_item);
      sKeys.put("layout/sort_type_item_0", R.layout.sort_type_item);
      sKeys.put("layout/team_list_item_0", R.layout.team_list_item);
      sKeys.put("layout/user_label_list_item_0", R.layout.user_label_list_item);
      sKeys.put("layout/user_label_list_item_item_0", R.layout.user_label_list_item_item);
      sKeys.put("layout/welcome_tab_item_0", R.layout.welcome_tab_item);
      // Last of the 176 puts, one per local constant. All keys are distinct strings, so no put
      // here replaces an earlier row.
      sKeys.put("layout/withdraw_record_item_0", R.layout.withdraw_record_item);
    }
  }
}
