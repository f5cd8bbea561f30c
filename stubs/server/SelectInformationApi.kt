package com.welratec.server

/** Handlers of repository/api/SelectInformationApi.kt (and UserApi's calls to the same paths). */
internal fun ApiServer.selectInformationApi() {
    val s = state

    route("member-api/base/profession/getProfession") { s.professions }
    route("member-api/base/school/globalUniversityPage") {
        val name = param("schoolName").orEmpty()
        page(s.schools.withIndex().filter { name in it.value }.map { (i, school) ->
            mapOf("id" to i + 1, "schoolCode" to "%05d".format(i + 1), "schoolName" to school, "sort" to i + 1)
        })
    }
    // The hobby categories: every category but taste (3) and MBTI (6), which getTasteList serves.
    route("member-api/base/user-tag/getTagNotEatBtmiPage") {
        page(s.tagCategories.filter { it.id != 3 && it.id != 6 }.map { categoryJson(it) })
    }
    route("member-api/member/user/submitPersonalProfile") { saveProfile(me); true }
}
