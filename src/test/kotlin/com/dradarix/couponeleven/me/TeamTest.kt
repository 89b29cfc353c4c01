package com.dradarix.couponeleven.me

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.stubserver.StubServer
import com.dradarix.couponeleven.ui.main.me.team.NewTeamActivity
import com.dradarix.couponeleven.ui.main.me.team.NewTeamFragment
import com.dradarix.couponeleven.ui.main.me.team.TeamActivity
import com.dradarix.couponeleven.ui.main.me.team.TeamSearchListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** My team: referrer and counts, members by level, search; the legacy TeamActivity. */
@RunWith(RobolectricTestRunner::class)
class TeamTest {
    @Before fun setUp() { AppDriver.startServer(); AppDriver.grantPermissions() }
    @After fun tearDown() = StubServer.stop()

    private fun rows(f: Fragment) = f.requireView().findViewById<RecyclerView>(R.id.fragNewteam_rv).adapter!!.itemCount

    @Test
    fun teamShowsCountsMembersAndFiltersByLevel() {
        val team = Me.tap(Me.open(), R.id.newfrag_tvMeTeam) as NewTeamActivity
        AppDriver.waitFor { Me.text(team, R.id.newteam_tvZs) == "直属队员：3" }
        assertEquals("推荐队员：2", Me.text(team, R.id.newteam_tvTj))
        assertEquals("5", Me.text(team, R.id.newteam_tvAllNumber))
        val all = team.supportFragmentManager.fragments.filterIsInstance<NewTeamFragment>()
            .first { it.arguments!!.getString("type") == "" }
        AppDriver.waitFor { rows(all) == 4 }
        assertTrue(AppDriver.texts(team).containsAll(listOf("李晓雨", "王大锤", "赵敏")))
        all.requireView().findViewById<View>(R.id.fragNewteam_lljssx).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.teamPopup_tvVip).performClick()
        AppDriver.waitFor { rows(all) == 2 }
        assertTrue(AppDriver.texts(team).contains("李晓雨"))
        assertTrue(!AppDriver.texts(team).contains("赵敏"))
    }

    @Test
    fun searchTeamMembersByName() {
        val team = Me.tap(Me.open(), R.id.newfrag_tvMeTeam)
        val edit = team.findViewById<EditText>(R.id.basetitle_edit)
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容！", AppDriver.toast())
        edit.setText("赵")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = AppDriver.launch(AppDriver.nextStarted(team)!!)
        assertTrue(found is TeamSearchListActivity)
        AppDriver.waitFor { AppDriver.texts(found).contains("赵敏") }
        assertTrue(AppDriver.texts(found).contains("赵敏"))
        assertTrue(!AppDriver.texts(found).contains("李晓雨"))
    }

    @Test
    fun legacyTeamScreenShowsTheCounts() {
        AppDriver.loginAs("13800000002", "abc123")
        val team = AppDriver.launch(Intent(RuntimeEnvironment.getApplication(), TeamActivity::class.java))
        // the members (王大锤) and the header's referrer (张小凡) come from two requests
        assertTrue(AppDriver.waitFor { AppDriver.texts(team).let { t -> t.any { it.contains("王大锤") } && t.any { it.contains("张小凡") } } })
    }
}
