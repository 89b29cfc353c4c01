/*
 * Hosts a two-page ViewPager, with login at index 0 and register at index 1, and switches pages
 * from the header tabs. initViews first builds the pager and then binds the click listener through
 * the data-binding object. Whenever a page is selected, the two tab labels are restyled.
 */
package com.dradarix.couponeleven.ui.main.login

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.databinding.ActivityLoginBinding
import com.dradarix.couponeleven.ui.adapter.ViewPagerAdapter
import com.pqhapp.android.R
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity() {
    private lateinit var mAdapter: ViewPagerAdapter
    // mTitles and mPagers are parallel lists in login-then-register order; the tab click handler
    // and onPageSelected both depend on that index order.
    private val mTitles = ArrayList<String>()
    private val mPagers = ArrayList<Fragment>()


    // The layout comes from com.dradarix.couponeleven.R, while the view ids in the click handler
    // come from the imported com.pqhapp.android.R.
    override fun getViewLayoutId(): Int =
        com.dradarix.couponeleven.R.layout.activity_login

    override fun initViews() {
        initViewPager()
        initClickEvent()
    }

    private fun initClickEvent() {
        (mViewDataBinding as ActivityLoginBinding).listener = object : View.OnClickListener {
            override fun onClick(view: View) {
                when (view.id) {
                    R.id.tvLoginType -> {
                        mViewPager.currentItem = 0
                    }
                    R.id.tvRegisterType -> {
                        mViewPager.currentItem = 1
                    }
                    R.id.ivBack -> this@LoginActivity.finish()
                }
            }
        }
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        // Both lists are appended to, so this must run only once, which initViews does.
        mTitles.add("登录")
        mTitles.add("注册")
        mPagers.add(LoginFragment.newInstance())
        mPagers.add(RegisterFragment.newInstance())
        mAdapter =
            ViewPagerAdapter(
                supportFragmentManager,
                mPagers, mTitles
            )
        mViewPager.adapter = mAdapter
        mViewPager.setScrollable(false)
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // The selected tab gets full alpha and 21sp text, and the other gets 0.8 alpha and
            // 18sp. For example, tapping tvRegisterType sets currentItem to 1, which fires this
            // callback with position 1. The initial look of page 0 comes from the layout, because
            // the listener is added after the adapter is set.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    tvLoginType.alpha = 1f
                    tvLoginType.textSize = 21f
                    tvRegisterType.alpha = 0.8f
                    tvRegisterType.textSize = 18f
                } else {
                    tvLoginType.alpha = 0.8f
                    tvLoginType.textSize = 18f
                    tvRegisterType.alpha = 1f
                    tvRegisterType.textSize = 21f
                }
            }
        })

    }


}
