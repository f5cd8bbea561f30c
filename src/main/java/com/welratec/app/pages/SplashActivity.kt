package com.welratec.app.pages

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welratec.app.R
import com.welratec.app.base.dialog.PrivacyDialog
import com.welratec.app.pages.user.LoginActivity
import com.welratec.app.utils.UserCache

/**
 * The launcher: asks for privacy consent until it is given (agreeing runs the SDK setup that
 * ApplicationInstance holds back until then), then opens the main screen or the login screen.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        PrivacyDialog(this).setActionListener { agreed ->
            if (agreed == true) com.welratec.app.configs.init(application)
            if (UserCache.isLogin()) UserHomeActivity.launch(this) else LoginActivity.launch(this)
            finish()
        }.show(window.decorView)
    }
}
