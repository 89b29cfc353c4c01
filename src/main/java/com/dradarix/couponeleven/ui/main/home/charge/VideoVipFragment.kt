/*
 * Shows a membership purchase screen with two independent groups of tappable tiles: five platform
 * tiles and four duration tiles. A single click listener, bound through the data-binding object,
 * records each tap in one of two string fields, `selectVideo` or `selectMonth`. It then restyles
 * every tile in that group so only the tapped one carries the selected background and white text.
 * The confirm button joins the two current strings with no separator. It then starts
 * `HomeTypeActivity` with that joined string under both the "type" and "name" extras, plus an
 * `isCharge` flag set to true. The two fields are the only shared state, and nothing is loaded
 * from the network or from arguments.
 */
package com.dradarix.couponeleven.ui.main.home.charge

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.databinding.FragmentVideoVipBinding
import com.dradarix.couponeleven.ui.main.home.type.HomeTypeActivity

/**
 * Overrides the three `LazyFragment` hooks `lazyLoad`, `initViews` and `getViewLayoutId`. All
 * behaviour lives in the listener attached in `initViews`, and the two selection strings below are
 * the class's only state.
 */
class VideoVipFragment : LazyFragment() {
    /**
     * Holds the platform label that is sent on confirm. It starts equal to the literal the first
     * platform branch assigns, so confirming without tapping any platform tile still sends a label
     * from the same set of five. Each platform tap overwrites it, and the confirm branch is its
     * only reader.
     */
    private var selectVideo = "爱奇艺会员"
    /**
     * Holds the duration label that is appended on confirm. Its default matches what the
     * `tvOneMonth` branch writes, so confirming with no duration tap behaves as if that tile had
     * been chosen.
     */
    private var selectMonth = "1个月"
    /**
     * Left empty because the screen needs no deferred data; everything it shows comes from the
     * static layout and the two default labels.
     */
    override fun lazyLoad() {}

    /**
     * Only wires clicks. No tile styling is applied here, so the highlight shown before the first
     * tap is whatever the layout file declares, not something derived from the default field
     * values.
     */
    override fun initViews() {
        // This must run after `mViewDataBinding` has been created from `fragment_video_vip`,
        // because `initClickEvent` casts it straight to `FragmentVideoVipBinding` and would throw
        // a `ClassCastException` for any other binding type.
        initClickEvent()
    }

