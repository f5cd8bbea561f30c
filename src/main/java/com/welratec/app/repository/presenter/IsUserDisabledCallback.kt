/*
 * Keeps the disabled-user cache in step with the fetched status.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.model.DisabledUserVo
import com.welratec.app.utils.UserCache

/**
 * 检查用户是否被禁用 - 按结果保存或清除禁用缓存
 */
val IsUserDisabledCallback: (DisabledUserVo?) -> Unit = { userDisabled ->
    if(userDisabled?.isDisabled == true){
        UserCache.saveDisabledUser(userDisabled)
    } else {
        UserCache.clearDisabledUser()
    }
}
