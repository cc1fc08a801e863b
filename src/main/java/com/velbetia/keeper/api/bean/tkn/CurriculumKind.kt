/*
 * Models a curriculum category whose curriculumList holds its curricula, with each Curriculum also
 * carrying exam settings such as duration, pass score and question count.
 */
package com.velbetia.keeper.api.bean.tkn

data class CurriculumKind(
    val badge: String,
    val createTime: String,
    val curriculumList: List<Curriculum>,
    val id: Int,
    val name: String,
    val state: Int,
    val updateTime: String,
    val weight: Int,
) {
    /**
     * Every field has a default, so Curriculum() can be built with no arguments; state starts at
     * 1, and only subheading and imgUrl accept null.
     */
    data class Curriculum(
        val createTime: String = "",
        val examDuration: Int = 0,
        val examName: String = "",
        val examPassScore: Int = 0,
        val examQuestionCount: Int = 0,
        val examTotalScore: Int = 0,
        val examUnitScore: Double = 0.0,
        val id: Int = 0,
        val jId: Int = 0,
        val name: String = "",
        val questionCount: Int = 0,
        val state: Int = 1,
        val subheading: String? = "",
        val updateTime: String = "",
        val visibleQuestionCount: Int = 0,
        val weight: Int = 0,
        val imgUrl: String? = null,
    )
}
