package com.welratec.app.model

import java.io.Serializable

/**
 * 人脸验证结果
 */
data class FaceVerificationResult(
    val avatarUrl: String? = null,
    val failureReason: String? = null,
    val verificationTips: List<String>? = null,
    val benefits: List<String>? = null
) : Serializable
