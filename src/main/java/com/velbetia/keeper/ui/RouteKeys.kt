/*
 * Holds the app's navigation route keys as string constants and can build an observable list from
 * them by reflection. loadAllRoutes seeds a Compose SnapshotStateList with five placeholder
 * entries, then appends the Java field name of each constant, so the list holds names such as
 * LOGIN rather than values such as login. The reflection works only if the fields keep their names
 * after shrinking, which the Keep annotation on the object provides.
 */
package com.velbetia.keeper.ui

import androidx.annotation.Keep
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.util.AppLogger

/**
 * Keeps the object and its members from being removed or renamed by code shrinking; without it the
 * names read back by reflection would no longer match the source names.
 */
@Keep
object RouteKeys {

    const val LOGIN = "login"
    const val MENU = "menu"
    const val QZPX = "qzpx"
    const val SEARCH = "search"

    const val APPLY_DETAIL = "apply_detail"
    const val EXAM_DETAIL = "exam_detail"
    const val EXAM_SUMMARY = "exam_summary"
    const val EXAM_GRADE = "exam_grade"
    const val EXAMINE_DETAIL = "examine_detail"
    const val CERT_DETAIL = "cert_detail"
    const val CMS_DETAIL = "cms_detail"
    const val HOSPITAL = "hospital"
    const val HOSPITAL_DETAIL = "hospital_detail"
    const val INTEGRAL = "integral"
    const val INTEGRAL_MALL = "integral_mall"
    const val INTEGRAL_RECORD = "integral_record"
    const val INTEGRAL_ORDER = "integral_order"
    const val INTEGRAL_ORDER_DETAIL = "integral_order_detail"
    const val SCHOOL_DETAIL = "school_detail"
    const val GOODS_DETAIL = "goods_detail"
    const val GOODS_ORDER = "goods_order"
    const val COMM_WEB = "comm_web"
    const val INVITE = "invite"
    const val INVITE_RECORD = "invite_record"

    const val JOB_FILTER = "job_filter"
    const val JOB_SEARCH = "job_search"
    const val JOB_POST_DETAIL = "job_post_detail"
    const val JOB_RESUME_DETAIL = "job_resume_detail"
    const val JOB_COMPANY_DETAIL = "job_company_detail"
    const val JOB_POST_REPORT = "job_post_report"

    //我 --- 简历
    const val RESUME = "resume"
    const val JOB_LIST = "job_list"
    /**
     * Unlike its siblings, this value ends in a space, so any route compared against it must
     * include that trailing space.
     */
    const val JOB_LIST_FOLLOW =  "job_list_follow " //关注
    const val JOB_LIST_DELIVERY = "job_list_delivery"//申请
    const val JOB_LIST_COLLECTION = "job_list_collection"//收藏

    //我的
    const val MINE = "mine"
    const val MINE_APPLY = "mine_apply"
    const val MINE_INFO = "mine_info"
    const val MINE_ORDER_ALL = "mine_order_all"
    const val MINE_ORDER_TRANING = "mine_order_traning"
    const val MINE_ORDER_VIP= "mine_order_vip"
    const val MINE_ORDER_CERTIFICATE = "mine_order_certificate"
    const val MINE_ORDER_INTEGRAL = "mine_order_integral"
    const val MINE_FEEDBACK = "mine_feedback"
    const val MINE_JOIN_US = "mine_join_us"
    const val MINE_VIP_EXAM = "mine_vip_exam"
    const val MINE_VIP_EN = "mine_vip_en"

    //消息
    const val MESSAGE = "message"

    //设置
    const val SETTING = "setting"
    const val SETTING_PWD = "setting_pwd"
    const val SETTING_VERSION = "setting_version"
    const val SETTING_CACHE = "setting_cache"
    const val SETTING_ABOUT = "setting_about"
    const val SETTING_PRIVACY = "setting_privacy"
    const val SETTING_UNREGISTER = "setting_unregister"
    const val SETTING_IMAGE = "setting_image"
    const val SETTING_INVITECODE = "setting_invite_code"
    const val SETTING_ADDRESS = "setting_address"
    const val SETTING_ADDRESS_EDIT = "setting_address_edit"
    const val SETTING_PRIVACY_WITHDRAW = "setting_privacy_withdraw"

    const val CERT_PAY = "cert_pay"
    const val CERT_MY = "cert_my"
    const val APPLY_PAY = "apply_pay"
    const val APPLY_MY = "apply_my"

    //培训办证
    const val TRAIN_CERTIFI = "培训办证"


    // 题库
    const val TK_BANK = "question_bank"
    const val TK_CHAPTER = "question_chapter" //题库 章节
    const val TK_SUMMARY = "question_summary"
    const val TK_QUESTION_DETAIL = "question_detail"
    const val TK_RELEATED = "question_releated"
    const val TK_QUESTION_DETAIL_EN = "question_detail_en"
    const val TK_RELEATED_DETAIL = "question_releated_detail"

    const val TK_WRONG_LIST = "question_wrong_list"//错题
    const val TK_WRONG_WEEK = "question_wrong_week"

    const val MAIN = "main"
    const val TK_01 = "船考题库"
    const val TK_02 = "英语强化"

    //加载所有路由
    fun loadAllRoutes(): SnapshotStateList<String> {
        AppLogger.log("RouteKeys", "loadAllRoutes ------------->")
        val CurriculumKindsJobTitleItem = SnapshotStateList<String>()

        // The five digit strings always occupy indexes 0 to 4, so reflected names start at index
        // 5.
        val list = listOf("0", "1", "2", "3", "4")
        CurriculumKindsJobTitleItem.addAll(list)

        //获取 RouteKeys 对象中声明的（非扩展）成员属性集合
        // (read through Java reflection: kotlin-reflect is not on the class path; INSTANCE is the
        // object's own field, not a property)
        val listOfPro = RouteKeys::class.java.declaredFields.filter { it.name != "INSTANCE" }

        for (mem in listOfPro){
            // This is the Java field name of the constant, for example LOGIN, not its string
            // value.
            val key =  "${mem.name}"
            if (key != EXAM_DETAIL){
                val m = key
                CurriculumKindsJobTitleItem.add(m)
            }
        }

        // This equals five plus the number of fields added in the loop.
        val count = CurriculumKindsJobTitleItem.size
        AppLogger.log("RouteKeys", "loadAllRoutes = $count")
        return CurriculumKindsJobTitleItem
    }
}
