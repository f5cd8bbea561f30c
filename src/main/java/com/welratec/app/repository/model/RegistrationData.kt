/*
 * Holds the answers a user gives across the registration steps and checks each step before moving
 * on. Each isStepNValid method reads only its own field group and returns false on the first gap.
 * All but step 5 can also show a short toast naming that gap. The class is Serializable, so the
 * whole object can be passed between screens.
 */
package com.welratec.app.repository.model

import com.blankj.utilcode.util.ToastUtils
import com.welratec.app.repository.params.PhotoWall
import com.welratec.app.repository.params.UserTag
import java.io.Serializable

data class RegistrationData(
    val nickname: String = "",
    val birthday: String = "",
    val year: String = "",
    val month: String = "",
    val day: String = "",
    var sex: String = "",
    var height: String = "",
    val taste: List<UserTag> = emptyList(),
    val hobbies: List<UserTag> = emptyList(),
    val mbti: List<UserTag> = emptyList(),
    val question: List<UserAskPage> = emptyList(),
    val avatar: String = "",
    val photoWallList: List<PhotoWall> = emptyList()
): Serializable{
    /**
     * Checks run in order nickname, year, month, day, sex, so only the first empty field is
     * reported; birthday itself is never checked.
     */
    fun isStep1Valid(showToast:Boolean = true):Boolean{
        if (nickname.isEmpty()) {
            if (showToast) ToastUtils.showShort("请填写昵称")
            return false
        }
        if (year.isEmpty()) {
            if (showToast) ToastUtils.showShort("请填写生日")
            return false
        }
        if (month.isEmpty()) {
            if (showToast) ToastUtils.showShort("请填写生日")
            return false
        }
        if (day.isEmpty()) {
            if (showToast) ToastUtils.showShort("请填写生日")
            return false
        }
        if (sex.isEmpty()) {
            if (showToast) ToastUtils.showShort("请选择性别")
            return false
        }
        return true
    }

    fun isStep2Valid(showToast:Boolean = true):Boolean{
        if (taste.isEmpty()) {
            if (showToast) ToastUtils.showShort("请选择至少一项口味标签")
            return false
        }
        return true
    }

    fun isStep3Valid(showToast:Boolean = true):Boolean{
        if (hobbies.isEmpty()) {
            if (showToast) ToastUtils.showShort("请选择至少一项兴趣爱好")
            return false
        }
        return true
    }
    fun isStep4Valid(showToast:Boolean = true):Boolean{
        if (mbti.isEmpty()) {
            if (showToast) ToastUtils.showShort("请选择至少一项")
            return false
        }
        return true
    }
    /**
     * Shows no toast; a non-empty question list is enough.
     */
    fun isStep5Valid():Boolean{
        return question.isNotEmpty()
    }
    /**
     * Both null and true lead to the photo count below.
     */
    fun isStep6Valid(isReleaseNew:Boolean? = null):Boolean{
        //isReleaseNew 为 false 时不校验图片数量
        if(isReleaseNew == false){
            return true
        }
        var count = 0
        for(photo in photoWallList){
            //sort 为 6 的图片不计入数量
            if(photo.sort ==6){
                continue
            }
            // Null or empty URLs are not counted.
            if(!photo.imageUrl.isNullOrEmpty()&& photo.imageUrl!!.isNotEmpty())count++
        }
        // Needs an avatar and at least three counted photos: four filled photos with one at sort 6
        // give count 3, which passes.
        if(avatar.isNotEmpty()&&count>2){
            return true
        }else{
            return false
        }
    }

}
