package com.welratec.app.repository.presenter

import com.welratec.app.repository.base.Res

import kotlin.text.toIntOrNull

fun UserPresenter.userGiftBalanceFailCallback(
    fail: (Int?) -> Unit,
): (Res<String>?) -> Unit =
    {
        // code 1600: the message carries a number handed to fail
        if(it?.code == 1600){
            // A message that isn't a number passes null to fail.
            fail(it.msg.toIntOrNull())
        }else {
            // A null response or message shows an empty tip.
            getView()?.showTips(it?.msg ?: "")
        }
    }
