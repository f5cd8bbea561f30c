/*
 * Holds a flat record of text fields, each nullable, mutable and defaulting to null, so an
 * instance can be built empty and filled in later.
 */
package com.welratec.app.repository.model

/**
 * As a data class, its equals, hashCode, toString and copy use all fourteen properties, so
 * changing any field changes its hash.
 */
data class RedInfoEntity(
    var applyButton: String? = null,
    var authField: String? = null,
    var authFieldContent: String? = null,
    var authType: String? = null,
    var careerProof: String? = null,
    var certificateProof: String? = null,
    var contactInfo: String? = null,
    var homepageScreenshot: String? = null,
    var influenceProof: String? = null,
    var realName: String? = null,
    var remark: String? = null,
    var socialAccount: String? = null,
    var socialPlatform: String? = null,
    var status: String? = null,
)
