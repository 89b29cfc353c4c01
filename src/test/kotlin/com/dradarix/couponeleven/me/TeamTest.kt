/*
 * Robolectric tests for the team screens. NewTeamActivity shows counts in its header and holds a
 * NewTeamFragment per tab, keyed by the string "type" argument. "" is the all-members tab, and
 * each list ends in an invite row. One test seeds extra members through Me.stored before logging
 * in, to check the length of a page. Searches run from the title edit box and start
 * TeamSearchListActivity. The legacy TeamActivity is started directly and waits for results from
 * two requests.
 */
package com.dradarix.couponeleven.me

import android.app.Activity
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

    /**
     * This counts adapter items, the invite row included.
     */
    private fun rows(f: Fragment) = f.requireView().findViewById<RecyclerView>(R.id.fragNewteam_rv).adapter!!.itemCount

    @Test
    fun teamShowsCountsEachTabsOwnMembersAndFiltersByLevel() {
        val team = Me.tap(Me.open(), "我的团队") as NewTeamActivity
        // 张小凡 invited 李晓雨 and 赵敏 (direct); 李晓雨 invited 王大锤 (recommended)
        assertTrue(AppDriver.waitFor { Me.text(team, R.id.newteam_tvZs) == "直属队员：2" })
        assertEquals("推荐队员：1", Me.text(team, R.id.newteam_tvTj))
        // The total is 3, the two direct members plus the one recommended member.
        assertEquals("3", Me.text(team, R.id.newteam_tvAllNumber))
        fun tab(type: String) = team.supportFragmentManager.fragments.filterIsInstance<NewTeamFragment>()
            .first { it.arguments!!.getString("type") == type }
        // In Robolectric, a RecyclerView binds only the rows that fit its laid-out size, so it is
        // measured and laid out at 1080x4000 before its texts are read.
        fun names(type: String): Set<String> { // the list laid out tall enough for all its rows
            val rv = tab(type).requireView().findViewById<RecyclerView>(R.id.fragNewteam_rv)
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 4000)
            // Texts are filtered to the known member names, so titles, counts and the invite row
            // do not count.
            return AppDriver.texts(rv).filter { it in listOf("李晓雨", "王大锤", "赵敏") }.toSet()
        }
        // each tab loads when shown; its list ends in the invite row
        for ((title, type, members) in listOf(Triple("直属队员", "DIRECTLY_UNDER", setOf("李晓雨", "赵敏")),
                Triple("推荐队员", "RECOMMEND", setOf("王大锤")), Triple("全部队员", "", setOf("李晓雨", "王大锤", "赵敏")))) {
            AppDriver.tap(team, title)
            // Each tab's list is expected to hold its members plus one invite row.
            assertTrue(AppDriver.waitFor { rows(tab(type)) == members.size + 1 })
            assertEquals(members, names(type))
        }
        // The filter button is searched for inside the all-members fragment's view, and the choice
        // is made in the application's latest popup window.
        AppDriver.tap(tab("").requireView(), "筛选")
        AppDriver.tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "VIP")
        // Filtering by VIP leaves two rows, 李晓雨 and the invite row.
        assertTrue(AppDriver.waitFor { rows(tab("")) == 2 })
        assertEquals(setOf("李晓雨"), names(""))
    }

    @Test
    fun aPageShorterThanAskedForEndsInTheInviteRow() {
        // 12 more direct members of 张小凡: 14 in all, fewer than the 15 that a page asks for
        val users = Me.stored("users")
        // The copies of users[1] get ids 3001 to 3012, mobiles 13900000001 to 13900000012 (%04d
        // pads i, so 1 becomes 0001) and names 新队员1 to 新队员12.
        val member = users[1].asJsonObject
        // The users are added before Me.open, so the server already holds them when the team is
        // loaded.
        for (i in 1..12) users.add(member.deepCopy().apply {
            addProperty("id", "${3000 + i}"); addProperty("mobile", "1390000%04d".format(i)); addProperty("nickName", "新队员$i")
        })
        val team = Me.tap(Me.open(), "我的团队") as NewTeamActivity
        AppDriver.tap(team, "直属队员")
        val direct = team.supportFragmentManager.fragments.filterIsInstance<NewTeamFragment>().first { it.arguments!!.getString("type") == "DIRECTLY_UNDER" }
        // 14 members plus the invite row make 15 items.
        assertTrue(AppDriver.waitFor { rows(direct) == 15 })
        val edit = team.findViewById<EditText>(R.id.basetitle_edit)
        edit.setText("新队员")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = AppDriver.launch(AppDriver.nextStarted(team)!!)
        // The adapter holds 13 items for the 12 members whose names contain 新队员.
        assertTrue(AppDriver.waitFor { found.findViewById<RecyclerView>(R.id.teamsearch_rv).adapter!!.itemCount == 13 })
    }

    @Test
    fun searchTeamMembersByName() {
        val team = Me.tap(Me.open(), "我的团队")
        val edit = team.findViewById<EditText>(R.id.basetitle_edit)
        // Searching with an empty box only shows a toast and starts nothing.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容！", AppDriver.toast())
        // Each search starts a new activity from the team screen, and the helper launches that
        // activity.
        fun search(k: String): Activity {
            edit.setText(k)
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            return AppDriver.launch(AppDriver.nextStarted(team)!!)
        }
        val found = search("赵")
        assertTrue(found is TeamSearchListActivity)
        assertTrue(AppDriver.shows(found, "赵敏"))
        assertTrue(!AppDriver.texts(found).contains("李晓雨"))
        // A name that matches no one gives the empty state along with an invite button.
        assertTrue(AppDriver.shows(search("钱"), "暂无数据", "邀请好友"))
    }

    @Test
    fun legacyTeamScreenShowsTheCounts() {
        // This user's profile is loaded, and the legacy screen is started with an explicit intent,
        // not through the me tab.
        AppDriver.loginAs("13800000002", "abc123")
        val team = AppDriver.launch(Intent(RuntimeEnvironment.getApplication(), TeamActivity::class.java))
        // the members (王大锤) and the header's referrer (张小凡) come from two requests
        assertTrue(AppDriver.waitFor { AppDriver.texts(team).let { t -> t.any { it.contains("王大锤") } && t.any { it.contains("张小凡") } } })
    }
}
