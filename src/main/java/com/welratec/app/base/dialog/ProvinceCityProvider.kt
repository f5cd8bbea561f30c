/*
 * Feeds a two-column wheel picker from two fixed lists, with the third column hidden and empty.
 * The second column does not follow the first: the same rightList is returned for every
 * firstIndex. Every find method returns 0, so the initial selection is always the first item of
 * each list.
 */
package com.welratec.app.base.dialog

import com.welratec.app.repository.model.HangYeEntity
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider

class ProvinceCityProvider(
    var leftList: MutableList<HangYeEntity>,
    var rightList: MutableList<HangYeEntity>
) : LinkageProvider {
    override fun firstLevelVisible(): Boolean {
        return true
    }

    override fun thirdLevelVisible(): Boolean {
        return false
    }

    override fun provideFirstData(): MutableList<HangYeEntity> {

        return leftList
    }

    /**
     * firstIndex is ignored, so changing the first column never reloads the second.
     */
    override fun linkageSecondData(firstIndex: Int): MutableList<HangYeEntity> {
        return rightList
    }

    override fun linkageThirdData(
        firstIndex: Int,
        secondIndex: Int
    ): MutableList<HangYeEntity> {
        return mutableListOf()
    }


    override fun findFirstIndex(firstValue: Any?): Int {
        return 0
    }

    override fun findSecondIndex(
        firstIndex: Int,
        secondValue: Any?
    ): Int {
        return 0
    }

    override fun findThirdIndex(
        firstIndex: Int,
        secondIndex: Int,
        thirdValue: Any?
    ): Int {
        return 0
    }

}
