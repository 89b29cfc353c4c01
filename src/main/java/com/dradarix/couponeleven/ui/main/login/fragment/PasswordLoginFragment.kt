/*
 * Supplies the password-login layout to LazyFragment and leaves view setup and lazy loading as
 * empty hooks.
 */
package com.dradarix.couponeleven.ui.main.login.fragment

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment

class PasswordLoginFragment : LazyFragment() {
    override fun getViewLayoutId(): Int {
        return R.layout.fragment_passwordlogin
    }

    override fun initViews() {
    }

    override fun lazyLoad() {
    }
}
