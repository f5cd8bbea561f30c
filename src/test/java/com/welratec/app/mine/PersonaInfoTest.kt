/*
 * Drives the profile screen that the Mine tab opens, through its field pages, photo wall and
 * preview, and checks what the server holds once submit has saved. Members.login seeds the
 * account, and withPhotos adds a cover avatar plus wall entries numbered from sort 1. On screen,
 * wall slot 0 shows the cover and slot n the entry with sort n, so a photo added to slot 2 after
 * one existing photo is saved second. addPhoto stands in for the gallery by calling the picture
 * selector's result listener, and drag gives ItemTouchHelper a press and a series of moves.
 */
package com.welratec.app.mine

import android.Manifest
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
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
import com.welratec.app.mine.Members.tap
import com.welratec.app.mine.Members.waitFor
import com.welratec.app.pages.mine.AvatarAuthActivity
import com.welratec.app.pages.mine.PersonaInfoActivity
import com.welratec.app.pages.mine.PreviewInformationActivity
import com.welratec.app.pages.mine.SelectInformationActivity
import com.welratec.server.User
import com.zhy.view.flowlayout.TagFlowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** 个人资料: the profile, its photo wall, its field pages and the preview. */
@RunWith(RobolectricTestRunner::class)
class PersonaInfoTest {

    companion object {
        @BeforeClass @JvmStatic
        fun api() {
            // Reads the server before any test of this class runs, so its setup is not part of the
            // first test.
            LocalApi.server
        }
    }

    private fun withPhotos(u: User, vararg urls: String) {
        // The avatar is what the wall shows in its cover slot; the given urls get sort 1, 2, 3 and
        // so on in the order passed.
        u.profile.addProperty("avatar", "${LocalApi.server.baseUrl}files/cover.png")
        u.profile.add("photoWallList", JsonArray().apply {
            urls.forEachIndexed { i, url -> add(JsonObject().apply { addProperty("sort", i + 1); addProperty("imageUrl", url) }) }
        })
    }

    /**
     * Copies the wall's entries under the server lock, then drops those with an empty imageUrl and
     * orders the rest by sort: entries {2, b}, {1, a}, {3, ""} give [a, b].
     */
    private fun savedPhotos(u: User) = server { u.profile.getAsJsonArray("photoWallList").map { it.asJsonObject } }
        .filter { !it.get("imageUrl").asString.isNullOrEmpty() }.sortedBy { it.get("sort").asInt }.map { it.get("imageUrl").asString }

    private fun photoWall(profile: PersonaInfoActivity) = profile.findViewById<RecyclerView>(R.id.rvPhotoWall)

    @Test
    fun aFieldChangedOnItsPageIsSavedWithTheProfile() {
        val u = login()
        val profile = openProfile()
        // 男 is how the screen shows the MALE that login saved.
        assertEquals("男", text("tvSex1"))

        click("rlSex")
        val page = follow(profile) as SelectInformationActivity
        // The field page opens on the sex field's tab, index 1 of its pager.
        assertEquals(1, page.binding.viewPager.currentItem)
        click("tvWoman")
        click("tvSkip")
        assertTrue(page.isFinishing)
        // The page only finished with a result; the profile shows the new value after that result
        // is handed back here.
        returnResult(page, profile)
        assertEquals("女", text("tvSex1"))

        submit(profile)
        assertEquals("FEMALE", server { u.profile.get("sex").asString })
    }

    @Test
    fun theSelfIntroductionPageSavesAtOnce() {
        val u = login()
        val profile = openProfile()
        click("rlSelfIntroduction")
        val page = follow(profile) as SelectInformationActivity
        type("etRemark", "  爱吃火锅  ")
        // The count includes the spaces as typed: two spaces, four characters and two spaces make
        // 8, while the saved value is trimmed.
        assertEquals("8/500", text("tvTextLength"))
        click("btnNext")
        // This page writes to the server itself, before the profile has submitted anything.
        assertEquals("爱吃火锅", server { u.profile.get("selfIntroduction").asString })
        assertTrue(page.isFinishing)
        returnResult(page, profile)
        assertEquals("爱吃火锅", text("tvSelfIntroduction"))
    }

