package com.welratec.app.pages.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welratec.app.repository.model.ExploreEntity

/**
 * Shared by the explore cards of one activity: the card the user closed, and each collect change
 * as (collected, user id).
 */
class ExploreUserCardModel : ViewModel() {
    val closeUserEntity = MutableLiveData<ExploreEntity>()
    val collectUserEntity = MutableLiveData<Pair<Boolean, String>>()
}
