package com.dradarix.couponeleven.ui.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    // true when a token or userId entry is present but empty
    fun judgeUser(map: Map<String, String>) : Boolean{
        // A missing key does not count, so a map without token or userId passes.
        return (map.containsKey("token") && map["token"] == "") || (map.containsKey("userId") && map["userId"] == "")
    }
}