    @Test
    fun theProfileNeedsANickname() {
        val u = login()
        val profile = openProfile()
        // An empty nickname must stop the save: a toast appears, the profile stays open, and the
        // server keeps the name login gave.
        type("etName", "")
        click("btnOver")
        waitFor { lastToast() != null }
        assertEquals("请填写昵称", lastToast())
        assertFalse(profile.isFinishing)
        assertEquals("小明", server { u.profile.get("nickname").asString })
    }

    @Test
    fun anUploadedPhotoIsSubmittedForReview() {
        val u = login { withPhotos(it, "${baseUrl}files/a.png") }
        val profile = openProfile()
        // Slot 0 is the cover and slot 1 holds a.png, so slot 2 is the first empty one.
        addPhoto(profile, 2, "dinner.png")
        // The upload is found by the file name addPhoto wrote; its key is the name the server
        // serves it under, as files/<key>.
        val uploaded = server { files.entries.last { it.value.name == "dinner.png" } }
        assertTrue(uploaded.value.bytes.contentEquals(byteArrayOf(1, 2, 3)))

        // A new photo needs review, so submit also confirms btnConfirm.
        submit(profile, review = true)
        assertEquals(listOf("${LocalApi.server.baseUrl}files/a.png", "${LocalApi.server.baseUrl}files/${uploaded.key}"), savedPhotos(u))
    }

    @Test
    fun aPhotoAddedBeforeThereIsACoverDoesNotBecomeTheCover() {
        // An empty wall, and no avatar from login, mean there is no cover when slot 1 is filled.
        val u = login { it.profile.add("photoWallList", JsonArray()) }
        val profile = openProfile()
        addPhoto(profile, 1, "dinner.png")
        submit(profile, review = true)
        // Entries without an image are set aside; the one left must carry sort 1, the first wall
        // place instead of the cover.
        val saved = server { u.profile.getAsJsonArray("photoWallList").map { it.asJsonObject } }
            .single { it.get("imageUrl").asString.isNotEmpty() }
        assertEquals(1, saved.get("sort").asInt)
    }

    @Test
    fun aNewCoverBecomesTheAvatarAndLeadsToFaceVerification() {
        val u = login()
        // Camera permission is granted first, so a new cover can go on to face verification.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val profile = openProfile()
        assertEquals(View.VISIBLE, view("tv_auth_hint").visibility)
        addPhoto(profile, 0, "me.png")
        // The last key in files is taken as the upload addPhoto just made.
        val cover = "${LocalApi.server.baseUrl}files/${server { files.keys.last() }}"
        // The new cover starts AvatarAuthActivity and passes the cover's url as the face to check.
        val verification = shadowOf(profile).nextStartedActivity
        assertEquals(AvatarAuthActivity::class.java.name, verification.component!!.className)
        assertEquals(cover, verification.getStringExtra(AvatarAuthActivity.EXTRA_FACE_URL))
        assertEquals(View.VISIBLE, view("tvRight").visibility) // 预览, now that there is a cover
        submit(profile, review = true)
        assertEquals(cover, server { u.profile.get("avatar").asString })
    }

    /** The user taps the photo slot [slot] and picks one image in the device's gallery that it opens. */
    private fun addPhoto(profile: PersonaInfoActivity, slot: Int, name: String) {
        // The gallery library ignores a tap within 600 ms of its last one, a time kept across tests.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // The tap must come first: it opens the gallery, whose selector config holds the result
        // listener called below.
        tap(photoWall(profile).getChildAt(slot).findViewById(R.id.ivPhotoUrl))
        // A three-byte file in the cache dir is the picked image; those bytes are what
        // anUploadedPhotoIsSubmittedForReview finds on the server.
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Calling the listener hands back one picked image, as a choice in the gallery UI would,
        // without driving that UI.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia.generateLocalMedia(picked.path, "image/png").apply { realPath = picked.path }))
        // Idling lets the work started by the pick run before the caller looks at the wall or the
        // server.
        idle()
    }

    @Test
    fun draggingAPhotoReordersTheWall() {
        val base = LocalApi.server.baseUrl
        val u = login { withPhotos(it, "${base}files/a.png", "${base}files/b.png") }
        val profile = openProfile()
        // a.png is in slot 1 and b.png in slot 2, so moving b onto a's place makes the saved order
        // b, a.
        drag(photoWall(profile), from = 2, to = 1)
        submit(profile)
        assertEquals(listOf("${base}files/b.png", "${base}files/a.png"), savedPhotos(u))
    }

