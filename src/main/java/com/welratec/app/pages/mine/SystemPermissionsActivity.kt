/*
 * Shows whether five runtime permissions are granted, one row each: storage read, fine location,
 * camera, microphone and phone state. The grant states are re-read when data is initialised and on
 * every onResume. This matters because each row sends the user to the app's system settings page,
 * and the labels should be correct when they return. When all five are granted, a tip saying all
 * permissions are enabled is shown. This check runs on every resume, so the tip appears each time
 * the screen comes back with everything granted.
 */
package com.welratec.app.pages.mine

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.PermissionUtils
import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivitySystemPermissionsBinding
import com.welratec.app.utils.click

class SystemPermissionsActivity : BaseActivity<ActivitySystemPermissionsBinding>() {
    companion object {
        fun launch(activity: AppCompatActivity) {
            val intent = Intent(activity, SystemPermissionsActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun createContentView(): ActivitySystemPermissionsBinding = ActivitySystemPermissionsBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        checkAndUpdateAllPermissions()

    }

    override fun onResume() {
        super.onResume()
        // Picks up any grant or revoke the user made in the system settings page opened by a row
        // tap.
        checkAndUpdateAllPermissions()
    }

    private fun checkAndUpdateAllPermissions() {
        val storageGranted = PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE")
        val locationGranted = PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION")
        val cameraGranted = PermissionUtils.isGranted("android.permission.CAMERA")
        val recordAudioGranted = PermissionUtils.isGranted("android.permission.RECORD_AUDIO")
        val readPhoneStateGranted = PermissionUtils.isGranted("android.permission.READ_PHONE_STATE")

        updateStatus(binding.tvXc, storageGranted)
        updateStatus(binding.tvWz, locationGranted)
        updateStatus(binding.tvXj, cameraGranted)
        updateStatus(binding.tvMkf, recordAudioGranted)
        updateStatus(binding.tvQt, readPhoneStateGranted)

        // Counts the true values among the five results; the count reaches 5 only when every
        // permission is granted. For example, if only the camera is denied, the count is 4 and no
        // tip appears.
        val allGranted = listOf(
            storageGranted, locationGranted, cameraGranted,
            recordAudioGranted, readPhoneStateGranted
        ).count { it == true }
        if (allGranted == 5) {
            showTips("所有权限已开启")
        }
    }

    private fun updateStatus(textView: TextView, isGranted: Boolean) {
        // A granted permission reads as enabled; otherwise the label invites the user to go to
        // settings.
        textView.text = if (isGranted) "已开启" else "去设置"
    }
    override fun initListeners() {
        super.initListeners()
        // Every row opens the same app-details settings screen rather than showing a runtime
        // permission request. The new state is read back in onResume.
        binding.rlWz.click {
            PermissionUtils.launchAppDetailsSettings()
        }
        binding.rlMkf.click {
            PermissionUtils.launchAppDetailsSettings()
        }
        binding.rlXj.click {
            PermissionUtils.launchAppDetailsSettings()
        }
        binding.rlXc.click {
            PermissionUtils.launchAppDetailsSettings()
        }
        binding.rlQt.click {
            PermissionUtils.launchAppDetailsSettings()
        }
    }
}
