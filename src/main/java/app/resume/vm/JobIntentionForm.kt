package app.resume.vm

/**
 * A null id means a job intention that has not been saved yet.
 */
data class JobIntentionForm(
    var id: Int? = null,
    //岗位
    var jobType: String = "",
    //登船地点
    var boardPlace: String? = null,
    //其他要求
    var otherRequirements: String? = null,
    //航线
    var routeType: String? = null,
    //薪资
    var salary: String? = null,
    //货币
    var salaryCurrency: String = "元",
    //船舶类型
    var shipType: String? = null,
    //吨位
    var tonnage: String? = null,
)