    @Test
    fun deletingAPhotoMovesTheLaterOnesForward() {
        val base = LocalApi.server.baseUrl
        val u = login { withPhotos(it, "${base}files/a.png", "${base}files/b.png", "${base}files/c.png") }
        val profile = openProfile()
        // Clearing slot 1 removes a.png, the entry with sort 1, and b and c move forward to become
        // the first two.
        tap(photoWall(profile).getChildAt(1).findViewById(R.id.ivClear))
        // The cover can be neither deleted nor dragged.
        assertEquals(View.GONE, photoWall(profile).getChildAt(0).findViewById<View>(R.id.ivClear).visibility)
        // This drag starts on the cover and must change nothing, as the final list shows.
        drag(photoWall(profile), from = 0, to = 1)
        submit(profile, review = true)
        assertEquals(listOf("${base}files/b.png", "${base}files/c.png"), savedPhotos(u))
    }

    @Test
    fun thePreviewShowsTheProfileAsOthersSeeIt() {
        val base = LocalApi.server.baseUrl
        login {
            withPhotos(it, "${base}files/a.png", "${base}files/b.png", "${base}files/c.png")
            it.profile.addProperty("height", 175)
            it.profile.addProperty("hometown", "广东省-广州市-天河区")
            it.profile.add("otherList", JsonArray().apply { listOf("电影", "旅行").forEach { t -> add(JsonObject().apply { addProperty("tagName", t) }) } })
        }
        val profile = openProfile()
        click("tvRight") // 预览
        val preview = follow(profile) as PreviewInformationActivity
        // The name is followed by the age login saved, 28.
        assertEquals("小明 28", text("tvName"))
        assertEquals(listOf("电影", "旅行"), tags(preview.binding.flowlayout1))
        // Height gets its cm unit, and only the province, the part of the hometown before the
        // first dash, is shown.
        assertEquals(listOf("175cm", "家乡广东省"), tags(preview.binding.flowlayout))
        // The cover heads the page; the five other slots fill two columns, two in the first.
        assertEquals(2, preview.binding.llInfoPhoto1.childCount)
        assertEquals(3, preview.binding.llInfoPhoto2.childCount)
    }

    /**
     * Reads each of the layout's adapter items as text, in adapter order.
     */
    private fun tags(flow: TagFlowLayout) = (0 until flow.adapter.count).map { flow.adapter.getItem(it).toString() }

    /** A long press on [from] and a drag onto [to], as ItemTouchHelper sees them. */
    private fun drag(rv: RecyclerView, from: Int, to: Int) {
        // ItemTouchHelper adds itself as an item decoration when attached, which is how it is
        // found here; single fails unless exactly one is attached.
        val helper = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // Both positions must be laid out, or the lookup returns null and the !! throws.
        val source = rv.findViewHolderForAdapterPosition(from)!!
        val target = rv.findViewHolderForAdapterPosition(to)!!.itemView
        val x0 = source.itemView.left + source.itemView.width / 2f
        val y0 = source.itemView.top + source.itemView.height / 2f
        // dx and dy are the offset between the two items' top-left corners, so moving by them
        // carries the finger from the source's centre to the same point on the target.
        val dx = target.left - source.itemView.left.toFloat()
        val dy = target.top - source.itemView.top.toFloat()
        fun send(action: Int, x: Float, y: Float) = rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0)).also { idle(50) }
        // The DOWN gives the helper the pointer's start point before startDrag selects the item,
        // as a long press would.
        send(MotionEvent.ACTION_DOWN, x0, y0)
        helper.startDrag(source)
        // Ten moves of a tenth each, each pushed a further step pixels in the direction of dx: for
        // dx = -200 they go from x0 - 21 to x0 - 210, ending 10 px past the target.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, x0 + dx * step / 10 + Math.signum(dx) * step, y0 + dy * step / 10)
        send(MotionEvent.ACTION_UP, x0 + dx, y0 + dy)
        // Running the main looper out lets everything posted by the drop finish before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
