/*
 * Opens each field page of the profile through its row, makes a choice there, and checks the value
 * the profile shows once the page's result is back and, after submit, what the server saved. The
 * edit helper keeps the order every page needs: click the row, follow the started page, choose,
 * leave through tvSkip if the choice has not closed the page already, then hand the result back
 * with returnResult. Lists are driven with tapRow and picker wheels with tapWheel; server lists
 * and request counts are read inside Members.server.
 */
package com.welratec.app.mine

import android.view.View
import com.welratec.app.LocalApi
import com.welratec.app.R
import com.welratec.app.Screens.click
import com.welratec.app.Screens.follow
import com.welratec.app.Screens.idle
import com.welratec.app.Screens.text
import com.welratec.app.Screens.type
import com.welratec.app.Screens.view
import com.welratec.app.mine.Members.lastToast
import com.welratec.app.mine.Members.login
import com.welratec.app.mine.Members.openProfile
import com.welratec.app.mine.Members.returnResult
import com.welratec.app.mine.Members.server
import com.welratec.app.mine.Members.submit
import com.welratec.app.mine.Members.tapRow
import com.welratec.app.mine.Members.tapWheel
import com.welratec.app.mine.Members.waitFor
import com.welratec.app.pages.mine.PersonaInfoActivity
import com.welratec.app.pages.mine.SelectInformationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar

/** The field pages of 完善个人信息, each opened from its row of the profile and handing its value back. */
@RunWith(RobolectricTestRunner::class)
class SelectInformationTest {

    companion object {
        @BeforeClass @JvmStatic
        fun api() {
            // Reads the server once before this class's tests, so none of them carries its setup.
            LocalApi.server
        }
    }

    /** Opens the page of [row], does [choose] there, and returns to the profile with what the page hands back. */
    private fun PersonaInfoActivity.edit(row: String, choose: SelectInformationActivity.() -> Unit) {
        click(row)
        val page = follow(this) as SelectInformationActivity
        page.choose()
        // Some choices close the page at once; the others leave through tvSkip, and either way the
        // page must end up finishing.
        if (!page.isFinishing) click("tvSkip")
        assertTrue(page.isFinishing)
        returnResult(page, this)
    }