    /**
     * One anonymous listener serves every clickable view. It is handed to the binding's
     * `setListener`, so each tile and the confirm button must route their clicks to it through the
     * layout. A view whose id matches no branch is silently ignored, because the `when` has no
     * `else`.
     */
    private fun initClickEvent() {
        (mViewDataBinding as FragmentVideoVipBinding).setListener(object : View.OnClickListener {
            // Each tap does all its work synchronously on the UI thread. It assigns the label
            // first, then restyles the whole group. Every restyle line calls
            // `requireView().findViewById` afresh instead of reusing the binding's view
            // references, so each tap repeats the hierarchy search for every tile.
            override fun onClick(v: View) {
                // The branches fall into two groups, platform tiles and duration tiles, plus the
                // confirm button. A tap in one group never touches the other group's tiles or
                // field, so any platform can combine with any duration.
                when (v.id) {
                    //点击 爱奇艺
                    com.pqhapp.android.R.id.clIqiyi -> {
                        // Every platform branch follows one pattern. It writes its own label, then
                        // sets all five tiles: the tapped tile gets `fra_video_vip_select_bg` with
                        // white text, and the other four get `fra_video_vip_no_select_bg` with
                        // `act_main_bot_nav_normal_text_color`. Resetting all five, rather than
                        // just the previous choice, means the code never needs to remember which
                        // tile was lit. Adding a sixth tile therefore needs its own branch plus a
                        // reset pair in every existing branch.
                        selectVideo = "爱奇艺会员"
                        // `requireView()` throws `IllegalStateException` when the fragment has no
                        // view, for example if a click arrives after `onDestroyView`. In that case
                        // the label assignment above has already happened, but no styling does.
                        requireView().findViewById<ConstraintLayout>(R.id.clIqiyi)
                            .setBackgroundResource(R.drawable.fra_video_vip_select_bg)
                        // The elvis throw turns a detached fragment, whose context is null, into
                        // an immediate `NullPointerException` instead of passing null into
                        // `ContextCompat.getColor`.
                        requireView().findViewById<TextView>(R.id.tvIqiyi).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.white
                            )
                        )
                        // The remaining four tiles are reset to the unselected pair. The order of
                        // these calls does not matter, because each call touches only its own
                        // view.
                        requireView().findViewById<ConstraintLayout>(R.id.clYouku)
                            .setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvYouku).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        requireView().findViewById<ConstraintLayout>(R.id.clTencent)
                            .setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvTencent).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        requireView().findViewById<ConstraintLayout>(R.id.clSouhu)
                            .setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvSouhu).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        requireView().findViewById<ConstraintLayout>(R.id.clManguo)
                            .setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvManguo).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                    }
                    //点击 腾讯

                    com.pqhapp.android.R.id.clTencent -> {
                        // Same pattern as the branch above. Only the label and which container and
                        // text pair receive the selected drawable and white color change.
                        selectVideo = "腾讯视频会员"
                        requireView().findViewById<ConstraintLayout>(R.id.clIqiyi)
                            .setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvIqiyi).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        requireView().findViewById<ConstraintLayout>(R.id.clYouku)
                            .setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvYouku).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        // The restyle lines keep a fixed tile order in every branch, regardless of
                        // which tile was tapped, so the selected pair sits at a different position
                        // in each branch.
                        requireView().findViewById<ConstraintLayout>(R.id.clTencent)
                            .setBackgroundResource(R.drawable.fra_video_vip_select_bg)
                        requireView().findViewById<TextView>(R.id.tvTencent).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.white
                            )
                        )
                        requireView().findViewById<ConstraintLayout>(R.id.clSouhu)
                            .setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvSouhu).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        requireView().findViewById<ConstraintLayout>(R.id.clManguo)
                            .setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvManguo).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                    }
                    //点击 优酷

                    com.pqhapp.android.R.id.clYouku -> {
                        // Again identical in shape: it writes this tile's label, highlights its
                        // own pair, and resets the other four.
                        selectVideo = "优酷土豆会员"
                        requireView().findViewById<ConstraintLayout>(R.id.clIqiyi)
                            .setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvIqiyi).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        // This is the selected tile for this branch, so it gets `select_bg` and
                        // white text while every sibling gets the unselected pair.
                        requireView().findViewById<ConstraintLayout>(R.id.clYouku)
                            .setBackgroundResource(R.drawable.fra_video_vip_select_bg)
                        requireView().findViewById<TextView>(R.id.tvYouku).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.white
                            )
                        )
                        requireView().findViewById<ConstraintLayout>(R.id.clTencent)
                            .setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvTencent).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        requireView().findViewById<ConstraintLayout>(R.id.clSouhu)
                            .setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvSouhu).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        requireView().findViewById<ConstraintLayout>(R.id.clManguo)
                            .setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvManguo).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                    }
                    //点击 搜狐

                    com.pqhapp.android.R.id.clSouhu -> {
                        // Same five-tile reset with this tile's label. Only the fourth pair in the
                        // fixed order is highlighted here.
                        selectVideo = "搜狐视频会员"
                        requireView().findViewById<ConstraintLayout>(R.id.clIqiyi)
                            .setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvIqiyi).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        requireView().findViewById<ConstraintLayout>(R.id.clYouku)
                            .setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvYouku).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        requireView().findViewById<ConstraintLayout>(R.id.clTencent)
                            .setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvTencent).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        // This is the highlighted pair for this branch; the other four lines in
                        // the branch use the unselected drawable and normal text color.
                        requireView().findViewById<ConstraintLayout>(R.id.clSouhu)
                            .setBackgroundResource(R.drawable.fra_video_vip_select_bg)
                        requireView().findViewById<TextView>(R.id.tvSouhu).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.white
                            )
                        )
                        requireView().findViewById<ConstraintLayout>(R.id.clManguo)
                            .setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvManguo).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                    }
                    //点击 芒果

                    com.pqhapp.android.R.id.clManguo -> {
                        // This is the last platform branch. It writes its label, and the final
                        // pair in the fixed order becomes the only highlighted tile.
                        selectVideo = "芒果TV会员"
                        requireView().findViewById<ConstraintLayout>(R.id.clIqiyi)
                            .setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvIqiyi).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        requireView().findViewById<ConstraintLayout>(R.id.clYouku)
                            .setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvYouku).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        requireView().findViewById<ConstraintLayout>(R.id.clTencent)
                            .setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvTencent).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        requireView().findViewById<ConstraintLayout>(R.id.clSouhu)
                            .setBackgroundResource(R.drawable.fra_video_vip_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvSouhu).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        // This is the selected styling for this branch, applied after the four
                        // resets above.
                        requireView().findViewById<ConstraintLayout>(R.id.clManguo)
                            .setBackgroundResource(R.drawable.fra_video_vip_select_bg)
                        requireView().findViewById<TextView>(R.id.tvManguo).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.white
                            )
                        )
                    }
                    //点击 一个月
                    com.pqhapp.android.R.id.tvOneMonth -> {
                        // The duration group uses the same reset-all approach over four TextViews,
                        // but with the `fra_phone_money_item_*` drawables. Each TextView is both
                        // the background target and the colored text, so there is no separate
                        // container view.
                        selectMonth = "1个月"
                        // The same view is looked up twice, once for the background and once for
                        // the color. Both lookups return the same view for as long as the
                        // hierarchy is unchanged.
                        requireView().findViewById<TextView>(R.id.tvOneMonth)
                            .setBackgroundResource(R.drawable.fra_phone_money_item_select_bg)
                        requireView().findViewById<TextView>(R.id.tvOneMonth).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.white
                            )
                        )
                        // The other three duration tiles are reset to the unselected drawable and
                        // normal text color, so at most one duration tile looks selected after any
                        // tap.
                        requireView().findViewById<TextView>(R.id.tvThreeMonth)
                            .setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvThreeMonth).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        requireView().findViewById<TextView>(R.id.tvSixMonth)
                            .setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvSixMonth).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        requireView().findViewById<TextView>(R.id.tvTwelveMonth)
                            .setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvTwelveMonth).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                    }
                    //点击 三个月
                    com.pqhapp.android.R.id.tvThreeMonth -> {
                        // The label for this tile is "3个月". The other three duration tiles are
                        // reset around it, following the same fixed order.
                        selectMonth = "3个月"
                        requireView().findViewById<TextView>(R.id.tvOneMonth)
                            .setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvOneMonth).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        // This is the highlighted duration tile for this branch.
                        requireView().findViewById<TextView>(R.id.tvThreeMonth)
                            .setBackgroundResource(R.drawable.fra_phone_money_item_select_bg)
                        requireView().findViewById<TextView>(R.id.tvThreeMonth).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.white
                            )
                        )
                        requireView().findViewById<TextView>(R.id.tvSixMonth)
                            .setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvSixMonth).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        requireView().findViewById<TextView>(R.id.tvTwelveMonth)
                            .setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvTwelveMonth).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                    }
                    //点击 六个月
                    com.pqhapp.android.R.id.tvSixMonth -> {
                        // It writes "6个月" and highlights only the third tile in the fixed duration
                        // order.
                        selectMonth = "6个月"
                        requireView().findViewById<TextView>(R.id.tvOneMonth)
                            .setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvOneMonth).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        requireView().findViewById<TextView>(R.id.tvThreeMonth)
                            .setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvThreeMonth).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        // This is the selected styling for this branch; the other three lines use
                        // `no_select_bg` and the normal text color.
                        requireView().findViewById<TextView>(R.id.tvSixMonth)
                            .setBackgroundResource(R.drawable.fra_phone_money_item_select_bg)
                        requireView().findViewById<TextView>(R.id.tvSixMonth).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.white
                            )
                        )
                        requireView().findViewById<TextView>(R.id.tvTwelveMonth)
                            .setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvTwelveMonth).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                    }
                    //点击 十二个月
                    com.pqhapp.android.R.id.tvTwelveMonth -> {
                        // It writes "12个月". This is the last duration branch, and it highlights
                        // the final tile in the fixed order.
                        selectMonth = "12个月"
                        requireView().findViewById<TextView>(R.id.tvOneMonth)
                            .setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvOneMonth).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        requireView().findViewById<TextView>(R.id.tvThreeMonth)
                            .setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvThreeMonth).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        requireView().findViewById<TextView>(R.id.tvSixMonth)
                            .setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
                        requireView().findViewById<TextView>(R.id.tvSixMonth).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.act_main_bot_nav_normal_text_color
                            )
                        )
                        // This is the selected styling for this branch, applied after the three
                        // resets above.
                        requireView().findViewById<TextView>(R.id.tvTwelveMonth)
                            .setBackgroundResource(R.drawable.fra_phone_money_item_select_bg)
                        requireView().findViewById<TextView>(R.id.tvTwelveMonth).setTextColor(
                            ContextCompat.getColor(
                                context ?: throw NullPointerException(),
                                R.color.white
                            )
                        )
                    }
                    // Confirm reads both fields at the moment of the tap, so the result reflects
                    // the latest taps in each group or the field defaults if a group was never
                    // touched.
                    R.id.ivConfirmBindBtn -> {
                        // The two labels are joined by plain concatenation with no separator. For
                        // example, after tapping `tvSixMonth`, `payType` is the current platform
                        // label with "6个月" appended directly, giving text ending in "会员6个月".
                        val payType = selectVideo + selectMonth
                        // This is an explicit Intent aimed at `HomeTypeActivity`, built from this
                        // fragment's context.
                        val intent = Intent(context, HomeTypeActivity::class.java)
                        // The same combined string goes under "type" here and under "name" on the
                        // next line, so the receiver sees identical values whichever key it reads.
                        intent.putExtra("type", payType)
                        intent.putExtra("name", payType)
                        // A boolean extra fixed to true on this path. This screen never sends
                        // false.
                        intent.putExtra("isCharge", true)
                        // The selection fields are not reset after launching. Returning to this
                        // fragment and confirming again sends the same `payType`, as long as this
                        // instance survives.
                        startActivity(intent)
                    }
                }
            }
        })
    }

    /**
     * The base class uses this id to inflate the view. The layout must contain every id that the
     * listener looks up, or `findViewById` returns null and the chained call throws.
     */
    override fun getViewLayoutId(): Int {
        return R.layout.fragment_video_vip
    }

    /**
     * The two selections are not written to saved instance state. A recreated fragment starts
     * again from the default labels, whatever the user had chosen before.
     */
    companion object {
        /**
         * Factory that attaches an empty Bundle as arguments. This class never reads any argument,
         * so the Bundle carries no data into the fragment.
         */
        fun newInstance(): VideoVipFragment {
            val args = Bundle()
            // A plain no-argument constructor call, as the framework requires for recreating a
            // fragment later.
            val fragment = VideoVipFragment()
            // The arguments must be set before the fragment is added to a manager. Here that is
            // guaranteed because the fragment is brand new when they are assigned.
            fragment.arguments = args
            return fragment
        }
    }
}