    @Test
    fun wheelPagesWriteTheirChoiceBack() {
        val u = login()
        val profile = openProfile()
        profile.edit("rlOld") {
            click("tvAge")
            click("btnConfirm") // 18 years ago today, the latest birthday offered
            assertEquals("18岁", text("tvAge"))
        }
        // The profile row shows the age without its 岁 unit.
        assertEquals("18", text("tvOld1"))
        profile.edit("rlHeight") {
            assertEquals("160cm", text("tvHeight"))
            click("tvHeight")
            // The height wheel starts at 160, and tapping two rows below its middle selects 162.
            tapWheel(view("selectOptions"), 2)
            click("btnConfirm")
            assertEquals("162cm", text("tvHeight"))
        }
        profile.edit("rlCareer") {
            assertEquals("互联网  产品经理", text("tvOccupation"))
            click("tvOccupation")
            // Moving the industry wheel one row changes the whole pick, industry and job, as the
            // profile row shows next.
            tapWheel(view("selectPeriod"), 1)
            click("btnConfirm")
        }
        assertEquals("金融  银行", text("tvOccupation1"))
        submit(profile)
        // The birthday the age picker confirmed is expected as that date, formatted yyyy-MM-dd,
        // with a 00:00:00 time.
        val birthday = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }.time
        assertEquals(listOf("18", "${SimpleDateFormat("yyyy-MM-dd").format(birthday)} 00:00:00", "162", "金融  银行"),
            server { listOf("age", "birthday", "height", "profession").map { u.profile.get(it).asString } })
    }

    @Test
    fun anIndustryWithoutSubItemsCanBePicked() {
        login()
        val profile = openProfile()
        // The industry is added to the shared server state before the career page opens.
        server { professions += mapOf("id" to 4, "name" to "其他", "parentId" to 0, "sort" to 4, "type" to 1) }
        try {
            profile.edit("rlCareer") {
                click("tvOccupation")
                // Each tap selects the row below the middle, so three taps move the wheel three
                // rows down, to the added entry.
                repeat(3) { tapWheel(view("selectPeriod"), 1) }
                click("btnConfirm")
            }
            assertEquals("其他", text("tvOccupation1").trim())
        } finally {
            // The professions list stays on the server for later tests, so the added entry is
            // taken off again even when an assertion fails.
            server { professions.removeAt(professions.lastIndex) }
        }
    }

    @Test
    fun listPagesMarkTheSavedChoiceAndWriteTheNewOne() {
        val u = login { it.profile.addProperty("constellation", "金牛座") }
        val profile = openProfile()
        profile.edit("rlConstellation") {
            // The saved constellation is already marked when the page opens.
            assertTrue(marked("金牛座"))
            tapRow("天秤座")
            assertTrue(marked("天秤座"))
            // One choice at a time: marking 天秤座 clears the mark on 金牛座.
            assertFalse(marked("金牛座"))
        }
        assertEquals("天秤座", text("tvConstellation1"))
        profile.edit("rlDegree") { tapRow("本科") }
        assertEquals("本科", text("tvDegree1"))
        submit(profile)
        assertEquals(listOf("天秤座", "本科"), server { listOf("constellation", "educationLevel").map { u.profile.get(it).asString } })
    }

    /** Whether the row showing [name] has its check mark. */
    private fun marked(name: String) = Members.rowOf(name).findViewById<View>(R.id.ivSelect).isShown

    @Test
    fun theSchoolPageSearchesOnceTheUserPauses() {
        login()
        val profile = openProfile()
        profile.edit("rlSchool") {
            click("tvSkip")
            assertEquals("请选择学校", lastToast())
            // Counts the school searches made so far, so only the ones this typing starts are
            // compared.
            val asked = server { requests.count { it.endsWith("globalUniversityPage") } }
            type("etSchool", "复")
            // Two edits in a row may add only one search in all, for the latest text, once the
            // typing pauses.
            type("etSchool", "复旦")
            waitFor { server { requests.count { it.endsWith("globalUniversityPage") } } > asked }
            // Idling again gives time for any search still queued from the first edit to arrive.
            idle()
            assertEquals(asked + 1, server { requests.count { it.endsWith("globalUniversityPage") } })
            // "复旦" names no school exactly, so nothing is chosen until the user taps one.
            click("tvSkip")
            assertEquals("请选择学校", lastToast())
            // Only tapping a listed school chooses it; edit then leaves through tvSkip if the page
            // is still open.
            tapRow("复旦大学")
        }
        assertEquals("复旦大学", text("tvSchool1"))
    }

    @Test
    fun theAddressPagesPickProvinceCityAndCounty() {
        val u = login()
        val profile = openProfile()
        profile.edit("rlHometown") {
            // The title starts as the field's name and takes on the place names as they are
            // picked.
            assertEquals("家乡", text("tvTitle"))
            tapRow("广东省")
            tapRow("广州市")
            // Province and city alone are not enough to leave the page; the county is needed too.
            click("tvSkip")
            assertEquals("请选择地址", lastToast())
            tapRow("天河区")
            assertEquals("广东省 广州市 天河区", text("tvTitle"))
        }
        // The profile joins the three names with dashes, where the title used spaces.
        assertEquals("广东省-广州市-天河区", text("tvHometown"))
        profile.edit("rlCurrently") {
            // The first 上海市 is the province level, the second the city level with the same name.
            tapRow("上海市")
            tapRow("上海市")
            tapRow("浦东新区")
        }
        assertEquals("上海市-上海市-浦东新区", text("tvResiding1"))
        submit(profile)
        assertEquals(listOf("广东省-广州市-天河区", "上海市-上海市-浦东新区"),
            server { listOf("hometown", "currentResidence").map { u.profile.get(it).asString } })
    }

    @Test
    fun theRegistrationPagesServeTasteMbtiAndQuestionsToo() {
        val u = login()
        val profile = openProfile()
        // These pages leave through tvSure, and the taste page refuses to close with nothing
        // picked.
        profile.edit("rlTaste") {
            click("tvSure")
            assertEquals("至少选择一项", lastToast())
            tapRow("辣")
            click("tvSure")
        }
        assertEquals("辣", text("tvTasteInfo"))
        profile.edit("rlMbti") {
            tapRow("INTJ")
            click("tvSure")
        }
        assertEquals("INTJ", text("tvMbtiInfo"))
        profile.edit("rlManifesto") {
            // Typing in the second question's field saves an answer with askId 2 and the typed
            // text as its askPrompt.
            type("et_question_2", "红烧肉")
            click("tvSure")
        }
        submit(profile)
        // Taste and MBTI are saved as tag lists, each holding the one tag picked.
        assertEquals(listOf("辣", "INTJ"), server { listOf("eatList", "mbtiList").map { u.profile.getAsJsonArray(it)[0].asJsonObject.get("tagName").asString } })
        val answer = server { u.profile.getAsJsonArray("userAskList").single().asJsonObject }
        assertEquals(listOf("2", "红烧肉"), listOf(answer.get("askId").asString, answer.get("askPrompt").asString))
    }

    @Test
    fun aPageTheSystemRebuildsStillEditsTheProfile() {
        login()
        val profile = openProfile()
        click("rlTaste")
        // The page is built from the intent the profile started and recreated, as the system does
        // after tearing it down, instead of being followed; the choice must still reach the
        // profile.
        val page = Robolectric.buildActivity(SelectInformationActivity::class.java, shadowOf(profile).nextStartedActivity)
            .setup().recreate().get()
        // Idling lets the recreated page fill its list before a row is looked for.
        idle()
        tapRow("辣")
        click("tvSure")
        assertTrue(page.isFinishing)
        returnResult(page, profile)
        assertEquals("辣", text("tvTasteInfo"))
    }

    @Test
    fun theInterestPageNeedsOneTagAtLeast() {
        val u = login()
        val profile = openProfile()
        profile.edit("rlTag") {
            // Leaving with no interest picked is refused with a toast.
            click("tvSkip")
            assertEquals("至少选择一项", lastToast())
            tapRow("电影")
            tapRow("跑步")
        }
        submit(profile)
        // Both picked tags are saved in otherList, in the order shown.
        assertEquals(listOf("电影", "跑步"), server { u.profile.getAsJsonArray("otherList").map { it.asJsonObject.get("tagName").asString } })
    }
}
